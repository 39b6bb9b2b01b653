/*
 * Supplies the tab pages of the open mic screen, one fragment per entry of TITLES, whose strings
 * label the tabs. Each page receives its index through its arguments and uses it to pick its
 * caption from CAPTIONS, so both arrays are indexed by the same tab position. Every page carries a
 * button that starts the question creation screen.
 */
package com.fenmenex.bounty.ui.openmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenmenex.bounty.R;

/**
 * The header pages of the open mic screen, one per tab: what the tab's list shows, and the button
 * that asks a new question.
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount takes its length from TITLES, so CAPTIONS needs at least as many entries.
     */
    public static final int[] TITLES = {R.string.om_tab_questions, R.string.om_tab_my_questions, R.string.om_tab_my_answers};
    public static final int[] CAPTIONS = {R.string.om_page_questions, R.string.om_page_my_questions, R.string.om_page_my_answers};

    public final OpenMicActivity activity;

    public QuestionPagerAdapter(OpenMicActivity activity, FragmentManager fragmentManager) {
        // Only the page on screen is brought to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // The index travels in the arguments, which the framework restores when it recreates the
        // fragment through its no-argument constructor.
        args.putInt("page", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(TITLES[position]);
    }

    public static class PageFragment extends Fragment {

        public PageFragment() {
            super(R.layout.om_question_page);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            ((TextView) view.findViewById(R.id.page_caption)).setText(CAPTIONS[requireArguments().getInt("page")]);
            view.findViewById(R.id.ask_question_button).setOnClickListener(v -> startActivity(new Intent(requireActivity(), OMCreateQuestionActivity.class)));
        }
    }
}
