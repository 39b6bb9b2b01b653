package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; keep the string unchanged.
 */
public class ClickedRateButton extends ObsalioEvent {
    public static final String EVENT_CODE = "zgb";

    public String eventCode() {
        return EVENT_CODE;
    }
}
