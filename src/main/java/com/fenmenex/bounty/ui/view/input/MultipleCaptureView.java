/*
 * Collects several camera photos as one form answer and shows them through an ImageAdapter over
 * the model's image answer list. bind attaches that list to the RecyclerView, scrolls to the last
 * item and validates. Taps on an image, the first touch on either add button and the take-photo
 * click are each passed on to the interactor. validate works out completion from the number of
 * valid images and the limit rules, and writes both the completed flag and the message into the
 * model, so the model carries the result rather than the view.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleCaptureModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.adapter.ImageAdapter;
import com.fenmenex.bounty.util.common.FormatUtil;

public class MultipleCaptureView extends BaseView implements ImageAdapter.OnImageClickListener,
    View.OnTouchListener {

  @BindView(R.id.rv_input_answer)
  public RecyclerView inputAnswer;
  /**
   * The card and the floating button both start the same capture, and blockInteraction shows or
   * hides them together.
   */
  @BindView(R.id.cv_take_photo)
  public CardView buttonAddPhoto;
  @BindView(R.id.fab_take_photo)
  public View floatingActionButtonTakePhoto;

  public MultipleCaptureView(FragmentManager fragmentManager, View view, InputModel inputModel) {
    super(fragmentManager, view, inputModel);
  }

  @Override
  public void bind(int position) {
    super.bind(position);
    setRecyclerViewLayoutManager(inputAnswer);
    ImageAdapter imageAdapter =
        new ImageAdapter(rootView.getContext(), getModel().getImageAnswerModelList(), this);
    // Lets an image row keep a gesture that the enclosing scrolling parent would otherwise take.
    // On down the parent is told not to intercept, and on up it is released; other actions leave
    // that flag unchanged.
    imageAdapter.itemTouchListener =
        (v, event) -> {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              // Disallow the parent to intercept touch events.
              itemView.getParent().requestDisallowInterceptTouchEvent(true);
              break;
            case MotionEvent.ACTION_UP:
              // Allow the parent to intercept touch events.
              itemView.getParent().requestDisallowInterceptTouchEvent(false);
              break;
            default:
              break;
          }
          // The event still reaches the row's own handling, and returning true marks it consumed.
          v.onTouchEvent(event);
          return true;
        };
    inputAnswer.setAdapter(imageAdapter);
    inputAnswer.scrollToPosition(imageAdapter.getItemCount() - 1);
    // Completion is recomputed on every bind, since the image list may have changed since the
    // holder was last shown.
    validate();

    // setOnTouchListener replaces any earlier listener, so binding again does not stack them.
    buttonAddPhoto.setOnTouchListener(this);
    floatingActionButtonTakePhoto.setOnTouchListener(this);
  }

  @Override
  public void blockInteraction(boolean enable) {
    // A true value means blocked: both add buttons become GONE, so no new capture can start, while
    // images can still be opened.
    buttonAddPhoto.setVisibility(enable ? View.GONE : View.VISIBLE);
    floatingActionButtonTakePhoto.setVisibility(enable ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onImageClick(View view, int position) {
    if (interactor != null) {
      // The holder position tells the interactor which input was tapped, and position tells it
      // which image. The fifth argument is true only while the model is not blocked.
      interactor.openImageViewer(view, getModel(), getLayoutPosition(), position,
          !getModel().isInteractionBlocked(), false);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only the first touch of a gesture is reported. If the interactor returns true, the event is
    // consumed and the view's own click handling, and with it takePhoto, is skipped for that
    // press.
    if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
      return interactor.onInputTouch(this);
    }
    return false;
  }

  @OnClick({R.id.cv_take_photo, R.id.fab_take_photo})
  public void takePhoto() {
    // Passes the capture request to the interactor, with this view as its source.
    interactor.onTakePhoto(this);
  }

  @Override
  public MultipleCaptureModel getModel() {
    // The cast throws ClassCastException if the view was built with a different InputModel type.
    return (MultipleCaptureModel) inputModel;
  }

  @Override
  public void validate() {
    MultipleCaptureModel multipleCaptureModel = getModel();
    // Completion starts false, so every branch that does not set it true leaves the input
    // incomplete.
    multipleCaptureModel.setCompleted(false);
    ConstraintModel constraintModel = multipleCaptureModel.getConstraintModel();
    int validImages = FormatUtil.filterValidImages(multipleCaptureModel.getImageAnswerModelList())
        .size();
    // Required with no valid image: the missing-answer text is shown and the input stays
    // incomplete. Optional with none: it is complete at once, and the message is left as it was.
    if ((constraintModel.isRequired() == true) && validImages == 0) {
      // mark as invalid
      getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
      getModel().setCompleted(false);
    } else if (constraintModel.isRequired() == false && validImages == 0) {
      getModel().setCompleted(true);
    } else {
      // The message is built in order: capture-limit text, then the min and max texts when they
      // are set, then the photo suffix. With min 2 and max 5 it is the capture-limit text, the min
      // text formatted with 2, the max text formatted with 5, then the suffix. Without a
      // LimitModel it stays empty.
      LimitModel limitModel = constraintModel.getLimitModel();
      String validationError = "";
      if (limitModel != null) {
        validationError = getResources().getString(R.string.error_input_image_capture_limit);
        if (limitModel.getMin() != null) {
          StringBuilder sb = new StringBuilder(validationError);
          sb.append(String.format(
              getResources().getString(R.string.error_input_image_limit_min),
              limitModel.getMin().intValue()));
          validationError = sb.toString();
        }
        if (limitModel.getMax() != null) {
          StringBuilder sb = new StringBuilder(validationError);
          sb.append(String.format(
              getResources().getString(R.string.error_input_image_limit_max),
              limitModel.getMax().intValue()));
          validationError = sb.toString();
        }

        StringBuilder sb = new StringBuilder(validationError);
        sb.append(getResources().getString(R.string.error_input_image_limit_photo));
        validationError = sb.toString();
      }
      multipleCaptureModel.setValidationMessage(validationError);

      // checkLimit gets a freshly filtered list and the limit, which may be null. When the check
      // passes, the input is complete and the message becomes the missing-answer text.
      boolean isMarkAsValid = getModel().checkLimit(limitModel,
          FormatUtil.filterValidImages(multipleCaptureModel.getImageAnswerModelList()));
      if (isMarkAsValid == true) {
        multipleCaptureModel.setCompleted(true);
        multipleCaptureModel.setValidationMessage(
            getResources().getString(R.string.error_missing_question_message));
      }

    }
  }

}
