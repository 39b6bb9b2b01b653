package com.fenmenex.bounty.ui.fragment.profile;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of the waiting list when the user scrolls its last items into view.
 */
public class TaskHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final TaskHistoryFragment fragment;

    public TaskHistoryScrollListener(TaskHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        TaskHistoryFragment f = fragment;
        if (dx <= 0 || f.loading || !f.hasMore || f.presenter == null || f.layoutManager == null || f.submissions == null) {
            return;
        }
        if (f.layoutManager.findLastVisibleItemPosition() >= f.layoutManager.getItemCount() - 2) {
            f.loading = true;
            f.presenter.loadSubmissions(null, f.submissions.size());
        }
    }
}
