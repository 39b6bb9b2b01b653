/*
 * Extends ObsalioEvent; eventCode returns the static EVENT_CODE, so every instance reports the
 * same code.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedSendReport extends ObsalioEvent {
    public static final String EVENT_CODE = "wqw";

    public String eventCode() {
        return EVENT_CODE;
    }
}
