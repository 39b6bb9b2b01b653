/*
 * Describes a Papara payment method. Its id and title come from the PaymentInformationModel
 * parent, and a nested UserPaparaInformationModel holds the names and account number. Every getter
 * and setter here forwards to that nested object.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserPaparaInformationModel;

public class PaymentPaparaModel extends PaymentInformationModel {
    /**
     * Gson fills this from the JSON key data. The initializer supplies an empty instance, so the
     * forwarding accessors work on a model built with the no-argument constructor.
     */
    @SerializedName("data")
    public UserPaparaInformationModel userPaparaInformationModel = new UserPaparaInformationModel();

    public PaymentPaparaModel() {
    }

    public String getFirstName() {
        return userPaparaInformationModel.getFirstName();
    }

    public String getLastName() {
        return userPaparaInformationModel.getLastName();
    }

    public String getPaparaAccountNumber() {
        return userPaparaInformationModel.getPaparaAccountNumber();
    }

    public void setFirstName(String firstName) {
        userPaparaInformationModel.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        userPaparaInformationModel.setLastName(lastName);
    }

    public void setPaparaAccountNumber(String paparaAccountNumber) {
        userPaparaInformationModel.setPaparaAccountNumber(paparaAccountNumber);
    }

    /**
     * Passes id and title to the parent, then replaces the default nested model with one built
     * from the name and account arguments.
     */
    public PaymentPaparaModel(Integer id, String title, String firstName, String lastName, String paparaAccountNumber) {
        super(id, title);
        userPaparaInformationModel = new UserPaparaInformationModel(firstName, lastName, paparaAccountNumber);
    }
}
