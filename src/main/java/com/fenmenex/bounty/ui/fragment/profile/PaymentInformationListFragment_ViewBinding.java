/*
 * Connects the payment list fragment's bound fields to views in its inflated layout and gives the
 * add-new-payment button a click handler. The constructor fills the fragment's fields. unbind
 * nulls those fields and removes the handler, so each is meant to run once, in that order.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class PaymentInformationListFragment_ViewBinding implements Unbinder {
  public PaymentInformationListFragment target;

  public View addNewPaymentButton;

  @UiThread
  public PaymentInformationListFragment_ViewBinding(final PaymentInformationListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPaymentAccountView = Utils.findRequiredViewAsType(source, R.id.no_payment_account_layout, "field 'noPaymentAccountView'", ViewGroup.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // The button is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_new_payment, "method 'onClickAddNewPaymentButton'");
    addNewPaymentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The click goes straight to the fragment's presenter, read at click time, so it must have
        // been injected by then.
        target.presenter.addNewPayment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInformationListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noPaymentAccountView = null;
    target.bountyProgress = null;

    addNewPaymentButton.setOnClickListener(null);
    addNewPaymentButton = null;
  }
}
