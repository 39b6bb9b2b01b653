/*
 * Connects a MultipleCaptureView to its layout. The constructor finds each required view, stores
 * it in the target's fields, and makes both take-photo views call takePhoto when clicked. unbind
 * undoes all of this in one call, and the base binding handles the inherited fields, binding them
 * before these and releasing them after.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class MultipleCaptureView_ViewBinding extends BaseView_ViewBinding {

  public MultipleCaptureView target;

  /**
   * The raw views are kept so that unbind can still remove their click listeners after the
   * target's fields are cleared.
   */
  public View buttonAddPhotoView;

  public View floatingActionButtonTakePhotoView;

  @UiThread
  public MultipleCaptureView_ViewBinding(MultipleCaptureView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils
        .findRequiredViewAsType(source, R.id.rv_input_answer, "field 'inputAnswer'",
            RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_take_photo,
        "field 'buttonAddPhoto' and method 'takePhoto'");
    target.buttonAddPhoto = Utils.castView(view, R.id.cv_take_photo, "field 'buttonAddPhoto'",
        CardView.class);
    buttonAddPhotoView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap calls takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_take_photo,
        "field 'floatingActionButtonTakePhoto' and method 'takePhoto'");
    // The floating button is stored as a plain View, so no cast is checked for it.
    target.floatingActionButtonTakePhoto = view;
    floatingActionButtonTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleCaptureView target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing everything twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.inputAnswer = null;
    target.buttonAddPhoto = null;
    target.floatingActionButtonTakePhoto = null;

    buttonAddPhotoView.setOnClickListener(null);
    buttonAddPhotoView = null;
    floatingActionButtonTakePhotoView.setOnClickListener(null);
    floatingActionButtonTakePhotoView = null;

    super.unbind();
  }
}
