package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; keep the string unique among events.
 */
public class ClickedAskNewQuestion extends ObsalioEvent {
    public static final String EVENT_CODE = "lcq";

    public String eventCode() {
        return EVENT_CODE;
    }
}
