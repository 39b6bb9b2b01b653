package com.obsalio;

/**
 * Stands in for the analytics SDK's event type: each event of the app names itself by its code.
 */
public abstract class ObsalioEvent {
    public abstract String eventCode();
}
