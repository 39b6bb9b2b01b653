/*
 * Holds the four contact strings of an Amazon gift card payout. Gson and the parcel wrapper both
 * create it with the no-argument constructor and then assign the public fields directly. Code that
 * builds one by hand uses the four-argument constructor. The getters and setters only read and
 * assign fields, with no checks.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

/**
 * Amazon gift card payout details, bound to the JSON keys in the annotations.
 */
public class UserAmazonGiftCardInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number")
    public String phoneNumber;

    public UserAmazonGiftCardInformationModel() {
    }

    /**
     * The parameters start with email, unlike the field order and the parcel order. Passing
     * arguments in field order would store the first name as the email.
     */
    public UserAmazonGiftCardInformationModel(String email, String firstName, String lastName, String phoneNumber) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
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

    public String getPhoneNumber() {
        return phoneNumber;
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
