package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE, which eventCode returns unchanged.
 */
public class ClosedChangePassword extends ObsalioEvent {
    public static final String EVENT_CODE = "rrx";

    public String eventCode() {
        return EVENT_CODE;
    }
}
