/*
 * Holds a first name, a last name and an account number for one payment type. Gson maps them from
 * snake_case JSON keys, and the parcel wrapper copies them field by field.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

public class UserPaparaInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("papara_account_number")
    public String paparaAccountNumber;

    /**
     * Every field starts null. Gson and the parcel reader use this constructor and then assign the
     * public fields.
     */
    public UserPaparaInformationModel() {

    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPaparaAccountNumber() {
        return paparaAccountNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaparaAccountNumber(String paparaAccountNumber) {
        this.paparaAccountNumber = paparaAccountNumber;
    }

    /**
     * The argument order matches the field declarations and the order the parcel wrapper writes.
     */
    public UserPaparaInformationModel(String firstName, String lastName, String paparaAccountNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.paparaAccountNumber = paparaAccountNumber;
    }
}
