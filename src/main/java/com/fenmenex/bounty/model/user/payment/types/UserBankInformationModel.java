/*
 * Plain holder for a user's bank details: names, address, iban and ssn. Gson fills it from
 * snake_case JSON keys, and the parcel wrapper copies it field by field.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

public class UserBankInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("iban")
    public String iban;

    @SerializedName("ssn")
    public String ssn;

    @SerializedName("address")
    public String address;

    /**
     * Leaves every field null. Gson and the parcel reader use this constructor and then set the
     * public fields directly.
     */
    public UserBankInformationModel() {

    }

    public String getAddress() {
        return address;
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

    public String getSsn() {
        return ssn;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * The argument order is first name, last name, iban, ssn, address. That matches neither the
     * parcel order nor the getter listing, so callers must line up positions with care.
     */
    public UserBankInformationModel(String firstName, String lastName, String iban, String ssn, String address) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.iban = iban;
        this.ssn = ssn;
        this.address = address;
    }
}
