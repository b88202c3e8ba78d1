package com.norverio.storage.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.data.event.EditDeviceNameEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.StorageRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnergyStorageDetailActivityTest {
    private static final String SN = "PSS136240100004";
    private final TestHost host = new TestHost();
    private JsonObject listed;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account owner = DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Camping box"));
        // the plant's smart device list, as the home page's device dialog reads it
        listed = Reply.obj("deviceSn", SN, "deviceName", "Camping box", "deviceType", 4);
        JsonArray devices = new JsonArray();
        devices.add(listed);
        host.state().plant(owner, Injection.shareData().getSelectPlantInfo().getValue().getPlantUid()).add("smartDevices", devices);
        StorageRoutes.state(host.state()).hotData.put(SN, Reply.obj("totalBatteryPower", "480", "sysTotalLoadWatt", "310",
                "totalPower", "2.05", "userPower", "1.6", "batVolt", "51.2", "batbackupTime", 125, "batcharfullTime", 60,
                "sysModeStatus", "230", "freq", "50", "acOutVolt", "229.8", "acOutPowrt", "300", "acOutFreq", "50.01",
                "pv1Volt", "38.5", "pv1Power", "480", "dcoutputPower", "10"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A unit of the home's device list, opened over the network, shows its name and the cloud's
     * real-time data; a renamed unit's name is read again on EditDeviceNameEvent.
     */
    @Test
    public void showsTheUnitsRealTimeData() {
        RouteUtil.forwardStorageDetail(SN, null, 2);
        Activity page = TestHost.next();
        TextView title = page.findViewById(R.id.tv_title);
        TestHost.await(() -> TestHost.texts(page).contains("229.8 V") && "Camping box".equals(title.getText().toString()));
        List<String> texts = TestHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("480", "310", "2.05 kWh", "51.2 V", "230V/50Hz", "300 W", "38.5 V", "10 W",
                "2" + page.getString(R.string.common_unit_hour) + "5" + page.getString(R.string.common_unit_min))));

        listed.addProperty("deviceName", "Garage box");
        EventBus.getDefault().post(new EditDeviceNameEvent());
        TestHost.await(() -> "Garage box".equals(title.getText().toString()));
    }
}
