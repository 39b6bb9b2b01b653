package com.fenmenex.bounty.model.event;

/**
 * An empty marker type; receivers can act only on its class.
 */
public class DashboardActivityOpenedEvent {
}
