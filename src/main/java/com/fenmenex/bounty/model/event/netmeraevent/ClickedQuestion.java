package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio identifies this event by EVENT_CODE; changing it reports another event.
 */
public class ClickedQuestion extends ObsalioEvent {
    public static final String EVENT_CODE = "xed";

    public String eventCode() {
        return EVENT_CODE;
    }
}
