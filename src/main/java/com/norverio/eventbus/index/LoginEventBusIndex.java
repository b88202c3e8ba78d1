/*
 * Gives EventBus a prebuilt table of subscriber methods for the login, registration and
 * account-change screens. The static block maps each of seven screen classes to its handler names
 * and event types, all delivered on the main thread. getSubscriberInfo reads this map when a class
 * registers. For example, a RegisterSuccessEvent post reaches both RegisterTypeSelectActivity and
 * RegisterActivity, through differently named methods.
 */
package com.norverio.eventbus.index;

import com.norverio.login.event.ChangeContactInfoEvent;
import com.norverio.login.event.ChangeEmailSuccessEvent;
import com.norverio.login.event.ChangeLoginNameEvent;
import com.norverio.login.event.ChangePasswordSuccessEvent;
import com.norverio.login.event.LoginSuccessEvent;
import com.norverio.login.event.LoginVisitorSuccessEvent;
import com.norverio.login.event.RegisterSuccessEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class LoginEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag also covers superclasses of LoginActivity. This screen reacts to both a
        // successful login and a password change.
        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangePasswordSuccessEvent", ChangePasswordSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The handler is named onLoginSuccessEvent but takes LoginVisitorSuccessEvent. A plain
        // LoginSuccessEvent does not reach this class through this entry.
        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.LoginVisitorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginVisitorSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.ValidEmailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeEmailSuccessEvent", ChangeEmailSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.CheckUpdateLoginNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeLoginNameEvent", ChangeLoginNameEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.ContactInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeContactInfoEvent", ChangeContactInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.RegisterTypeSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRegisterSuccessEvent", RegisterSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The method name differs from RegisterTypeSelectActivity's onRegisterSuccessEvent and
        // must match RegisterActivity's own method exactly.
        putIndex(new SimpleSubscriberInfo(com.norverio.login.ui.RegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRegisterSuccess", RegisterSuccessEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by class, so listing a class twice would keep only the last entry.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Unlisted classes get null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
