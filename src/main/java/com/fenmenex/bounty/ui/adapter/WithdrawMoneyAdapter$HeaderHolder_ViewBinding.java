/*
 * Binds a WithdrawMoneyAdapter.HeaderHolder to the balance text of the header row via
 * Utils.findRequiredViewAsType, which fails on a missing or mistyped view, and clears that field
 * again in unbind.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class WithdrawMoneyAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the header holder until unbind; null afterwards.
   */
  public WithdrawMoneyAdapter.HeaderHolder target;

  @UiThread
  public WithdrawMoneyAdapter$HeaderHolder_ViewBinding(WithdrawMoneyAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.bountyTextViewBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'bountyTextViewBalance'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyAdapter.HeaderHolder target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewBalance = null;
  }
}
