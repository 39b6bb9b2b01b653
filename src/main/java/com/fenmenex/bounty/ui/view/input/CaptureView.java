/*
 * Photo-capture question that previews the stored photo, hides the take-photo controls while
 * blocked, and forwards presses and clicks to the interactor. validate updates both the preview
 * image and the completion flag, so bind calls it after the base header is set.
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
import com.fenmenex.bounty.model.project.taskform.input.CaptureModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;

public class CaptureView extends BaseView implements View.OnTouchListener {
  @BindView(R.id.iv_input_answer) public ImageView inputAnswer;
  @BindView(R.id.cv_take_photo) public CardView buttonTakePhoto;
  @BindView(R.id.fab_take_photo) public View floatingActionButtonTakePhoto;

  public CaptureView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {
    super(fragmentManager, itemView, inputModel);
  }

  @Override public void validate() {
    boolean isValid = true;
    // A response counts only if it has a local URI or is not flagged for destroy. Glide then loads
    // its visible image without animation or transformation; otherwise the preview is hidden and
    // the answer is invalid.
    if (getModel().getResponse() != null && (getModel().getResponse().getLocalUri() != null || !getModel().getResponse().isDestroy())) {
      Glide.with(rootView.getContext()).load(getModel().getResponse().getVisibleImageUri())
          .apply(new RequestOptions().dontAnimate().dontTransform())
          .into(inputAnswer);
      inputAnswer.setVisibility(View.VISIBLE);
    } else {
      inputAnswer.setVisibility(View.GONE);
      isValid = false;
    }

    // Only required questions become incomplete; an optional question is completed even without a
    // photo.
    if (getModel().getConstraintModel().isRequired() && !isValid) {
      getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
      getModel().setCompleted(false);
    } else {
      getModel().setCompleted(true);
    }
  }

  @Override public void blockInteraction(boolean isBlocked) {
    buttonTakePhoto.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
    floatingActionButtonTakePhoto.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
  }

  @Override public CaptureModel getModel() {
    return (CaptureModel) inputModel;
  }

  /**
   * super.bind runs first so header setup and blockInteraction happen before validate reads the
   * response.
   */
  @Override public void bind(int position) {
    super.bind(position);
    validate();

    buttonTakePhoto.setOnTouchListener(this);
    floatingActionButtonTakePhoto.setOnTouchListener(this);
  }

  /**
   * On press, the interactor's return value decides the result. If it returns true the touch is
   * consumed and the button's own click handling does not see it.
   */
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (interactor != null) {
          return interactor.onInputTouch(this);
        }
        break;
    }

    return false;
  }

  /**
   * Both the card and the floating button lead here.
   */
  @OnClick({ R.id.cv_take_photo, R.id.fab_take_photo }) public void takePhoto() {
    interactor.onTakePhotoClick(this);
  }

  @OnClick(R.id.iv_input_answer) public void previewPhoto() {
    // The fifth argument is true only when interaction is not blocked.
    interactor.openMedia(inputAnswer, getModel(), getLayoutPosition(), 0, !getModel().isInteractionBlocked(),false);
  }
}
