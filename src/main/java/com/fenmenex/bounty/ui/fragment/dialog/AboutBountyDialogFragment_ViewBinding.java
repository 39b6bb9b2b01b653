/*
 * Connects an AboutBountyDialogFragment to its inflated view. It stores the two text views in the
 * fragment's fields, requiring each id to exist, and makes the OK view dismiss the dialog. unbind
 * clears the fragment's fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class AboutBountyDialogFragment_ViewBinding implements Unbinder {
  public AboutBountyDialogFragment target;

  public View okButtonView;

  @UiThread
  public AboutBountyDialogFragment_ViewBinding(final AboutBountyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_about_version, "field 'textViewVersion'", BountyTextView.class);
    target.textViewCopyright = Utils.findRequiredViewAsType(source, R.id.tv_dialog_about_copyright, "field 'textViewCopyright'", BountyTextView.class);
    // The OK view is needed only for its click listener, so it is kept in okButtonView rather than
    // in a fragment field, which lets unbind detach it later.
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClickPositive'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutBountyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersion = null;
    target.textViewCopyright = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
