package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; the code must stay distinct.
 */
public class ClickedAbortMission extends ObsalioEvent {
    public static final String EVENT_CODE = "qsk";

    public String eventCode() {
        return EVENT_CODE;
    }
}
