/*
 * Maps the recharge, order and invoice activities to their EventBus handlers, keyed by class in a
 * static map that getSubscriberInfo reads. PayResultEvent is listed for five activities, so one
 * post reaches each of them that is registered. Some event types are plain data or SDK response
 * classes rather than dedicated event classes.
 */
package com.norverio.eventbus.index;

import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.module.activity.ConfirmOrderActivity;
import com.norverio.module.activity.DataRechargeActivity;
import com.norverio.module.activity.DrawInvoiceActivity;
import com.norverio.module.activity.InvoiceAdressListActivity;
import com.norverio.module.activity.MyNetworkCardActivity;
import com.norverio.module.activity.MyOrderActivity;
import com.norverio.module.activity.OrderDetailActivity;
import com.norverio.module.event.InvoiceAddressEvent;
import com.norverio.module.event.InvoiceEvent;
import com.norverio.module.event.InvoiceFinishEvent;
import com.norverio.module.event.InvoiceInfoEvent;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.response.InvoiceInfoBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class ModuleEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // onUploadInvoiceInfoBeanEvent takes InvoiceInfoBean itself, so any InvoiceInfoBean object
        // posted on the bus is delivered here, wherever in the app it is posted.
        putIndex(new SimpleSubscriberInfo(DataRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInvoiceEvent", InvoiceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadInvoiceInfoBeanEvent", InvoiceInfoBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPayResultEvent", PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResultEvent", PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResultEvent", PayResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InvoiceAdressListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInvoiceFinishEvent", InvoiceFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyNetworkCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResultEvent", PayResultEvent.class, ThreadMode.MAIN),
        }));

        // InvoiceInfoEvent and InvoiceCreateEvent both map to onInvoiceInfoEvent, so each entry
        // resolves to the overload taking that parameter type; InvoiceAddressEvent goes to a
        // method named onUploadImageEvent.
        putIndex(new SimpleSubscriberInfo(DrawInvoiceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInvoiceInfoEvent", InvoiceInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onInvoiceInfoEvent", InvoiceCreateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadImageEvent", InvoiceAddressEvent.class, ThreadMode.MAIN),
        }));

        // BaseResp comes from the imported opensdk package; with EventBus's default event
        // inheritance, posting any subclass of it also reaches onWeChatRespEvent.
        putIndex(new SimpleSubscriberInfo(ConfirmOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPayResultEvent", PayResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWeChatRespEvent", BaseResp.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A later put for the same class overwrites the earlier entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The lookup is by exact class and returns null for classes not listed above.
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
