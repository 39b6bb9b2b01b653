/*
 * Tracks downward scrolls of the notification list and asks for more rows. When the last adapter
 * position is on screen, it calls onLoadMore on the adapter's listener, cast to
 * NotificationActivity.Listener.
 */
package com.fenmenex.bounty.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the notification list for its next page once the loading row at its end comes into view.
 */
public class NotificationScrollListener extends RecyclerView.OnScrollListener {

    public final NotificationActivity activity;

    public NotificationScrollListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls count (dy > 0). With 20 rows, the call fires once position 19 is
        // visible, and again on every further downward scroll while it stays visible, since
        // nothing here marks a load as running.
        if (dy > 0 && layoutManager != null && activity.adapter != null && activity.adapter.listener != null
                && layoutManager.findLastVisibleItemPosition() >= activity.adapter.getItemCount() - 1) {
            ((NotificationActivity.Listener) activity.adapter.listener).onLoadMore();
        }
    }
}
