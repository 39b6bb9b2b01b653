/*
 * Fragment pager for three leaderboard lists, titled from TITLES. getItem passes the page position
 * as the list type, together with the current timeFilter.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.leaderboard.LeaderboardListFragment;

/**
 * The leaderboard's three lists by list type: 0 city, 1 global, 2 friends. New lists start with
 * the time filter the screen has set.
 */
public class LeaderboardPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.tv_leaderboard_city, R.string.tv_leaderboard_global, R.string.tv_leaderboard_friends};

    public final Context context;
    /**
     * Read only when the pager asks getItem for a fragment it does not hold yet;
     * FragmentPagerAdapter keeps fragments it has already created, so changing this does not
     * affect them.
     */
    public int timeFilter = 1;

    public LeaderboardPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return LeaderboardListFragment.newInstance(position, timeFilter);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TITLES directly, so it must lie between 0 and 2.
        return context.getString(TITLES[position]);
    }
}
