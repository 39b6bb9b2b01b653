/*
 * Binds VideoCaptureView's thumbnail, record card and floating record button from the layout and
 * wires their clicks: the thumbnail calls previewVideo and both record controls call recordVideo.
 * The raw views are also kept in fields of this binding, so unbind can remove their click
 * listeners after the target's fields are cleared.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class VideoCaptureView_ViewBinding extends BaseView_ViewBinding {
  public VideoCaptureView target;

  public View inputAnswerView;

  public View buttonTakePhotoView;

  public View floatingActionButtonView;

  @UiThread
  public VideoCaptureView_ViewBinding(final VideoCaptureView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the type is wrong. The
    // description strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_input_answer, "field 'inputAnswer' and method 'previewVideo'");
    target.inputAnswer = Utils.castView(view, R.id.iv_input_answer, "field 'inputAnswer'", ImageView.class);
    inputAnswerView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap runs one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_record_video, "field 'buttonTakePhoto' and method 'recordVideo'");
    target.buttonTakePhoto = Utils.castView(view, R.id.cv_record_video, "field 'buttonTakePhoto'", CardView.class);
    buttonTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_record_video, "field 'floatingActionButtonTakePhoto' and method 'recordVideo'");
    // No cast is needed because the target field is declared as a plain View.
    target.floatingActionButtonTakePhoto = view;
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVideo();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCaptureView target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAnswer = null;
    target.buttonTakePhoto = null;
    target.floatingActionButtonTakePhoto = null;

    // Removing the listeners drops the views' references to the target, which each anonymous
    // listener captured.
    inputAnswerView.setOnClickListener(null);
    inputAnswerView = null;
    buttonTakePhotoView.setOnClickListener(null);
    buttonTakePhotoView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    super.unbind();
  }
}
