/*
 * Shows a picked video answer as a thumbnail with add-video buttons, and keeps the
 * VideoUploadModel's completion state matched to whether a video is present. bind validates and
 * attaches touch listeners. Clicks wired by the binding class reach pickVideo and previewVideo,
 * which pass the work to the interactor. validate loads the response's preview image with Glide,
 * toggles the thumbnail, and marks a required input with no video as incomplete.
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
import com.fenmenex.bounty.model.project.taskform.input.VideoUploadModel;

public class VideoUploadView extends BaseView implements View.OnTouchListener {

    @BindView(R.id.iv_input_answer)
    public ImageView inputAnswer;

    @BindView(R.id.cv_add_video)
    public CardView buttonAddVideo;

    @BindView(R.id.fab_add_video)
    public View floatingActionButtonAddVideo;

    public VideoUploadView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        validate();
        buttonAddVideo.setOnTouchListener(this);
        floatingActionButtonAddVideo.setOnTouchListener(this);
    }

    @OnClick({R.id.cv_add_video, R.id.fab_add_video})
    public void pickVideo() {
        // Hands this view to the interactor, which picks the video.
        interactor.onPick(this);
    }

    @OnClick(R.id.iv_input_answer)
    public void previewVideo() {
        // The last argument is false here, while VideoCaptureView passes true.
        interactor.onPreview(getModel(), getModel().isInteractionBlocked(), false);
    }

    @Override
    public void blockInteraction(boolean block) {
        // While blocked, both add controls are hidden. The thumbnail stays visible for preview.
        buttonAddVideo.setVisibility(block ? View.GONE : View.VISIBLE);
        floatingActionButtonAddVideo.setVisibility(!block ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the start of a press is forwarded; with no interactor the touch is not consumed.
        if(event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
            return interactor.onInputTouch(this);
        }
        return false;
    }

    @Override
    public void validate() {
        boolean empty = true;
        // Present means a local URI exists or the response is not flagged destroyed.
        if(getModel().getResponse() != null && (getModel().getResponse().getLocalUri() != null || !getModel().getResponse().isDestroy())) {

            // The video-player icon stands in while the preview loads and when it fails.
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

        // An optional input is always complete, and the message is then left as it was.
        if(getModel().getConstraintModel().isRequired() && empty) {
            getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
            getModel().setCompleted(false);
        } else {
            getModel().setCompleted(true);
        }
    }

    @Override
    public VideoUploadModel getModel() {
        return (VideoUploadModel) inputModel;
    }
}
