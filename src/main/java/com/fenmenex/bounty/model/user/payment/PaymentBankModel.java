/*
 * Represents a bank payment method. It adds a nested bank information object, bound to the JSON
 * key "data", to the shared id, title and selection fields. Each getter and setter here forwards
 * to that nested object.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserBankInformationModel;

public class PaymentBankModel extends PaymentInformationModel {
    @SerializedName("data")
    public UserBankInformationModel userBankInformationModel = new UserBankInformationModel();

    public PaymentBankModel() {}

    public String getAddress() {
        return this.userBankInformationModel.getAddress();
    }

    public String getFirstName() {
        return this.userBankInformationModel.getFirstName();
    }

    public String getIban() {
        return this.userBankInformationModel.getIban();
    }

    public String getLastName() {
        return this.userBankInformationModel.getLastName();
    }

    public String getSsn() {
        return this.userBankInformationModel.getSsn();
    }

    public void setAddress(String address) {
        this.userBankInformationModel.setAddress(address);
    }

    public void setFirstName(String firstName) {
        this.userBankInformationModel.setFirstName(firstName);
    }

    public void setIban(String iban) {
        this.userBankInformationModel.setIban(iban);
    }

    public void setLastName(String lastName) {
        this.userBankInformationModel.setLastName(lastName);
    }

    public void setSsn(String ssn) {
        this.userBankInformationModel.setSsn(ssn);
    }

    /**
     * Sets id and title through the base class, then replaces the nested object. The five detail
     * strings are passed through in the same order they are received, so callers must follow this
     * argument order.
     */
    public PaymentBankModel(Integer id, String title, String address, String firstName, String iban, String lastName, String ssn) {
        super(id, title);
        this.userBankInformationModel = new UserBankInformationModel(address, firstName, iban, lastName, ssn);
    }
}
