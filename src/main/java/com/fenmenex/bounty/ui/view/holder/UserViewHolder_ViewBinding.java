/*
 * Connects a UserViewHolder's nine view fields to the views under a source view, and later clears
 * them. The constructor looks up each view by id and required class, and the lookup throws when a
 * view is missing or has another type. unbind() nulls every field and then the stored target, so a
 * second unbind() throws. After unbind(), the holder's Glide callbacks find a null progress view
 * and skip hiding it.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class UserViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(); the check in unbind() relies on this to reject a
   * repeated call.
   */
  public UserViewHolder target;

  @UiThread
  public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
    this.target = target;

    // The quoted field description is put into the error message when the id is absent or the
    // view's class does not match.
    target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_leaderboard_container, "field 'linearLayoutContainer'", LinearLayout.class);
    target.frameLayoutUserOrder = Utils.findRequiredViewAsType(source, R.id.fl_user_order, "field 'frameLayoutUserOrder'", FrameLayout.class);
    target.imageViewUserOrderFirst = Utils.findRequiredViewAsType(source, R.id.iv_user_order_first, "field 'imageViewUserOrderFirst'", ImageView.class);
    target.bountyTextViewUserOrder = Utils.findRequiredViewAsType(source, R.id.tv_user_order, "field 'bountyTextViewUserOrder'", BountyTextView.class);
    target.imageViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
    target.bountyTextViewUserNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_user_name_surname, "field 'bountyTextViewUserNameSurname'", BountyTextView.class);
    target.bountyTextViewUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'bountyTextViewUserScore'", BountyTextView.class);
    target.bountyTextViewUserScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_score_label, "field 'bountyTextViewUserScoreLabel'", BountyTextView.class);
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the holder's fields can still be nulled
    // afterwards.
    UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutContainer = null;
    target.frameLayoutUserOrder = null;
    target.imageViewUserOrderFirst = null;
    target.bountyTextViewUserOrder = null;
    target.imageViewUserAvatar = null;
    target.bountyTextViewUserNameSurname = null;
    target.bountyTextViewUserScore = null;
    target.bountyTextViewUserScoreLabel = null;
    target.bountyProgressView = null;
  }
}
