/*
 * Shows a recorded video answer as a thumbnail with record buttons, and keeps the
 * VideoCaptureModel's completion state matched to whether a video is present. bind validates and
 * attaches touch listeners. Clicks wired by the binding class reach recordVideo and previewVideo,
 * which pass the work to the interactor. validate loads the response's preview image with Glide,
 * shows or hides the thumbnail, and marks a required input that has no video as incomplete.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.VideoCaptureModel;

public class VideoCaptureView extends BaseView implements View.OnTouchListener {

    @BindView(R.id.iv_input_answer)
    public ImageView inputAnswer;

    /**
     * Card bound to cv_record_video; a click on it calls recordVideo.
     */
    @BindView(R.id.cv_record_video)
    public CardView buttonTakePhoto;

    @BindView(R.id.fab_record_video)
    public View floatingActionButtonTakePhoto;

    public VideoCaptureView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        validate();
        buttonTakePhoto.setOnTouchListener(this);
        floatingActionButtonTakePhoto.setOnTouchListener(this);
    }

    @Override
    public void blockInteraction(boolean block) {
        // While blocked, both record controls are hidden. The thumbnail stays, so the answer can
        // still be previewed, and previewVideo passes the blocked flag along.
        buttonTakePhoto.setVisibility(block ? View.GONE : View.VISIBLE);
        floatingActionButtonTakePhoto.setVisibility(!block ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            return interactor.onInputTouch(this);
        }
        return false;
    }

    @OnClick({R.id.cv_record_video, R.id.fab_record_video})
    public void recordVideo() {
        // Passes this view so the interactor knows which input asked to record.
        interactor.onRecord(this);
    }

    @OnClick(R.id.iv_input_answer)
    public void previewVideo() {
        // The last argument is true here, while VideoUploadView passes false.
        interactor.onPreview(getModel(), getModel().isInteractionBlocked(), true);
    }

    @Override
    public void validate() {
        boolean empty = true;
        // A response counts as present when it has a local URI or is not flagged destroyed. A
        // destroyed response with no local URI is treated as absent.
        if(getModel().getResponse() != null && (getModel().getResponse().getLocalUri() != null || !getModel().getResponse().isDestroy())) {
            // The placeholder and error image are both the video-player icon, so a slow or failed
            // load still shows a video tile. dontTransform skips Glide's image transformations.
            Glide.with(rootView.getContext())
                    .load(getModel().getResponse().getVisibleImageUri())
                    .apply(new RequestOptions().dontAnimate().dontTransform()
                            .placeholder(R.drawable.icn_video_player)
                            .error(R.drawable.icn_video_player))
                    .into(inputAnswer);
            inputAnswer.setVisibility(View.VISIBLE);
            empty = false;
        } else {
            inputAnswer.setVisibility(View.GONE);
        }

        // An optional input is always complete. On the complete branch the validation message is
        // not changed.
        if(getModel().getConstraintModel().isRequired() && empty) {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            getModel().setCompleted(false);
        } else {
            getModel().setCompleted(true);
        }
    }

    @Override
    public VideoCaptureModel getModel() {
        return (VideoCaptureModel) inputModel;
    }
}
