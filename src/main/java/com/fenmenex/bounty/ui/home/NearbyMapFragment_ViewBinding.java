/*
 * Binds the nearby map fragment's refresh progress bar, refresh icon and progress view, and wires
 * the refresh card so a tap resets the map child's cache when one exists and then asks the
 * presenter to refresh tasks. Unlike the fragment's own refresh paths, this tap ignores
 * hasCameraTarget. unbind clears the target, nulls the three fields and detaches the listener, and
 * throws if called twice.
 */
package com.fenmenex.bounty.ui.home;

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

public class NearbyMapFragment_ViewBinding implements Unbinder {
  public NearbyMapFragment target;

  public View viewRefresh;

  @UiThread
  public NearbyMapFragment_ViewBinding(final NearbyMapFragment target, View source) {
    this.target = target;

    target.progressBarRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'progressBarRefresh'", ProgressBar.class);
    target.imageViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'imageViewRefresh'", ImageView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_refresh, "method 'onClickRefreshTasks'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NearbyMapFragment fragment = target;
        MapFragment mapFragment = fragment.mapFragment;
        if (mapFragment != null) {
          mapFragment.resetCache();
        }
        // presenter is read at tap time, so it must be set by then; the cache reset is skipped
        // when no map child is attached.
        fragment.presenter.refreshTasks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarRefresh = null;
    target.imageViewRefresh = null;
    target.bountyProgress = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
