package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE, which eventCode returns.
 */
public class ClosedApp extends ObsalioEvent {
    public static final String EVENT_CODE = "zdj";

    public String eventCode() {
        return EVENT_CODE;
    }
}
