/*
 * ObsalioEvent subclass whose eventCode returns the constant EVENT_CODE; it holds no other state.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedClaimTaskNo extends ObsalioEvent {
    public static final String EVENT_CODE = "hhv";

    public String eventCode() {
        return EVENT_CODE;
    }
}
