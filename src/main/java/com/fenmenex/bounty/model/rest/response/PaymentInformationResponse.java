package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

/**
 * A single payment information record read from data, with meta inherited from BaseResponse.
 */
public class PaymentInformationResponse extends BaseResponse {
    @SerializedName("data")
    public PaymentInformationModel paymentInformationModel;

    public PaymentInformationModel getPaymentInformationModel() {
        return paymentInformationModel;
    }
}
