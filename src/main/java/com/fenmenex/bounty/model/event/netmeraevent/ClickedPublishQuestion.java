/*
 * ObsalioEvent subclass with no fields beyond EVENT_CODE, which eventCode returns unchanged.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedPublishQuestion extends ObsalioEvent {
    public static final String EVENT_CODE = "vad";

    public String eventCode() {
        return EVENT_CODE;
    }
}
