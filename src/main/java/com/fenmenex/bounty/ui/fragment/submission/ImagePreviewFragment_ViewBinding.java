/*
 * Binds the preview's three views and attaches three debounced click handlers. Tapping the
 * container closes the preview, delete opens a confirmation dialog, and save reports the photo to
 * the fragment's PreviewListener. The clicked views are kept so unbind can detach their listeners.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgressView;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  public ImagePreviewFragment target;

  public View containerView;
  public View deleteButton;
  public View saveButton;

  @UiThread
  public ImagePreviewFragment_ViewBinding(final ImagePreviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_image_preview, "field 'imagePreviewContainer' and method 'closePreview'");
    target.imagePreviewContainer = Utils.castView(view, R.id.fl_image_preview, "field 'imagePreviewContainer'", FrameLayout.class);
    containerView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is null once the fragment is detached, and the tap is then ignored.
        if (target.listener != null) {
          target.listener.onClosePreview();
        }
      }
    });
    target.imageViewPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_input_image_preview, "field 'imageViewPreviewImage'", ImageView.class);
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_photo, "method 'deletePhoto'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The PreviewListener is not called here. The dialog is shown on the fragment's child
        // manager and given a DeletePhotoConfirmationListener built on the fragment.
        ConfirmationDialogFragment.show(target.getChildFragmentManager(),
            target.getString(R.string.tv_delete_submission_image_confirmation_title),
            target.getString(R.string.tv_delete_submission_image_confirmation_content), true, null,
            new DeletePhotoConfirmationListener(target)
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_photo, "method 'savePhoto'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
          // The fragment's fields are read at click time, so values restored after binding are the
          // ones sent.
          target.listener.onSavePhoto(target.inputModel, target.position, target.photoPosition);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // A second unbind throws. The target is cleared before the fragment's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreviewContainer = null;
    target.imageViewPreviewImage = null;
    target.bountyProgressView = null;

    // Detaching the click listeners stops the views from holding callbacks that refer to the
    // fragment.
    containerView.setOnClickListener(null);
    containerView = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
