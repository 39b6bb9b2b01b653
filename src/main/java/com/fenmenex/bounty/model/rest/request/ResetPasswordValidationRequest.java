package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordValidationRequest {
    @SerializedName("user")
    public UserPassword userPassword;

    public class UserPassword {
        @SerializedName("password")
        public String password;

        public UserPassword(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Builds the nested UserPassword at construction, so userPassword is non-null for any instance
     * made through this constructor.
     */
    public ResetPasswordValidationRequest(String password) {
        this.userPassword = new UserPassword(password);
    }
}
