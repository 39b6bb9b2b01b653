package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;

/**
 * The leaderboard screen itself (LeaderboardActivity): the header with the current user's scores.
 */
public interface LeaderboardView2 {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel error);

    void showEmptyState();

    void bindUser(UserModel user);
}
