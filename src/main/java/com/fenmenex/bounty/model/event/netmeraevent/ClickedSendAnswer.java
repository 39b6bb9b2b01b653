package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE, which eventCode returns.
 */
public class ClickedSendAnswer extends ObsalioEvent {
    public static final String EVENT_CODE = "asa";

    public String eventCode() {
        return EVENT_CODE;
    }
}
