package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE, which eventCode returns unchanged.
 */
public class ChangedPassword extends ObsalioEvent {
    public static final String EVENT_CODE = "com";

    public String eventCode() {
        return EVENT_CODE;
    }
}
