package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE; keep it unique.
 */
public class ClickedLogin extends ObsalioEvent {
    public static final String EVENT_CODE = "vxe";

    public String eventCode() {
        return EVENT_CODE;
    }
}
