/*
 * Fills the eleven view fields of a HeaderHolder from the inflated profile header row and later
 * resets them to null. The constructor looks each view up by its id and checks its type, so the
 * layout must contain every id with a matching view class. unbind is the one-time reverse step,
 * and the target reference guards it.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.RippleBackground;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProfileAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how unbind tells that the
   * bindings were already cleared.
   */
  public ProfileAdapter.HeaderHolder target;

  @UiThread
  public ProfileAdapter$HeaderHolder_ViewBinding(ProfileAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts in its exception when the id is
    // absent or the view has another type. A renamed layout id therefore fails here at bind time
    // rather than later as a null field.
    target.bountyTextViewNameSurname = Utils.findRequiredViewAsType(source, R.id.tv_user_name_surname, "field 'bountyTextViewNameSurname'", BountyTextView.class);
    target.bountyTextViewSubmissionCount = Utils.findRequiredViewAsType(source, R.id.tv_submission_count, "field 'bountyTextViewSubmissionCount'", BountyTextView.class);
    target.bountyTextViewWaitingSubmissionCount = Utils.findRequiredViewAsType(source, R.id.tv_waiting_submission_count, "field 'bountyTextViewWaitingSubmissionCount'", BountyTextView.class);
    target.bountyTextViewWSuccessRate = Utils.findRequiredViewAsType(source, R.id.tv_submission_success_rate, "field 'bountyTextViewWSuccessRate'", BountyTextView.class);
    target.imageViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
    target.frameLayoutTaskHistory = Utils.findRequiredViewAsType(source, R.id.fl_task_history, "field 'frameLayoutTaskHistory'", FrameLayout.class);
    target.imageViewPaymentHistory = Utils.findRequiredViewAsType(source, R.id.iv_payment_history, "field 'imageViewPaymentHistory'", ImageView.class);
    target.imageViewEditProfile = Utils.findRequiredViewAsType(source, R.id.iv_edit_profile, "field 'imageViewEditProfile'", ImageView.class);
    target.bountyTextViewVerifyProfile = Utils.findRequiredViewAsType(source, R.id.tv_verify_profile, "field 'bountyTextViewVerifyProfile'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.HeaderHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the header views. The set of fields cleared here must
    // match, one for one, the set assigned in the constructor.
    target.bountyTextViewNameSurname = null;
    target.bountyTextViewSubmissionCount = null;
    target.bountyTextViewWaitingSubmissionCount = null;
    target.bountyTextViewWSuccessRate = null;
    target.imageViewUserAvatar = null;
    target.rippleBackground = null;
    target.bountyProgressView = null;
    target.frameLayoutTaskHistory = null;
    target.imageViewPaymentHistory = null;
    target.imageViewEditProfile = null;
    target.bountyTextViewVerifyProfile = null;
  }
}
