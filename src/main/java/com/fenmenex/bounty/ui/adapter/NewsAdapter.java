/*
 * RecyclerView adapter over a public feeds list. Each row shows the feed's title and passes that
 * feed to the FeedClickListener when tapped.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.FeedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list: one row per feed, showing its title; a tap reports the feed.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.FeedHolder> {

    /**
     * Starts empty and can be replaced from outside; the owner must call a notify method
     * afterwards so the rows follow the list.
     */
    public List<FeedModel> feeds = new ArrayList<>();
    public final FeedClickListener listener;

    public NewsAdapter(FeedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    @NonNull
    @Override
    public FeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedHolder holder, int position) {
        FeedModel feed = feeds.get(position);
        holder.title.setText(feed.getTitle());
        // The feed is captured at bind time; a rebind after the list changes sets a new listener
        // for the new feed.
        holder.itemView.setOnClickListener(v -> listener.onFeedClick(feed));
    }

    public static class FeedHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public FeedHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
        }
    }

    public interface FeedClickListener {

        void onFeedClick(FeedModel feed);
    }
}
