package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE, which eventCode returns.
 */
public class ClickedTask extends ObsalioEvent {
    public static final String EVENT_CODE = "gtl";

    public String eventCode() {
        return EVENT_CODE;
    }
}
