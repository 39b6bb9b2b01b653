/*
 * Carries no data; creating an instance only signals that this event happened.
 */
package com.fenmenex.bounty.model.event.profile;

public class PaymentInformationChangedEvent {

    public PaymentInformationChangedEvent(){ }

}
