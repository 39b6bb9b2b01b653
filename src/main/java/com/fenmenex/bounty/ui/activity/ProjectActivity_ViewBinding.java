/*
 * Binds ProjectActivity's annotated view fields. The constructor looks up each id under the given
 * root view and assigns the result to the matching field. unbind nulls the same fields so they no
 * longer reference the views.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProjectActivity_ViewBinding implements Unbinder {
  public ProjectActivity target;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imageViewProjectWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_project_wallpaper, "field 'imageViewProjectWallpaper'", ImageView.class);
    target.textViewProjectContent = Utils.findRequiredViewAsType(source, R.id.tv_project_content, "field 'textViewProjectContent'", BountyTextView.class);
    target.textViewProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'textViewProjectTime'", BountyTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.viewWallpaperMask = Utils.findRequiredView(source, R.id.v_wallpaper_mask, "field 'viewWallpaperMask'");
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call finds no target and
   * throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.imageViewProjectWallpaper = null;
    target.textViewProjectContent = null;
    target.textViewProjectTime = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bountyProgress = null;
    target.viewWallpaperMask = null;
    target.bountyProgressView = null;
  }
}
