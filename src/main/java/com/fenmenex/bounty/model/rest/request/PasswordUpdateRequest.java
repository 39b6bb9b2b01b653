/*
 * Request body that nests the current password, the new password and its confirmation under the
 * key user, as current_password, password and password_confirmation.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateRequest {

    @SerializedName("user")
    public PasswordModel passwordModel;

    /**
     * Arguments run current, new, then confirmation. All three are strings, so a swapped order
     * still compiles and sends the wrong values.
     */
    public PasswordUpdateRequest(String pCurrentPassword, String pPassword,
                                 String pPasswordConfirmation) {
        passwordModel = new PasswordModel(pCurrentPassword, pPassword, pPasswordConfirmation);
    }

    public class PasswordModel {
        @SerializedName("current_password")
        public String currentPassword;

        @SerializedName("password")
        public String password;

        @SerializedName("password_confirmation")
        public String passwordConfirmation;

        public PasswordModel(String pCurrentPassword, String pPassword, String pPasswordConfirmation){
            currentPassword = pCurrentPassword;
            password = pPassword;
            passwordConfirmation = pPasswordConfirmation;
        }
    }


}
