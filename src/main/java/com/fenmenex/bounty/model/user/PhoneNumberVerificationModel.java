package com.fenmenex.bounty.model.user;

/**
 * The "data" of a verification code request. The app reads none of its keys.
 */
public class PhoneNumberVerificationModel {
    public PhoneNumberVerificationModel() {
    }
}
