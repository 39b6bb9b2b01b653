package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; keep the value unchanged.
 */
public class ClickedTaskHistoryRow extends ObsalioEvent {
    public static final String EVENT_CODE = "nsl";

    public String eventCode() {
        return EVENT_CODE;
    }
}
