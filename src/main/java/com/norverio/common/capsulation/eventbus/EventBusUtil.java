package com.norverio.common.capsulation.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The event stays with the bus and is also delivered to sticky subscribers registered later.
     */
    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static <T> void removeStickyEvent(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }
}
