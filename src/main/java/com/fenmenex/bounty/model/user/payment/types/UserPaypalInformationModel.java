/*
 * Holds one user's PayPal payout address as a single public string, which Gson maps to the JSON
 * key "email" rather than the field name. The constructor and accessors touch only that field.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

/**
 * PayPal payout details, bound to the JSON keys in the annotations.
 */
public class UserPaypalInformationModel {
    @SerializedName("email")
    public String emailAddress;

    public UserPaypalInformationModel() {
    }

    public UserPaypalInformationModel(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
