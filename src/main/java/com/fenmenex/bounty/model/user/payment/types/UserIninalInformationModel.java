/*
 * Holds a first name, a last name and a card number for one payment type. Gson maps them to
 * snake_case JSON keys, and the parcel wrapper copies them one by one.
 */
package com.fenmenex.bounty.model.user.payment.types;

import com.google.gson.annotations.SerializedName;

public class UserIninalInformationModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("ininal_card_number")
    public String ininalCardNumber;

    /**
     * All three fields start null until Gson, the parcel reader or the setters fill them.
     */
    public UserIninalInformationModel() {

    }

    public String getFirstName() {
        return firstName;
    }

    public String getIninalCardNumber() {
        return ininalCardNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIninalCardNumber(String ininalCardNumber) {
        this.ininalCardNumber = ininalCardNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The argument order matches both the field declarations and the parcel order.
     */
    public UserIninalInformationModel(String firstName, String lastName, String ininalCardNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.ininalCardNumber = ininalCardNumber;
    }
}
