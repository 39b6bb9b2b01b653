/*
 * Represents a payment method whose details are an email, a first and last name, and a phone
 * number. These are kept in a nested information object mapped to the JSON key "data". All
 * accessors here forward to that object, and the id, title and selection fields come from the base
 * class.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserFlipkartInformationModel;

public class PaymentFlipkartModel extends PaymentInformationModel {
    @SerializedName("data")
    public UserFlipkartInformationModel userFlipkartInformationModel = new UserFlipkartInformationModel();

    public PaymentFlipkartModel() {}

    public String getEmail() {
        return this.userFlipkartInformationModel.getEmail();
    }

    public String getFirstName() {
        return this.userFlipkartInformationModel.getFirstName();
    }

    public String getLastName() {
        return this.userFlipkartInformationModel.getLastName();
    }

    public String getPhoneNumber() {
        return this.userFlipkartInformationModel.getPhoneNumber();
    }

    public void setEmail(String email) {
        this.userFlipkartInformationModel.setEmail(email);
    }

    public void setFirstName(String firstName) {
        this.userFlipkartInformationModel.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        this.userFlipkartInformationModel.setLastName(lastName);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.userFlipkartInformationModel.setPhoneNumber(phoneNumber);
    }

    /**
     * Calls the base constructor for id and title, then replaces the default nested object with
     * one built from the four detail strings.
     */
    public PaymentFlipkartModel(Integer id, String title, String email, String firstName, String lastName, String phoneNumber) {
        super(id, title);
        this.userFlipkartInformationModel = new UserFlipkartInformationModel(email, firstName, lastName, phoneNumber);
    }
}
