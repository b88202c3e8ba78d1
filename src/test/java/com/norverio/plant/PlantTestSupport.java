/*
 * Static helpers for plant-screen tests. logIn leaves the app in a logged-in state.
 * openFromDeviceList then marks a plant as selected, shows the device-list tab, and opens the
 * screen for one row. openFromDeviceList reads the plant through the account that logIn returns,
 * so logIn comes first.
 */
package com.norverio.plant;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

/**
 * A logged-in user as the log-in screens leave one: the token and the stored user profile.
 */
public final class PlantTestSupport {

    /**
     * Only static helpers; no instances.
     */
    private PlantTestSupport() {
    }

    /**
     * Creates the account with an empty phone and an email built from the login name, then stores
     * the token head, a fresh access token, the current password and a minimal user profile, and
     * returns the account.
     */
    public static CloudState.Account logIn(TestHost host, String loginName, String userType) {
        // The node site is chosen and marked as set before any account or token is stored.
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        CloudState.Account account = host.account(loginName, "", loginName + "@example.com", "Passw0rd1", userType);
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn(loginName));
        UserRepository.getInstance().setCurrentPwd("Passw0rd1");
        // The profile holds only loginName and userType; every other UserInfo field keeps its Gson
        // default.
        SPUtil.putBean("user_bean", GsonUtils.fromJson("{\"loginName\":\"" + loginName + "\",\"userType\":\"" + userType + "\"}", UserInfo.class));
        return account;
    }

    /**
     * The selected plant (as the plant tab leaves it), its device tab, and the screen that the row
     * showing the text opens.
     */
    public static Activity openFromDeviceList(TestHost host, CloudState.Account user, String plantUid, String rowText) {
        Injection.shareData().setSelectPlantUid(plantUid);
        // The cloud's plant JSON is converted by Gson into the bean the shared data expects.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(user, plantUid).toString(), PlantBasicInfo.class));
        FragmentHost list = FragmentHost.show(RouteUtil.getTabDeviceListFragment());
        // Waits until the list has loaded the row, then taps it by its text.
        TestHost.await(() -> TestHost.listTexts(list).contains(rowText));
        TestHost.pick(list.getWindow().getDecorView(), rowText);
        // Returns the activity that the row started.
        return TestHost.next();
    }
}
