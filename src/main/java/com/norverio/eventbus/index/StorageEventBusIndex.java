/*
 * Gives EventBus a ready-made table from subscriber classes (several activities and one fragment)
 * to their subscriber methods, so that registering those classes can look their methods up here
 * instead of scanning them by reflection. The static block fills one map through putIndex when the
 * class loads. getSubscriberInfo then only reads that map. Every listed method is delivered on
 * ThreadMode.MAIN. Each method name must match a real method on its class that takes exactly the
 * listed event type, or registration of that class fails.
 */
package com.norverio.eventbus.index;

import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.EditDeviceNameEvent;
import com.norverio.common.data.event.SaveActionEvent;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.data.event.SaveEddiTimeEvent;
import com.norverio.common.data.event.SaveSmartSceneEvent;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class StorageEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass without its own entry gets no hit here.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also look up the superclass's subscriber info. Each
        // SubscriberMethodInfo pairs a method name with the event type it receives.
        putIndex(new SimpleSubscriberInfo(com.norverio.storage.add_device.SelectWifiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onErrorEvent", OnErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConfigureResultEvent", OnConfigureResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceStatusResponseEvent", OnDeviceStatusResponseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.storage.detail.EnergyStorageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditDeviceNameEvent", EditDeviceNameEvent.class, ThreadMode.MAIN),
        }));

        // This class, AddSmartSceneActivity, SmartDeviceListActivity and
        // SmartActionDeviceListActivity all list the same condition/action pair. A new event type
        // for that flow has to be added to each entry separately.
        putIndex(new SimpleSubscriberInfo(com.norverio.smart_socket.device.AddSmartConditionListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveConditionEvent", SaveConditionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveActionEvent", SaveActionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.smart_socket.device.SmartSceneListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveSmartSceneEvent", SaveSmartSceneEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.smart_socket.device.AddSmartSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveConditionEvent", SaveConditionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveActionEvent", SaveActionEvent.class, ThreadMode.MAIN),
        }));

        // Repeats the same three connection events as SelectWifiActivity, so both screens receive
        // error, configure-result and status-response events on the main thread.
        putIndex(new SimpleSubscriberInfo(com.norverio.storage.param_setting.network.NetworkSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onErrorEvent", OnErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConfigureResultEvent", OnConfigureResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceStatusResponseEvent", OnDeviceStatusResponseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.water_heater.fragment.WaterHeaterPlantFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveEddiTimeEvent", SaveEddiTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.water_heater.device.WaterHeaterDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBindWaterHeaterEvent", BindWaterHeaterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.smart_socket.device.SmartDeviceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveConditionEvent", SaveConditionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveActionEvent", SaveActionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.smart_socket.device.SmartActionDeviceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveConditionEvent", SaveConditionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveActionEvent", SaveActionEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would silently replace the first, dropping its
        // methods.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not put in the map, which makes EventBus fall back to finding
        // that class's methods itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
