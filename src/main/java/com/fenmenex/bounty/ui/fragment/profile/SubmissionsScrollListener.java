/*
 * Pages the uploading-submissions list. When the last row is visible and the fragment is neither
 * loading nor out of pages, it sets isLoading. It then asks the presenter for the page that starts
 * at the current list size. No further request is made until the fragment clears isLoading again.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the uploading list when its end comes into view.
 */
public class SubmissionsScrollListener extends RecyclerView.OnScrollListener {

    public final UploadingSubmissionsFragment fragment;

    public SubmissionsScrollListener(UploadingSubmissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager, or this cast throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!fragment.isLoading && fragment.hasMore && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            fragment.isLoading = true;
            fragment.presenter.loadSubmissions(fragment.submissions.size());
        }
    }
}
