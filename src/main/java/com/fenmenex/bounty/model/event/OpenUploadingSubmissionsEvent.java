/*
 * Holds one BaseSingleNotification in a final field, stored as passed with no null check, and
 * returns it from the getter.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.notification.BaseSingleNotification;

public class OpenUploadingSubmissionsEvent {
    public final BaseSingleNotification baseSingleNotification;

    public OpenUploadingSubmissionsEvent(BaseSingleNotification baseSingleNotification) {
        this.baseSingleNotification = baseSingleNotification;
    }

    public BaseSingleNotification getBaseSingleNotification() {
        return baseSingleNotification;
    }
}
