package com.fenmenex.bounty.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the project's next page of tasks once the list is scrolled to its last rows.
 */
public class ProjectScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows before the end the next page is asked for.
     */
    public static final int THRESHOLD = 3;

    public final ProjectActivity activity;

    public ProjectScrollListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.loading || !activity.hasMore || activity.tasks == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - THRESHOLD) {
            activity.loading = true;
            activity.presenter.loadTasks(activity.project, activity.tasks.size());
        }
    }
}
