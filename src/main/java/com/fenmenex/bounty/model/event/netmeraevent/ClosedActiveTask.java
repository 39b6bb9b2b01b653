/*
 * ObsalioEvent subclass; eventCode returns EVENT_CODE, the same string for every instance.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClosedActiveTask extends ObsalioEvent {
    public static final String EVENT_CODE = "ebk";

    public String eventCode() {
        return EVENT_CODE;
    }
}
