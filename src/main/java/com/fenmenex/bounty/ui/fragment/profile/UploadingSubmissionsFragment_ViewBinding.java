/*
 * Binds the three @BindView fields of UploadingSubmissionsFragment from its root view and clears
 * them again on unbind.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class UploadingSubmissionsFragment_ViewBinding implements Unbinder {
  public UploadingSubmissionsFragment target;

  @UiThread
  public UploadingSubmissionsFragment_ViewBinding(UploadingSubmissionsFragment target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is not found under source or the view
    // is not of the requested class, so a layout without any of these three views fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingSubmissionsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bountyProgress = null;
  }
}
