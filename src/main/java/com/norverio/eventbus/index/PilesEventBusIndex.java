/*
 * Registers two activities with EventBus: AddPilesActivity for ChangeAddPileEvent and
 * ChargingRecordListActivity for ChooseMyEVCarInfoEvent, both delivered on the main thread. The
 * static map is filled once and then only read by getSubscriberInfo.
 */
package com.norverio.eventbus.index;

import com.norverio.common.data.event.ChooseMyEVCarInfoEvent;
import com.norverio.piles.activity.AddPilesActivity;
import com.norverio.piles.activity.ChargingRecordListActivity;
import com.norverio.piles.event.ChangeAddPileEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class PilesEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The handler is named "on"; EventBus resolves it from that name plus the
        // ChangeAddPileEvent parameter, so this string must follow any rename of the method.
        putIndex(new SimpleSubscriberInfo(AddPilesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("on", ChangeAddPileEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ChargingRecordListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChooseMyEVCarInfoEvent", ChooseMyEVCarInfoEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for classes not listed here, which sends EventBus to its other indexes or to
     * reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
