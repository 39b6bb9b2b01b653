/*
 * Request body that sends one phone number string as phone_number, nested inside
 * phone_number_verification.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeRequest {

    @SerializedName("phone_number_verification")
    public PhoneNumber phoneNumber;

    public GetVerificationCodeRequest(String pPhoneNumber) {
        phoneNumber = new PhoneNumber(pPhoneNumber);
    }

    /**
     * Inner class created only by the outer constructor, which passes the number through
     * unchanged.
     */
    public class PhoneNumber {
        @SerializedName("phone_number")
        public String phoneNumber;

        public PhoneNumber(String pPhoneNumber) {
            phoneNumber = pPhoneNumber;
        }
    }
}
