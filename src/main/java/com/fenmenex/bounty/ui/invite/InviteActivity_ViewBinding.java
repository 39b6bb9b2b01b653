/*
 * Wires the invite screen's views to the activity's fields and click handlers when the binding is
 * constructed, and undoes that wiring in unbind. The invite code view is both the inviteCodeText
 * field and the trigger for the copy handler. The share button has no field; its handler builds a
 * plain-text send intent in place. Both listeners are DebouncingOnClickListener instances, so taps
 * that come in quick succession are filtered.
 */
package com.fenmenex.bounty.ui.invite;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class InviteActivity_ViewBinding implements Unbinder {
  public InviteActivity target;

  /**
   * Kept only so that unbind can clear the listener.
   */
  public View inviteCodeView;

  /**
   * The activity has no field for the share button, so this reference is the only one the binding
   * holds.
   */
  public View shareButtonView;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method that need the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCodeText' and method 'onInviteCodeClick'");
    target.inviteCodeText = Utils.castView(view, R.id.invite_code, "field 'inviteCodeText'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "method 'inviteFriends'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Sends the share text as a plain-text intent through a chooser titled with action_share.
        // The presenter is notified as soon as the chooser is started, before the user picks a
        // target.
        InviteActivity activity = target;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", activity.getShareText());
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)));
        activity.presenter.onInviteShared();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // unbind can run only once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyProgress = null;
    target.inviteCodeText = null;

    // The anonymous listeners capture target, so they are removed to drop those references to the
    // activity.
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
