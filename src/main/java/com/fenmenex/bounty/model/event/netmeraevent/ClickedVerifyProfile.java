package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; each class needs a distinct code.
 */
public class ClickedVerifyProfile extends ObsalioEvent {
    public static final String EVENT_CODE = "aqv";

    public String eventCode() {
        return EVENT_CODE;
    }
}
