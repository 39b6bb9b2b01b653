/*
 * Shows a photo-answer input: an image of the current response, if there is one, plus a card and a
 * floating button for adding a photo. bind calls validate, which loads the response image with
 * Glide and marks the model completed or not, then routes touches on the add controls to the
 * interactor. Clicking the image opens a preview, clicking either add control asks the interactor
 * to add a photo, and blocking interaction hides both add controls.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;

public class ImageView extends BaseView implements View.OnTouchListener
{
    @BindView(R.id.iv_input_answer)
    public android.widget.ImageView inputAnswer;
    @BindView(R.id.cv_add_photo)
    public CardView buttonAddPhoto;
    @BindView(R.id.fab_add_photo)
    public View floatingActionButtonAddPhoto;

    public ImageView(FragmentManager fragmentManager, View view, InputModel inputModel)
    {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(final int position)
    {
        super.bind(position);

        validate();
        buttonAddPhoto.setOnTouchListener(this);
        floatingActionButtonAddPhoto.setOnTouchListener(this);
    }

    @Override
    public void blockInteraction(final boolean isBlocked) {
        buttonAddPhoto.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        floatingActionButtonAddPhoto.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Only ACTION_DOWN is reported, and the interactor's result decides whether the touch is
        // consumed. Otherwise false is returned so the click can still fire.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && interactor != null)
            return interactor.onInputTouched(this);

        return false;
    }

    @OnClick(R.id.iv_input_answer)
    public void previewPhoto()
    {
        // The fifth argument is true only while interaction is not blocked; the option index is
        // always 0.
        interactor.onPhotoPreview(inputAnswer, getModel(), getLayoutPosition(), 0, !getModel().isInteractionBlocked(), false);
    }

    @OnClick({R.id.cv_add_photo, R.id.fab_add_photo})
    public void addPhoto()
    {
        interactor.onAddPhoto(this);
    }

    @Override
    public ImageModel getModel()
    {
        return (ImageModel) inputModel;
    }

    @Override
    public void validate()
    {
        final ConstraintModel constraintModel = getModel().getConstraintModel();
        boolean isAnswered = false;

        // A response counts as an answer when it exists and either has a local URI or is not
        // flagged by isDestroy.
        if (getModel().getResponse() != null && (getModel().getResponse().getLocalUri() != null || !getModel().getResponse().isDestroy()))
        {
            // dontAnimate and dontTransform show the loaded image without a crossfade or any
            // resize transformation.
            Glide.with(rootView.getContext()).load(getModel().getResponse().getVisibleImageUri())
                    .apply(new RequestOptions().dontAnimate().dontTransform()).into(inputAnswer);
            inputAnswer.setVisibility(View.VISIBLE);
            isAnswered = true;
        }
        else
        {
            inputAnswer.setVisibility(View.GONE);
        }

        // A required input with no answer gets the missing-answer message and is marked
        // incomplete. In every other case it is completed and the message is left unchanged.
        if (constraintModel.isRequired() && !isAnswered)
        {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            getModel().setCompleted(false);
        }
        else
        {
            getModel().setCompleted(true);
        }
    }
}
