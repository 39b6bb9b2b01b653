package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

import java.util.List;

/**
 * One leaderboard list (LeaderboardListFragment): its users, the current user among them, or the
 * no-friends state of the friends list.
 */
public interface LeaderboardView {

    void showLoading();

    void hideLoading();

    void showUsers(List<UserModel> users, UserModel currentUser);

    void showError(ErrorModel errorModel);

    void hideError();

    void showNoFriends();

    void showFriendsList();
}
