/*
 * Shows a user's profile as a RecyclerView list: a header row with name, submission counts,
 * success rate, avatar and action buttons, an earnings row with a paged carousel, and an optional
 * third plain row. getItemCount decides how many rows exist from the user's claimed money.
 * getItemViewType maps positions to row types, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the header or earnings holder from the shared user field. Clicks are
 * forwarded to the ProfileListener, and each forward checks it for null.
 */
package com.fenmenex.bounty.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.BountyViewPager;
import com.fenmenex.bounty.ui.view.RippleBackground;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.Locale;

public class ProfileAdapter extends RecyclerView.Adapter {

    /**
     * Row type ids. Only their distinctness matters, since getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private static final int CELL_TYPE_PROFILE_ITEM = 36;
    private static final int CELL_TYPE_HEADER_ITEM = 33;
    private static final int CELL_TYPE_EARNING_ITEM = 34;

    public final UserModel user;
    public final ProfileListener listener;
    /**
     * Combined with the user's verification state in onBindViewHolder to decide whether the
     * verify-profile button is shown.
     */
    public final boolean canVerify;

    public ProfileAdapter(UserModel user, boolean canVerify, ProfileListener listener) {
        this.user = user;
        this.canVerify = canVerify;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There are always at least two rows, and a third is added only when the user is present
        // and claimed transaction money is above zero. Example: claimed 12.5 gives 3 rows, while
        // claimed 0 or a null user gives 2.
        return 2 + (user != null && user.getBalance().getClaimedTransactionMoney().doubleValue() > 0.0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and 1 the earnings carousel. Any later position (only 2, when
        // getItemCount is 3) is the plain profile row.
        if (position == 0) {
            return CELL_TYPE_HEADER_ITEM;
        } else if (position == 1) {
            return CELL_TYPE_EARNING_ITEM;
        } else {
            return CELL_TYPE_PROFILE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by position. A DefaultHolder matches neither branch
        // and stays as inflated, and with a null user neither the header nor the earnings row is
        // filled.
        if (holder instanceof HeaderHolder) {
            if (user != null) {
                final HeaderHolder header = (HeaderHolder) holder;
                header.bountyTextViewNameSurname.setText(user.getFullName());
                header.bountyTextViewSubmissionCount.setText(String.format(Locale.getDefault(), "%d", user.getAcceptedSubmissionCount()));
                header.bountyTextViewWaitingSubmissionCount.setText(String.format(Locale.getDefault(), "%d", user.getSubmittedSubmissionCount()));
                // The success rate is accepted divided by accepted plus rejected, and the 1.0f
                // factor forces float division. Example: 3 accepted and 1 rejected give 0.75,
                // shown as 75. Waiting submissions are not counted. With 0 and 0 the float result
                // is NaN, and the int cast turns it into 0.
                float submissionTotal = 1.0f * user.getAcceptedSubmissionCount() / (user.getAcceptedSubmissionCount() + user.getRejectedSubmissionCount());
                int submissionRate = (int) (submissionTotal * 100.0f);
                // %% prints a literal percent sign before the number, so a rate of 75 shows as
                // %75.
                header.bountyTextViewWSuccessRate.setText(String.format(Locale.getDefault(), "%%%d", submissionRate));
                // The progress view is shown before the avatar request, and both listener
                // callbacks hide it, so it goes away whether the image loads or fails.
                header.bountyProgressView.showProgress();
                Glide.with(header.itemView.getContext())
                        .load(user.getPhotoURL())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.icn_profile_avatar))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                header.bountyProgressView.hideProgress();
                                // Returning false lets Glide go on with its default failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                header.bountyProgressView.hideProgress();
                                // Returning false lets Glide set the loaded drawable into the
                                // avatar view itself.
                                return false;
                            }
                        }).into(header.imageViewUserAvatar);
                header.rippleBackground.startRippleAnimation();

                // Click handlers are set again on every bind. Each one replaces the handler from
                // the previous bind on the same view, so rebinding does not stack listeners.
                header.frameLayoutTaskHistory.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTaskHistoryClicked();
                    }
                });

                header.imageViewEditProfile.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEditProfileClicked();
                    }
                });

                header.imageViewPaymentHistory.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onPaymentHistoryClicked();
                    }
                });

                // The verify button appears only for a user who is not identity-verified, and only
                // when canVerify is set. The else branch hides it explicitly, so a recycled header
                // never keeps a button left visible by an earlier bind.
                if (!user.isIdentityVerified() && canVerify) {
                    header.bountyTextViewVerifyProfile.setVisibility(View.VISIBLE);

                    header.bountyTextViewVerifyProfile.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onVerifyProfileClicked();
                        }
                    });
                } else {
                    header.bountyTextViewVerifyProfile.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof EarningHolder) {
            if (user != null) {
                final EarningHolder item = (EarningHolder) holder;
                // A new EarningsAdapter is built on each bind from the balance and country, and
                // the indicator is linked to the pager only after the pager has that adapter. With
                // no balance, the pager keeps whatever adapter it had before.
                if (user.getBalance() != null) {
                    EarningsAdapter earningsAdapter = new EarningsAdapter(user.getBalance(), user.getCountryModel(),
                            () -> {
                                if (listener != null) {
                                    listener.onEarningsClicked();
                                }
                            });
                    item.viewPager.setAdapter(earningsAdapter);
                    item.circleIndicator.setViewPager(item.viewPager);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than header or earnings falls through to the plain profile row
        // layout.
        if (viewType == CELL_TYPE_HEADER_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == CELL_TYPE_EARNING_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_earning, parent, false);
            return new EarningHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_item, parent, false);
            return new DefaultHolder(view);
        }
    }

    /**
     * Callbacks for the header's buttons and the earnings carousel. The adapter calls each one
     * without arguments, and skips it whenever the listener is null.
     */
    public interface ProfileListener {

        void onPaymentHistoryClicked();

        void onTaskHistoryClicked();

        void onEarningsClicked();

        void onEditProfileClicked();

        void onVerifyProfileClicked();
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * This field shadows the public itemView of RecyclerView.ViewHolder. Both refer to the
         * same row view once the constructor finishes.
         */
        public final View itemView;

        @BindView(R.id.tv_user_name_surname)
        public BountyTextView bountyTextViewNameSurname;
        @BindView(R.id.tv_submission_count)
        public BountyTextView bountyTextViewSubmissionCount;
        @BindView(R.id.tv_waiting_submission_count)
        public BountyTextView bountyTextViewWaitingSubmissionCount;
        @BindView(R.id.tv_submission_success_rate)
        public BountyTextView bountyTextViewWSuccessRate;
        @BindView(R.id.iv_user_avatar)
        public ImageView imageViewUserAvatar;
        @BindView(R.id.rippleBackground)
        public RippleBackground rippleBackground;
        @BindView(R.id.bounty_progress_view)
        public BountyProgressView bountyProgressView;
        @BindView(R.id.fl_task_history)
        public FrameLayout frameLayoutTaskHistory;
        @BindView(R.id.iv_payment_history)
        public ImageView imageViewPaymentHistory;
        @BindView(R.id.iv_edit_profile)
        public ImageView imageViewEditProfile;
        @BindView(R.id.tv_verify_profile)
        public BountyTextView bountyTextViewVerifyProfile;

        public HeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching
            // ProfileAdapter$HeaderHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public static class EarningHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        @BindView(R.id.viewpager)
        public BountyViewPager viewPager;

        @BindView(R.id.viewpager_indicator)
        public CircleIndicator circleIndicator;

        public EarningHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Holder for the third row type. onBindViewHolder never fills it, so the row shows its layout
     * unchanged.
     */
    public static class DefaultHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public DefaultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
