/*
 * Lists leaderboard users and handles a current user whose rank falls outside the shown rows. An
 * empty list gets one empty row. When the current user's rank is above 22, an extra dots row is
 * inserted at position 20, and the user rows after it shift down by one when bound. currentUser
 * must be set before layout, because both view typing and binding read its rank.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.view.holder.UserViewHolder;

import java.util.List;

public class LeaderboardUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final List<UserModel> users;
	public UserModel currentUser;

	public LeaderboardUserAdapter(List<UserModel> users) {

		this.users = users;
	}

	public int getCurrentUserPosition() {

		// Ranks are one-based, so rank 1 maps to position 0.
		return isCurrentUserRanked() ? currentUser.getRank() - 1 : 22;
	}

	public final boolean isCurrentUserRanked() {

		return (currentUser != null && currentUser.getRank() <= 22);
	}

	@Override
	public int getItemCount() {

		// One extra row is added, either the empty placeholder or the dots row; for example, 21
		// users with the current user at rank 40 give 22 rows.
		return users.size() + (users.size() != 0 && isCurrentUserRanked() ? 0 : 1);
	}

	// View types: 37 empty list, 30 dots row, 34 user row
	@Override
	public int getItemViewType(int position) {

		if (users.size() == 0 && position == 0) {
			return 37;
		} else if (currentUser.getRank() > 22 && position == 20) {
			return 30;
		}
		return 34;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof UserViewHolder) {
			// This skips over the dots row: in the example above, position 21 binds users.get(20).
			if (!(isCurrentUserRanked()) && (position > 20)) {
				position -= 1;
			}
			UserViewHolder userViewHolder = (UserViewHolder) holder;
			UserModel user = users.get(position);
			userViewHolder.bind(user);
			// The boxed ranks are compared by int value, so equal ranks match even when they are
			// separate Integer objects.
			if (user.getRank().intValue() == currentUser.getRank().intValue()) {
				userViewHolder.markCurrentUser();
			}
		} else if (holder instanceof EmptyHolder) {
			EmptyHolder emptyHolder = (EmptyHolder) holder;
			// The empty row's message is hidden, which leaves a blank row.
			emptyHolder.bountyTextViewTaskListEmpty.setVisibility(View.GONE);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		if (viewType == 34) {
			View view = layoutInflater.inflate(R.layout.row_leaderboard_item, parent, false);
			return new UserViewHolder(view);
		} else if (viewType == 37) {
			View view = layoutInflater.inflate(R.layout.row_task_empty_item, parent, false);
			return new EmptyHolder(view);
		} else {
			View view = layoutInflater.inflate(R.layout.row_leaderboard_dots, parent, false);
			return new DotsViewHolder(view);
		}
	}

	public static class EmptyHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_task_list_empty)
		public BountyTextView bountyTextViewTaskListEmpty;

		public final View rootView;

		public EmptyHolder(View rootView) {

			super(rootView);
			ButterKnife.bind(this, rootView);
			this.rootView = rootView;
		}
	}

	public static class DotsViewHolder extends RecyclerView.ViewHolder {

		public final View rootView;

		public DotsViewHolder(View rootView) {

			super(rootView);
			this.rootView = rootView;
		}
	}
}
