/*
 * Request body that wraps a PaymentInformationModel under the JSON key payment_information.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;

public class PaymentInformationUpdateRequest {

    @SerializedName("payment_information")
    public PaymentInformationModel paymentInformationModel;

    /**
     * Leaves the model null, so getPaymentInformationModel returns null until the public field is
     * assigned.
     */
    public PaymentInformationUpdateRequest() {
        //empty constructor
    }

    public PaymentInformationUpdateRequest(PaymentInformationModel paymentInformationModel) {
        this.paymentInformationModel = paymentInformationModel;
    }

    public PaymentInformationModel getPaymentInformationModel() {
        return paymentInformationModel;
    }
}
