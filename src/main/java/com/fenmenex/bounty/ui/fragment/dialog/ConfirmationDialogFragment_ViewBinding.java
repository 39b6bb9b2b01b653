/*
 * Connects a ConfirmationDialogFragment to its inflated layout. It fills the title and content
 * fields and the four button fields, throwing if any id is missing or has the wrong view type.
 * Each button gets a debouncing click listener that first dismisses the dialog and then, if a
 * listener is set, reports onPositive for the two OK views or onNegative for the two cancel views,
 * passing the fragment's current type. unbind clears the fields and detaches all four listeners,
 * and it may run only once.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
    public ConfirmationDialogFragment target;

    /**
     * The four button views are kept here so unbind can still remove their click listeners after
     * the fragment fields are cleared.
     */
    public View okImageView;

    public View cancelImageView;

    public View okTextView;

    public View cancelTextView;

    @UiThread
    public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target,
        View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_title,
            "field 'textViewTitle'", BountyTextView.class);
        target.textViewContent = Utils.findRequiredViewAsType(source,
            R.id.tv_confirmation_content, "field 'textViewContent'", BountyTextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.iv_confirmation_ok,
            "field 'imageViewButtonOk' and method 'onClickPositive'");
        target.imageViewButtonOk = Utils.castView(view, R.id.iv_confirmation_ok,
            "field 'imageViewButtonOk'", ImageView.class);
        okImageView = view;
        okImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // type is read at click time, so the listener gets the value onCreateDialog loaded
                // from the arguments; binding runs before that load, when type is still null.
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onPositive(target.type);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirmation_cancel,
            "field 'imageViewButtonCancel' and method 'onClickNegative'");
        target.imageViewButtonCancel = Utils.castView(view, R.id.iv_confirmation_cancel,
            "field 'imageViewButtonCancel'", ImageView.class);
        cancelImageView = view;
        cancelImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onNegative(target.type);
                }
            }
        });
        // The text buttons share the handlers of the icon buttons, and onCreateDialog decides
        // which pair is visible from the supplied labels.
        view = Utils.findRequiredView(source, R.id.tv_confirmation_ok,
            "field 'textViewButtonOk' and method 'onClickPositive'");
        target.textViewButtonOk = Utils.castView(view, R.id.tv_confirmation_ok,
            "field 'textViewButtonOk'", BountyTextView.class);
        okTextView = view;
        okTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onPositive(target.type);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirmation_cancel,
            "field 'textViewButtonCancel' and method 'onClickNegative'");
        target.textViewButtonCancel = Utils.castView(view, R.id.tv_confirmation_cancel,
            "field 'textViewButtonCancel'", BountyTextView.class);
        cancelTextView = view;
        cancelTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onNegative(target.type);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above instead of clearing the
        // fields twice.
        this.target = null;

        target.textViewTitle = null;
        target.textViewContent = null;
        target.imageViewButtonOk = null;
        target.imageViewButtonCancel = null;
        target.textViewButtonOk = null;
        target.textViewButtonCancel = null;

        okImageView.setOnClickListener(null);
        okImageView = null;
        cancelImageView.setOnClickListener(null);
        cancelImageView = null;
        okTextView.setOnClickListener(null);
        okTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
