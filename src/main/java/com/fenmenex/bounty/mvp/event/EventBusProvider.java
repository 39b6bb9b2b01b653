package com.fenmenex.bounty.mvp.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus. bus and eventBus are the same bus; they are set by the first
 * getInstance() call. Subscriber methods are the public one-argument methods carrying EventBus's
 * Subscribe annotation.
 */
public class EventBusProvider {

    public static EventBus bus;
    public static EventBus eventBus;
    private static EventBusProvider instance;

    private EventBusProvider() {
        bus = EventBus.builder().build();
        eventBus = bus;
    }

    public static synchronized EventBusProvider getInstance() {
        if (instance == null) {
            instance = new EventBusProvider();
        }
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean removeStickyEvent(Object event) {
        return bus.removeStickyEvent(event);
    }
}
