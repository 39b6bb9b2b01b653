/*
 * Holds the fields the payment method models share: a nullable Integer id and a title bound to the
 * JSON keys "id" and "title", plus an isSelected flag. Plain accessors cover these fields, and
 * subclasses add their method-specific data on top of the two-argument constructor.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentInformationModel {
    @SerializedName("id")
    public Integer id;
    public boolean isSelected;
    @SerializedName("title")
    public String title;

    /**
     * Each constant maps to the lowercase JSON string in its annotation, which matches the
     * constant's own name.
     */
    public enum Type {
        @SerializedName("bank")
        bank,
        @SerializedName("bank_swift")
        bank_swift,
        @SerializedName("paypal")
        paypal,
        @SerializedName("papara")
        papara,
        @SerializedName("ininal")
        ininal,
        @SerializedName("paytm")
        paytm,
        @SerializedName("amazon_gift_card")
        amazon_gift_card,
        @SerializedName("flipkart")
        flipkart,
        @SerializedName("trendyol_gift_card")
        trendyol_gift_card
    }

    public PaymentInformationModel() {}

    public Integer getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only id and title; isSelected stays false until setSelected is called.
     */
    public PaymentInformationModel(Integer id, String title) {
        this.id = id;
        this.title = title;
    }
}
