/*
 * Collects several photos picked by the user as one form answer and lists them through an
 * ImageAdapter over the model's image answers. bind sets up the list, scrolls to its end and
 * validates. Image taps, the first touch on either add button and the add-photo click are each
 * forwarded to the interactor. validate counts the valid images, checks them against the required
 * flag and the limit, and stores the completed state and the message on the model.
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
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.ui.adapter.ImageAdapter;
import com.fenmenex.bounty.util.common.FormatUtil;

public class MultipleImageView extends BaseView implements ImageAdapter.OnImageClickListener,
    View.OnTouchListener {

  @BindView(R.id.rv_input_answer)
  public RecyclerView inputAnswer;
  @BindView(R.id.cv_add_photo)
  public CardView buttonAddPhoto;
  /**
   * This floating button and the card do the same thing, and both are hidden while interaction is
   * blocked.
   */
  @BindView(R.id.fab_add_photo)
  public View floatingActionButtonAddPhoto;

  public MultipleImageView(FragmentManager fragmentManager, View view, InputModel inputModel) {
    super(fragmentManager, view, inputModel);
  }

  @Override
  public void bind(int position) {
    super.bind(position);
    setRecyclerViewLayoutManager(inputAnswer);
    ImageAdapter imageAdapter =
        new ImageAdapter(rootView.getContext(), getModel().getImageAnswerModelList(), this);
    // A touch on an image row stops the parent from intercepting on down and lets it intercept
    // again on up, so the row keeps its gesture. Other actions do not touch that flag.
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
          // The row still handles the event itself, and true is returned so the event counts as
          // consumed.
          v.onTouchEvent(event);
          return true;
        };
    inputAnswer.setAdapter(imageAdapter);
    inputAnswer.scrollToPosition(imageAdapter.getItemCount() - 1);
    // Validated on every bind, because the holder may show a changed list.
    validate();

    buttonAddPhoto.setOnTouchListener(this);
    floatingActionButtonAddPhoto.setOnTouchListener(this);
  }

  /**
   * Blocking hides both add buttons through GONE, so no picker can be opened, while existing
   * images stay viewable.
   */
  @Override
  public void blockInteraction(boolean enable) {
    buttonAddPhoto.setVisibility(enable ? View.GONE : View.VISIBLE);
    floatingActionButtonAddPhoto.setVisibility(enable ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onImageClick(View view, int position) {
    if (interactor != null) {
      // Gives the interactor this input's holder position and the tapped image's index. The fifth
      // argument is false once the model is blocked.
      interactor.openImageViewer(view, getModel(), getLayoutPosition(), position,
          !getModel().isInteractionBlocked(), false);
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Only ACTION_DOWN reaches the interactor. A true result consumes the press, so the click that
    // would call addPhoto does not happen.
    if (event.getAction() == MotionEvent.ACTION_DOWN && interactor != null) {
      return interactor.onInputTouch(this);
    }
    return false;
  }

  @OnClick({R.id.cv_add_photo, R.id.fab_add_photo})
  public void addPhoto() {
    interactor.onAddPhoto(this);
  }

  @Override
  public MultipleImageModel getModel() {
    // The cast throws ClassCastException when the held model is not a MultipleImageModel.
    return (MultipleImageModel) inputModel;
  }

  @Override
  public void validate() {
    MultipleImageModel multipleImageModel = getModel();
    // Starts incomplete, and only the optional-empty branch or a passing limit check changes that.
    multipleImageModel.setCompleted(false);
    ConstraintModel constraintModel = multipleImageModel.getConstraintModel();
    int validImages = FormatUtil.filterValidImages(multipleImageModel.getImageAnswerModelList())
        .size();
    // A required input with no valid images gets the missing-answer message. An optional one with
    // none is complete, and its message is not touched.
    if ((constraintModel.isRequired() == true) && validImages == 0) {
      // mark as invalid
      getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));
      getModel().setCompleted(false);
    } else if (constraintModel.isRequired() == false && validImages == 0) {
      getModel().setCompleted(true);
    } else {
      // With min 1 and max 3 the message reads as the upload-limit text, the min text formatted
      // with 1, the max text formatted with 3, then the photo suffix. A null LimitModel leaves the
      // message empty.
      LimitModel limitModel = constraintModel.getLimitModel();
      String validationError = "";
      if (limitModel != null) {
        validationError = getResources().getString(R.string.error_input_image_upload_limit);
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
      multipleImageModel.setValidationMessage(validationError);

      // The images are filtered again for checkLimit. On success the message is swapped for the
      // missing-answer text and the input is marked complete.
      boolean isMarkAsValid = getModel().checkLimit(limitModel,
          FormatUtil.filterValidImages(multipleImageModel.getImageAnswerModelList()));
      if (isMarkAsValid == true) {
        multipleImageModel.setCompleted(true);
        multipleImageModel.setValidationMessage(
            getResources().getString(R.string.error_missing_question_message));
      }
    }
  }
}
