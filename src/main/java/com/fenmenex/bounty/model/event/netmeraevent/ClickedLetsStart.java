/*
 * Extends ObsalioEvent and identifies itself only through the fixed EVENT_CODE that eventCode
 * returns.
 */
package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

public class ClickedLetsStart extends ObsalioEvent {
    public static final String EVENT_CODE = "uef";

    public String eventCode() {
        return EVENT_CODE;
    }
}
