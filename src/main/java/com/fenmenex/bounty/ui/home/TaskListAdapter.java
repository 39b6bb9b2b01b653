/*
 * Lists one project's tasks in a RecyclerView as a fixed first row, up to five task rows and, when
 * there are more tasks, a final show-all row. getItemCount and getItemViewType split positions
 * into these three kinds, and onCreateViewHolder inflates a layout for each kind. onBindViewHolder
 * hands each holder the project, task and click handler. Task and show-all rows take their colors
 * from the project, checking community first and then the LOCATIONLY type. Every click takes the
 * same path: the handler is cast to ProjectViewHolder, its identity check must pass, and then its
 * listener is called.
 */
package com.fenmenex.bounty.ui.home;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view-type keys are compared only with each other, so their values need only be
     * distinct.
     */
    private static final int PLACEHOLDER_TYPE = 34;
    private static final int TASK_TYPE = 37;
    private static final int SHOW_ALL_TASKS_TYPE = 31;

    /**
     * The list is kept as given, and getItemCount and onBindViewHolder read it each time, so later
     * changes need a RecyclerView notify call.
     */
    public final ProjectModel project;
    public final List<TaskModel> tasks;
    public final ClickHandler clickHandler;
    /**
     * When true, task rows with a non-null score show it in a tinted badge.
     */
    public final boolean scoreEnabled;

    public TaskListAdapter(ProjectModel project, List<TaskModel> tasks,
                           boolean scoreEnabled, ClickHandler clickHandler) {
        this.project = project;
        this.tasks = tasks;
        this.scoreEnabled = scoreEnabled;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        // Caps task rows at six: five tasks plus the show-all slot, which appears only when there
        // are more than five tasks. With 8 tasks this gives 6, plus the first row, 7 rows. With 3
        // tasks it gives 4 rows, and with no tasks only the first row.
        int taskRows = tasks.size() > 5 ? 6 : tasks.size();
        return taskRows + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the first row. A position is a task row when it is 1 to 5 and
        // within the list size, and anything after that is show-all. With 6 tasks, position 6
        // fails the first test and becomes show-all, so the sixth task never gets its own row.
        if (position == 0) {
            return PLACEHOLDER_TYPE;
        } else if (position <= 5 && position <= tasks.size()) {
            return TASK_TYPE;
        }
        return SHOW_ALL_TASKS_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, and each holder kind receives only the data it uses.
        if (holder instanceof EmptyPlaceholderHolder) {
            EmptyPlaceholderHolder placeholderHolder = (EmptyPlaceholderHolder) holder;
            placeholderHolder.itemView.setOnClickListener(
                (view) -> EmptyPlaceholderHolder.onPlaceholderClick(clickHandler, view));
        } else if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            // Shifts by one to skip the first row, so adapter position 1 binds tasks.get(0); this
            // index is also what a task click reports.
            int taskPosition = position - 1;
            TaskModel task = tasks.get(taskPosition);
            taskHolder.bind(project, task, taskPosition, scoreEnabled, clickHandler);
        } else if (holder instanceof ShowAllTasksHolder) {
            ShowAllTasksHolder showAllHolder = (ShowAllTasksHolder) holder;
            showAllHolder.bind(project, clickHandler);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PLACEHOLDER_TYPE) {
            View view = com.android.tools.r8.a_2.a(parent, R.layout.row_project_task_empty_placeholder, parent, false);
            return new EmptyPlaceholderHolder(view);
        } else if (viewType == TASK_TYPE) {
            View view = com.android.tools.r8.a_2.a(parent, R.layout.row_project_task_list_item, parent, false);
            return new TaskViewHolder(view);
        } else {
            View view = com.android.tools.r8.a_2.a(parent, R.layout.row_show_all_task_item, parent, false);
            return new ShowAllTasksHolder(view);
        }
    }

    public static class EmptyPlaceholderHolder extends RecyclerView.ViewHolder {

        public EmptyPlaceholderHolder(View view) {
            super(view);
        }

        /**
         * Does nothing without a handler. The listener is read at click time rather than bind
         * time, so one set after binding is still used. The project passed on is the handler's
         * own, not this adapter's field.
         */
        public static void onPlaceholderClick(ClickHandler clickHandler, View view) {
            if (clickHandler != null) {
                // The click handler is always the enclosing project row.
                ProjectViewHolder projectHolder = (ProjectViewHolder) clickHandler;
                if (projectHolder.checkIdentityVerification()) {
                    ProjectViewHolder.ProjectActionListener callback = projectHolder.listener;
                    if (callback != null) {
                        callback.onProjectAction(projectHolder.project);
                    }
                }
            }
        }

    }

    /**
     * Row for one task: title, reward, a divider and an optional score badge, all colored to match
     * the project.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        @BindView(R.id.tv_task_title)
        public BountyTextView bountyTextViewTaskTitle;

        @BindView(R.id.tv_task_reward)
        public BountyTextView bountyTextViewReward;

        @BindView(R.id.rl_task_reward)
        public RelativeLayout relativeLayoutTaskReward;

        @BindView(R.id.view_project_item_divider)
        public View viewTaskDivider;

        @BindView(R.id.tv_task_score)
        public BountyTextView bountyTextViewTaskScore;

        @BindView(R.id.fl_task_score)
        public FrameLayout frameLayoutTaskScore;

        public TaskViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // and they are usable only after this line.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        void bind(ProjectModel project, TaskModel task, int position, boolean scoreEnabled,
                  ClickHandler clickHandler) {
            int backgroundColor;

            // Community is checked first, so a community project gets the community color whatever
            // its type; a null type falls through to the locationless color.
            if (project.isCommunity()) {
                backgroundColor = ContextCompat.getColor(rootView.getContext(), R.color.bg_project_type_community);
            } else if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY)) {
                backgroundColor = ContextCompat.getColor(rootView.getContext(), R.color.bg_project_type_locationly);
            } else {
                backgroundColor = ContextCompat.getColor(rootView.getContext(), R.color.bg_project_type_locationless);
            }

            viewTaskDivider.setBackgroundColor(backgroundColor);

            // The lambda captures this bind's task and index, so the click reports the task shown
            // when the row was last bound.
            itemView.setOnClickListener((view -> TaskViewHolder.onTaskClick(clickHandler, task, position, view)));

            bountyTextViewTaskTitle.setText(task.getName());

            CashModel cash = task.getReward().getCash();

            // With extra text set, a positive cash amount still wins and is shown as money, while
            // a zero or negative amount shows the extra text instead. Without extra text the cash
            // is shown whatever its amount.
            if(!TextUtils.isEmpty(project.getExtraText())) {
                relativeLayoutTaskReward.setVisibility(View.VISIBLE);
                viewTaskDivider.setVisibility(View.VISIBLE);
                if(cash.getAmount() > 0) {
                    cash.getCurrency().setMinorUnit(-1);
                    d.a(bountyTextViewReward, cash);
                } else {
                    String text = String.valueOf(project.getExtraText());
                    SpannableString dollarSign;
                    dollarSign = new SpannableString(text);
                    // The span covers the whole text and draws it at twice the view's text size.
                    dollarSign.setSpan(new RelativeSizeSpan(2f), 0,
                            text.length(), 0);

                    bountyTextViewReward.setText(dollarSign);
                }
            } else {
                relativeLayoutTaskReward.setVisibility(View.VISIBLE);
                viewTaskDivider.setVisibility(View.VISIBLE);
                cash.getCurrency().setMinorUnit(-1);
                d.a(bountyTextViewReward, cash);
            }

            // Reset on every bind because holders are recycled; a row last bound with a score
            // would otherwise keep its badge.
            frameLayoutTaskScore.setVisibility(View.GONE);

            if (scoreEnabled && task.getScore() != null) {

                relativeLayoutTaskReward.setVisibility(View.VISIBLE);
                viewTaskDivider.setVisibility(View.VISIBLE);
                frameLayoutTaskScore.setVisibility(View.VISIBLE);

                Drawable drawable = ContextCompat.getDrawable(rootView.getContext(), R.drawable.bg_task_score);
                // Tints the badge background with the same color as the divider, so it matches the
                // project type.
                drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
                ViewCompat.setBackground(frameLayoutTaskScore, drawable);
                bountyTextViewTaskScore.setText(String.valueOf(task.getScore()));
            }
        }

        /**
         * Same gate as the first row's click, but it passes the task and its list index to
         * onTaskClick.
         */
        public static void onTaskClick(ClickHandler clickHandler,
                                       TaskModel task, int position, View view) {
            if (clickHandler != null) {
                ProjectViewHolder projectHolder = (ProjectViewHolder) clickHandler;
                if (projectHolder.checkIdentityVerification()) {
                    ProjectViewHolder.ProjectActionListener callback = projectHolder.listener;
                    if (callback != null) {
                        callback.onTaskClick(task, position);
                    }
                }
            }
        }
    }

    /**
     * Last row, shown only when a project has more than five tasks; its arrow, text color and
     * background follow the same project-type order as task rows.
     */
    public static class ShowAllTasksHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        @BindView(R.id.ll_show_all_background)
        public LinearLayout linearLayoutBackground;

        @BindView(R.id.tv_show_all)
        public BountyTextView bountyTextViewShowAll;

        public ShowAllTasksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        void bind(ProjectModel project, ClickHandler clickHandler) {
            if (project.isCommunity()) {
                // The arrow goes in the right slot of the compound drawables (left, top, right,
                // bottom), and the zeros leave the other slots empty.
                bountyTextViewShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icn_project_arrow_community, 0);
                bountyTextViewShowAll.setTextColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.tv_project_task_show_all_community));
                linearLayoutBackground.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.bg_project_task_show_all_community));
            } else if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY)) {
                bountyTextViewShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icn_project_arrow_locationly, 0);
                bountyTextViewShowAll.setTextColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.tv_project_task_show_all_locationly));
                linearLayoutBackground.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.bg_project_task_show_all_locationly));
            } else {
                bountyTextViewShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icn_project_arrow_locationless, 0);
                bountyTextViewShowAll.setTextColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.tv_project_task_show_all_locationless));
                linearLayoutBackground.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),
                    R.color.bg_project_task_show_all_locationless));
            }

            // A click here triggers the same project action as the first row.
            itemView.setOnClickListener((view) -> ShowAllTasksHolder.onShowAllClick(clickHandler, view));
        }

        public static void onShowAllClick(ClickHandler clickHandler, View view) {
            if (clickHandler != null) {
                ProjectViewHolder projectHolder = (ProjectViewHolder) clickHandler;
                if (projectHolder.checkIdentityVerification()) {
                    ProjectViewHolder.ProjectActionListener callback = projectHolder.listener;
                    if (callback != null) {
                        callback.onProjectAction(projectHolder.project);
                    }
                }
            }
        }
    }

    /**
     * Declares no methods, yet every click path casts it to ProjectViewHolder, so any other
     * implementation makes those casts throw ClassCastException.
     */
    public interface ClickHandler {
    }
}
