package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio event keyed by EVENT_CODE; changing the string splits reporting.
 */
public class ClickedInviteFriends extends ObsalioEvent {
    public static final String EVENT_CODE = "knj";

    public String eventCode() {
        return EVENT_CODE;
    }
}
