package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; changing the string reports a different event.
 */
public class AddedPaymentMethod extends ObsalioEvent {
    public static final String EVENT_CODE = "xmp";

    public String eventCode() {
        return EVENT_CODE;
    }
}
