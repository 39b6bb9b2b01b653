package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

import java.util.List;

/**
 * Payment information entries from data. An empty array gives an empty list, and a missing key
 * gives null.
 */
public class PaymentInformationListResponse extends BaseResponse {
    @SerializedName("data")
    public List<PaymentInformationModel> paymentInformationModels;

    public List<PaymentInformationModel> getPaymentInformationModels() {
        return paymentInformationModels;
    }
}
