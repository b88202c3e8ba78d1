package com.norverio.storage;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.esolarhome.TestHost;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.SocketRoutes;

/**
 * A logged-in user with a selected plant and one device of the stand-in cloud (bean fields as
 * given), as the device lists leave one before a device page opens.
 */
public final class DeviceOwner {

    private DeviceOwner() {
    }

    public static CloudState.Account withDevice(TestHost host, String deviceSn, JsonObject fields) {
        CloudState.Account account = withPlant(host);
        SocketRoutes.state(host.state()).addDevice(account, deviceSn, fields);
        return account;
    }

    /** The user, with a selected plant of its own. */
    public static CloudState.Account withPlant(TestHost host) {
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        CloudState.Account account = host.account("owner1", "", "owner1@example.com", "Passw0rd1", "EndUser");
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner1"));
        SPUtil.putBean("user_bean", GsonUtils.fromJson("{\"loginName\":\"owner1\",\"userType\":\"EndUser\"}", UserInfo.class));
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Home");
        String plantUid = host.state().addPlant("owner1", plant);
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(account, plantUid).toString(), PlantBasicInfo.class));
        return account;
    }
}
