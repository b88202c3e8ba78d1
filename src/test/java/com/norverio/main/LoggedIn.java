package com.norverio.main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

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
}
