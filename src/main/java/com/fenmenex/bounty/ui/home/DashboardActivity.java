/*
 * Home screen wired to CatalogPresenter. onCreate builds the catalog injection component, attaches
 * this activity as the presenter's CatalogView and asks for the user status. The first showStatus
 * starts the first project load with the current filter; results then arrive through showProjects
 * and showTurboTasks. The filter bar keeps reward and distance tier numbers alongside the advanced
 * panel. buildFilterData turns whichever is in force into filterData, and applyFilter posts it on
 * the event bus and reloads projects. The side menu's entries depend on flags in the status, so
 * the menu is rebuilt each time a status arrives.
 */
package com.fenmenex.bounty.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.AdvanceFilterAppliedCatalogEvent;
import com.fenmenex.bounty.model.event.FilterAppliedCatalogEvent;
import com.fenmenex.bounty.model.event.OpenNearbyMapEvent;
import com.fenmenex.bounty.model.event.OpenTaskHistoryEvent;
import com.fenmenex.bounty.model.event.OpenUploadingSubmissionsEvent;
import com.fenmenex.bounty.model.filter.AdvanceFilterData;
import com.fenmenex.bounty.model.filter.BaseFilterData;
import com.fenmenex.bounty.model.filter.FilterData;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.status.Personal;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.CatalogComponentImpl;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.CatalogModule;
import com.fenmenex.bounty.mvp.presenter.CatalogPresenter;
import com.fenmenex.bounty.mvp.view.CatalogView;
import com.fenmenex.bounty.ui.activity.ActiveTaskActivity;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.activity.HelpCenterActivity;
import com.fenmenex.bounty.ui.activity.LeaderboardActivity;
import com.fenmenex.bounty.ui.activity.NewsActivity;
import com.fenmenex.bounty.ui.activity.NotificationActivity;
import com.fenmenex.bounty.ui.activity.ProjectActivity;
import com.fenmenex.bounty.ui.activity.ProjectMapActivity;
import com.fenmenex.bounty.ui.activity.SettingsActivity;
import com.fenmenex.bounty.ui.activity.TaskActivity;
import com.fenmenex.bounty.ui.invite.InviteActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicActivity;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.ExpandableLayout;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.util.common.FormatUtil;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;


/**
 * The home screen: the projects with their tasks (and the turbo tasks) or the map of nearby
 * tasks, a filter bar (reward and distance tiers, or the advanced ranges and kinds of task), the
 * side menu, and a button back to the task in work.
 */
public class DashboardActivity extends BaseActivity implements CatalogView, HasComponent, ProjectAdapter.HomeActionListener {

    /**
     * These three constants are the upper ends of the advanced seek bars. Each bar spans 0 to its
     * max, and resetAdvanceFilter returns it to that whole span.
     */
    public static final int DISTANCE_MAX = 50;
    public static final int REWARD_MAX = 200;
    public static final int SCORE_MAX = 500;
    /**
     * Tag used to find the nearby map fragment, so it is added only once.
     */
    public static final String NEARBY_MAP_TAG = "nearby.map";

    public DrawerLayout drawerLayout;
    public ListView listViewSidebarMenu;
    public LinearLayout sidebarFrame;
    public View fabActiveTask;
    public BountyProgress bountyProgress;
    public ExpandableLayout expandableLayoutReward;
    public LinearLayout bountyTextViewSelectedReward;
    public TextView bountyTextViewReward1;
    public TextView bountyTextViewReward2;
    public TextView bountyTextViewReward3;
    public ViewGroup filterLayout;
    public TextView bountyTextViewAdvanceFilter;
    public View viewAdvanceFilterDivider;
    public ScrollView scrollViewAdvanceFilter;
    public RangeSeekBar<Integer> rangeSeekBarDistance;
    public RangeSeekBar<Integer> rangeSeekBarReward;
    public RangeSeekBar<Integer> rangeSeekBarScore;
    public BountyCheckbox bountyCheckboxFilterLocation;
    public BountyCheckbox bountyCheckboxFilterGlobal;
    public BountyCheckbox bountyCheckboxFilterCommunity;
    public ExpandableLayout expandableLayoutDistance;
    public TextView bountyTextViewSelectedDistance;
    public TextView bountyTextViewDistance1;
    public TextView bountyTextViewDistance2;
    public TextView bountyTextViewDistance3;
    public HorizontalScrollView horizontalViewFilter;

    public RecyclerView recyclerViewProjects;
    public View nearbyContainer;
    public TabLayout tabLayout;

    public CatalogComponentImpl component;
    public CatalogPresenter presenter;
    /**
     * The filter in force: a FilterData (reward and distance tiers) or an AdvanceFilterData.
     */
    public BaseFilterData filterData = new FilterData();
    /**
     * 0 means no reward tier is picked; 1 to 3 match the three tier views.
     */
    public int rewardTier;
    public int distanceTier;
    public StatusModel status;
    /**
     * Makes the active task screen open automatically at most once per activity instance.
     */
    public boolean activeTaskShown;
    /**
     * Stays null until projects arrive; while it is null the adapter is built in its loading
     * state.
     */
    public List<ProjectModel> projects;
    /**
     * The same list object goes to every TurboTaskAdapter, so it is refilled in place rather than
     * replaced.
     */
    public List<TaskModel> turboTasks = new ArrayList<>();
    public ProjectAdapter projectAdapter;
    /**
     * Null until onCreateOptionsMenu runs; until then showStatus skips the notification icon.
     */
    public Menu menu;

    public static Intent createIntent(Activity activity) {
        // CLEAR_TOP brings an existing dashboard to the front and finishes the activities above
        // it, instead of stacking a second dashboard.
        return new Intent(activity, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent newIntent(Activity activity) {
        return createIntent(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(R.drawable.icn_menu);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject, because the presenter is field-injected.
        // getComponent later hands this same instance to the fragments.
        component = new CatalogComponentImpl(new ActivityModule(this), new CatalogModule(), getAppComponent());
        component.inject(this);
        // The view is attached before loadStatus below, so results have somewhere to go.
        presenter.attachView(this);

        recyclerViewProjects = findViewById(R.id.rv_projects);
        nearbyContainer = findViewById(R.id.fl_nearby_container);
        tabLayout = findViewById(R.id.tl_dashboard);
        recyclerViewProjects.setLayoutManager(new LinearLayoutManager(this));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_campaigns));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_nearby));
        // The listener is added after both tabs, so TabLayout's automatic selection of the first
        // added tab does not call showNearbyMap.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the nearby tab, the second one added; position 0 shows the project
                // list.
                showNearbyMap(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The ranges are set before resetAdvanceFilter, so the reset selects the full 0 to max
        // span of each bar.
        rangeSeekBarDistance.setRangeValues(0, DISTANCE_MAX);
        rangeSeekBarReward.setRangeValues(0, REWARD_MAX);
        rangeSeekBarScore.setRangeValues(0, SCORE_MAX);
        resetAdvanceFilter();
        listViewSidebarMenu.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(position));
        // Built before any status exists, so the optional leaderboard, invite and open mic entries
        // start hidden.
        showMenu();
        fabActiveTask.setVisibility(View.GONE);
        // A fresh launch may auto-open the active task once; a recreation from saved state counts
        // it as already shown.
        activeTaskShown = savedInstanceState != null;
        // Passing null builds the adapter in its loading state until the first load returns.
        showProjects(null);
        // The project load waits for this status; see showStatus.
        presenter.loadStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppComponent().analyticsController().trackEvent(EventType.OPENED_HOME);
        // Rechecked on every resume, so the button follows an active submission that started or
        // ended on another screen.
        showActiveTaskButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers sticky events posted before the screen started, such as
        // those handled below.
        EventBusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop means no events reach a stopped screen; sticky events
        // stay queued until the next onStart.
        EventBusProvider.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * The splash screen's notice taps and submission links: posted sticky as it starts this screen,
     * and taken once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void openUploadingSubmissions(OpenUploadingSubmissionsEvent event) {
        // The sticky event is removed before acting on it, so the next registration in onStart
        // does not deliver it again and open the profile twice.
        EventBusProvider.getInstance().removeStickyEvent(event);
        startActivity(ProfileActivity.createIntent(this, ProfileActivity.OpeningPage.UPLOADING_SUBMISSIONS));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void openTaskHistory(OpenTaskHistoryEvent event) {
        // The sticky event is removed for the same reason as in openUploadingSubmissions.
        EventBusProvider.getInstance().removeStickyEvent(event);
        startActivity(ProfileActivity.createIntentWithSubmission(this, ProfileActivity.OpeningPage.TASK_HISTORY, event.getSubmission()));
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super, while this view is still intact.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        // Kept so showStatus can change the notification icon later.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            startActivity(NotificationActivity.createIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Object getComponent() {
        return component;
    }

    // ---------------- side menu ----------------

    public boolean isLeaderboardShown() {
        // Each of these three flags is false until a status with a personal part has arrived.
        return status != null && status.getPersonal() != null && status.getPersonal().isLeaderboardVisible();
    }

    public boolean isInviteShown() {
        return status != null && status.getPersonal() != null && status.getPersonal().isReferralFriendsVisible();
    }

    public boolean isOpenMicShown() {
        return status != null && status.getPersonal() != null && status.getPersonal().isC2CVisible();
    }

    /**
     * The entries in the order FormatUtil.getMenuItem reads them back.
     */
    public void showMenu() {
        // Asks getMenuItem for positions 0, 1, 2 and so on until it throws
        // IndexOutOfBoundsException, which marks the end, so the list length follows the three
        // flags. onMenuItemClick maps positions with the same flags, so the list must be rebuilt
        // whenever they can change, as showStatus does.
        List<String> titles = new ArrayList<>();
        for (int position = 0; ; position++) {
            FormatUtil.MenuType type;
            try {
                type = FormatUtil.getMenuItem(position, isLeaderboardShown(), isInviteShown(), isOpenMicShown());
            } catch (IndexOutOfBoundsException end) {
                break;
            }
            titles.add(getString(menuTitle(type)));
        }
        listViewSidebarMenu.setAdapter(new ArrayAdapter<>(this, R.layout.row_sidebar_menu_item, titles));
    }

    public int menuTitle(FormatUtil.MenuType type) {
        switch (type) {
            case PROFILE: return R.string.menu_profile;
            case LEADERBOARD: return R.string.menu_leaderboard;
            case OPEN_MIC: return R.string.menu_open_mic;
            case SUPPORT: return R.string.menu_support;
            case NEWS: return R.string.menu_news;
            case INVITE: return R.string.menu_invite;
            case SETTINGS: return R.string.menu_settings;
            // Any other type gets the home title.
            default: return R.string.menu_home;
        }
    }

    public void onMenuItemClick(int position) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Uses the same three flags as showMenu, so a position maps to the entry the user saw.
        switch (FormatUtil.getMenuItem(position, isLeaderboardShown(), isInviteShown(), isOpenMicShown())) {
            case PROFILE:
                startActivity(ProfileActivity.createIntent(this, ProfileActivity.OpeningPage.PROFILE));
                break;
            case LEADERBOARD:
                startActivity(LeaderboardActivity.newIntent(this));
                break;
            case OPEN_MIC:
                startActivity(new Intent(this, OpenMicActivity.class));
                break;
            case SUPPORT:
                // Without a status or a support link nothing opens, though the drawer has already
                // closed.
                Personal personal = status == null ? null : status.getPersonal();
                if (personal != null && personal.getCountrySupportUrl() != null) {
                    startActivity(HelpCenterActivity.newIntent(this, personal.getCountrySupportUrl()));
                }
                break;
            case NEWS:
                startActivity(NewsActivity.createIntent(this, false));
                break;
            case INVITE:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            case SETTINGS:
                startActivity(SettingsActivity.createIntent(this));
                break;
            default:
                // The home entry, and any other type, switches back to the campaigns tab.
                tabLayout.selectTab(tabLayout.getTabAt(0));
                break;
        }
    }

    // ---------------- filter bar ----------------

    /**
     * Picks reward tier index (1 to 3; the picked one again or 0 picks none). From the bar
     * (apply) the quick filter replaces the advanced one and is applied.
     */
    public void selectReward(int index, boolean apply) {
        // A tap on the bar (apply) toggles the tier: with rewardTier 2, tapping 2 gives 0 and
        // tapping 3 gives 3. Without apply, the index is taken as is and nothing is reloaded.
        rewardTier = apply && index == rewardTier ? 0 : index;
        bountyTextViewReward1.setSelected(rewardTier == 1);
        bountyTextViewReward2.setSelected(rewardTier == 2);
        bountyTextViewReward3.setSelected(rewardTier == 3);
        if (apply) {
            expandableLayoutReward.collapse();
            quickFilterChanged();
        }
    }

    /**
     * Picks distance tier index, as selectReward does for the reward.
     */
    public void selectDistance(int index, boolean apply) {
        // Toggles the distance tier just as selectReward toggles the reward tier.
        distanceTier = apply && index == distanceTier ? 0 : index;
        bountyTextViewDistance1.setSelected(distanceTier == 1);
        bountyTextViewDistance2.setSelected(distanceTier == 2);
        bountyTextViewDistance3.setSelected(distanceTier == 3);
        if (apply) {
            // Collapses the distance dropdown once a tier is picked from the bar.
            expandableLayoutDistance.collapse();
            quickFilterChanged();
        }
    }

    public void quickFilterChanged() {
        // Marks the summary views of the bar as picked or not, and turns off the advanced
        // indicator.
        bountyTextViewSelectedReward.setSelected(rewardTier != 0);
        bountyTextViewSelectedDistance.setSelected(distanceTier != 0);
        bountyTextViewAdvanceFilter.setSelected(false);
        // With both tiers at 0, buildFilterData falls back to the advanced panel's current values.
        filterData = buildFilterData();
        applyFilter();
    }

    public void onDistanceLayoutChanged(int state) {
        if (state == ExpandableLayout.EXPANDED) {
            // Opening the distance dropdown closes the reward one, so the two never show open
            // together in that order.
            expandableLayoutReward.collapse();
        }
    }

    public void toggleAdvanceFilter() {
        // The panel counts as closed when it is GONE or INVISIBLE, so the first call after either
        // state opens it.
        boolean open = scrollViewAdvanceFilter.getVisibility() != View.VISIBLE;
        scrollViewAdvanceFilter.setVisibility(open ? View.VISIBLE : View.GONE);
        viewAdvanceFilterDivider.setVisibility(open ? View.VISIBLE : View.GONE);
        getAppComponent().analyticsController().trackEvent(open ? EventType.OPENED_FILTER : EventType.CLOSED_FILTER);
    }

    /**
     * The advanced ranges back to their whole span, every kind of task checked.
     */
    public void resetAdvanceFilter() {
        rangeSeekBarDistance.resetSelectedValues();
        rangeSeekBarReward.resetSelectedValues();
        rangeSeekBarScore.resetSelectedValues();
        bountyCheckboxFilterLocation.setChecked(true);
        bountyCheckboxFilterGlobal.setChecked(true);
        bountyCheckboxFilterCommunity.setChecked(true);
    }

    /**
     * The tiers while one is picked, else the advanced panel's ranges and kinds.
     */
    public BaseFilterData buildFilterData() {
        // Either tier alone is enough. For example, reward 2 with distance 0 gives FilterData(0,
        // 2), with the distance argument first.
        if (rewardTier != 0 || distanceTier != 0) {
            return new FilterData(distanceTier, rewardTier);
        }
        AdvanceFilterData data = new AdvanceFilterData();
        data.setAdvanceFilterDistanceMin(rangeSeekBarDistance.getSelectedMinValue().doubleValue());
        data.setAdvanceFilterDistanceMax(rangeSeekBarDistance.getSelectedMaxValue().doubleValue());
        data.setAdvanceFilterRewardMin(rangeSeekBarReward.getSelectedMinValue().doubleValue());
        data.setAdvanceFilterRewardMax(rangeSeekBarReward.getSelectedMaxValue().doubleValue());
        // Score is passed as the seek bar's Integer, while distance and reward are turned into
        // doubles.
        data.setAdvanceFilterScoreMin(rangeSeekBarScore.getSelectedMinValue());
        data.setAdvanceFilterScoreMax(rangeSeekBarScore.getSelectedMaxValue());
        data.setAdvanceFilterLocation(bountyCheckboxFilterLocation.isChecked());
        data.setAdvanceFilterGlobal(bountyCheckboxFilterGlobal.isChecked());
        data.setAdvanceFilterCommunity(bountyCheckboxFilterCommunity.isChecked());
        return data;
    }

    /**
     * Reloads the projects with filterData and tells the nearby map.
     */
    public void applyFilter() {
        getAppComponent().analyticsController().trackEvent(EventType.APPLIED_FILTER);
        // The event kind follows the filter kind, so subscribers receive the concrete type; the
        // project reload below happens in both cases.
        if (filterData instanceof FilterData) {
            EventBusProvider.getInstance().post(new FilterAppliedCatalogEvent((FilterData) filterData));
        } else if (filterData instanceof AdvanceFilterData) {
            EventBusProvider.getInstance().post(new AdvanceFilterAppliedCatalogEvent((AdvanceFilterData) filterData));
        }
        presenter.loadProjects(filterData);
    }

    // ---------------- home list and map ----------------

    public void showNearbyMap(boolean nearby) {
        recyclerViewProjects.setVisibility(nearby ? View.GONE : View.VISIBLE);
        nearbyContainer.setVisibility(nearby ? View.VISIBLE : View.GONE);
        getAppComponent().analyticsController().trackEvent(nearby ? EventType.SWITCHED_TO_NEARBY : EventType.SWITCHED_TO_CATALOG);
        if (nearby) {
            // Adding only when no fragment has the tag prevents a second map on later switches.
            // commitNow adds it synchronously, before the OpenNearbyMapEvent below is posted.
            if (getSupportFragmentManager().findFragmentByTag(NEARBY_MAP_TAG) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_nearby_container, new NearbyMapFragment(), NEARBY_MAP_TAG)
                        .commitNow();
            }
            // Posted on every switch to the nearby tab, not only the first.
            EventBusProvider.getInstance().post(new OpenNearbyMapEvent());
        }
    }

    public void showActiveTaskButton() {
        // Whether an active submission exists is read from the app-wide context controller.
        boolean active = getAppComponent().appContextController().activeSubmission != null;
        fabActiveTask.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatus(StatusModel status) {
        // The test comes before the assignment, so it is true only for the first status this
        // screen receives.
        boolean first = this.status == null;
        this.status = status;
        showMenu();
        showActiveTaskButton();
        // When the options menu does not exist yet, the icon waits for the next status.
        if (menu != null && status.getPersonal() != null) {
            menu.findItem(R.id.action_notifications).setIcon(status.getPersonal().getUnreadNotificationCount() > 0
                    ? R.drawable.icn_notification_unread : R.drawable.icn_notification);
        }
        // Opens the active task screen at most once, tagged as an automatic opening.
        if (!activeTaskShown && getAppComponent().appContextController().activeSubmission != null) {
            activeTaskShown = true;
            startActivity(new Intent(this, ActiveTaskActivity.class).putExtra("task.source", ActiveTaskActivity.Source.AUTOMATIC.toString()));
        }
        // Projects are first loaded only once the first status is in, and later status updates do
        // not reload them.
        if (first) {
            presenter.loadProjects(filterData);
        }
    }

    @Override
    public void showProjectsLoading() {
        // Marks the current adapter as loading and redraws it; new data replaces the adapter
        // entirely in showProjects.
        if (projectAdapter != null) {
            projectAdapter.loading = true;
            projectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProjects(List<ProjectModel> projects) {
        this.projects = projects;
        // A new adapter is built on every call. Its third argument is true only while projects is
        // null, and it shares the turboTasks list.
        projectAdapter = new ProjectAdapter(projects, new TurboTaskAdapter(turboTasks, this), projects == null, true, this);
        recyclerViewProjects.setAdapter(projectAdapter);
    }

    @Override
    public void showTurboTasks(List<TaskModel> tasks) {
        // The shared list is refilled in place. The adapter is then rebuilt with the current
        // projects, which are still null if they have not loaded.
        turboTasks.clear();
        turboTasks.addAll(tasks);
        showProjects(projects);
    }

    @Override
    public void onNoCampaignClick() {
        // With apply false both tiers become 0 without toggling or reloading. After the panel
        // reset, quickFilterChanged applies the full-range advanced filter exactly once.
        selectReward(0, false);
        selectDistance(0, false);
        resetAdvanceFilter();
        quickFilterChanged();
    }

    @Override
    public void onTaskClick(TaskModel taskModel, int position) {
        startActivity(TaskActivity.createIntent(this, taskModel, TaskActivity.Source.MAIN));
    }

    @Override
    public void onMapRequested(ProjectModel project) {
        getAppComponent().analyticsController().trackEvent(EventType.CLICKED_SHOW_ON_MAP);
        startActivity(ProjectMapActivity.createIntent(this, project));
    }

    @Override
    public void onProjectClick(ProjectModel project) {
        getAppComponent().analyticsController().trackEvent(EventType.CLICKED_CAMPAIGN);
        startActivity(ProjectActivity.createIntent(this, project, ProjectActivity.Source.MAIN));
    }

    @Override
    public void onProjectAction(ProjectModel project) {
        getAppComponent().analyticsController().trackEvent(EventType.CLICKED_SHOW_ALL_TASKS);
        // Opens the same screen as onProjectClick; only the analytics event differs.
        startActivity(ProjectActivity.createIntent(this, project, ProjectActivity.Source.MAIN));
    }

    @Override
    public void onLoggedOut() {
        // the rows read the session's status, which is gone now: a layout still pending binds nothing
        recyclerViewProjects.setAdapter(null);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the welcome
        // screen cannot return to this session.
        startActivity(new Intent(this, WelcomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // The error is shown through this activity's fragment manager.
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }
}
