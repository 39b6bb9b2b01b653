/*
 * Represents a payment method made up of a first name, a last name and a card number. These are
 * stored in a nested information object bound to the JSON key "data". Its getters and setters only
 * forward to that object, and the base class supplies id, title and the selection flag.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserIninalInformationModel;

public class PaymentIninalModel extends PaymentInformationModel {
    @SerializedName("data")
    public UserIninalInformationModel userIninalInformationModel = new UserIninalInformationModel();

    public PaymentIninalModel() {}

    public String getFirstName() {
        return this.userIninalInformationModel.getFirstName();
    }

    public String getIninalCardNumber() {
        return this.userIninalInformationModel.getIninalCardNumber();
    }

    public String getLastName() {
        return this.userIninalInformationModel.getLastName();
    }

    public void setFirstName(String firstName) {
        this.userIninalInformationModel.setFirstName(firstName);
    }

    public void setIninalCardNumber(String ininalCardNumber) {
        this.userIninalInformationModel.setIninalCardNumber(ininalCardNumber);
    }

    public void setLastName(String lastName) {
        this.userIninalInformationModel.setLastName(lastName);
    }

    /**
     * Passes id and title to the base class. It then builds the nested object from firstName,
     * ininalCardNumber and lastName, in that order.
     */
    public PaymentIninalModel(Integer id, String title, String firstName, String ininalCardNumber, String lastName) {
        super(id, title);
        this.userIninalInformationModel = new UserIninalInformationModel(firstName, ininalCardNumber, lastName);
    }
}
