package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; it must differ from its siblings' codes.
 */
public class ClickedSubmitNo extends ObsalioEvent {
    public static final String EVENT_CODE = "zzq";

    public String eventCode() {
        return EVENT_CODE;
    }
}
