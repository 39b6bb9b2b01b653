/*
 * List adapter over payment type names. Each row is a platform simple_list_item_1 TextView showing
 * the label string resource for its type. getItem returns the raw name string and the item id is
 * the position.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

import java.util.List;

/**
 * Payment types to choose from, one row each. The items are the type names
 * (PaymentInformationModel.Type), shown by their labels.
 */
public class PaymentInformationAdapter2 extends BaseAdapter {

    public List<String> items;

    public PaymentInformationAdapter2(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list behaves as an empty one, but getItem and getView still need a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text is reset.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getLabel(items.get(position)));
        return row;
    }

    private static int getLabel(String type) {
        // Enum.valueOf needs an exact constant name and throws IllegalArgumentException for any
        // other string, such as "PayPal" or null.
        switch (PaymentInformationModel.Type.valueOf(type)) {
            case paypal:
                return R.string.tv_payment_type_paypal;
            case bank_swift:
                return R.string.tv_payment_type_bank_swift;
            case papara:
                return R.string.tv_payment_type_papara;
            case ininal:
                return R.string.tv_payment_type_ininal;
            case paytm:
                return R.string.tv_payment_type_paytm;
            case amazon_gift_card:
                return R.string.tv_payment_type_amazon_gift_card;
            case flipkart:
                return R.string.tv_payment_type_flipkart;
            case trendyol_gift_card:
                return R.string.tv_payment_type_trendyol_gift_card;
            // Any other constant of the enum is shown with the generic bank label.
            default:
                return R.string.tv_payment_type_bank;
        }
    }
}
