/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and wires the
 * tasks button to the presenter; unbind undoes both. Utils.findRequiredViewAsType throws when a
 * required view is missing or has the wrong type, so binding fails at once instead of leaving a
 * null field. unbind clears every field and the click listener, and calling it a second time
 * throws.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskHistoryFragment_ViewBinding implements Unbinder {
    public TaskHistoryFragment target;

    /**
     * Kept so unbind can remove the click listener it was given.
     */
    public View tasksButton;

    @UiThread
    public TaskHistoryFragment_ViewBinding(final TaskHistoryFragment target, View source) {
        this.target = target;

        target.linearLayoutWaitingTasksContainer = Utils.findRequiredViewAsType(source, R.id.ll_waiting_tasks_container, "field 'linearLayoutWaitingTasksContainer'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bountyTextViewTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'bountyTextViewTotalBalance'", BountyTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'tabLayout'", TabLayout.class);
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_task_history, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ViewGroup.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tasks_button, "method 'onClickSeeTasks'");
        tasksButton = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. The handler reads
        // target.presenter when clicked, so the presenter must be injected by then.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.presenter.openTasks();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskHistoryFragment target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so this binding counts as unbound even if a
            // later line fails.
            this.target = null;
            target.linearLayoutWaitingTasksContainer = null;
            target.recyclerView = null;
            target.bountyTextViewTotalBalance = null;
            target.viewPager = null;
            target.tabLayout = null;
            target.bountyProgress = null;
            target.coordinatorLayout = null;
            target.emptyLayout = null;
            target.appBar = null;

            // The listener is removed because it holds the fragment as target; dropping it lets
            // the button stop referring to the fragment.
            tasksButton.setOnClickListener(null);
            tasksButton = null;
        }
    }
}
