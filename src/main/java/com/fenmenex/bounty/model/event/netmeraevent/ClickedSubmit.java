package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; keep the string stable.
 */
public class ClickedSubmit extends ObsalioEvent {
    public static final String EVENT_CODE = "lwr";

    public String eventCode() {
        return EVENT_CODE;
    }
}
