/*
 * Binds the activity's progress and refresh views from the inflated layout and wires the refresh
 * card. A debounced click clears the map fragment's cache when the fragment exists, then asks the
 * presenter to refresh. unbind reverses this by nulling the bound fields and detaching the click
 * listener.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class ProjectMapActivity_ViewBinding implements Unbinder {
  public ProjectMapActivity target;

  public View refreshView;

  @UiThread
  public ProjectMapActivity_ViewBinding(final ProjectMapActivity target, View source) {
    this.target = target;

    View view;
    target.progressBarRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'progressBarRefresh'", ProgressBar.class);
    target.imageViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'imageViewRefresh'", ImageView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // cv_refresh is required, so binding fails if the layout lacks it. The view is kept so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.cv_refresh, "method 'onClickRefreshTasks'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MapFragment mapFragment = target.mapFragment;
        if (mapFragment != null) {
          mapFragment.resetCache();
        }
        target.presenter.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMapActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarRefresh = null;
    target.imageViewRefresh = null;
    target.bountyProgress = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
