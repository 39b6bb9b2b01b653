/*
 * Connects InformationDialogFragment's bound fields to views in its inflated layout and routes
 * clicks on the OK container to onClickPositive. The constructor fills the fields and installs the
 * listener, and unbind clears both.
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

public class InformationDialogFragment_ViewBinding implements Unbinder {
  public InformationDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it installed on this view.
   */
  public View okView;

  @UiThread
  public InformationDialogFragment_ViewBinding(final InformationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, with the
    // quoted field name in the message.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'textViewTitle'", BountyTextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.tv_information_content, "field 'textViewContent'", BountyTextView.class);
    target.imageViewOK = Utils.findRequiredViewAsType(source, R.id.iv_information_ok, "field 'imageViewOK'", ImageView.class);
    target.textViewOK = Utils.findRequiredViewAsType(source, R.id.tv_information_ok, "field 'textViewOK'", BountyTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_information_ok, "method 'onClickPositive'");
    okView = view;
    // The debouncing listener drops rapid repeat taps, so onClickPositive is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDialogFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewContent = null;
    target.imageViewOK = null;
    target.textViewOK = null;

    // Removing the listener releases the anonymous class that holds the fragment reference.
    okView.setOnClickListener(null);
    okView = null;
  }
}
