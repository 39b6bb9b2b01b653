/*
 * Wires WithdrawMoneyFragment's five @BindView fields and the click handling of its two buttons,
 * and undoes all of it on unbind. The add button calls presenter.onAddPaymentClicked, and the
 * select button calls presenter.onWithdrawClicked with the account at selectedPosition. Both calls
 * go straight to the presenter without passing through a fragment method.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyButton;

public class WithdrawMoneyFragment_ViewBinding implements Unbinder {
  public WithdrawMoneyFragment target;

  /**
   * Both button views are kept so that unbind can detach their listeners after the fragment fields
   * have been cleared.
   */
  public View addNewPaymentView;

  public View selectPaymentView;

  @UiThread
  public WithdrawMoneyFragment_ViewBinding(final WithdrawMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_payment, "field 'bountyButtonAddNewPayment' and method 'onClickAddNewPaymentButton'");
    target.bountyButtonAddNewPayment = Utils.castView(view, R.id.btn_add_new_payment, "field 'bountyButtonAddNewPayment'", BountyButton.class);
    addNewPaymentView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.onAddPaymentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_payment_account, "field 'bountyButtonSelectPayment' and method 'onClickSelectPaymentAccountButton'");
    target.bountyButtonSelectPayment = Utils.castView(view, R.id.btn_select_payment_account, "field 'bountyButtonSelectPayment'", BountyButton.class);
    selectPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This relies on paymentList being non-null and selectedPosition being in range.
        // setPaymentList keeps this button hidden when the list is null or empty, and it resets an
        // out-of-range index to 0.
        target.presenter.onWithdrawClicked(target.paymentList.get(target.selectedPosition));
      }
    });
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyFragment target = this.target;
    // Clearing target first makes a second unbind call reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bountyButtonAddNewPayment = null;
    target.bountyButtonSelectPayment = null;
    target.bountyProgress = null;

    // Listeners are removed so the button views no longer hold the anonymous handlers, which
    // reference the fragment.
    addNewPaymentView.setOnClickListener(null);
    addNewPaymentView = null;
    selectPaymentView.setOnClickListener(null);
    selectPaymentView = null;
  }
}
