/*
 * Whenever a scroll leaves the last visible row within two rows of the list's end and the
 * activity's hasMore flag is set, the open mic presenter is asked for the next page of questions.
 */
package com.fenmenex.bounty.ui.openmic;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled near its end and more questions are there.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final OpenMicActivity activity;

    public PagingScrollListener(OpenMicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 rows the threshold is 18, so seeing row 18 or 19 loads more. A missing layout
        // manager or adapter skips the check, and a layout manager that is not a
        // LinearLayoutManager fails the cast above.
        if (activity.hasMore && layoutManager != null && recyclerView.getAdapter() != null
                && layoutManager.findLastVisibleItemPosition() >= recyclerView.getAdapter().getItemCount() - 2) {
            activity.presenter.loadQuestions();
        }
    }
}
