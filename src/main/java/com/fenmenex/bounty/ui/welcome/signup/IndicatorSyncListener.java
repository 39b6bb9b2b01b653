package com.fenmenex.bounty.ui.welcome.signup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.adapter.InputIndicatorAdapter;
import com.fenmenex.bounty.ui.helper.IndicatorSynchronizer;

/**
 * Follows the question pages with the step indicator: while a page scrolls the step left behind
 * shrinks (done steps turn to the "right" colour) and the next one grows; once a page is reached
 * the pages stop scrolling until the next step.
 */
public class IndicatorSyncListener implements IndicatorSynchronizer.PageListener {

    public final SignUpActivity activity;

    public IndicatorSyncListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        InputIndicatorAdapter.ItemHolder current = holder(position);
        if (current != null) {
            if (position < activity.currentPosition) {
                SignUpActivity.applyRightButtonStyle(activity, current.fabQuestionStatus, 1 - offset);
            } else {
                SignUpActivity.applySelectedButtonStyle(activity, current.fabQuestionStatus, offset);
            }
        }
        InputIndicatorAdapter.ItemHolder next = holder(position + 1);
        if (next != null) {
            SignUpActivity.applyEmptyButtonStyle(activity, next.fabQuestionStatus, offset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.layoutManager.scrollEnabled = false;
        activity.navigating = false;
        activity.indicatorAdapter.selectedPosition = position;
        activity.indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public InputIndicatorAdapter.ItemHolder holder(int position) {
        RecyclerView.ViewHolder holder = activity.indicatorRecyclerView
                .findViewHolderForAdapterPosition(position + activity.indicatorAdapter.paddingCount);
        return holder instanceof InputIndicatorAdapter.ItemHolder ? (InputIndicatorAdapter.ItemHolder) holder : null;
    }
}
