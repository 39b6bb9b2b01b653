/*
 * Binds the leaderboard list fragment's four layout views to its public fields by id and clears
 * them again on unbind.
 */
package com.fenmenex.bounty.ui.fragment.leaderboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class LeaderboardListFragment_ViewBinding implements Unbinder {

	public LeaderboardListFragment target;

	@UiThread
	public LeaderboardListFragment_ViewBinding(LeaderboardListFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view is of another class,
		// naming the field in the message.
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.noFriendsLayout = Utils.findRequiredViewAsType(source, R.id.no_friends_layout, "field 'noFriendsLayout'", ViewGroup.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LeaderboardListFragment target = this.target;
		// Unbinding twice throws because target is set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the old view hierarchy.
		target.swipeRefreshLayout = null;
		target.noFriendsLayout = null;
		target.recyclerView = null;
		target.bountyProgress = null;
	}
}
