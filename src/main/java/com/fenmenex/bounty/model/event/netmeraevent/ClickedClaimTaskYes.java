package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio identifies this event by EVENT_CODE; keep the string stable.
 */
public class ClickedClaimTaskYes extends ObsalioEvent {
    public static final String EVENT_CODE = "rsc";

    public String eventCode() {
        return EVENT_CODE;
    }
}
