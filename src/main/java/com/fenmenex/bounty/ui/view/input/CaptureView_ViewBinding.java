/*
 * Extends the header binding with the capture preview image and two take-photo buttons, attaching
 * click listeners that call previewPhoto and takePhoto. The found views are kept in fields so
 * unbind can detach those listeners.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class CaptureView_ViewBinding extends BaseView_ViewBinding {
  public CaptureView target;

  public View inputAnswerView;
  public View buttonTakePhotoView;
  public View floatingActionButtonTakePhotoView;

  @UiThread
  public CaptureView_ViewBinding(CaptureView target, View source) {
    // Header fields are bound first by the parent binding.
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and then cast, because it serves both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_input_answer, "field 'inputAnswer' and method 'previewPhoto'");
    target.inputAnswer = Utils.castView(view, R.id.iv_input_answer, "field 'inputAnswer'", ImageView.class);
    inputAnswerView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap
    // triggers one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.previewPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_take_photo, "field 'buttonTakePhoto' and method 'takePhoto'");
    target.buttonTakePhoto = Utils.castView(view, R.id.cv_take_photo, "field 'buttonTakePhoto'", CardView.class);
    buttonTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_take_photo, "field 'floatingActionButtonTakePhoto' and method 'takePhoto'");
    // The floating button field is a plain View, so no cast is needed.
    target.floatingActionButtonTakePhoto = view;
    floatingActionButtonTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.takePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;
    target.buttonTakePhoto = null;
    target.floatingActionButtonTakePhoto = null;

    inputAnswerView.setOnClickListener(null);
    inputAnswerView = null;
    buttonTakePhotoView.setOnClickListener(null);
    buttonTakePhotoView = null;
    floatingActionButtonTakePhotoView.setOnClickListener(null);
    floatingActionButtonTakePhotoView = null;

    super.unbind();
  }
}
