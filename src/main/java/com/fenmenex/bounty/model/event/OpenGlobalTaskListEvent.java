/*
 * The constructor accepts a LocationModel but keeps nothing, so the event has no state.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.LocationModel;

public class OpenGlobalTaskListEvent {

    public OpenGlobalTaskListEvent(LocationModel locationModel) {
    }
}
