package com.norverio.storage;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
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
        CloudState.Account account = PlantTestSupport.logIn(host, "owner1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Home");
        String plantUid = host.state().addPlant(account, plant);
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(account, plantUid).toString(), PlantBasicInfo.class));
        SocketRoutes.state(host.state()).addDevice(account, deviceSn, fields);
        return account;
    }
}
