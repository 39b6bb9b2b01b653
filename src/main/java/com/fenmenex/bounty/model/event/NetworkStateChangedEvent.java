/*
 * Wraps a boxed Boolean, so the connection state can be null as well as true or false; unboxing
 * must allow for null.
 */
package com.fenmenex.bounty.model.event;

public class NetworkStateChangedEvent {

    public Boolean isConnected;

    public NetworkStateChangedEvent(Boolean isConnected) {
        this.isConnected = isConnected;

    }

    public Boolean getConnected() {
        return this.isConnected;
    }
}
