package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE, returned unchanged by eventCode.
 */
public class ClickedCampaign extends ObsalioEvent {
    public static final String EVENT_CODE = "tlj";

    public String eventCode() {
        return EVENT_CODE;
    }
}
