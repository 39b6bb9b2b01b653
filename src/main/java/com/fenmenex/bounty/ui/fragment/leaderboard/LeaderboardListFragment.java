/*
 * Displays one leaderboard as a pull-to-refresh list of users and reports its scroll position over
 * the event bus. The board and time range come from the arguments, which saved state overrides. A
 * presenter injected in onViewCreated loads the data and calls back through the LeaderboardView
 * methods, and loaded users are copied into a list the fragment keeps before the adapter is
 * notified. Bus events open the board, change its time range or ask it to scroll to the current
 * user. After each scroll and on resume, the fragment posts the current user's position and scroll
 * metrics in a ChangeStickyItemEvent.
 */
package com.fenmenex.bounty.ui.fragment.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.ChangeStickyItemEvent;
import com.fenmenex.bounty.model.event.LeaderboardListDataChangedEvent;
import com.fenmenex.bounty.model.event.LeaderboardStickyItemCLickedEvent;
import com.fenmenex.bounty.model.event.OpenLeaderboardEvent;
import com.fenmenex.bounty.model.event.UserChangedLeaderboardTimeEvent;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.LeaderboardComponent;
import com.fenmenex.bounty.mvp.presenter.LeaderboardPresenter;
import com.fenmenex.bounty.mvp.view.LeaderboardView;
import com.fenmenex.bounty.ui.adapter.LeaderboardUserAdapter;
import com.fenmenex.bounty.ui.common.LinearLayoutManagerWithSmoothScroller;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Parcels;

public class LeaderboardListFragment extends BaseFragment implements LeaderboardView {

	@BindView(R.id.recycler_view)
	public RecyclerView recyclerView;

	@BindView(R.id.swipe_refresh_layout)
	public SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.no_friends_layout)
	public ViewGroup noFriendsLayout;

	@BindView(R.id.bounty_progress)
	public BountyProgress bountyProgress;

	public LeaderboardUserAdapter adapter;

	public LeaderboardPresenter presenter;

	public LinearLayoutManager layoutManager;

	/**
	 * Default board and time values used when no arguments are given; they go straight to the
	 * presenter, and listType is compared against event types.
	 */
	public int listType = 2;

	public int timeType = 1;

	public UserModel currentUser;

	/**
	 * Refilled in place by showUsers; it is replaced with a new empty list in onViewCreated.
	 */
	public List<UserModel> users;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_leaderboard_list;
	}

	/**
	 * type selects the board and is matched against the type carried by open and sticky-click
	 * events.
	 */
	public static LeaderboardListFragment newInstance(int type, int timeType) {
		LeaderboardListFragment fragment = new LeaderboardListFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putInt("timeType", timeType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			listType = getArguments().getInt("type");
			timeType = getArguments().getInt("timeType");
		}

		if (savedInstanceState != null) {
			listType = savedInstanceState.getInt("type");
			timeType = savedInstanceState.getInt("timeType");
			users = Parcels.unwrap(savedInstanceState.getParcelable("leaderboard.user.list"));
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Injection must run before presenter is used further down.
		LeaderboardComponent leaderboardComponent = getComponent(LeaderboardComponent.class);
		leaderboardComponent.inject(this);

		// If a layout manager is already set, the first fully visible position is read from it so
		// the new manager can scroll there; otherwise the list starts at position 0.
		int firstVisibleItem = 0;
		if (recyclerView.getLayoutManager() != null) {
			firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
		}

		layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.scrollToPosition(firstVisibleItem);
		recyclerView.setHasFixedSize(true);
		recyclerView.addOnScrollListener(scrollListener);

		// Clearing and notifying before the reload empties the list at once, so old rows are not
		// shown while the new request runs.
		swipeRefreshLayout.setOnRefreshListener(() -> {

			users.clear();
			adapter.notifyDataSetChanged();

			presenter.loadLeaderboard(listType, timeType);
		});

		// Created before any refresh or presenter callback can run and handed to the adapter;
		// showUsers refills this same object rather than replacing it.
		users = new ArrayList<>(0);
		adapter = new LeaderboardUserAdapter(users);
		recyclerView.setAdapter(adapter);

		// Attached last because callbacks such as showUsers use users and adapter, which exist by
		// now.
		presenter.attachView(this);
	}

	public final void postStickyItemChange() {

		// adapter is set only in onViewCreated, after layoutManager, so this check also guards the
		// layout manager calls below.
		if (adapter != null) {

			boolean hasValues = true;

			// hasValues is false both for a missing list and for an empty one.
			if (users == null || users.size() <= 0) {
				hasValues = false;
			}

			int pos = adapter.getCurrentUserPosition();
			int lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition();
			int lastVisible = layoutManager.findLastVisibleItemPosition();
			int yOffset = recyclerView.computeVerticalScrollOffset();

			EventBusProvider.getInstance().post(new ChangeStickyItemEvent(pos, lastCompletelyVisible, lastVisible, yOffset, hasValues));
		}
	}

	@Override
	public void showLoading() {
		swipeRefreshLayout.setRefreshing(true);
		bountyProgress.showProgress();
	}

	@Override
	public void hideLoading() {
		swipeRefreshLayout.setRefreshing(false);
		bountyProgress.hideProgress();
	}

	@Override
	public void showUsers(List<UserModel> users, UserModel currentUser) {

		this.currentUser = currentUser;
		this.users.clear();
		this.users.addAll(users);
		adapter.currentUser = currentUser;
		adapter.notifyDataSetChanged();

		// Tells subscribers which board now has data and who the current user is.
		EventBusProvider.getInstance().post(new LeaderboardListDataChangedEvent(currentUser, listType));
	}

	@Override
	public void showError(ErrorModel errorModel) {
		bountyProgress.showError(getChildFragmentManager(), errorModel);
	}

	@Override
	public void hideError() {
		bountyProgress.hideError();
	}

	@Override
	public void showNoFriends() {

		swipeRefreshLayout.setVisibility(View.GONE);
		noFriendsLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showFriendsList() {

		swipeRefreshLayout.setVisibility(View.VISIBLE);
		noFriendsLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {

		super.onResume();

		presenter.resume();

		// Posted on every resume, even before any load, when currentUser is still null.
		EventBusProvider.getInstance().post(new LeaderboardListDataChangedEvent(currentUser, listType));
		postStickyItemChange();
	}

	@Override
	public void onDestroy() {
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {

		presenter.pause();

		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {

		// Written under the keys onCreate reads back.
		bundle.putInt("type", listType);

		bundle.putInt("timeType", timeType);

		// The user list is saved through Parcels so onCreate can unwrap it.
		bundle.putParcelable("leaderboard.user.list", Parcels.wrap(users));

		super.onSaveInstanceState(bundle);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onReceiveOpenEvent(OpenLeaderboardEvent event) {

		// Removing the sticky event means it is handled once, and subscribers that register later
		// do not receive it.
		EventBusProvider.getInstance().removeStickyEvent(event);

		// Loads only if the event is for this board and nothing is loaded yet: a board with type 2
		// and an empty list loads on an open event of type 2, but not on one of type 3.
		if (listType == event.getType()
				&& (users == null || users.size() == 0)) {
			presenter.loadLeaderboard(listType, timeType);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserChangedLeaderboardTimeEvent(UserChangedLeaderboardTimeEvent event) {

		// Stored so later refreshes and saved state use the new range; every subscribed list
		// reloads, whatever its board.
		timeType = event.getTimeType();

		presenter.loadLeaderboard(listType, event.getTimeType());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLeaderboardStickyItemClickedEvent(LeaderboardStickyItemCLickedEvent event) {
		// Only the board the click belongs to scrolls, smoothly, to the current user's row.
		if (event.getListType() == listType) {
			recyclerView.smoothScrollToPosition(adapter.getCurrentUserPosition());
		}
	}

	public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Each scroll step posts the sticky item state again.
			postStickyItemChange();
		}
	};
}
