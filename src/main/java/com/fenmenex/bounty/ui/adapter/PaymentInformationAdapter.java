/*
 * Shows one row per saved payment method. Each row has a type caption chosen by the model's
 * subclass, the model's title, and a button that reports the model to a listener.
 * onCreateViewHolder inflates a single row layout. onBindViewHolder picks the caption from an
 * instanceof chain and wires the button only if listener is set at that moment. A null items list
 * is treated as empty by getItemCount.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.payment.PaymentAmazonGiftCardModel;
import com.fenmenex.bounty.model.user.payment.PaymentFlipkartModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentIninalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaparaModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaypalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaytmModel;
import com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel;
import com.fenmenex.bounty.ui.view.button.BountyButton;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.List;

public class PaymentInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Not final and shared with the caller; replacing or changing it needs a notify call before
     * the list redraws.
     */
    public List<PaymentInformationModel> items;
    /**
     * Read only at bind time, so rows bound before it was assigned get no button handler until
     * they are bound again.
     */
    public PaymentInformationListener listener;

    public PaymentInformationAdapter(List<PaymentInformationModel> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates ItemHolder, so this check passes for every row; it
        // guards the cast below.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final PaymentInformationModel model = items.get(position);

            // For example, a PaymentPaytmModel gets tv_payment_type_paytm. Any model matching none
            // of the seven checks, including a plain PaymentInformationModel, falls through to the
            // bank caption.
            if (model instanceof PaymentPaypalModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_paypal, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentPaparaModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_papara, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentIninalModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_ininal, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentPaytmModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_paytm, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentAmazonGiftCardModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_amazon_gift_card, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentFlipkartModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_flipkart, itemHolder.textViewPaymentInformationType);
            else if (model instanceof PaymentTrendyolGiftCardModel)
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_trendyol_gift_card, itemHolder.textViewPaymentInformationType);
            else
                a_2.a(itemHolder.rootView, R.string.tv_payment_type_bank, itemHolder.textViewPaymentInformationType);

            // The model title goes into the view bound to tv_payment_information_iban.
            itemHolder.textViewPaymentInformationTitle.setText(model.getTitle());

            // The lambda captures this bind's model, so a tap reports the item last bound to the
            // row.
            if (listener != null)
                itemHolder.buttonOpenPaymentInformation.setOnClickListener(view -> listener.onOpenPayment(model));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = a_2.a(parent, R.layout.row_payment_information_item, parent, false);
        return new ItemHolder(itemView);
    }


    /**
     * Receives the model whose open button was tapped.
     */
    public interface PaymentInformationListener {
        void onOpenPayment(PaymentInformationModel paymentInformationModel);
    }

    /**
     * Fields are filled by ButterKnife.bind through
     * PaymentInformationAdapter$ItemHolder_ViewBinding. rootView is passed to a_2.a along with
     * each caption string id.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_open_payment_information)
        public BountyButton buttonOpenPaymentInformation;
        @BindView(R.id.tv_payment_information_title)
        public BountyTextView textViewPaymentInformationType;
        @BindView(R.id.tv_payment_information_iban)
        public BountyTextView textViewPaymentInformationTitle;
        public final View rootView;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }


    }


}
