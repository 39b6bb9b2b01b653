/*
 * Shows one task as a vertical list of rows in a RecyclerView: title, description, reward and
 * distance, then optional schedule, claim-limit, navigation and checklist rows. getBaseItemCount
 * and getItemCount work out how many rows exist from the task's current fields and the
 * showQuestions flag. getItemViewType maps each position to a row kind, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the holder according to its
 * class. Taps on the navigation button and the checklist title go to the TaskActionListener. Every
 * one of these calls reads the shared task afresh, so the adapter keeps no positions of its own.
 */
package com.fenmenex.bounty.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.BountyListView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind codes returned by getItemViewType and matched again in onCreateViewHolder; they
     * only need to differ from one another.
     */
    private static final int VIEW_TYPE_TITLE = 100;
    private static final int VIEW_TYPE_DESCRIPTION = 101;
    private static final int VIEW_TYPE_REWARD_DISTANCE = 102;
    private static final int VIEW_TYPE_SCHEDULE = 103;
    private static final int VIEW_TYPE_NAVIGATION = 104;
    private static final int VIEW_TYPE_FORM_TITLE = 105;
    private static final int VIEW_TYPE_FORM_QUESTIONS = 106;
    private static final int VIEW_TYPE_CLAIM_LIMIT = 107;

    /**
     * May be null or replaced at any time, because the click handlers read it when tapped and skip
     * the call when it is null.
     */
    public TaskActionListener listener;
    /**
     * Every count, type and bind call reads this model, so row positions follow whatever it holds
     * at that moment.
     */
    public TaskModel task;
    /**
     * When true and the task's question list is non-null, one trailing question-list row is added;
     * nothing in the adapter refreshes the list when this flag changes.
     */
    public boolean showQuestions;

    public TaskAdapter(TaskModel task, TaskActionListener listener) {
        this.task = task;
        this.listener = listener;
    }

    /**
     * Falls through to the default, which returns RecyclerView.NO_ID for every position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * True only for a non-null, non-empty question list; this decides whether the checklist title
     * row is counted and placed.
     */
    public final boolean hasQuestions() {
        return task.getQuestions() != null && task.getQuestions().size() > 0;
    }

    /**
     * True when either the task or its project has non-empty scheduling text; a null project
     * counts as no project scheduling.
     */
    public final boolean hasScheduling() {
        return !TextUtils.isEmpty(task.getScheduling()) || (task.getProject() != null && !TextUtils.isEmpty(task.getProject().getScheduling()));
    }

    /**
     * Any non-null claim limit gives the task a claim-limit row.
     */
    public final boolean hasClaimLimit() {
        return task.getClaimLimit() != null;
    }

    /**
     * Positions 0 to 2 are fixed, and each optional row that is present pushes the later ones down
     * by one, in the order schedule, claim limit, navigation. Example: with a description,
     * scheduling, an address and questions but no claim limit, the base count is 6. Position 3 is
     * the schedule, 4 is navigation (3 plus one for scheduling), and 5 is the checklist title.
     * With showQuestions set, a seventh row at 6 falls through to the question list.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TITLE;
        } else if (position == 1) {
            return VIEW_TYPE_DESCRIPTION;
        } else if (position == 2) {
            return VIEW_TYPE_REWARD_DISTANCE;
        } else if (hasScheduling() && position == 3) {
            return VIEW_TYPE_SCHEDULE;
        } else if (hasClaimLimit() && position == (hasScheduling() ? 4 : 3)) {
            return VIEW_TYPE_CLAIM_LIMIT;
        } else if (!TextUtils.isEmpty(task.getAddress())) {
            int navPos = 3;
            if (hasScheduling()) {
                navPos++;
            }
            if (hasClaimLimit()) {
                navPos++;
            }
            if (position == navPos) {
                return VIEW_TYPE_NAVIGATION;
            }
        }
        // The checklist title is the last base row; a position not matched above, such as the
        // extra row added by showQuestions, becomes the question list.
        if (hasQuestions() && position == (getBaseItemCount() - 1)) {
            return VIEW_TYPE_FORM_TITLE;
        }
        return VIEW_TYPE_FORM_QUESTIONS;
    }

    /**
     * Picks the filling by the holder's class rather than by position, so each branch reads only
     * the task fields its own row shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            String taskName = task.getName();
            // A null name leaves whatever text the reused view already held.
            if (taskName != null) {
                titleHolder.taskTitle.setText(taskName);
            }
        } else if (holder instanceof DescriptionHolder) {
            DescriptionHolder descriptionHolder = (DescriptionHolder) holder;
            String taskDescription = task.getShortDescription();
            // An empty description shows the loading image in place of the text, so the row stays
            // in a loading state until the task has a description.
            if (taskDescription != null && !TextUtils.isEmpty(taskDescription)) {
                descriptionHolder.taskDescription.setText(taskDescription);
                descriptionHolder.taskDescription.setVisibility(View.VISIBLE);
                descriptionHolder.taskLoading.setVisibility(View.GONE);
            } else {
                descriptionHolder.taskDescription.setVisibility(View.GONE);
                descriptionHolder.taskLoading.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof RewardDistanceHolder) {
            RewardDistanceHolder rewardDistanceHolder = (RewardDistanceHolder) holder;
            // Reset first because holders are reused; only a LOCATIONLY task replaces it, with the
            // distance formatted into the string resource and passed through
            // FormatUtil.toSpannedHtml.
            rewardDistanceHolder.textViewTaskDistance.setText("- KM");
            if (task != null && task.getType() != null && task.getType().equals(TaskType.LOCATIONLY)) {
                String dist = rewardDistanceHolder.textViewTaskDistance.getResources().getString(R.string.tv_badge_distance);
                rewardDistanceHolder.textViewTaskDistance.setText(FormatUtil.toSpannedHtml(String.format(dist, task.getDistance())));
            }
            task.getReward().getCash().getCurrency().setMinorUnit(-1);
            d.a(rewardDistanceHolder.textViewTaskReward, task.getReward().getCash());
        } else if (holder instanceof ScheduleHolder) {
            ScheduleHolder scheduleHolder = (ScheduleHolder) holder;
            String projectScheduling = task.getProject().getScheduling();
            String taskScheduling = task.getScheduling();
            // A non-null task value is used even when it is empty; the project value is used only
            // when the task value is null.
            String scheduleText = (taskScheduling != null ? taskScheduling : projectScheduling);
            scheduleHolder.bountyTextViewSchedule.setText(scheduleText);
        } else if (holder instanceof ClaimLimitHolder) {
            ClaimLimitHolder claimLimitHolder = (ClaimLimitHolder) holder;
            claimLimitHolder.bountyTextViewClaimLimit.setText(String.format(claimLimitHolder.rootView.getContext().getString(R.string.tv_task_claim_limit_description), task.getClaimLimit()));
        } else if (holder instanceof NavigationHolder) {
            NavigationHolder navigationHolder = (NavigationHolder) holder;
            String address = task.getAddress();
            navigationHolder.bountyTextViewAddress.setText(address);
            // The address is captured when the row is bound, while the listener and the task's
            // position are read only when the button is tapped.
            navigationHolder.fabNavigationIcon.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNavigateClick(address, task.getPosition());
                }
            });
        } else if (holder instanceof ChecklistTitleHolder) {
            ChecklistTitleHolder checklistTitleHolder = (ChecklistTitleHolder) holder;

            // Hide the checklist title when the task form is not visible
            if (!task.getTaskformModel().isVisible()) {
                checklistTitleHolder.rootView.setVisibility(View.GONE);
            } else {
                // Tapping anywhere on the row calls onChecklistClick, which carries no task data.
                checklistTitleHolder.rootView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onChecklistClick();
                    }
                });
            }
        } else if (holder instanceof ChecklistQuestionHolder) {
            ChecklistQuestionHolder checklistQuestionHolder = (ChecklistQuestionHolder) holder;
            // A new QuestionAdapter is built on every bind from the task's current questions, so a
            // rebind shows the latest list.
            QuestionAdapter questionAdapter = new QuestionAdapter(task.getQuestions());
            checklistQuestionHolder.bountyListView.setAdapter(questionAdapter);
        }
    }

    /**
     * Inflates each row layout against the parent without attaching it, as RecyclerView requires,
     * and wraps it in the holder of that kind; any code not matched earlier gets the question-list
     * holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_title, parent, false);
            return new TitleHolder(view);
        } else if (viewType == VIEW_TYPE_DESCRIPTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_description, parent, false);
            return new DescriptionHolder(view);
        } else if (viewType == VIEW_TYPE_REWARD_DISTANCE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_reward_distance, parent, false);
            return new RewardDistanceHolder(view);
        } else if (viewType == VIEW_TYPE_SCHEDULE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_schedule, parent, false);
            return new ScheduleHolder(view);
        } else if (viewType == VIEW_TYPE_CLAIM_LIMIT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_claim_limit, parent, false);
            return new ClaimLimitHolder(view);
        } else if (viewType == VIEW_TYPE_NAVIGATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_navigation, parent, false);
            return new NavigationHolder(view);
        } else if (viewType == VIEW_TYPE_FORM_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_checklist_title, parent, false);
            return new ChecklistTitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_task_checklist_question, parent, false);
            return new ChecklistQuestionHolder(view);
        }
    }

    /**
     * Counts title and description as 2 and stops there when the description is empty. Otherwise
     * it adds the reward row plus one each for scheduling, claim limit, address and questions. A description,
     * an address and questions give 5.
     */
    public int getBaseItemCount() {
        int offset = 2;
        // With an empty description no reward or optional rows are counted, even when the task has
        // them.
        if (TextUtils.isEmpty(task.getShortDescription())) return offset;
        offset += 1;
        if (hasScheduling()) offset += 1;
        if (hasClaimLimit()) offset += 1;
        if (!TextUtils.isEmpty(task.getAddress())) offset += 1;
        if (hasQuestions()) offset += 1;
        return offset;
    }

    @Override
    public int getItemCount() {
        // The extra row only needs a non-null list, so an empty list with showQuestions set still
        // adds one question-list row.
        return getBaseItemCount() + ((task.getQuestions() == null || !showQuestions) ? 0 : 1);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_title)
        public BountyTextView taskTitle;

        public final View rootView;

        public TitleHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so the field is set before the adapter first binds this
            // holder.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holds both the text and the loading image because each bind shows exactly one of them.
     */
    public static class DescriptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_description)
        public BountyTextView taskDescription;

        @BindView(R.id.iv_task_loading)
        public ImageView taskLoading;

        public final View rootView;

        public DescriptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holds the reward view that is handed on at each bind and the distance text that is reset on
     * every bind.
     */
    public static class RewardDistanceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_reward)
        public BountyTextView textViewTaskReward;

        @BindView(R.id.tv_task_distance)
        public BountyTextView textViewTaskDistance;

        public final View rootView;

        public RewardDistanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public static class ScheduleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_schedule)
        public BountyTextView bountyTextViewSchedule;

        public final View rootView;

        public ScheduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * rootView supplies the context used to load the claim-limit string during binding.
     */
    public static class ClaimLimitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_claim_limit)
        public BountyTextView bountyTextViewClaimLimit;

        public final View rootView;

        public ClaimLimitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The button is typed as a plain View because the adapter only sets its click listener.
     */
    public static class NavigationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        public BountyTextView bountyTextViewAddress;

        @BindView(R.id.ll_navigation_container)
        public LinearLayout linearLayoutNavigationContainer;

        @BindView(R.id.fab_navigation)
        public View fabNavigationIcon;

        public final View rootView;

        public NavigationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Has no bound fields; the adapter uses only rootView, setting its visibility or its click
     * listener.
     */
    public static class ChecklistTitleHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        public ChecklistTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Hosts the nested list that receives a fresh QuestionAdapter on each bind.
     */
    public static class ChecklistQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lv_checklist)
        public BountyListView bountyListView;

        public final View rootView;

        public ChecklistQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Callbacks for the two tappable rows; onNavigateClick receives the address text and the
     * task's position as a LatLng.
     */
    public interface TaskActionListener {
        public void onChecklistClick();

        public void onNavigateClick(String address, LatLng location);
    }
}
