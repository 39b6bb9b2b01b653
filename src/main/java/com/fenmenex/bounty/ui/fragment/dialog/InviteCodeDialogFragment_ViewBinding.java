/*
 * Assigns InviteCodeDialogFragment's bound fields from views found in its inflated layout, and
 * unbind sets them back to null. Unlike the other dialog bindings it installs no click listeners,
 * so unbind has no listeners to remove. Code input is instead handled through the listener the
 * fragment sets in onCreateDialog.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.CodeEditText;

public class InviteCodeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  public InviteCodeDialogFragment target;

  @UiThread
  public InviteCodeDialogFragment_ViewBinding(InviteCodeDialogFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, naming the field in
    // the message. All nine must exist in the layout or binding fails before the dialog is built.
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_edit_text, "field 'codeEditText'", CodeEditText.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", ViewGroup.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", ViewGroup.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'userImage'", ImageView.class);
    target.userProgress = Utils.findRequiredViewAsType(source, R.id.user_progress, "field 'userProgress'", BountyProgressView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialogFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its Glide callbacks check
    // userProgress before using it.
    target.bountyProgress = null;
    target.codeEditText = null;
    target.animationView = null;
    target.contentLayout = null;
    target.resultLayout = null;
    target.root = null;
    target.userImage = null;
    target.userProgress = null;
    target.resultText = null;
  }
}
