package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; changing it splits reporting.
 */
public class ClosedBlocationServices extends ObsalioEvent {
    public static final String EVENT_CODE = "quf";

    public String eventCode() {
        return EVENT_CODE;
    }
}
