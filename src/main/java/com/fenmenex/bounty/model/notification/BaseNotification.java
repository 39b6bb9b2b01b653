/*
 * Defines the intent extra and action keys shared by notification subclasses when they build
 * launch intents.
 */
package com.fenmenex.bounty.model.notification;

public abstract class BaseNotification {

    public static final String NOTIFICATION = "notification";
    public static final String PUSH_ACTION = "PUSH_ACTION";
    public static final String PUSH_FLAG = "PUSH_FLAG";
}
