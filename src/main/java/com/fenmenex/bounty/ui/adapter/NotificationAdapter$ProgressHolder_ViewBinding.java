/*
 * Connects the four views of the list-footer holder by resource id, and clears them again on
 * unbind. The constructor must run first. unbind throws IllegalStateException on a second call,
 * because the holder reference it checks is nulled by the first.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class NotificationAdapter$ProgressHolder_ViewBinding implements Unbinder{
  public NotificationAdapter.ProgressHolder holder;

  @UiThread
  public NotificationAdapter$ProgressHolder_ViewBinding(NotificationAdapter.ProgressHolder holder,
      View source) {
    this.holder = holder;

    // Every lookup is required, so a footer layout that lacks one of these ids, or uses a
    // different view class, fails at construction.
    holder.relativeLayoutLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'relativeLayoutLoading'", RelativeLayout.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    holder.imageViewLoaded = Utils.findRequiredViewAsType(source, R.id.iv_loaded, "field 'imageViewLoaded'", ImageView.class);
    holder.bountyTextViewLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'bountyTextViewLoadingText'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ProgressHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before the fields marks the binding as spent, so any repeat call stops
    // at the check above.
    this.holder = null;

    holder.relativeLayoutLoading = null;
    holder.progressBar = null;
    holder.imageViewLoaded = null;
    holder.bountyTextViewLoadingText = null;
  }
}
