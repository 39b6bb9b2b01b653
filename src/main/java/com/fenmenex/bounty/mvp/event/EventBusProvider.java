package com.fenmenex.bounty.mvp.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventSubscriber;
import unnamed.Subscribe;
import unnamed.Subscribe2;
import unnamed.qf;

/**
 * The app's one EventBus. bus and eventBus are the same bus; they are set by the first
 * getInstance() call. Subscriber methods are the public one-argument methods carrying one of the
 * app's subscribe annotations (Subscribe, Subscribe2, EventSubscriber, qf), read through a
 * subscriber index, as EventBus itself only looks for its own annotation.
 */
public class EventBusProvider {

    public static EventBus bus;
    public static EventBus eventBus;
    private static EventBusProvider instance;

    private EventBusProvider() {
        bus = EventBus.builder().addIndex(new AnnotationIndex()).build();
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

    private static final class AnnotationIndex implements SubscriberInfoIndex {

        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            List<SubscriberMethodInfo> methods = new ArrayList<>();
            for (Method method : subscriberClass.getDeclaredMethods()) {
                if (method.getParameterTypes().length != 1 || !Modifier.isPublic(method.getModifiers())
                        || Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                Subscribe2 subscribe2 = method.getAnnotation(Subscribe2.class);
                EventSubscriber eventSubscriber = method.getAnnotation(EventSubscriber.class);
                qf subscribeQf = method.getAnnotation(qf.class);
                ThreadMode threadMode;
                boolean sticky;
                if (subscribe != null) {
                    threadMode = subscribe.threadMode();
                    sticky = subscribe.sticky();
                } else if (subscribe2 != null) {
                    threadMode = subscribe2.threadMode();
                    sticky = subscribe2.sticky();
                } else if (eventSubscriber != null) {
                    threadMode = eventSubscriber.threadMode();
                    sticky = eventSubscriber.sticky();
                } else if (subscribeQf != null) {
                    threadMode = subscribeQf.threadMode();
                    sticky = subscribeQf.sticky();
                } else {
                    continue;
                }
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], threadMode, 0, sticky));
            }
            return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
        }
    }
}
