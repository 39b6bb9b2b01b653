/*
 * Connects the profile fragment's bound fields to views in its layout and gives the uploads and
 * see-tasks views click handlers, which unbind later removes. Both handlers read target.presenter
 * at click time, so they rely on the fragment having been injected in onViewCreated. unbind clears
 * every field the constructor set and throws if it is called twice.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  public View uploadingsView;

  public View seeTasksView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // This view is both a field and clickable: castView checks that it is a BountyTextView, and
    // the raw view is kept in uploadingsView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_view_uploadings, "field 'bountyButtonUploadings' and method 'onClickUploadingSubmissions'");
    target.bountyButtonUploadings = Utils.castView(view, R.id.tv_view_uploadings, "field 'bountyButtonUploadings'", BountyTextView.class);
    uploadingsView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, and the tap goes straight to the
    // presenter rather than through a fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.presenter.openUploadingSubmissions();
      }
    });
    // Same pattern for the see-tasks view, which showProfile shows or hides from its hideTasks
    // flag; when visible, its click asks the presenter to open tasks.
    view = Utils.findRequiredView(source, R.id.tv_see_tasks, "field 'bountyTextViewTasks' and method 'onClickSeeTasks'");
    target.bountyTextViewTasks = Utils.castView(view, R.id.tv_see_tasks, "field 'bountyTextViewTasks'", BountyTextView.class);
    seeTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.presenter.openTasks();
      }
    });
    target.imageViewProfileVerified = Utils.findRequiredViewAsType(source, R.id.iv_profile_verified, "field 'imageViewProfileVerified'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bountyProgress = null;
    target.bountyButtonUploadings = null;
    target.bountyTextViewTasks = null;
    target.imageViewProfileVerified = null;

    // Listeners are removed from the kept views so that clicks can no longer reach the cleared
    // target's presenter.
    uploadingsView.setOnClickListener(null);
    uploadingsView = null;
    seeTasksView.setOnClickListener(null);
    seeTasksView = null;
  }
}
