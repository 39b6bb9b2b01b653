package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.payment.PaymentRequestModel;

/**
 * One payment request object from data. Null if the server sent no data key.
 */
public class PaymentRequestResponse extends BaseResponse {
    @SerializedName("data")
    public PaymentRequestModel paymentRequestModel;

    public PaymentRequestModel getPaymentRequestModel() {
        return paymentRequestModel;
    }
}
