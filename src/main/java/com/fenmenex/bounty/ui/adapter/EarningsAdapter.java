/*
 * Pager adapter with exactly two pages built from the same item_earning layout. Each page gets its
 * own EarningItemHolder sharing the balance, country and withdraw listener, and the position
 * decides which bind method runs. Pages are plain views added to and removed from the pager
 * container.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.BalanceModel;
import com.fenmenex.bounty.model.user.CountryModel;
import com.fenmenex.bounty.ui.view.holder.EarningItemHolder;

/**
 * Two pages for the profile's earnings pager: the balance (with the withdraw icon), then the
 * pending payment.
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
        // Fixed at two; any position other than 0 shows the pending payment page.
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_earning, container, false);
        EarningItemHolder holder = new EarningItemHolder(view, balanceModel, countryModel, listener);
        // Position 0 shows the balance; every other position shows the pending payment.
        if (position == 0) {
            holder.bindBalance();
        } else {
            holder.bindPendingPayment();
        }
        container.addView(view);
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem casts the key back to a View.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnWithdrawClickListener {
        void onWithdrawClick();
    }
}
