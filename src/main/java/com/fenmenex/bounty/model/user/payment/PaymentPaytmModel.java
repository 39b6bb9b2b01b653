/*
 * Describes a Paytm payment method. Id and title live in the PaymentInformationModel parent, and a
 * nested UserPaytmInformationModel holds the first and last name, email, and phone number. Each
 * accessor forwards to that nested object.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserPaytmInformationModel;

public class PaymentPaytmModel extends PaymentInformationModel{

    /**
     * Gson fills this from the JSON key data. Without the initializer, the forwarding accessors
     * would throw NullPointerException on a model built with the no-argument constructor.
     */
    @SerializedName("data")
    public UserPaytmInformationModel userPaytmInformationModel = new UserPaytmInformationModel();

    public PaymentPaytmModel() {
    }

    public String getEmail() {
        return userPaytmInformationModel.getEmail();
    }

    public String getFirstName() {
        return userPaytmInformationModel.getFirstName();
    }

    public String getLastName() {
        return userPaytmInformationModel.getLastName();
    }

    public String getPhoneNumber() {
        return userPaytmInformationModel.getPhoneNumber();
    }

    public void setEmail(String email) {
        userPaytmInformationModel.setEmail(email);
    }

    public void setFirstName(String firstName) {
        userPaytmInformationModel.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        userPaytmInformationModel.setLastName(lastName);
    }

    public void setPhoneNumber(String phoneNumber) {
        userPaytmInformationModel.setPhoneNumber(phoneNumber);
    }

    /**
     * The four strings go to the nested constructor in the order firstName, lastName, email,
     * phoneNumber. Because all of them are Strings, mixing up arguments compiles without
     * complaint.
     */
    public PaymentPaytmModel(Integer id, String title, String firstName, String lastName, String email, String phoneNumber) {
        super(id, title);
        userPaytmInformationModel = new UserPaytmInformationModel(firstName, lastName, email, phoneNumber);
    }


}
