/*
 * Connects a FollowBountyDialogFragment to its inflated layout by filling the three social buttons
 * and wiring four debouncing click listeners. Each social button passes its own link from
 * socialMediaAccounts to the fragment's LinkClickListener when one is set, and the OK view
 * dismisses the dialog. Binding throws if any id is missing or a social view is not a
 * BountyButton. unbind clears the fields and detaches the four listeners, and a second call
 * throws.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyButton;

public class FollowBountyDialogFragment_ViewBinding implements Unbinder {
  public FollowBountyDialogFragment target;

  public View facebookView;

  public View twitterView;

  public View instagramView;

  /**
   * The OK view has no fragment field, so this reference is the only way unbind can reach it.
   */
  public View okButtonView;

  @UiThread
  public FollowBountyDialogFragment_ViewBinding(final FollowBountyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_follow_facebook, "field 'bountyButtonFacebook' and method 'onFacebookClick'");
    target.bountyButtonFacebook = Utils.castView(view, R.id.tv_follow_facebook, "field 'bountyButtonFacebook'", BountyButton.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
          // The link is looked up at click time, so it reflects the accounts that onCreateDialog
          // loaded after binding; this button is visible only when that link is non-null.
          target.listener.onLinkClick(target.socialMediaAccounts.getFacebookLink());
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_twitter, "field 'bountyButtonTwitter' and method 'onTwitterClick'");
    target.bountyButtonTwitter = Utils.castView(view, R.id.tv_follow_twitter, "field 'bountyButtonTwitter'", BountyButton.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
          target.listener.onLinkClick(target.socialMediaAccounts.getTwitterLink());
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_instagram, "field 'bountyButtonInstagram' and method 'onInstagramClick'");
    target.bountyButtonInstagram = Utils.castView(view, R.id.tv_follow_instagram, "field 'bountyButtonInstagram'", BountyButton.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.listener != null) {
          target.listener.onLinkClick(target.socialMediaAccounts.getInstagramLink());
        }
      }
    });
    // Dismissing through this view reports nothing to the link listener.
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
    FollowBountyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.bountyButtonFacebook = null;
    target.bountyButtonTwitter = null;
    target.bountyButtonInstagram = null;

    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
