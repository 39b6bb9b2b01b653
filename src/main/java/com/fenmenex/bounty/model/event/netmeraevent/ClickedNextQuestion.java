package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; keep the string stable.
 */
public class ClickedNextQuestion extends ObsalioEvent {
    public static final String EVENT_CODE = "pls";

    public String eventCode() {
        return EVENT_CODE;
    }
}
