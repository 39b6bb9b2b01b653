/*
 * Plain holder for a user's international bank transfer details: names, iban, account number, and
 * the bank's name, branch, address and code. Gson maps each field to a snake_case JSON key, and
 * the parcel wrapper copies the fields one by one.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

public class UserSwiftInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("iban")
    public String iban;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("bank_branch")
    public String bankBranch;

    @SerializedName("bank_address")
    public String bankAddress;

    /**
     * The JSON key is "swift" while the field is bankSwiftCode, so searches for the JSON name will
     * not find this field by name.
     */
    @SerializedName("swift")
    public String bankSwiftCode;

    /**
     * Leaves all eight fields null. Gson and the parcel reader use this constructor and then fill
     * the public fields directly.
     */
    public UserSwiftInformationModel() {

    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankSwiftCode() {
        return bankSwiftCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIban() {
        return iban;
    }

    public String getLastName() {
        return lastName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSwiftCode(String bankSwiftCode) {
        this.bankSwiftCode = bankSwiftCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The arguments follow the field declaration order, which is not the order the parcel wrapper
     * writes in. Callers with eight String parameters in a row must match positions with care,
     * because a swap still compiles.
     */
    public UserSwiftInformationModel(String firstName, String lastName, String iban, String accountNumber, String bankName, String bankBranch, String bankAddress, String bankSwiftCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.iban = iban;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.bankBranch = bankBranch;
        this.bankAddress = bankAddress;
        this.bankSwiftCode = bankSwiftCode;
    }
}
