/*
 * Pairs an identity verification type string with a free-form JsonObject form, serialised by Gson
 * under identity_type and identity_form and parceled by ProfileVerificationModel$$Parcelable.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ProfileVerificationModel {
    @SerializedName("identity_type") public String profileVerificationType;
    @SerializedName("identity_form") public JsonObject profileVerificationForm;

    public ProfileVerificationModel() {

    }

    public JsonObject getProfileVerificationForm() {
        return profileVerificationForm;
    }

    public String getProfileVerificationType() {
        return profileVerificationType;
    }

    public void setProfileVerificationForm(JsonObject profileVerificationForm) {
        this.profileVerificationForm = profileVerificationForm;
    }

    public void setProfileVerificationType(String profileVerificationType) {
        this.profileVerificationType = profileVerificationType;
    }

    /**
     * Takes the type first and the form second, the reverse of the parcel order; the no-argument
     * constructor leaves both null.
     */
    public ProfileVerificationModel(String profileVerificationType, JsonObject profileVerificationForm) {
        this.profileVerificationType = profileVerificationType;
        this.profileVerificationForm = profileVerificationForm;
    }
}
