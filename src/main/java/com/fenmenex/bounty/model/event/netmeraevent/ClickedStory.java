package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio identifies this event by EVENT_CODE; keep it unique.
 */
public class ClickedStory extends ObsalioEvent {
    public static final String EVENT_CODE = "pda";

    public String eventCode() {
        return EVENT_CODE;
    }
}
