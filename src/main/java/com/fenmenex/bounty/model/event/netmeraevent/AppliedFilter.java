package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; each event class needs a distinct code.
 */
public class AppliedFilter extends ObsalioEvent {
    public static final String EVENT_CODE = "wac";

    public String eventCode() {
        return EVENT_CODE;
    }
}
