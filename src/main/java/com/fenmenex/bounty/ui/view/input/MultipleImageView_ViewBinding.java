/*
 * Binds a MultipleImageView to its layout. The constructor finds the answer list and both
 * add-photo views, stores them on the target, and routes clicks on either add-photo view to
 * addPhoto. unbind clears the fields and the listeners, then lets the base binding release what it
 * set.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class MultipleImageView_ViewBinding extends BaseView_ViewBinding {

  public MultipleImageView target;

  /**
   * Kept apart from the target's fields so that unbind can reach these views to drop their
   * listeners after those fields are nulled.
   */
  public View buttonAddPhotoView;

  public View floatingActionButtonAddPhotoView;

  @UiThread
  public MultipleImageView_ViewBinding(MultipleImageView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils
        .findRequiredViewAsType(source, R.id.rv_input_answer, "field 'inputAnswer'",
            RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_add_photo,
        "field 'buttonAddPhoto' and method 'addPhoto'");
    target.buttonAddPhoto = Utils.castView(view, R.id.cv_add_photo, "field 'buttonAddPhoto'",
        CardView.class);
    buttonAddPhotoView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_photo,
        "field 'floatingActionButtonAddPhoto' and method 'addPhoto'");
    // Assigned without a cast, since the field is declared as View.
    target.floatingActionButtonAddPhoto = view;
    floatingActionButtonAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleImageView target = this.target;
    // Clearing target before anything else makes a repeated unbind fail with
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.inputAnswer = null;
    target.buttonAddPhoto = null;
    target.floatingActionButtonAddPhoto = null;

    buttonAddPhotoView.setOnClickListener(null);
    buttonAddPhotoView = null;
    floatingActionButtonAddPhotoView.setOnClickListener(null);
    floatingActionButtonAddPhotoView = null;

    super.unbind();
  }
}
