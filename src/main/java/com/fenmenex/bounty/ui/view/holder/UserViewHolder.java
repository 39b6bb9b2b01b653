/*
 * Renders one leaderboard row from a UserModel. bind() stores the model, resets the row to its
 * default look, colours the rank badge and text by rank, swaps the number for the first-place
 * image at rank 1, and starts an avatar load whose spinner is hidden when the load ends.
 * makeSticky() and markCurrentUser() restyle the same views afterwards and return the holder for
 * chaining, so they must run after bind(). bind() resets the container colour, badge background,
 * text colours and visibilities they change, but not the elevation that makeSticky() applies.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class UserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_leaderboard_container)
    public LinearLayout linearLayoutContainer;
    @BindView(R.id.fl_user_order)
    public FrameLayout frameLayoutUserOrder;
    @BindView(R.id.iv_user_order_first)
    public ImageView imageViewUserOrderFirst;
    @BindView(R.id.tv_user_order)
    public BountyTextView bountyTextViewUserOrder;
    @BindView(R.id.iv_user_avatar)
    public ImageView imageViewUserAvatar;
    @BindView(R.id.tv_user_name_surname)
    public BountyTextView bountyTextViewUserNameSurname;
    @BindView(R.id.tv_user_score)
    public BountyTextView bountyTextViewUserScore;
    @BindView(R.id.tv_user_score_label)
    public BountyTextView bountyTextViewUserScoreLabel;
    @BindView(R.id.bounty_progress_view)
    public BountyProgressView bountyProgressView;

    /**
     * Last model passed to bind(). markCurrentUser() reads its rank, so it is null until bind()
     * has run.
     */
    public UserModel userModel;
    /**
     * Same object as itemView, kept for getView(), which supplies the context for the Glide
     * request.
     */
    public final View view;

    public UserViewHolder(View itemView) {
        super(itemView);

        // Fills the @BindView fields from itemView. Every other method dereferences them, so this
        // has to happen before any of them is called.
        ButterKnife.bind(this, itemView);
        view = itemView;
    }

    public UserViewHolder bind(UserModel userModel) {
        this.userModel = userModel;

        // Reset first because a reused holder may still carry the blue row colour set by
        // markCurrentUser().
        linearLayoutContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_leaderboard_default));

        // Hidden by default; only the rank-1 branch below shows it again.
        imageViewUserOrderFirst.setVisibility(View.GONE);
        // Ranks of 3 or less get the orange badge and black text, and any higher rank gets gray.
        // For example, rank 2 is orange and rank 4 is gray. Zero or negative ranks also fall into
        // this branch.
        if(userModel.getRank() <= 3) {
            ViewCompat.setBackground(
                    frameLayoutUserOrder,
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.bg_user_order_circle_orange)
            );

            bountyTextViewUserNameSurname.setTextColor(
                    ContextCompat.getColor(itemView.getContext(), R.color.app_black)
            );
            bountyTextViewUserScore.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.app_black));
            bountyTextViewUserScoreLabel.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.app_black));
        } else {
            ViewCompat.setBackground(
                    frameLayoutUserOrder,
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.bg_user_order_circle_gray)
            );

            bountyTextViewUserNameSurname.setTextColor(
                    ContextCompat.getColor(itemView.getContext(),
                            R.color.bg_leaderboard_gray)
            );
            bountyTextViewUserScore.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.bg_leaderboard_gray));
            bountyTextViewUserScoreLabel.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.bg_leaderboard_gray));
        }
        // The badge number is white in both branches, so it is set once after the colour choice.
        bountyTextViewUserOrder.setTextColor(
                ContextCompat.getColor(view.getContext(), android.R.color.white)
        );
        bountyTextViewUserOrder.setText(String.valueOf(userModel.getRank()));

        // Rank 1 hides the number and clears the orange circle set above, so only the first-place
        // image shows.
        if(userModel.getRank() == 1) {
            bountyTextViewUserOrder.setVisibility(View.GONE);
            ViewCompat.setBackground(frameLayoutUserOrder, null);
            imageViewUserOrderFirst.setVisibility(View.VISIBLE);
        } else {
            // For other ranks, restores the number and hides the image, undoing a rank-1 state
            // left on a reused holder.
            bountyTextViewUserOrder.setVisibility(View.VISIBLE);
            imageViewUserOrderFirst.setVisibility(View.GONE);
        }
        // Only getFirstName() is written into this field.
        bountyTextViewUserNameSurname.setText(userModel.getFirstName());
        // The spinner is shown before the avatar request starts; both listener callbacks below
        // hide it.
        bountyProgressView.showProgress();
        bountyProgressView.getBountyProgressBar().getIndeterminateDrawable()
                .setColorFilter(
                        ContextCompat.getColor(view.getContext(), android.R.color.white),
                        PorterDuff.Mode.MULTIPLY
                );

        // The score passes through intValue(), so a fractional score would lose its fraction.
        bountyTextViewUserScore.setText(String.valueOf(userModel.getScore().intValue()));
        // Loads the avatar centre-cropped, showing icn_profile_avatar until the image is ready.
        Glide.with(getView().getContext())
                .load(userModel.getPhotoURL())
                .apply(new RequestOptions()
                        .centerCrop().placeholder(R.drawable.icn_profile_avatar))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The field can be null here because the binding's unbind() clears it, and
                        // this callback may arrive after that.
                        if(bountyProgressView != null) {
                            bountyProgressView.hideProgress();
                        }
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(bountyProgressView != null) {
                            bountyProgressView.hideProgress();
                        }
                        // Returning false lets Glide put the loaded drawable into
                        // imageViewUserAvatar itself.
                        return false;
                    }
                })
                .into(imageViewUserAvatar);

        // Returning this allows chaining, for example bind(model).makeSticky().
        return this;
    }

    public BountyProgressView getBountyProgressView() {
        return bountyProgressView;
    }

    public BountyTextView getBountyTextViewUserNameSurname() {
        return bountyTextViewUserNameSurname;
    }

    public BountyTextView getBountyTextViewUserOrder() {
        return bountyTextViewUserOrder;
    }

    public BountyTextView getBountyTextViewUserScore() {
        return bountyTextViewUserScore;
    }

    public BountyTextView getBountyTextViewUserScoreLabel() {
        return bountyTextViewUserScoreLabel;
    }

    public FrameLayout getFrameLayoutUserOrder() {
        return frameLayoutUserOrder;
    }

    public ImageView getImageViewUserAvatar() {
        return imageViewUserAvatar;
    }

    public ImageView getImageViewUserOrderFirst() {
        return imageViewUserOrderFirst;
    }

    public LinearLayout getLinearLayoutContainer() {
        return linearLayoutContainer;
    }

    public View getView() {
        return view;
    }

    public UserViewHolder makeSticky() {
        // Lifts the row with an elevation computed by TouchpointHelper.dpToPx from 4.0. bind()
        // never resets this, so it stays on the container after later binds.
        ViewCompat.setElevation(linearLayoutContainer, TouchpointHelper.dpToPx(itemView.getContext(), 4.0F));
        ViewCompat.setBackground(
                frameLayoutUserOrder,
                ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.bg_user_order_circle_blue)
        );
        return this;
    }

    /**
     * Overrides the bind() styling with the current-user palette: blue row, white text, and a
     * white badge with a blue number.
     */
    public UserViewHolder markCurrentUser() {
        linearLayoutContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_blue));
        // bind() may have left this image visible; it is shown again only for rank 1 at the end.
        imageViewUserOrderFirst.setVisibility(View.GONE);

        bountyTextViewUserNameSurname.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
        bountyTextViewUserScore.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
        bountyTextViewUserScoreLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
        ViewCompat.setBackground(
                frameLayoutUserOrder,
                ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.bg_user_order_circle_white)
        );
        bountyTextViewUserOrder.setTextColor(
                ContextCompat.getColor(view.getContext(), R.color.app_blue)
        );

        // Forced visible because bind() hides the number at rank 1. The rank-1 check below hides
        // it again.
        bountyTextViewUserOrder.setVisibility(View.VISIBLE);
        // Top-three ranks keep an orange badge with a white number even for the current user. This
        // reads userModel directly, so bind() must already have stored it.
        if(userModel.getRank() <= 3) {
            ViewCompat.setBackground(
                    frameLayoutUserOrder,
                    ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.bg_user_order_circle_orange)
            );

            bountyTextViewUserOrder.setTextColor(
                    ContextCompat.getColor(view.getContext(), android.R.color.white)
            );
        }

        // Rank 1 again swaps the number for the first-place image. The transparent colour hides
        // the orange circle set just above.
        if(this.userModel != null && this.userModel.getRank() == 1) {
            frameLayoutUserOrder.setBackgroundColor(Color.TRANSPARENT);
            bountyTextViewUserOrder.setVisibility(View.GONE);
            imageViewUserOrderFirst.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
