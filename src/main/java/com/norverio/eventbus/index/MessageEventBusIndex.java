/*
 * Lists the message activities and the alarm list fragment as EventBus subscribers. The list is
 * built once in the static block and looked up by exact class in getSubscriberInfo. Every handler
 * here runs on the main thread, with default priority and no sticky delivery.
 */
package com.norverio.eventbus.index;

import com.norverio.common.data.event.CloseAlarmEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.message.MessageCategoryListActivity;
import com.norverio.message.MessageListActivity;
import com.norverio.message.NewFunctionMessageActivity;
import com.norverio.message.SystemMessageActivity;
import com.norverio.message.alarm.AlarmListFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MessageEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each of the four activities that follow declares onMessageReadEvent, so one posted
        // MessageReadEvent reaches every one of them registered at that moment, as well as the
        // home fragments listed in MainEventBusIndex.
        putIndex(new SimpleSubscriberInfo(SystemMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MessageListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewFunctionMessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MessageCategoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
        }));

        // CloseAlarmEvent has this fragment as its only subscriber in this index.
        putIndex(new SimpleSubscriberInfo(AlarmListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseAlarmEvent", CloseAlarmEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * A null result for an unlisted class lets EventBus try another registered index or fall back
     * to scanning the class by reflection.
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
