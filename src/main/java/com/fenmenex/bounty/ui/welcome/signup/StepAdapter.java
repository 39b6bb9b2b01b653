/*
 * Serves a fixed list of pre-built StepItem views to a RecyclerView. Each position has its own
 * view type, so onCreateViewHolder uses the type as an index and wraps that item's existing view
 * instead of inflating a new one. Binding then lets the item wire its buttons to this adapter's
 * activity and state.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.welcome.signup.widget.StepItem;

import java.util.List;

/**
 * The sign-up question pages, one view per step, side by side.
 */
public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepHolder> {

    public final List<StepItem> items;
    public final SignUpActivity activity;
    /**
     * Read by OptionalStepItem when it binds, so a change only shows after that position is bound
     * again.
     */
    public boolean locationPermissionGranted;

    public StepAdapter(List<StepItem> items, SignUpActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One type per position keeps RecyclerView from reusing one step's view for another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position, so this picks the item for that position.
        return new StepHolder(items.get(viewType).view);
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        items.get(position).bind(this);
    }

    public static class StepHolder extends RecyclerView.ViewHolder {

        public StepHolder(View itemView) {
            super(itemView);
        }
    }
}
