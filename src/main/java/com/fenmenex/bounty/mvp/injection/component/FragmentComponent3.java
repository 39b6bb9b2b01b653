package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.activity.LeaderboardActivity;

/**
 * What the leaderboard screen asks of its component.
 */
public interface FragmentComponent3 {

    void inject(LeaderboardActivity activity);
}
