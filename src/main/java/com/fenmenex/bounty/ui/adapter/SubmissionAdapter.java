/*
 * Feeds a RecyclerView with one row per submission followed by a single footer row that shows
 * loading progress or an empty-history message, or collapses away. getItemCount and
 * getItemViewType split positions into item rows and the footer; onCreateViewHolder picks the
 * horizontal or vertical row layout from layoutType, and onBindViewHolder fills each holder from
 * the submissions list. Callers switch the footer state through setLoading, receive row clicks
 * through OnItemClickListener, and can set highlightedPosition so the vertical row at that
 * position flashes a status-colored background once.
 */
package com.fenmenex.bounty.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class SubmissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these, and onCreateViewHolder compares against them to choose the
     * holder class.
     */
    public static final int VIEW_TYPE_SUBMISSION_ITEM = 1001;
    public static final int VIEW_TYPE_SUBMISSION_PROGRESS = 1002;

    /**
     * Kept as the caller's own list, so the caller's later additions show up here, but the caller
     * must send the matching notify calls.
     */
    public final List<SubmissionModel> submissions;
    /**
     * Only read when the footer row is bound, so changing it needs a rebind of the last position.
     */
    public boolean loading;
    /**
     * 0 selects horizontal item rows; any other value selects vertical rows.
     */
    public final int layoutType;
    public OnItemClickListener listener;
    public RecyclerView recyclerView;
    /**
     * -1 means no row is highlighted; the highlight animation sets it back to -1 once it has
     * played.
     */
    public int highlightedPosition = -1;

    public SubmissionAdapter(List<SubmissionModel> submissions, int layoutType, boolean loading) {
        this.submissions = submissions;
        this.layoutType = layoutType;
        this.loading = loading;
    }

    /**
     * The footer is always the last position, so only that row is rebound to pick up the new
     * state.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still yields one row, the footer.
        return submissions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 submissions, positions 0 to 2 are item rows and position 3 is the footer.
        if (position < submissions.size())
            return VIEW_TYPE_SUBMISSION_ITEM;
        return VIEW_TYPE_SUBMISSION_PROGRESS;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, chooses the bind branch, since both item holders
        // share one view type.
        if (holder instanceof VerticalItemHolder) {
            VerticalItemHolder verticalItemHolder = (VerticalItemHolder) holder;
            SubmissionModel submission = submissions.get(position);

            verticalItemHolder.taskTitle.setText(submission.getTask().getName());
            if (submission.getTask().getReward() != null) {
                CashModel submissionCash = submission.getTask().getReward().getCash();
                // This writes -1 into the currency object of the submission's own model, so the
                // change persists on that model after binding.
                submissionCash.getCurrency().setMinorUnit(-1);
                d.a(verticalItemHolder.taskReward, submissionCash);
            }

            // Recycled holders may still be slid over, so each bind parks the evaluation panel one
            // screen width to the left and the overview at rest.
            int screenWidth = verticalItemHolder.relativeLayouttaskEvaluation.getResources().getDisplayMetrics().widthPixels;
            verticalItemHolder.relativeLayouttaskEvaluation.setTranslationX(-screenWidth);
            verticalItemHolder.taskOverview.setTranslationX(0);

            // Rows without a validation message hide both the arrow and the evaluation panel.
            if(!TextUtils.isEmpty(submission.getValidationMessage())) {
                verticalItemHolder.arrowRight.setVisibility(View.VISIBLE);
                verticalItemHolder.taskEvaluation.setText(submission.getValidationMessage());
                verticalItemHolder.relativeLayouttaskEvaluation.setVisibility(View.VISIBLE);
            } else {
                verticalItemHolder.arrowRight.setVisibility(View.GONE);
                verticalItemHolder.relativeLayouttaskEvaluation.setVisibility(View.GONE);
            }

            verticalItemHolder.arrowRight.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(submission.getValidationMessage())) {
                    // Sliding the overview right by the screen width while the panel moves to 0
                    // swaps which panel is visible, in 400 ms.
                    verticalItemHolder.taskOverview.animate().setDuration(400).translationX(verticalItemHolder.taskOverview.getResources().getDisplayMetrics().widthPixels);
                    verticalItemHolder.relativeLayouttaskEvaluation.animate().setDuration(400).translationX(0);
                }
            });

            verticalItemHolder.arrowLeft.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(submission.getValidationMessage())) {
                    verticalItemHolder.relativeLayouttaskEvaluation.animate().setDuration(400).translationX(-verticalItemHolder.relativeLayouttaskEvaluation.getResources().getDisplayMetrics().widthPixels);
                    verticalItemHolder.taskOverview.animate().setDuration(400).translationX(0);
                }
            });

            // Passes the position and submission captured when this row was bound.
            verticalItemHolder.rootView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(position, submission);
            });

            // Only vertical rows are highlighted; the horizontal branch never reads
            // highlightedPosition.
            if (highlightedPosition == position) {
                int color;
                // map the status ordinal to its highlight color resource
                switch (submission.getStatus().ordinal()) {
                    case 5:
                        color = R.color.tv_submission_rejected;
                        break;
                    case 4:
                        color = R.color.tv_submission_withdrawn;
                        break;
                    case 3:
                        color = R.color.tv_submission_accepted;
                        break;
                    default:
                        color = -1;
                }
                int colorInt = verticalItemHolder.root.getResources().getColor(color);
                // Keeps the status color's RGB but sets alpha to 80 of 255, about 31 percent
                // opacity.
                int colorAlphaInt = Color.argb(80, Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
                // -1 as an ARGB int is opaque white, so the background fades from white to the
                // tint over 400 ms.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), -1, colorAlphaInt);
                colorAnimation.setDuration(400);
                // Shared by the fade-in and fade-out animators so both paint the same root view.
                ValueAnimator.AnimatorUpdateListener updateListener = animator -> verticalItemHolder.root.setBackgroundColor((Integer) animator.getAnimatedValue());
                colorAnimation.addUpdateListener(updateListener);
                AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
                    // Runs after the fade-in; clearing highlightedPosition stops a later rebind of
                    // this row from replaying the flash, and the fade-out animator is started
                    // without this listener.
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // fade the highlight back out once
                        if (highlightedPosition >= 0) {
                            highlightedPosition = -1;
                            // Reverses the fade, back to white, in another 400 ms, so a flash
                            // lasts 800 ms in total.
                            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorAlphaInt, -1);
                            colorAnimation.setDuration(400);
                            colorAnimation.addUpdateListener(updateListener);
                            colorAnimation.start();
                        }
                    }
                };
                colorAnimation.addListener(animatorListener);
                colorAnimation.start();
            }
        } else if (holder instanceof HorizontalItemHolder) {
            HorizontalItemHolder horizontalItemHolder = (HorizontalItemHolder) holder;
            SubmissionModel submission = submissions.get(position);

            horizontalItemHolder.taskTitle.setText(submission.getTask().getName());
            if (submission.getTask().getReward() != null) {
                CashModel submissionCash = submission.getTask().getReward().getCash();
                submissionCash.getCurrency().setMinorUnit(-1);
                d.a(horizontalItemHolder.taskReward, submissionCash);
            }

            // The rejected background and edit label appear only when the submission is editable,
            // its status is not null and equals REJECTED.
            if (submission.isEditable() && submission.getStatus() != null && submission.getStatus().equals(SubmissionModel.Status.REJECTED)) {
                horizontalItemHolder.linearLayoutSubmissionBackground.setBackgroundResource(R.drawable.bg_submission_progress_rejected);
                horizontalItemHolder.editSubmission.setVisibility(View.VISIBLE);
            } else {
                horizontalItemHolder.linearLayoutSubmissionBackground.setBackgroundResource(R.drawable.bg_submission_progress);
                horizontalItemHolder.editSubmission.setVisibility(View.GONE);
            }

            horizontalItemHolder.rootView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(position, submission);
            });
        } else {
            // Anything that is neither item holder is treated as the footer, matching
            // onCreateViewHolder's fallback branch.
            ProgressHolder progressHolder = (ProgressHolder) holder;
            // Every bind first resets the footer to its loading look because a recycled footer may
            // have been collapsed or showing the empty message.
            a_2.a(progressHolder.rootView, R.string.task_history_loading, progressHolder.bountyTextViewLoadingText);
            progressHolder.bountyTextViewLoadingText.setTextColor(Color.BLACK);
            progressHolder.progressBar.setVisibility(View.VISIBLE);
            progressHolder.relativeLayoutLoading.setVisibility(View.VISIBLE);
            d.a(progressHolder.bountyTextViewLoadingText, "AmsiPro-Bold.ttf", progressHolder.rootView.getContext());
            // Restores full width and content height, which the collapsed state below replaces
            // with zero size.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressHolder.rootView.setLayoutParams(layoutParams);
            progressHolder.rootView.setVisibility(View.VISIBLE);

            // Loading shows the spinner; otherwise an empty list shows the no-history text, and a
            // non-empty list hides the footer.
            if (loading) {
                progressHolder.relativeLayoutLoading.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.imageViewLoaded.setVisibility(View.GONE);
            } else {
                if (submissions.size() == 0) {
                    a_2.a(progressHolder.rootView, R.string.tv_no_task_history, progressHolder.bountyTextViewLoadingText);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    // nothing more to load: collapse the footer
                    ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
                            0,
                            0);
                    // Zero size plus GONE removes the footer's space below the last submission;
                    // the next bind restores it.
                    progressHolder.rootView.setLayoutParams(layoutParams2);
                    progressHolder.rootView.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item rows get their layout from layoutType; every other view type gets the progress
        // footer.
        if (viewType == VIEW_TYPE_SUBMISSION_ITEM) {
            if (layoutType == 0) {
                View root = a_2.a(parent,
                        R.layout.row_submission_horizontal_item,
                        parent,
                        false);
                return new HorizontalItemHolder(root);
            } else {
                View root = a_2.a(parent,
                        R.layout.row_submission_vertical_item,
                        parent,
                        false);
                return new VerticalItemHolder(root);
            }


        } else {
            View root = a_2.a(parent,
                    R.layout.item_progress,
                    parent,
                    false);
            return new ProgressHolder(root);
        }
    }

    /**
     * Called with the adapter position captured at bind time and that row's submission.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SubmissionModel submission);
    }

    /**
     * ButterKnife.bind finds the matching _ViewBinding class by this holder's class name, which
     * fills the annotated fields.
     */
    public static class HorizontalItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_submission_background) public LinearLayout linearLayoutSubmissionBackground;
        @BindView(R.id.tv_edit_submission) public BountyTextView editSubmission;
        @BindView(R.id.tv_task_title) public BountyTextView taskTitle;
        @BindView(R.id.tv_task_reward) public BountyTextView taskReward;

        /**
         * The whole item view, used as the row's click target.
         */
        public final View rootView;

        public HorizontalItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holds the two panels slid by the arrows and the root view painted by the highlight
     * animation.
     */
    public static class VerticalItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_title) public BountyTextView taskTitle;
        @BindView(R.id.tv_task_reward) public BountyTextView taskReward;
        @BindView(R.id.ll_task_overview) public LinearLayout taskOverview;
        @BindView(R.id.iv_arrow_right) public ImageView arrowRight;
        @BindView(R.id.iv_arrow_left) public ImageView arrowLeft;
        @BindView(R.id.rl_task_evaluation) public RelativeLayout relativeLayouttaskEvaluation;
        @BindView(R.id.tv_task_evaluation) public BountyTextView taskEvaluation;
        @BindView(R.id.root) public ViewGroup root;

        public final View rootView;

        public VerticalItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holds the views for the footer's three states: loading spinner, empty message, and
     * collapsed.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_loading) public RelativeLayout relativeLayoutLoading;
        @BindView(R.id.progress) public ProgressBar progressBar;
        @BindView(R.id.iv_loaded) public ImageView imageViewLoaded;
        @BindView(R.id.tv_loading_text) public BountyTextView bountyTextViewLoadingText;

        public final View rootView;

        public ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
