package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserAmazonGiftCardInformationModel;

/**
 * Payment method whose details live in a nested gift-card model read from the JSON "data" object;
 * id and title come from the base class.
 */
public class PaymentAmazonGiftCardModel extends PaymentInformationModel {
    /**
     * Starts non-null because every getter and setter here delegates to it without a null check.
     */
    @SerializedName("data")
    public UserAmazonGiftCardInformationModel userAmazonGiftCardInformationModel = new UserAmazonGiftCardInformationModel();

    /**
     * The parcel reader builds instances through this constructor and then fills the fields.
     */
    public PaymentAmazonGiftCardModel() {}

    public String getEmail() {
        return this.userAmazonGiftCardInformationModel.getEmail();
    }

    public String getFirstName() {
        return this.userAmazonGiftCardInformationModel.getFirstName();
    }

    public String getLastName() {
        return this.userAmazonGiftCardInformationModel.getLastName();
    }

    public String getPhoneNumber() {
        return this.userAmazonGiftCardInformationModel.getPhoneNumber();
    }

    public void setEmail(String email) {
        this.userAmazonGiftCardInformationModel.setEmail(email);
    }

    public void setFirstName(String firstName) {
        this.userAmazonGiftCardInformationModel.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        this.userAmazonGiftCardInformationModel.setLastName(lastName);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.userAmazonGiftCardInformationModel.setPhoneNumber(phoneNumber);
    }

    public PaymentAmazonGiftCardModel(Integer id, String title, String email, String firstName, String lastName, String phoneNumber) {
        super(id, title);
        // Replaces the default nested model, so the nested model built by the field initializer is
        // discarded here.
        this.userAmazonGiftCardInformationModel = new UserAmazonGiftCardInformationModel(email, firstName, lastName, phoneNumber);
    }
}
