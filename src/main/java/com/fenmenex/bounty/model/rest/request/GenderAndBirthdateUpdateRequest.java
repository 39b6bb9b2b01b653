/*
 * Request body that nests a birthdate string and a gender string under the key user.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class GenderAndBirthdateUpdateRequest {

    @SerializedName("user")
    public User user;

    public GenderAndBirthdateUpdateRequest(String pBirthdate, String pGender) {
        user = new User(pBirthdate, pGender);
    }

    public class User {
        /**
         * The constructor always overwrites these empty-string defaults, so a null argument leaves
         * the field null rather than empty.
         */
        @SerializedName("birthdate")
        public String birthdate = "";

        @SerializedName("gender")
        public String gender = "";

        public User(String pBirthdate, String pGender){
            birthdate = pBirthdate;
            gender = pGender;
        }
    }
}
