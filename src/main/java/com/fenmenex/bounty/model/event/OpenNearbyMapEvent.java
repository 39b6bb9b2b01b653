package com.fenmenex.bounty.model.event;

/**
 * Has no members; the type alone is the message.
 */
public class OpenNearbyMapEvent {
}
