// Stands in for the Runnable of TheCheeseLibrary's ActivityResultBus.postQueue (shrunken name a_2):
// posts the event on the bus when the main-thread handler runs it.
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus;

public class a_2 implements Runnable {

    private final b bus;
    private final Object event;

    public a_2(b bus, Object event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public void run() {
        bus.post(event);
    }
}
