package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE, which eventCode returns unchanged.
 */
public class ClickedMapMarker extends ObsalioEvent {
    public static final String EVENT_CODE = "usv";

    public String eventCode() {
        return EVENT_CODE;
    }
}
