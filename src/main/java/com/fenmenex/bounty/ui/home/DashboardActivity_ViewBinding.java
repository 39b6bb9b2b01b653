/*
 * Binds the dashboard activity's views into its fields and wires taps for the active-task button,
 * the reward and distance quick pickers, the advanced-filter panel with its apply and clear
 * buttons, and sidebar logout. The constructor walks the layout in one pass, and every lookup is
 * required, so a missing id or a wrong view type throws from Utils and stops binding partway. Each
 * clickable view is also kept in a field of this class so unbind can detach its
 * DebouncingOnClickListener, whose handlers call straight into the activity. unbind may run only
 * once, and after it the activity's view fields are null.
 */
package com.fenmenex.bounty.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.filter.BaseFilterData;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.ExpandableLayout;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  public DashboardActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners; those listeners
   * capture the activity, so while attached they keep it reachable from the views.
   */
  public View viewFabActiveTask;

  public View viewSelectedReward;

  public View viewReward1;

  public View viewReward2;

  public View viewReward3;

  public View viewAdvanceFilter;

  public View viewSelectedDistance;

  public View viewDistance1;

  public View viewDistance2;

  public View viewDistance3;

  public View viewAdvanceFilterButton;

  public View viewAdvanceFilterClearButton;

  public View viewSidebarLogout;

  /**
   * Expects source to be the inflated root holding every id below; fields are assigned in order,
   * so a throw partway leaves the earlier ones set and the later ones untouched.
   */
  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listViewSidebarMenu = Utils.findRequiredViewAsType(source, R.id.lv_sidebar_menu, "field 'listViewSidebarMenu'", ListView.class);
    target.sidebarFrame = Utils.findRequiredViewAsType(source, R.id.sidebar_frame, "field 'sidebarFrame'", LinearLayout.class);
    View view;
    // The active-task button is bound as a plain View; its handler builds the submission taskform
    // intent with the activity as context and starts it, without calling an activity method.
    view = Utils.findRequiredView(source, R.id.fab_active_task, "field 'fabActiveTask' and method 'onClickActiveTask'");
    target.fabActiveTask = view;
    viewFabActiveTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(SubmissionTaskformActivity.createIntent(target));
      }
    });
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.expandableLayoutReward = Utils.findRequiredViewAsType(source, R.id.expandableLayoutReward, "field 'expandableLayoutReward'", ExpandableLayout.class);
    // The selected-reward header is cast to LinearLayout, so any other type at this id fails the
    // cast; tapping it only toggles the reward layout and attaches no state listener, unlike the
    // distance header.
    view = Utils.findRequiredView(source, R.id.tv_selected_reward, "field 'bountyTextViewSelectedReward' and method 'toggleReward'");
    target.bountyTextViewSelectedReward = Utils.castView(view, R.id.tv_selected_reward, "field 'bountyTextViewSelectedReward'", LinearLayout.class);
    viewSelectedReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandableLayoutReward.toggle();
      }
    });
    // Each reward option passes its index, 1 to 3, with true to selectReward; the advanced-filter
    // apply button is the caller that passes 0 with false.
    view = Utils.findRequiredView(source, R.id.tv_reward_1, "field 'bountyTextViewReward1' and method 'toggleReward1'");
    target.bountyTextViewReward1 = Utils.castView(view, R.id.tv_reward_1, "field 'bountyTextViewReward1'", TextView.class);
    viewReward1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReward(1, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_2, "field 'bountyTextViewReward2' and method 'toggleReward2'");
    target.bountyTextViewReward2 = Utils.castView(view, R.id.tv_reward_2, "field 'bountyTextViewReward2'", TextView.class);
    viewReward2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReward(2, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_3, "field 'bountyTextViewReward3' and method 'toggleReward3'");
    target.bountyTextViewReward3 = Utils.castView(view, R.id.tv_reward_3, "field 'bountyTextViewReward3'", TextView.class);
    viewReward3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReward(3, true);
      }
    });
    // filterLayout accepts any ViewGroup subclass.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_advance_filter, "field 'bountyTextViewAdvanceFilter' and method 'toggleAdvanceFilter'");
    target.bountyTextViewAdvanceFilter = Utils.castView(view, R.id.tv_advance_filter, "field 'bountyTextViewAdvanceFilter'", TextView.class);
    viewAdvanceFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAdvanceFilter();
      }
    });
    // Bound with findRequiredView and no cast, so any view type at this id is accepted.
    target.viewAdvanceFilterDivider = Utils.findRequiredView(source, R.id.view_advance_filter_divider, "field 'viewAdvanceFilterDivider'");
    target.scrollViewAdvanceFilter = Utils.findRequiredViewAsType(source, R.id.scroll_view_advance_filter, "field 'scrollViewAdvanceFilter'", ScrollView.class);
    // The three seek bars and three checkboxes get only field references here; no handlers are
    // attached to them.
    target.rangeSeekBarDistance = Utils.findRequiredViewAsType(source, R.id.rsb_distance, "field 'rangeSeekBarDistance'", RangeSeekBar.class);
    target.rangeSeekBarReward = Utils.findRequiredViewAsType(source, R.id.rsb_reward, "field 'rangeSeekBarReward'", RangeSeekBar.class);
    target.rangeSeekBarScore = Utils.findRequiredViewAsType(source, R.id.rsb_score, "field 'rangeSeekBarScore'", RangeSeekBar.class);
    target.bountyCheckboxFilterLocation = Utils.findRequiredViewAsType(source, R.id.checkboxAdvanceFilterLocation, "field 'bountyCheckboxFilterLocation'", BountyCheckbox.class);
    target.bountyCheckboxFilterGlobal = Utils.findRequiredViewAsType(source, R.id.checkboxAdvanceFilterGlobal, "field 'bountyCheckboxFilterGlobal'", BountyCheckbox.class);
    target.bountyCheckboxFilterCommunity = Utils.findRequiredViewAsType(source, R.id.checkboxAdvanceFilterCommunity, "field 'bountyCheckboxFilterCommunity'", BountyCheckbox.class);
    target.expandableLayoutDistance = Utils.findRequiredViewAsType(source, R.id.expandableLayoutDistance, "field 'expandableLayoutDistance'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_distance, "field 'bountyTextViewSelectedDistance' and method 'toggleDistance'");
    target.bountyTextViewSelectedDistance = Utils.castView(view, R.id.tv_selected_distance, "field 'bountyTextViewSelectedDistance'", TextView.class);
    viewSelectedDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DashboardActivity activity = target;
        // the expand listener is attached on first toggle only
        if (activity.expandableLayoutDistance.getListener() == null) {
          activity.expandableLayoutDistance.setListener(state -> activity.onDistanceLayoutChanged(state));
        }
        // toggle comes after the null check, so the listener is already in place for the very
        // first expand, and later taps reuse it rather than setting it again.
        activity.expandableLayoutDistance.toggle();
      }
    });
    // Distance options mirror the reward ones: index 1 to 3 with true, while the apply button
    // sends 0 with false.
    view = Utils.findRequiredView(source, R.id.tv_distance_1, "field 'bountyTextViewDistance1' and method 'toggleDistance1'");
    target.bountyTextViewDistance1 = Utils.castView(view, R.id.tv_distance_1, "field 'bountyTextViewDistance1'", TextView.class);
    viewDistance1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDistance(1, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance_2, "field 'bountyTextViewDistance2' and method 'toggleDistance2'");
    target.bountyTextViewDistance2 = Utils.castView(view, R.id.tv_distance_2, "field 'bountyTextViewDistance2'", TextView.class);
    viewDistance2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDistance(2, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance_3, "field 'bountyTextViewDistance3' and method 'toggleDistance3'");
    target.bountyTextViewDistance3 = Utils.castView(view, R.id.tv_distance_3, "field 'bountyTextViewDistance3'", TextView.class);
    viewDistance3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDistance(3, true);
      }
    });
    target.horizontalViewFilter = Utils.findRequiredViewAsType(source, R.id.horizontalViewFilter, "field 'horizontalViewFilter'", HorizontalScrollView.class);
    // The apply button has no activity field; only this class keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_advance_filter_button, "method 'toggleAdvanceFilter' and method 'advanceFilterClick'");
    viewAdvanceFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters here: the panel is toggled, the quick distance and reward picks and their
        // header highlight are cleared, and only then is filterData rebuilt, so buildFilterData
        // runs after the quick picks are reset.
        target.toggleAdvanceFilter();
        DashboardActivity activity = target;
        activity.selectDistance(0, false);
        activity.bountyTextViewSelectedDistance.setSelected(false);
        activity.selectReward(0, false);
        activity.bountyTextViewSelectedReward.setSelected(false);
        // The new data is stored in activity.filterData and also kept locally; the advance-filter
        // label is selected exactly when isThereChange() returns true, and this happens before
        // applyFilter runs.
        BaseFilterData data = activity.filterData = activity.buildFilterData();
        activity.bountyTextViewAdvanceFilter.setSelected(data.isThereChange());
        activity.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advance_filter_clear_button, "method 'toggleAdvanceFilter' and method 'advanceFilterClearClick'");
    viewAdvanceFilterClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clear resets the advanced inputs, rebuilds filterData and applies it; unlike apply, it
        // leaves the quick distance and reward picks and the advance-filter label's selected state
        // unchanged.
        target.toggleAdvanceFilter();
        DashboardActivity activity = target;
        activity.resetAdvanceFilter();
        activity.filterData = activity.buildFilterData();
        activity.applyFilter();
      }
    });
    // The tap does not log out by itself; it only shows ConfirmationDialogFragment with the two
    // logout strings and passes a LogoutConfirmationListener built around the activity as its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_sidebar_logout, "method 'onLogoutClick'");
    viewSidebarLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DashboardActivity activity = target;
        ConfirmationDialogFragment.show(activity.getSupportFragmentManager(),
            activity.getString(R.string.tv_logout_confirmation_title),
            activity.getString(R.string.tv_logout_confirmation_content), true, null,
            new LogoutConfirmationListener(activity));
      }
    });
  }

  /**
   * Clears target before anything else, so a repeat call throws IllegalStateException at the null
   * check; the rest nulls the activity's bound fields and then removes the stored listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that reads any of them gets null, so views must not be
    // touched between unbind and a new binding.
    target.drawerLayout = null;
    target.listViewSidebarMenu = null;
    target.sidebarFrame = null;
    target.fabActiveTask = null;
    target.bountyProgress = null;
    target.expandableLayoutReward = null;
    target.bountyTextViewSelectedReward = null;
    target.bountyTextViewReward1 = null;
    target.bountyTextViewReward2 = null;
    target.bountyTextViewReward3 = null;
    target.filterLayout = null;
    target.bountyTextViewAdvanceFilter = null;
    target.viewAdvanceFilterDivider = null;
    target.scrollViewAdvanceFilter = null;
    target.rangeSeekBarDistance = null;
    target.rangeSeekBarReward = null;
    target.rangeSeekBarScore = null;
    target.bountyCheckboxFilterLocation = null;
    target.bountyCheckboxFilterGlobal = null;
    target.bountyCheckboxFilterCommunity = null;
    target.expandableLayoutDistance = null;
    target.bountyTextViewSelectedDistance = null;
    target.bountyTextViewDistance1 = null;
    target.bountyTextViewDistance2 = null;
    target.bountyTextViewDistance3 = null;
    target.horizontalViewFilter = null;

    // Each stored view drops its listener and is released; these fields are non-null here because
    // a binding object exists only if the constructor returned, and it sets every one of them.
    viewFabActiveTask.setOnClickListener(null);
    viewFabActiveTask = null;
    viewSelectedReward.setOnClickListener(null);
    viewSelectedReward = null;
    viewReward1.setOnClickListener(null);
    viewReward1 = null;
    viewReward2.setOnClickListener(null);
    viewReward2 = null;
    viewReward3.setOnClickListener(null);
    viewReward3 = null;
    viewAdvanceFilter.setOnClickListener(null);
    viewAdvanceFilter = null;
    viewSelectedDistance.setOnClickListener(null);
    viewSelectedDistance = null;
    viewDistance1.setOnClickListener(null);
    viewDistance1 = null;
    viewDistance2.setOnClickListener(null);
    viewDistance2 = null;
    viewDistance3.setOnClickListener(null);
    viewDistance3 = null;
    viewAdvanceFilterButton.setOnClickListener(null);
    viewAdvanceFilterButton = null;
    viewAdvanceFilterClearButton.setOnClickListener(null);
    viewAdvanceFilterClearButton = null;
    viewSidebarLogout.setOnClickListener(null);
    viewSidebarLogout = null;
  }
}
