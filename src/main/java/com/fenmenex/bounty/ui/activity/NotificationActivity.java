/*
 * Shows the user's notifications in a paged RecyclerView with pull-to-refresh and an empty-state
 * layout. onCreate builds a notification component, attaches its presenter, restores or creates
 * the list, and requests the first page when the list is empty. The presenter answers through
 * showNotifications or showError, which append rows, update the paging flags and toggle the empty
 * state. The adapter's listener asks for further pages only while isLoading is false and
 * hasMoreNotifications is true, passing the number of items already held. The list and the
 * fromSource flag are saved and restored across recreation, and lifecycle events are forwarded to
 * the presenter.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.NotificationModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerNotificationComponent;
import com.fenmenex.bounty.mvp.injection.component.NotificationSubcomponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.NotificationModule;
import com.fenmenex.bounty.mvp.presenter.NotificationPresenter;
import com.fenmenex.bounty.mvp.view.NotificationView;
import com.fenmenex.bounty.ui.adapter.NotificationAdapter;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.ArrayList;
import java.util.List;

import unnamed.Parcels;
import dagger.internal.Preconditions;

public class NotificationActivity extends BaseActivity implements NotificationView, HasComponent {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.no_notification_layout)
    public LinearLayout noNotificationLayout;
    public NotificationPresenter mPresenter;
    /**
     * Holds every notification loaded so far; its size is passed as the starting count when
     * loading more.
     */
    public List<NotificationModel> notifications;
    /**
     * Set before a page request from onLoadMore and cleared when a page or an error arrives, so
     * only one load-more request runs at a time.
     */
    public boolean isLoading = false;
    /**
     * Becomes false when the presenter reports no more pages or an error occurs; pull-to-refresh
     * sets it back to true.
     */
    public boolean hasMoreNotifications = true;
    public NotificationAdapter adapter;
    public boolean fromSource;
    /**
     * Built in injectDependencies and returned by getComponent.
     */
    public NotificationSubcomponent notificationComponent;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, NotificationActivity.class);
    }

    public static Intent createIntentFromSource(Activity activity, boolean fromSource) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        // The key must match the one read in onCreate and saved in onSaveInstanceState.
        intent.putExtra("notifications.source", fromSource);
        return intent;
    }

    //======================================= Activity LifeCycle ================================================
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first so that mPresenter exists before the refresh listener, the adapter listener
        // and the first load use it.
        injectDependencies();
        toolbar.setTitle(getString(R.string.action_notification));
        setSupportActionBar(toolbar);

        // On a fresh start the flag comes from the intent. On recreation, both the list and the
        // flag come from the saved bundle instead.
        if (savedInstanceState == null) {
            notifications = new ArrayList<>();

            if (getIntent() != null) {
                if (getIntent().hasExtra("notifications.source")) {
                    fromSource = getIntent().getBooleanExtra("notifications.source", false);
                }
            }
        } else {
            // Parcels.unwrap returns the list saved by onSaveInstanceState under
            // "notification.list".
            notifications = (List) Parcels.unwrap(savedInstanceState.getParcelable("notification.list"));
            fromSource = savedInstanceState.getBoolean("notifications.source");

        }

        // Falls back to position 0 when no layout manager has been set yet.
        int scrollPosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(scrollPosition);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new NotificationScrollListener(this));

        // The adapter gets the current list and paging flag. Its listener routes row clicks to the
        // presenter and gates load-more requests.
        if (adapter == null) {
            adapter = new NotificationAdapter(notifications, hasMoreNotifications);
            adapter.listener = new Listener() {
                @Override
                public void onNotificationClick(NotificationModel notification) {
                    mPresenter.read(notification);
                }

                @Override
                public boolean onLoadMore() {
                    // Example: with 20 notifications held, no load running and more available,
                    // this sets isLoading and asks for more starting from 20. A second call before
                    // that page arrives returns false.
                    if (!isLoading && hasMoreNotifications) {
                        isLoading = true;
                        mPresenter.loadNotifications(notifications.size());
                        return true;
                    }
                    return false;
                }
            };
        }

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh empties the list and redraws the adapter first, then requests from 0, so
            // the new first page replaces the old rows rather than extending them.
            hasMoreNotifications = true;
            notifications.clear();
            adapter.hasMore = hasMoreNotifications;
            adapter.notifyDataSetChanged();
            mPresenter.loadNotifications(0);
        });

        recyclerView.setAdapter(adapter);

        // When a non-empty list was restored, no request is made and the saved rows are shown as
        // they are.
        if (notifications.isEmpty()) {
            mPresenter.loadNotifications(0);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with the flag set, back starts DashboardActivity and finishes this screen
        // instead of the default back behaviour.
        if (fromSource) {
            startActivity(DashboardActivity.createIntent((Activity) this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the activity finishes its own teardown.
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the activity and resumed after it, mirroring the
        // lifecycle order.
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Parcels.wrap makes the list storable in the bundle under the key that onCreate reads
        // back.
        outState.putParcelable("notification.list", Parcels.wrap(notifications));
        outState.putBoolean("notifications.source", fromSource);
        super.onSaveInstanceState(outState);
    }

    //======================================= View MVP View Interface ================================================
    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void showError(ErrorModel error) {
        // Shows the empty-state layout if nothing has been loaded yet.
        updateEmptyState();

        isLoading = false;
        // After an error, no further pages are requested until a pull-to-refresh resets the flag.
        hasMoreNotifications = false;

        adapter.hasMore = false;
        // Redraws the adapter's last row after hasMore changes.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);

        bountyProgress.showError(getSupportFragmentManager(), error);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, so a refresh started by a swipe ends here too.
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadMoreComplete() {

    }

    //================================================= NotificationView Interface ================================
    @Override
    public void showNotifications(List<NotificationModel> notifications, boolean hasMore) {
        isLoading = false;
        hasMoreNotifications = hasMore;

        // Example: with 20 rows held and 10 arriving, rows 20 to 29 are reported as inserted.
        int startPosition = this.notifications.size();

        // An empty page adds nothing, but the paging flags and the last row are still updated.
        if (notifications.size() > 0) {
            this.notifications.addAll(notifications);
            adapter.notifyItemRangeInserted(startPosition, notifications.size());
        }
        adapter.hasMore = hasMore;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);

        // Re-reads the first fully visible row and scrolls to it, keeping the current position
        // after the insert.
        int scrollPosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        recyclerView.scrollToPosition(scrollPosition);
        updateEmptyState();
    }

    //================================================= HasComponent Interface ================================
    @Override
    public Object getComponent() {
        // Gives code holding this activity access to the notification component; it is null until
        // injectDependencies runs.
        return notificationComponent;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
        toolbar.setTitle("");
        toolbar.setLogo(android.R.color.transparent);
    }


//================================================= Helper methods ================================

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification;
    }

    public final void injectDependencies() {
        // Reads the component directly from BountyApp; throw null raises a NullPointerException
        // when it is missing.
        ApplicationComponent appComponent = ((BountyApp) getApplication()).appComponent;
        if (appComponent == null) {
            throw null;
        }
        ActivityModule activityModule = new ActivityModule(this);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        NotificationModule notificationModule = new NotificationModule();
        Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
        // The component is kept in notificationComponent before the checks below run.
        DaggerNotificationComponent component = new DaggerNotificationComponent(activityModule, notificationModule, appComponent, null);
        notificationComponent = component;
        // Fails with a NullPointerException if the component returns a null context or session
        // controller.
        Preconditions.checkNotNull(component.applicationComponent.context());
        Preconditions.checkNotNull(component.applicationComponent.sessionController());
        LocationController locationController = component.applicationComponent.locationController();
        Preconditions.checkNotNull(locationController);
        // Stores the location controller in the inherited field. The next statement takes the
        // presenter from the component's provider and attaches this view to it.
        this.locationController = locationController;
        (mPresenter = component.presenterProvider.get()).attachView(this);
    }

    public final void updateEmptyState() {
        // Exactly one of the empty-state layout and the list is visible: the layout when nothing
        // is loaded, the list otherwise.
        if (notifications.size() == 0) {
            noNotificationLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noNotificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * What NotificationAdapter calls on its listener: opening a row's description opens what the
     * notification is about.
     */
    public interface Listener extends NotificationAdapter.ActionListener {

        void onNotificationClick(NotificationModel notification);

        boolean onLoadMore();

        /**
         * Opening a row's detail popup counts as a click, so it goes through onNotificationClick
         * to mPresenter.read.
         */
        default void onDetailPopupOpened(NotificationModel notification) {
            onNotificationClick(notification);
        }

        /**
         * Closing the popup does nothing by default.
         */
        default void onDetailPopupClosed(NotificationModel notification) {
        }
    }
}
