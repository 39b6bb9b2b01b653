/*
 * Carries a phone number string in a public, non-final field that holders can reassign.
 */
package com.fenmenex.bounty.model.event;

public class PhoneNumberChangedEvent {

    public String phoneNumber;

    public PhoneNumberChangedEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }
}
