package com.fenmenex.bounty.ui.fragment.profile.history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of a task history tab when the user scrolls its last items into view.
 */
public class SubmissionHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final SubmissionHistoryListFragment fragment;

    public SubmissionHistoryScrollListener(SubmissionHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        SubmissionHistoryListFragment f = fragment;
        if (dy <= 0 || f.loading || !f.hasMore || f.layoutManager == null || f.submissions == null) {
            return;
        }
        if (f.layoutManager.findLastVisibleItemPosition() >= f.layoutManager.getItemCount() - 2) {
            f.loading = true;
            f.presenter.loadSubmissions(f.statuses, f.submissions.size());
        }
    }
}
