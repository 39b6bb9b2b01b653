package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported under EVENT_CODE; eventCode returns it so Obsalio can identify it.
 */
public class ClickedAbortMissionNo extends ObsalioEvent {
    public static final String EVENT_CODE = "wje";

    public String eventCode() {
        return EVENT_CODE;
    }
}
