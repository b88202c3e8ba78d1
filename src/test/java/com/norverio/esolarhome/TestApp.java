package com.norverio.esolarhome;

import com.alibaba.android.arouter.launcher.ARouterTestSupport;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.core.MessageManger;

import org.greenrobot.eventbus.EventBusTestSupport;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Robolectric's Application for every test (it takes Test + the manifest's App). Android starts
 * an app in a new process; a test gets a new App in the same JVM, so what the App and the screens
 * of the test before kept for the whole process is dropped first.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        EventBusTestSupport.dropDefault();
        ReflectionHelpers.setStaticField(UserRepository.class, "instance", null);
        // a debounced tap of the test before leaves taps off until a delay that never ran
        ReflectionHelpers.setStaticField(ClickUtils.OnDebouncingClickListener.class, "mEnabled", true);
        // utilcode's list of live activities is kept for the process: the screens of the test before are gone
        ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE"), "mActivityList")).clear();
        ReflectionHelpers.setStaticField(EnvironmentUtils.class, "curAiServiceVersion", 1);
        // the message queue's send loop of the test before lost its next tick (Robolectric empties every looper's
        // queue between tests) and stays "sending", so it would never send again; its packets are that test's
        if (ReflectionHelpers.getStaticField(MessageManger.class, "sInstance") != null) {
            MessageUtils.clearMsg();
        }
        super.onCreate();
        ARouterTestSupport.restart(this);
        UserRepository.clearUserData();
        Injection.clearData();
        NetManager.getInstance().reset();
    }
}
