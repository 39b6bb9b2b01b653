package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; the class name is not sent.
 */
public class ClickedShowOnMap extends ObsalioEvent {
    public static final String EVENT_CODE = "ptn";

    public String eventCode() {
        return EVENT_CODE;
    }
}
