package com.fenmenex.bounty.model.event.netmeraevent;

import com.obsalio.ObsalioEvent;

/**
 * Obsalio tracks this event by EVENT_CODE; keep the value stable.
 */
public class ClickedShareButton extends ObsalioEvent {
    public static final String EVENT_CODE = "itz";

    public String eventCode() {
        return EVENT_CODE;
    }
}
