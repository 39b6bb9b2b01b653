/*
 * Lists a project's tasks in a RecyclerView, followed by one extra footer row that shows a loading
 * panel, an empty-list message or nothing. Task rows are TaskViewHolder instances filled by
 * bindView. The footer is an EmptyHolder whose state depends on the public loading flag and on the
 * size of the shared tasks list. updateSubmissionStatus edits that list in place after a
 * submission changes and notifies only the affected row, while clicks go to TaskListener when one
 * was given.
 */
package com.fenmenex.bounty.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.view.holder.TaskViewHolder;

import java.util.List;

public class ProjectTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CELL_TYPE_TITLE_ITEM = 37;
    private static final int CELL_TYPE_EMPTY_ITEM = 31;

    public final TaskListener listener;
    public final List<TaskModel> tasks;
    /**
     * Public and mutable. onBindViewHolder reads it only when the footer is bound, so a change
     * shows only after the footer row is bound again.
     */
    public boolean loading;

    public ProjectTaskAdapter(List<TaskModel> tasks, boolean loading, TaskListener listener) {
        this.tasks = tasks;
        this.loading = loading;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below tasks.size() are tasks, and the single position equal to tasks.size() is
        // the footer. Example: three tasks give positions 0 to 2 as tasks and 3 as the footer.
        if (position < tasks.size()) {
            return CELL_TYPE_TITLE_ITEM;
        } else {
            return CELL_TYPE_EMPTY_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is counted even with no tasks, so an empty list still has one row in
        // which to show loading or the empty message.
        return tasks.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            final TaskViewHolder item = (TaskViewHolder) holder;
            // The click handler below captures this task and the bind-time position, and passes
            // both to onTaskClicked.
            final TaskModel task = tasks.get(position);
            item.bindView(task);
            // The image container and the time label are hidden after bindView runs, so this list
            // overrides whatever bindView set on them.
            item.getFrameLayoutImageContainer().setVisibility(View.GONE);
            item.getBountyTextViewTaskTime().setVisibility(View.GONE);
            item.getView().setOnClickListener(event -> {
                if (listener != null) {
                    listener.onTaskClicked(task, position);
                }
            });
        } else if (holder instanceof EmptyHolder) {
            final EmptyHolder item = (EmptyHolder) holder;
            // The loading text and its black colour are set on every footer bind, whichever of the
            // three states follows.
            item.textViewLoadingText.setText(item.itemView.getContext().getString(R.string.task_loading));
            item.textViewLoadingText.setTextColor(Color.BLACK);
            d.a(item.textViewLoadingText, "AmsiPro-Bold.ttf", item.itemView.getContext());
            // Loading takes precedence over emptiness: while loading is true the panel shows even
            // with zero tasks. With loading false, zero tasks show the empty message, and any
            // tasks hide both, leaving a blank footer.
            if (loading) {
                item.relativeLayoutLoading.setVisibility(View.VISIBLE);
                item.bountyTextViewTaskListEmpty.setVisibility(View.GONE);
            } else if (tasks.size() == 0) {
                item.relativeLayoutLoading.setVisibility(View.GONE);
                item.bountyTextViewTaskListEmpty.setText(item.itemView.getContext().getString(R.string.tv_project_task_list_empty));
                item.bountyTextViewTaskListEmpty.setVisibility(View.VISIBLE);
            } else {
                item.relativeLayoutLoading.setVisibility(View.GONE);
                item.bountyTextViewTaskListEmpty.setVisibility(View.GONE);
            }

            // The empty label gets its handler in every state, but it is visible only in the empty
            // state, so taps reach onEmptyListClicked only then.
            item.bountyTextViewTaskListEmpty.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmptyListClicked();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than the task type inflates the footer layout.
        if (viewType == CELL_TYPE_TITLE_ITEM) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_list_item, parent, false);
            return new TaskViewHolder(listItem);
        } else {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_empty_item, parent, false);
            return new EmptyHolder(listItem);
        }
    }

    /**
     * Finds the first task whose id matches taskId, applies the submission status, and stops; when
     * nothing matches, nothing changes. IN_PROGRESS marks the task in progress and WITHDRAWN marks
     * it available. SUBMITTED removes the task when leftSlotCount is exactly 0 and otherwise marks
     * it available again. A null status or any other status leaves the task untouched.
     */
    public void updateSubmissionStatus(Integer taskId, Long leftSlotCount, SubmissionModel.Status status) {
        for (int position = 0; position < tasks.size(); position++) {
            TaskModel task = tasks.get(position);
            // Comparing intValue() results avoids Integer reference equality, which can be false
            // for equal ids outside the small boxed-value cache.
            if (task.getId().intValue() == taskId.intValue()) {
                if (status != null) {
                    if (status.equals(SubmissionModel.Status.IN_PROGRESS)) {
                        task.setStatus(TaskModel.Status.IN_PROGRESS);
                        notifyItemChanged(position);
                    } else if (status.equals(SubmissionModel.Status.SUBMITTED)) {
                        // leftSlotCount == 0 unboxes the Long, so the null check has to come
                        // first. Example: 0 left slots removes the row and notifies its removal,
                        // which shifts later rows up; 2 left slots or null keep the task and mark
                        // it available.
                        if (leftSlotCount != null && leftSlotCount == 0) {
                            tasks.remove(position);
                            notifyItemRemoved(position);
                        } else {
                            task.setStatus(TaskModel.Status.AVAILABLE);
                            notifyItemChanged(position);
                        }
                    } else if (status.equals(SubmissionModel.Status.WITHDRAWN)) {
                        task.setStatus(TaskModel.Status.AVAILABLE);
                        notifyItemChanged(position);
                    }
                }
                // Breaking right after the match also stops the loop from continuing over a list
                // that may have just shrunk.
                break;
            }
        }
    }

    public interface TaskListener {

        void onTaskClicked(TaskModel task, int position);

        void onEmptyListClicked();
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        @BindView(R.id.tv_task_list_empty)
        public BountyTextView bountyTextViewTaskListEmpty;
        @BindView(R.id.rl_loading)
        public RelativeLayout relativeLayoutLoading;
        @BindView(R.id.tv_loading_text)
        public BountyTextView textViewLoadingText;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
