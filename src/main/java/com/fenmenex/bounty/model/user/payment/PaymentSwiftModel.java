/*
 * Describes a SWIFT bank-transfer payment method. The PaymentInformationModel parent holds the id
 * and title. A nested UserSwiftInformationModel holds the holder's names and the account, bank,
 * branch, SWIFT code, and IBAN details. Every getter and setter here forwards to that nested
 * object without changing the value.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserSwiftInformationModel;

public class PaymentSwiftModel extends PaymentInformationModel{
    /**
     * Gson reads this from the JSON key data. The default instance means the eight forwarding
     * getters and setters work on a model made with the no-argument constructor, and throw
     * NullPointerException only if the field is later set to null.
     */
    @SerializedName("data")
    public UserSwiftInformationModel userSwiftInformationModel = new UserSwiftInformationModel();

    public PaymentSwiftModel() {
    }

    public String getAccountNumber() {
        return userSwiftInformationModel.getAccountNumber();
    }

    public String getBankAddress() {
        return userSwiftInformationModel.getBankAddress();
    }

    public String getBankBranch() {
        return userSwiftInformationModel.getBankBranch();
    }

    public String getBankName() {
        return userSwiftInformationModel.getBankName();
    }

    public String getBankSwiftCode() {
        return userSwiftInformationModel.getBankSwiftCode();
    }

    public String getFirstName() {
        return userSwiftInformationModel.getFirstName();
    }

    public String getIban() {
        return userSwiftInformationModel.getIban();
    }

    public String getLastName() {
        return userSwiftInformationModel.getLastName();
    }

    public void setAccountNumber(String accountNumber) {
        userSwiftInformationModel.setAccountNumber(accountNumber);
    }

    public void setBankAddress(String bankAddress) {
        userSwiftInformationModel.setBankAddress(bankAddress);
    }

    public void setBankBranch(String bankBranch) {
        userSwiftInformationModel.setBankBranch(bankBranch);
    }

    public void setBankName(String bankName) {
        userSwiftInformationModel.setBankName(bankName);
    }

    public void setBankSwiftCode(String bankSwiftCode) {
        userSwiftInformationModel.setBankSwiftCode(bankSwiftCode);
    }

    public void setFirstName(String firstName) {
        userSwiftInformationModel.setFirstName(firstName);
    }

    public void setIban(String iban) {
        userSwiftInformationModel.setIban(iban);
    }

    public void setLastName(String lastName) {
        userSwiftInformationModel.setLastName(lastName);
    }

    /**
     * All eight detail arguments are Strings and are forwarded in the same order, starting
     * firstName, lastName, accountNumber, bankName. Swapping two of them, such as bankSwiftCode
     * and iban, still compiles and stores each value in the wrong field.
     */
    public PaymentSwiftModel(Integer id, String title, String firstName, String lastName, String accountNumber, String bankName, String bankAddress, String bankBranch, String bankSwiftCode, String iban) {
        super(id, title);
        userSwiftInformationModel = new UserSwiftInformationModel(firstName, lastName, accountNumber, bankName, bankAddress, bankBranch, bankSwiftCode, iban);
    }

}
