package com.fenmenex.bounty.ui.view.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.user.BalanceModel;
import com.fenmenex.bounty.model.user.CountryModel;
import com.fenmenex.bounty.ui.adapter.EarningsAdapter;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

/**
 * Fills the earnings and pending-payment card from the models passed at construction. It is not a
 * RecyclerView holder, so views are bound straight from itemView.
 */
public class EarningItemHolder
{
    /**
     * create variables
     */
    //holder variables
    public final View view;
    public final BalanceModel balanceModel;
    public final CountryModel countryModel;
    public final EarningsAdapter.OnWithdrawClickListener listener;

    //view variables
    @BindView(R.id.dp_transaction_money)
    public DonutProgress donutProgress;
    @BindView(R.id.tv_profile_money_label)
    public BountyTextView moneyLabel;
    @BindView(R.id.tv_profile_money_cash)
    public TextView moneyCash;
    @BindView(R.id.iv_withdraw_money)
    public ImageView moneyIcon;

    public EarningItemHolder(View itemView, BalanceModel balanceModel, CountryModel countryModel, EarningsAdapter.OnWithdrawClickListener onWithdrawClickListener)
    {
        ButterKnife.bind(this, itemView);

        this.view = itemView;
        this.balanceModel = balanceModel;
        this.countryModel = countryModel;
        this.listener = onWithdrawClickListener;
    }

    /**
     * Animates the ring from 0 up to progress over 400 ms. Float division means a maxProgress of 0
     * gives NaN or Infinity rather than throwing.
     */
    private void setCircularProgress(int progress, int maxProgress)
    {
        //set the max progress value
        donutProgress.setMax(maxProgress);

        //set the current progress value
        donutProgress.setProgress(progress);

        //calculate the finish value
        float finishValue = (progress * 1.0f) / (maxProgress);

        //run the progress value to animate
        ValueAnimator animator = ValueAnimator.ofFloat(0f, finishValue);
        animator.setDuration(400L);
        animator.addUpdateListener(valueAnimator->
        {
            // Uses the fraction, not the animated value, so the last frame always shows exactly
            // progress.
            int currentValue = (int) (valueAnimator.getAnimatedFraction() * progress);

            //set the progress value
            donutProgress.setProgress(currentValue);
        });
        animator.start();
    }

    /**
     * The withdraw icon is active only when the balance is strictly above the barrage amount. The
     * ring is capped at that amount: balance 75 with barrage 50 shows 50/50, and balance 30 shows
     * 30/50. intValue() drops any fractional part.
     */
    public void bindBalance()
    {
        //set the label
        a_2.a(view, R.string.tv_earning, moneyLabel);

        //set the cash text
        d.a(moneyCash, new CashModel(balanceModel.getTransactionMoney(), countryModel.getCurrencyModel()));

        //check if the user balance is greater than the barrageAmount
        if (balanceModel.getTransactionMoney() > countryModel.getBarrageAmount())
            moneyIcon.setImageResource(R.drawable.icn_withdraw_money_active);
        else
            moneyIcon.setImageResource(R.drawable.icn_withdraw_money_deactive);

        //set the on click method
        moneyIcon.setOnClickListener(view ->
        {
            // Fires whichever icon is shown; with no listener the tap does nothing.
            if (listener != null)
                listener.onWithdrawClick();
        });

        //set the limit to the barrage amount and then show the progress
        int finalProgress = (balanceModel.getTransactionMoney() > countryModel.getBarrageAmount() ? countryModel.getBarrageAmount() : balanceModel.getTransactionMoney()).intValue();

        //set the progress
        setCircularProgress(finalProgress, countryModel.getBarrageAmount().intValue());
    }

    public void bindPendingPayment()
    {
        //set the label
        a_2.a(view, R.string.tv_pending_payment, moneyLabel);

        //set the cash text
        d.a(moneyCash, new CashModel(balanceModel.getClaimedTransactionMoney(), countryModel.getCurrencyModel()));

        moneyIcon.setImageResource(R.drawable.icn_pending_payment);

        // Progress equals max, so the ring ends full for any positive claimed amount.
        setCircularProgress(balanceModel.getClaimedTransactionMoney().intValue(), balanceModel.getClaimedTransactionMoney().intValue());
    }
}
