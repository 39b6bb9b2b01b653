/*
 * Adapts a list of TaskModel into narrow rows. Each row is inflated from the shared task row
 * layout, given the width from turbo_task_width and filled by TaskViewHolder.bindView. Its click
 * is forwarded with the task and its adapter position to a
 * ProjectViewHolder.ProjectActionListener.
 */
package com.fenmenex.bounty.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.holder.TaskViewHolder;

import java.util.List;

/**
 * The strip of turbo tasks above the home project list; a tap opens the task.
 */
public class TurboTaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    /**
     * The constructor keeps the caller's list reference, so later changes the caller makes to it
     * are read by getItemCount and onBindViewHolder.
     */
    public final List<TaskModel> tasks;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    public final ProjectViewHolder.ProjectActionListener listener;

    public TurboTaskAdapter(List<TaskModel> tasks, ProjectViewHolder.ProjectActionListener listener) {
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_list_item, parent, false);
        // Inflating against parent with attachToRoot false gives the view the parent's layout
        // params, so getLayoutParams is not null here and its width can be replaced by the
        // dimension in pixels.
        view.getLayoutParams().width = parent.getResources().getDimensionPixelSize(R.dimen.turbo_task_width);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        TaskModel task = tasks.get(position);
        holder.bindView(task);
        // The listener gets the position captured when this row was bound, together with the task
        // taken at that position.
        holder.getView().setOnClickListener(v -> {
            if (listener != null) listener.onTaskClick(task, position);
        });
    }
}
