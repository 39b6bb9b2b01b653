/*
 * Extends ObsalioEvent with no state; eventCode returns the constant EVENT_CODE.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClosedBlockedUser extends ObsalioEvent {
    public static final String EVENT_CODE = "xkw";

    public String eventCode() {
        return EVENT_CODE;
    }
}
