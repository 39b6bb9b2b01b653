package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event; EVENT_CODE, not the class name, identifies it.
 */
public class ClickedAbortMissionYes extends ObsalioEvent {
    public static final String EVENT_CODE = "gbz";

    public String eventCode() {
        return EVENT_CODE;
    }
}
