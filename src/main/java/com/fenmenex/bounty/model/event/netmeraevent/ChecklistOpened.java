package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; changing it splits the event history.
 */
public class ChecklistOpened extends ObsalioEvent {
    public static final String EVENT_CODE = "sxu";

    public String eventCode() {
        return EVENT_CODE;
    }
}
