/*
 * Shows a balance header followed by the user's payment methods as selectable rows, or one
 * empty-state row when there are none. Position 0 is always the header, and later positions map to
 * paymentInformations at position - 1. The caller sets user for the header and listener for row
 * taps. The adapter never changes selection itself: it only shows each model's isSelected flag.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.rey.material.widget.RadioButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.model.user.payment.PaymentAmazonGiftCardModel;
import com.fenmenex.bounty.model.user.payment.PaymentBankModel;
import com.fenmenex.bounty.model.user.payment.PaymentFlipkartModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentIninalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaparaModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaypalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaytmModel;
import com.fenmenex.bounty.model.user.payment.PaymentSwiftModel;
import com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class WithdrawMoneyAdapter extends RecyclerView.Adapter {

    /**
     * Distinct view type codes, compared in getItemViewType and onCreateViewHolder.
     */
    public static final int HEADER = 0x21;
    public static final int ITEM = 0x23;
    public static final int EMPTY_ITEM = 0x25;

    /**
     * Kept by reference; getItemCount calls size() on it directly, so it needs to be non-null once
     * the list is laid out.
     */
    public List<PaymentInformationModel> paymentInformations;

    /**
     * Source of the balance in the header; until it is set, the header keeps the layout's own
     * text.
     */
    public UserModel user;

    public PaymentSelectionListener listener;

    public WithdrawMoneyAdapter(List<PaymentInformationModel> paymentInformations) {
        this.paymentInformations = paymentInformations;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 methods, positions 0, 1, 2 are HEADER, ITEM, ITEM; with none, positions
        // 0 and 1 are HEADER and EMPTY_ITEM.
        if (position == 0) {
            return HEADER;
        } else if (paymentInformations == null || paymentInformations.size() == 0) {
            return EMPTY_ITEM;
        } else {
            return ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is the fallback for any type other than HEADER and EMPTY_ITEM.
        if (viewType == HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_money_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == EMPTY_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_information_empty_item, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_information_item, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shifts past the header, so adapter position 1 binds list index 0; the header branch
        // never uses it.
        int itemPosition = position - 1;
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;

            // The header needs both a user and a balance; the amount is the balance's transaction
            // money combined with the currency of the user's country.
            if (user != null && user.getBalance() != null) {
                CashModel cashModel = new CashModel(user.getBalance().getTransactionMoney(), user.getCountryModel().getCurrencyModel());
                TouchpointHelper.setCash((TextView) headerHolder.bountyTextViewBalance, cashModel);
            }

        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            // Safe only for ITEM rows, which exist just when the list is non-empty, so
            // itemPosition runs from 0 to size - 1.
            PaymentInformationModel paymentInformationModel = paymentInformations.get(itemPosition);

            itemHolder.textViewPaymentInformationTitle.setText(paymentInformationModel.getTitle());

            // The second line shows the identifying field of each payment subtype, and the first
            // matching instanceof check wins. A model matching none of these leaves the text as it
            // was.
            if (paymentInformationModel instanceof PaymentSwiftModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentSwiftModel) paymentInformationModel).getBankSwiftCode());
            } else if (paymentInformationModel instanceof PaymentBankModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentBankModel) paymentInformationModel).getIban());
            } else if (paymentInformationModel instanceof PaymentPaypalModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentPaypalModel) paymentInformationModel).getEmailAddress());
            } else if (paymentInformationModel instanceof PaymentPaparaModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentPaparaModel) paymentInformationModel).getPaparaAccountNumber());
            } else if (paymentInformationModel instanceof PaymentIninalModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentIninalModel) paymentInformationModel).getIninalCardNumber());
            } else if (paymentInformationModel instanceof PaymentPaytmModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentPaytmModel) paymentInformationModel).getPhoneNumber());
            } else if (paymentInformationModel instanceof PaymentAmazonGiftCardModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentAmazonGiftCardModel) paymentInformationModel).getEmail());
            } else if (paymentInformationModel instanceof PaymentFlipkartModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentFlipkartModel) paymentInformationModel).getPhoneNumber());
            } else if (paymentInformationModel instanceof PaymentTrendyolGiftCardModel) {
                itemHolder.textViewPaymentInformationIban.setText(((PaymentTrendyolGiftCardModel) paymentInformationModel).getEmail());
            }
            // The open button is always hidden and the radio button shown, so item rows act purely
            // as a selection list.
            itemHolder.buttonOpenPaymentInformation.setVisibility(View.GONE);

            itemHolder.radioButtonPaymentInformationSelection.setVisibility(View.VISIBLE);
            // The check state comes from the model on every bind, so a recycled row never keeps
            // another row's selection.
            itemHolder.radioButtonPaymentInformationSelection.setChecked(paymentInformationModel.isSelected());

            if (listener != null) {
                // Attached only if a listener exists at bind time; it reports the list index, not
                // the adapter position.
                itemHolder.rootView.setOnClickListener(view -> listener.onPaymentSelected(itemPosition, paymentInformationModel));
            }
        }
    }

    @Override
    public int getItemCount() {
        // List size plus the header, plus one empty row when the list is empty: 3 methods give 4
        // rows, none gives 2.
        return paymentInformations.size() + 1 + (paymentInformations.size() != 0 ? 0 : 1);
    }

    /**
     * Holder for the header row; ButterKnife.bind fills the balance text from itemView.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_balance)
        public BountyTextView bountyTextViewBalance;

        public final View rootView;

        public HeaderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
        }
    }

    /**
     * Holder for one payment row; its four annotated views are filled by ButterKnife.bind, and
     * rootView takes the row taps.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_payment_information_selection)
        public RadioButton radioButtonPaymentInformationSelection;

        @BindView(R.id.btn_open_payment_information)
        public BountyButton buttonOpenPaymentInformation;

        @BindView(R.id.tv_payment_information_title)
        public BountyTextView textViewPaymentInformationTitle;

        @BindView(R.id.tv_payment_information_iban)
        public BountyTextView textViewPaymentInformationIban;

        public final View rootView;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.rootView = itemView;
        }
    }

    /**
     * Holds the empty-state row; it binds no views, and onBindViewHolder matches neither branch
     * for it.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the list index and model of the tapped payment row.
     */
    public interface PaymentSelectionListener {
        void onPaymentSelected(int position, PaymentInformationModel paymentInformationModel);
    }
}
