/*
 * Answers ImagePreviewFragment's delete question. On a positive answer it passes the fragment's
 * inputModel, position and photoPosition to the fragment's listener, when one is set. A negative
 * answer does nothing, and the type string is ignored in both cases.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;

/**
 * The answer to the delete question of ImagePreviewFragment: yes reports the shown photo deleted.
 */
public class DeletePhotoConfirmationListener implements ConfirmationDialogFragment.ConfirmationListener {

    public final ImagePreviewFragment fragment;

    public DeletePhotoConfirmationListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(String type) {
        if (fragment.listener != null) {
            fragment.listener.onDeletePhoto(fragment.inputModel, fragment.position, fragment.photoPosition);
        }
    }

    @Override
    public void onNegative(String type) {
    }
}
