/*
 * Binds the notification screen's list, refresh layout, progress view and empty-state layout into
 * NotificationActivity's public fields. It also wires the task history view to open
 * ProfileActivity on its task history page. The click listener is a debouncing one, so rapid
 * repeated taps are ignored. unbind nulls the fields and removes the click listener; the task
 * history view is kept in a field so that listener can be removed.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  public View taskHistoryView;

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.noNotificationLayout = Utils.findRequiredViewAsType(source, R.id.no_notification_layout, "field 'noNotificationLayout'", LinearLayout.class);
    // The string names the method in the error thrown if no view with this id exists.
    view = Utils.findRequiredView(source, R.id.tv_task_history, "method 'openTaskHistory'");
    taskHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        Activity activity = target;
        if (activity == null) {
          throw null;
        }
        activity.startActivity(ProfileActivity.createIntent(activity, ProfileActivity.OpeningPage.TASK_HISTORY));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bountyProgress = null;
    target.noNotificationLayout = null;

    taskHistoryView.setOnClickListener(null);
    taskHistoryView = null;
  }
}
