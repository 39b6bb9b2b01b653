package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE; keep the string unchanged.
 */
public class ClosedCampaign extends ObsalioEvent {
    public static final String EVENT_CODE = "lon";

    public String eventCode() {
        return EVENT_CODE;
    }
}
