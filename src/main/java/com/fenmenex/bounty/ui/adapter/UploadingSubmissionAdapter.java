/*
 * Shows submissions in a RecyclerView followed by one extra footer row that reports loading state.
 * Positions below submissions.size() get an item row bound from that position's SubmissionModel,
 * and the last position gets the footer. The footer's look depends on the uploading flag and on
 * whether the list is empty. Row taps and the upload and withdraw icons go to an optional
 * SubmissionActionListener set by the caller, and setUploading changes the flag and redraws only
 * the footer.
 */
package com.fenmenex.bounty.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class UploadingSubmissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; only their being different matters, since getItemViewType returns one and
     * onCreateViewHolder branches on it.
     */
    public static final int ITEM = 1001;
    public static final int ITEM_PROGRESS = 1002;

    /**
     * Kept by reference, so changes made to the caller's list show up on the next bind; notifying
     * the adapter of such changes is left to the caller.
     */
    public final List<SubmissionModel> submissions;
    /**
     * Drives the footer: true shows the spinner, while false shows the no-history text for an
     * empty list or otherwise hides the loading area.
     */
    public boolean uploading;
    /**
     * May stay null; every click handler checks it before calling.
     */
    public SubmissionActionListener listener;

    public UploadingSubmissionAdapter(List<SubmissionModel> submissions, boolean uploading) {
        this.submissions = submissions;
        this.uploading = uploading;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 submissions the count is 4, positions 0 to 2 are ITEM and position 3 is
        // ITEM_PROGRESS; with none, position 0 is the footer.
        return position < submissions.size() ? ITEM : ITEM_PROGRESS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM gets the footer layout.
        if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_uploading_submission_item, parent, false);
            return new ItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new ProgressHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;

            // The index is in range because an ItemHolder is only created for positions below
            // submissions.size().
            final SubmissionModel submissionModel = submissions.get(position);

            // A null entry is reported and the row's text and listeners are cleared, so nothing
            // from a previous bind remains on it.
            if (submissionModel == null) {
                TouchpointHelper.reportException(new Exception("SubmissionList is empty" + submissions.size()), UploadingSubmissionAdapter.class.getSimpleName(), "SubmissionList is empty" + submissions.size());
                itemHolder.taskTitle.setText("");
                itemHolder.taskCash.setText("");
                itemHolder.rootView.setOnClickListener(null);
                itemHolder.imageViewUpload.setOnClickListener(null);
                itemHolder.imageViewWithdraw.setOnClickListener(null);
                return;
            }

            // Only the submission itself is checked for null; its task, reward and cash are used
            // directly.
            itemHolder.taskTitle.setText(submissionModel.getTask().getName());
            CashModel cash = submissionModel.getTask().getReward().getCash();
            TouchpointHelper.setCash((TextView) itemHolder.taskCash, cash);
            // Both a null and an empty error hide the icon, and the else branch also resets a
            // recycled row that showed it before.
            if (submissionModel.getError() != null && !submissionModel.getError().isEmpty()) {
                itemHolder.submissionError.setVisibility(View.VISIBLE);
            } else {
                itemHolder.submissionError.setVisibility(View.GONE);
            }

            // The spinner and the upload icon swap places, so the upload icon can't be tapped
            // while this submission uploads.
            if (submissionModel.isUploading()) {
                itemHolder.progressBarProgress.setVisibility(View.VISIBLE);
                itemHolder.imageViewUpload.setVisibility(View.GONE);
            } else {
                itemHolder.progressBarProgress.setVisibility(View.GONE);
                itemHolder.imageViewUpload.setVisibility(View.VISIBLE);
            }

            // Handlers capture this bind's submission and position and are replaced on every bind,
            // so a recycled row reports its current item.
            itemHolder.rootView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSubmissionClick(submissionModel);
                }
            });

            itemHolder.imageViewUpload.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onUploadClick(position, submissionModel);
                }
            });

            itemHolder.imageViewWithdraw.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onWithdrawClick(position, submissionModel);
                }
            });
        } else {
            ProgressHolder progressHolder = (ProgressHolder) holder;

            // Text, colour and typeface are set again on every bind because the empty-list branch
            // below may have replaced the text on an earlier bind.
            progressHolder.bountyTextViewLoadingText.setText(progressHolder.rootView.getResources().getString(R.string.task_history_loading));
            progressHolder.bountyTextViewLoadingText.setTextColor(Color.BLACK);
            TouchpointHelper.setTypeface(progressHolder.bountyTextViewLoadingText, "AmsiPro-Bold.ttf", progressHolder.rootView.getContext());

            // Three cases: uploading shows the spinner and hides the loaded icon; not uploading
            // with no submissions shows the no-history text without a spinner; otherwise the whole
            // loading area is hidden.
            if (uploading) {
                progressHolder.relativeLayoutLoading.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.imageViewLoaded.setVisibility(View.GONE);
            } else {
                if (submissions.size() == 0) {
                    progressHolder.relativeLayoutLoading.setVisibility(View.VISIBLE);
                    progressHolder.bountyTextViewLoadingText.setText(progressHolder.rootView.getResources().getString(R.string.tv_no_task_history));
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressHolder.relativeLayoutLoading.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, so an empty list still yields one row.
        return submissions.size() + 1;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
        // The footer sits at getItemCount() - 1, which equals submissions.size(); only that row is
        // rebound. Example: 3 submissions give position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Footer holder; ButterKnife.bind fills its annotated fields from itemView in the constructor.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_loading)
        public RelativeLayout relativeLayoutLoading;

        @BindView(R.id.progress)
        public ProgressBar progressBar;

        @BindView(R.id.iv_loaded)
        public ImageView imageViewLoaded;

        @BindView(R.id.tv_loading_text)
        public BountyTextView bountyTextViewLoadingText;

        /**
         * The row's root view, used to reach resources and context when binding.
         */
        public final View rootView;

        public ProgressHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
        }
    }

    /**
     * Holder for one submission row; its annotated fields are filled by ButterKnife.bind in the
     * constructor, and rootView takes the row taps.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_uploading_submission_task_cash)
        public BountyTextView taskCash;

        @BindView(R.id.tv_task_title)
        public BountyTextView taskTitle;

        @BindView(R.id.submission_error)
        public ImageView submissionError;

        @BindView(R.id.iv_upload)
        public ImageView imageViewUpload;

        @BindView(R.id.iv_withdraw)
        public ImageView imageViewWithdraw;

        @BindView(R.id.pb_upload_progress)
        public ProgressBar progressBarProgress;

        public final View rootView;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
        }
    }

    /**
     * Callbacks for row, upload and withdraw taps; the position passed is the one captured when
     * the row was bound.
     */
    public interface SubmissionActionListener {
        void onSubmissionClick(SubmissionModel submission);

        void onUploadClick(int position, SubmissionModel submission);

        void onWithdrawClick(int position, SubmissionModel submission);
    }
}
