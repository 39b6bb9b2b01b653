package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; changing it reports a different event.
 */
public class ClickedClaimTask extends ObsalioEvent {
    public static final String EVENT_CODE = "yeo";

    public String eventCode() {
        return EVENT_CODE;
    }
}
