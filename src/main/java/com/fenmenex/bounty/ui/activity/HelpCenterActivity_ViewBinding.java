/*
 * Finds HelpCenterActivity's web view and progress view in the given layout, assigns them to its
 * fields, and clears them again on unbind. Unlike the feed screen there is no click listener, so
 * unbind only sets the fields to null.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  public HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.webViewHelpCenterContent = Utils.findRequiredViewAsType(source, R.id.ww_help_center_content, "field 'webViewHelpCenterContent'", WebView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewHelpCenterContent = null;
    target.bountyProgress = null;
  }
}
