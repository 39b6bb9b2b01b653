/*
 * Request body that wraps one PaymentRequestModel under the JSON key payment_request, passing the
 * caller's model through unchanged.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.PaymentRequestModel;

public class PaymentRequest {

    @SerializedName("payment_request")
    public PaymentRequestModel paymentRequestModel;

    public PaymentRequest(PaymentRequestModel paymentRequestModel) {
        this.paymentRequestModel = paymentRequestModel;
    }
}
