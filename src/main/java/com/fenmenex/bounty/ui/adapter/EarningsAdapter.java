package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.BalanceModel;
import com.fenmenex.bounty.model.user.CountryModel;
import com.fenmenex.bounty.ui.view.holder.EarningItemHolder;

/**
 * Earnings pager of the profile: page 0 is the balance with the withdraw button, page 1 the pending
 * payment, shown only while claimed money is waiting.
 */
public class EarningsAdapter extends PagerAdapter {

    public final BalanceModel balanceModel;
    public final CountryModel countryModel;
    public final OnWithdrawClickListener listener;

    public EarningsAdapter(BalanceModel balanceModel, CountryModel countryModel, OnWithdrawClickListener listener) {
        this.balanceModel = balanceModel;
        this.countryModel = countryModel;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        Double claimed = balanceModel.getClaimedTransactionMoney();
        return claimed != null && claimed > 0.0 ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = a_2.a(container, R.layout.item_earning, container, false);
        EarningItemHolder holder = new EarningItemHolder(view, balanceModel, countryModel, listener);
        if (position == 0) {
            holder.bindBalance();
        } else {
            holder.bindPendingPayment();
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnWithdrawClickListener {
        void onWithdrawClick();
    }
}
