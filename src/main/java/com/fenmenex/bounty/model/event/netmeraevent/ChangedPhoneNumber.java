package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio identifies this event by EVENT_CODE; renaming the class does not change it.
 */
public class ChangedPhoneNumber extends ObsalioEvent {
    public static final String EVENT_CODE = "plt";

    public String eventCode() {
        return EVENT_CODE;
    }
}
