package com.norverio.main;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

/**
 * A user of the cloud stand-in whose session the app holds, as after a log-in on the CN node.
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
        UserRepository.getInstance().getUserInfoFromNet();
        TestHost.await(() -> UserRepository.getInstance().getUserInfo() != null);
        return account;
    }
}
