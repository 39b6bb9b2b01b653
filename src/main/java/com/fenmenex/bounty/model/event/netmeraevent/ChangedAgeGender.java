package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE; keep the string unchanged.
 */
public class ChangedAgeGender extends ObsalioEvent {
    public static final String EVENT_CODE = "eyb";

    public String eventCode() {
        return EVENT_CODE;
    }
}
