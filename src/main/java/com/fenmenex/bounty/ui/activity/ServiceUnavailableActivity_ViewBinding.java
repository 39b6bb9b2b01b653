/*
 * Binds the message text and progress view from the layout and makes the help button open the
 * Freshchat conversation screen for the target activity, with clicks debounced. unbind nulls those
 * fields and detaches the listener. It can run only once.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.freshchat.consumer.sdk.Freshchat;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ServiceUnavailableActivity_ViewBinding implements Unbinder {
  public ServiceUnavailableActivity target;

  public View helpView;

  @UiThread
  public ServiceUnavailableActivity_ViewBinding(final ServiceUnavailableActivity target,
      View source) {
    this.target = target;

    View view;
    target.bountyTextViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'bountyTextViewErrorMessage'", BountyTextView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // btn_help is required, so binding fails if the layout lacks it. The view is kept so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClickHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Freshchat.showConversations(target);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceUnavailableActivity target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewErrorMessage = null;
    target.bountyProgress = null;

    helpView.setOnClickListener(null);
    helpView = null;
  }
}
