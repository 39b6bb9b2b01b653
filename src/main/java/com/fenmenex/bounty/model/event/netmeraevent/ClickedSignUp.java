/*
 * ObsalioEvent subclass whose only behaviour is returning the constant EVENT_CODE from eventCode.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedSignUp extends ObsalioEvent {
    public static final String EVENT_CODE = "fzs";

    public String eventCode() {
        return EVENT_CODE;
    }
}
