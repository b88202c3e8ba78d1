/*
 * Handles session exit and entry. logout clears user data and opens the login screen in a new task
 * unless it is already on top. loginMain waits for user info and goes to the main screen, or logs
 * out when the info is null. isDemo compares the logged-in name with one fixed login name.
 */
package com.norverio.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;

public class LoginUtils {

    public static void logout() {
        // 清除用户
        UserRepository.clearUserData();
        Injection.shareData().resetAllData();
        Injection.clearData();

        Postcard build = ARouter.getInstance().build("/login/LoginActivity");
        // Resolves the route to its activity class so it can be compared with the top activity; if
        // the route is unknown the destination stays null and nothing is opened, although data is
        // already cleared.
        LogisticsCenter.completion(build);
        if (build.getDestination() != null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity.getClass().equals(build.getDestination())) {
                return;
            }
            build.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            ActivityUtils.finishAllActivities(true);
        }
    }

    /**
     * 登录时跳转到主页面
     */
    public static void loginMain(LifecycleOwner lifecycleOwner, Runnable runnable) {
        // The observer runs on every emitted value while the owner is active, so the main screen
        // and runnable can run more than once.
        UserRepository.getInstance().getUserInfoLiveData().observe(lifecycleOwner, userInfo -> {
            if (userInfo == null) {
                logout();
                return;
            }
            RouteUtil.forwardMain();
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    public static boolean isDemo() {
        return "test2022".equals(UserRepository.getInstance().getUserInfo().getLoginName());
    }
}
