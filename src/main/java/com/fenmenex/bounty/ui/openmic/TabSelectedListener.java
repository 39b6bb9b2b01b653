package com.fenmenex.bounty.ui.openmic;

import com.google.android.material.tabs.TabLayout;

/**
 * Each tab shows one list (questions to answer, my questions, my answers): selecting another tab
 * empties the list and loads that one from its first page.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final OpenMicActivity activity;

    public TabSelectedListener(OpenMicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (activity.presenter.source == tab.getPosition()) return;
        activity.presenter.source = tab.getPosition();
        activity.questions.clear();
        activity.hasMore = false;
        activity.questionAdapter = new QuestionAdapter(new QuestionAdapterListener(activity));
        activity.questionsRecyclerView.setAdapter(activity.questionAdapter);
        activity.presenter.reset();
        activity.presenter.loadQuestions();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
