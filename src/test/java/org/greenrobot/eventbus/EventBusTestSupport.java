package org.greenrobot.eventbus;

/**
 * The default EventBus can be installed once per process; a test's new App installs it again.
 */
public final class EventBusTestSupport {

    private EventBusTestSupport() {
    }

    public static void dropDefault() {
        EventBus.defaultInstance = null;
    }
}
