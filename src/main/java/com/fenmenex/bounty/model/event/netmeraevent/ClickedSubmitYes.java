/*
 * Extends ObsalioEvent and reports the fixed EVENT_CODE; instances carry no per-event data.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedSubmitYes extends ObsalioEvent {
    public static final String EVENT_CODE = "xaz";

    public String eventCode() {
        return EVENT_CODE;
    }
}
