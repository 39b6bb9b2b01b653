/*
 * Request body that nests one email address under a "user" key, so Gson writes it as user.email.
 * The constructor builds the inner holder from the given address.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @SerializedName("user")
    public UserEmail userEmail;

    public class UserEmail {
        @SerializedName("email")
        public String email;

        public UserEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

    public ResetPasswordRequest(String email) {
        this.userEmail = new UserEmail(email);
    }
}
