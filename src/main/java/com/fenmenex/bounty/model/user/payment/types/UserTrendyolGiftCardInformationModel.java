/*
 * Holds one user's Trendyol gift card payout contact details: three public strings that Gson binds
 * to snake_case JSON keys, with plain getters and setters.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

/**
 * Trendyol gift card payout details, bound to the JSON keys in the annotations.
 */
public class UserTrendyolGiftCardInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    public UserTrendyolGiftCardInformationModel() {
    }

    /**
     * Takes email first, then first and last name, which differs from the field order. Arguments
     * are stored unchecked.
     */
    public UserTrendyolGiftCardInformationModel(String email, String firstName, String lastName) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
