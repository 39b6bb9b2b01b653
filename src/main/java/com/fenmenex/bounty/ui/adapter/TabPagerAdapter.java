/*
 * Fragment pager for three history tabs. All three SubmissionHistoryListFragments are created up
 * front in the constructor, one per status in the order accepted, rejected, withdrawn, and each
 * gets the list at the same index of submissionLists. Titles follow the same order.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.ui.fragment.profile.history.SubmissionHistoryListFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The three task history tabs: accepted, rejected and withdrawn submissions, each starting from
 * its list of the given lists.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public final List<String> titles;
    /**
     * Built once, so getItem returns the same instance for a position every time.
     */
    public final SubmissionHistoryListFragment[] fragments;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, List<List<SubmissionModel>> submissionLists) {
        // With this behaviour, only the tab on screen is moved to the resumed state; the other
        // tabs stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.titles = Arrays.asList(context.getString(R.string.tv_task_history_tab_accepted),
                context.getString(R.string.tv_task_history_tab_rejected),
                context.getString(R.string.tv_task_history_tab_withdrawn));
        SubmissionModel.Status[] statuses = {SubmissionModel.Status.ACCEPTED, SubmissionModel.Status.REJECTED, SubmissionModel.Status.WITHDRAWN};
        fragments = new SubmissionHistoryListFragment[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            // submissionLists needs at least three lists in status order: list 0 goes to the
            // accepted tab, 1 to rejected, 2 to withdrawn. Fewer lists throw
            // IndexOutOfBoundsException.
            fragments[i] = SubmissionHistoryListFragment.newInstance(Collections.singletonList(statuses[i]), submissionLists.get(i));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
