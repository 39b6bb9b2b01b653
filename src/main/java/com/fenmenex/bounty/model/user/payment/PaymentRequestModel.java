/*
 * Carries one nullable Integer, the id of a payment information entry, which Gson maps to and from
 * the JSON key payment_information_id; accessors read and replace it directly.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequestModel {
    @SerializedName("payment_information_id")
    public Integer paymentInformationId;

    public PaymentRequestModel() {
    }

    public Integer getPaymentInformationId() {
        return paymentInformationId;
    }

    public void setPaymentInformationId(Integer paymentInformationId) {
        this.paymentInformationId = paymentInformationId;
    }

    public PaymentRequestModel(Integer paymentInformationId) {
        this.paymentInformationId = paymentInformationId;
    }
}
