/*
 * BaseAdapter that reuses row views through a TaskViewHolder stored in each view's tag. Each row
 * is bound to its task, and a click hands that task to the item select listener. A null task list
 * counts as empty.
 */
package com.fenmenex.bounty.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.holder.TaskViewHolder;

import java.util.List;

/**
 * The tasks of a map cluster, one task row each (ClusterTaskListDialogFragment's list); a tap
 * selects the task.
 */
public class TaskListAdapter extends BaseAdapter {

    public final List<TaskModel> tasks;
    public final Context context;
    /**
     * Can be set or replaced after construction; clicks read it when they happen, and nothing is
     * reported while it is null.
     */
    public ItemSelectListener itemSelectListener;

    public TaskListAdapter(List<TaskModel> tasks, Context context) {
        this.tasks = tasks;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public TaskModel getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder holder;
        // A new row gets its holder stored as the tag; a recycled row gets it back from the tag,
        // so the row's views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_task_list_item, parent, false);
            holder = new TaskViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }
        TaskModel task = getItem(position);
        holder.bindView(task);
        // The click listener is set again on each bind, so a recycled row reports its current
        // task, not the one it first showed.
        convertView.setOnClickListener(v -> {
            if (itemSelectListener != null) itemSelectListener.onItemSelected(task);
        });
        return convertView;
    }

    public interface ItemSelectListener {
        void onItemSelected(TaskModel task);
    }
}
