/*
 * An empty marker type; nothing but its class is carried.
 */
package com.fenmenex.bounty.model.event;

public class UpdateNotificationIconEvent {
}
