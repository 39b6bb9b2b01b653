package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio identifies this event by EVENT_CODE; keep it stable.
 */
public class ClosedAgeGender extends ObsalioEvent {
    public static final String EVENT_CODE = "bcl";

    public String eventCode() {
        return EVENT_CODE;
    }
}
