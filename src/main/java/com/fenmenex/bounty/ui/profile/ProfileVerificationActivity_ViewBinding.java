/*
 * Connects the activity's fields to views in its layout and sends verify button clicks to the
 * presenter. ButterKnife.bind(this) in the activity calls the constructor with the window's view.
 * unbind undoes that work and may run only once.
 */
package com.fenmenex.bounty.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProfileVerificationActivity_ViewBinding implements Unbinder {
  public ProfileVerificationActivity target;

  public View verifyProfileView;

  @UiThread
  public ProfileVerificationActivity_ViewBinding(final ProfileVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // fails at bind time instead of at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profile_verification_form, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_profile, "field 'textViewVerifyProfileButton' and method 'onClickVerifyProfile'");
    target.textViewVerifyProfileButton = Utils.castView(view, R.id.tv_verify_profile, "field 'textViewVerifyProfileButton'", BountyTextView.class);
    // Kept so that unbind can remove the click listener.
    verifyProfileView = view;
    // The debouncing listener lets a quick double tap trigger only one call. The form id and the
    // template are read at click time, so later changes to either are used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presenter.verifyProfile(target.verificationForm, target.formTemplate);
      }
    });
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileVerificationActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewVerifyProfileButton = null;
    target.bountyProgress = null;

    verifyProfileView.setOnClickListener(null);
    verifyProfileView = null;
  }
}
