package com.norverio.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

import org.robolectric.RuntimeEnvironment;

/**
 * A user of the cloud stand-in whose session and profile the app holds, as after a log-in on the
 * CN node.
 */
public final class LoggedIn {

    public static final String PASSWORD = "Passw0rd1";

    private LoggedIn() {
    }

    public static CloudState.Account as(TestHost host, String loginName, String phone, String userType) {
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        CloudState.Account account = host.account(loginName, phone, "", PASSWORD, userType);
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn(loginName));
        UserRepository.getInstance().setCurrentAccount(loginName);
        UserRepository.getInstance().setCurrentPwd(PASSWORD);
        JsonObject user = new JsonObject();
        user.addProperty("userId", account.userId);
        user.addProperty("loginName", loginName);
        user.addProperty("phone", phone);
        user.addProperty("userType", userType);
        // The profile as the log-in keeps it (UserRepository's stored user bean).
        SPUtil.putBean("user_bean", new Gson().fromJson(user, UserInfo.class));
        return account;
    }

    /**
     * Firebase as a device starts it for the main screens' FCM token: there the merged manifest's
     * discovery service names the registrars and the init provider reads the project's options.
     * This build merges no library manifests and has no project options, so the test gives both
     * (options that reach no server).
     */
    public static void firebase() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = context.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("local").setApiKey("local").build());
    }
}
