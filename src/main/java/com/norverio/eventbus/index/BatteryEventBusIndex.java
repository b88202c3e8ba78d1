/*
 * Provides EventBus with a prebuilt table of the battery screens' subscriber methods. A static
 * block fills a map keyed by subscriber class once, and getSubscriberInfo only reads it
 * afterwards. Each entry pairs a method name with its event type and delivers on the main thread.
 * Posting ReplaceBatteryEvent, for example, reaches registered instances of three listed classes:
 * BatteryDetailActivity, BatteryInformationActivity and TabBatteryFragment.
 */
package com.norverio.eventbus.index;

import com.norverio.battery.event.ChangeBatteryCapacityEvent;
import com.norverio.battery.event.ChangeBatteryEvent;
import com.norverio.common.data.event.ReplaceBatteryEvent;
import com.norverio.common.data.event.SearchDeviceEvent;
import com.norverio.common.data.event.SearchOfficeIdEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class BatteryEventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled during class initialization and never changed afterwards, so reads need no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to check superclasses of the subscriber as well. Each
        // method name must match the class's subscriber method exactly.
        putIndex(new SimpleSubscriberInfo(com.norverio.battery.BatteryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeBatteryEvent", ChangeBatteryEvent.class, ThreadMode.MAIN),
        }));

        // The method name onChangeInverterEvent is paired with ChangeBatteryEvent, so renaming
        // either side breaks delivery.
        putIndex(new SimpleSubscriberInfo(com.norverio.battery.BatteryDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeBatteryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReplaceBatteryEvent", ReplaceBatteryEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.battery.BatteryInformationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplaceBatteryEvent", ReplaceBatteryEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.battery.BatteryHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeBatteryCapacityEvent", ChangeBatteryCapacityEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.battery.TabBatteryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSearchEvent", SearchDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchOfficeIdEvent", SearchOfficeIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReplaceBatteryEvent", ReplaceBatteryEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so a second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes not listed here yield null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
