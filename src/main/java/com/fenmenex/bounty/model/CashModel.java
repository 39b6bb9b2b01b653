/*
 * Plain data holder for an amount of money and its currency, which Gson fills from the keys
 * "amount" and "currency". The public no-argument constructor lets CashModel$$Parcelable.read
 * create an empty instance before it sets the fields.
 */
package com.fenmenex.bounty.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.CurrencyModel;

public class CashModel {

    @SerializedName("amount")
    public Double amount;

    @SerializedName("currency")
    public CurrencyModel currency;

    public CashModel() {
    }

    public Double getAmount() {
        return this.amount;
    }

    public CurrencyModel getCurrency() {
        return this.currency;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(CurrencyModel currency) {
        this.currency = currency;
    }

    public CashModel(Double amount, CurrencyModel currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenation turns a null amount or currency into the text "null"; an amount of 2.5
        // gives "2.5 " followed by the currency's own toString.
        return getAmount() + " " + getCurrency();
    }
}
