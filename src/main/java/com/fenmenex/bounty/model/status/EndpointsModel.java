package com.fenmenex.bounty.model.status;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON key "phone_number_verifications" fills phoneVerification, which stays null when the key
 * is absent.
 */
public class EndpointsModel {

    //region Fields
    @SerializedName("phone_number_verifications")
    public EndpointModel phoneVerification;
    //endregion Fields

    //region Constructor
    public EndpointsModel() {}
    //endregion Constructor

    //region Getters
    public EndpointModel getPhoneVerification() {
        return phoneVerification;
    }
    //endregion Getters

    //region Setters
    public void setPhoneVerification(EndpointModel phoneVerification) {
        this.phoneVerification = phoneVerification;
    }
    //endregion Setters
}
