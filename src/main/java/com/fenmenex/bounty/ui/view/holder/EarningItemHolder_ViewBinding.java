/*
 * Connects an EarningItemHolder to its layout. The constructor finds the donut progress, label,
 * cash text and withdraw icon in source and writes them into the holder's public fields. unbind
 * drops the reference to the holder and nulls those four fields, and it can run only once per
 * binding.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class EarningItemHolder_ViewBinding implements Unbinder
{
    /**
     * create variables
     */
    public EarningItemHolder target;

    @UiThread
    public EarningItemHolder_ViewBinding(EarningItemHolder target, View source)
    {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from source
        // or belongs to another view type, so the layout must contain all four views.
        target.donutProgress = Utils.findRequiredViewAsType(source, R.id.dp_transaction_money, "field 'donutProgress'", DonutProgress.class);
        target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_profile_money_label, "field 'moneyLabel'", BountyTextView.class);
        target.moneyCash = Utils.findRequiredViewAsType(source, R.id.tv_profile_money_cash, "field 'moneyCash'", TextView.class);
        target.moneyIcon = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_money, "field 'moneyIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EarningItemHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call throw.
        this.target = null;

        target.donutProgress = null;
        target.moneyLabel = null;
        target.moneyCash = null;
        target.moneyIcon = null;
    }
}
