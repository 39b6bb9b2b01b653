/*
 * Describes a PayPal payment method: the parent PaymentInformationModel holds the id and title,
 * and a nested UserPaypalInformationModel holds the email address, reached through forwarding
 * accessors.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserPaypalInformationModel;

public class PaymentPaypalModel extends PaymentInformationModel {
    /**
     * Gson maps the JSON key data here. The default instance keeps getEmailAddress and
     * setEmailAddress usable after the no-argument constructor.
     */
    @SerializedName("data")
    public UserPaypalInformationModel userPaypalInformationModel = new UserPaypalInformationModel();

    public PaymentPaypalModel() {
    }

    public String getEmailAddress() {
        return userPaypalInformationModel.getEmailAddress();
    }

    public void setEmailAddress(String emailAddress) {
        userPaypalInformationModel.setEmailAddress(emailAddress);
    }

    /**
     * Sets id and title through the parent, then swaps the default nested model for one holding
     * emailAddress.
     */
    public PaymentPaypalModel(Integer id, String title, String emailAddress) {
        super(id, title);
        userPaypalInformationModel = new UserPaypalInformationModel(emailAddress);
    }


}
