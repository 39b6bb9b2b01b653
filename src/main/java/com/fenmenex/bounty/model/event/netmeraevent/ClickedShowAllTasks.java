package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Reported to Obsalio under EVENT_CODE; changing it splits the history.
 */
public class ClickedShowAllTasks extends ObsalioEvent {
    public static final String EVENT_CODE = "dmm";

    public String eventCode() {
        return EVENT_CODE;
    }
}
