/*
 * Checks three battery-cabinet devices, each stored as a load device of one deviceType and opened
 * by name from the device list. Each detail page must show the device's status and count and show
 * only its active alarm. The open helper seeds the device, opens it, runs the shared status and
 * alarm assertions and returns the activity. Each test then only checks which activity class the
 * type led to.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A battery cabinet's air conditioner, fire control and liquid cooling, each opened from the device
 * list: its status and only its alarms still active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CabinetDeviceDetailTest {

    /**
     * Stub cloud and app harness; fresh for each test, so every test can reuse serial number
     * BC70000001.
     */
    private final TestHost host = new TestHost();
    private CloudState.Account user;
    /**
     * Uid of the plant "Harbour", which owns the seeded device.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "installer13", "Installer");
        plantUid = host.state().addPlant("installer13", Reply.obj("plantName", "Harbour", "type", 1));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The cabinet's device of the type, named, with one status and an active and a cleared alarm. */
    private Activity open(int deviceType, String name, String status, String alarm) {
        // The fields are shared by the three device types; only deviceType and deviceName vary
        // between tests.
        JsonObject device = Reply.obj("plantUid", plantUid, "deviceType", deviceType, "deviceSn", "BC70000001", "deviceName", name,
                "batClusterNum", "1", "batGroupNum", "1", "onlineStatus", 1, "ifCMDeviceV2", 1, "ifCm2Device", 1,
                "workStatusText", "Running", "acTemp", "24", "tempUnit", "°C", "acHumidity", "40", "lciAmbientTemperature", "21");
        JsonArray statuses = new JsonArray();
        statuses.add(Reply.obj("name", status, "statusText", "On", "value", "", "unit", ""));
        device.add("status", statuses);
        JsonArray alarms = new JsonArray();
        // alarmStatus 1 is the active alarm and 0 the cleared one; the page must count and show
        // only the first.
        alarms.add(Reply.obj("alarmName", alarm, "alarmStatus", 1));
        alarms.add(Reply.obj("alarmName", "Cleared alarm", "alarmStatus", 0));
        device.add("alarms", alarms);
        host.state().plantArea.loadDevices.add(device);
        // The device list entry is found by the device name, not by its serial number.
        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, name);
        TestHost.await(() -> TestHost.texts(detail).contains(status));
        // With one active and one cleared alarm, the count reads "1".
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_alarm_num)).getText().toString());
        assertTrue(TestHost.texts(detail).contains(alarm));
        assertFalse(TestHost.texts(detail).contains("Cleared alarm"));
        return detail;
    }

    @Test
    public void airConditioner() {
        // deviceType 8 opens AirConditionerDetailActivity.
        assertTrue(open(8, "Cabinet AC", "Compressor", "High temperature") instanceof AirConditionerDetailActivity);
    }

    @Test
    public void fireControl() {
        // deviceType 9 opens FireControlDetailActivity.
        assertTrue(open(9, "Cabinet fire control", "Smoke sensor", "Smoke detected") instanceof FireControlDetailActivity);
    }

    @Test
    public void liquidCooling() {
        // deviceType 15 opens LiquidCoolingDetailActivity.
        assertTrue(open(15, "Cabinet cooling", "Pump", "Low coolant") instanceof LiquidCoolingDetailActivity);
    }
}
