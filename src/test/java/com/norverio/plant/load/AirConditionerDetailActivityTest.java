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
 * A battery cabinet's air conditioner opened from the device list: its status and only the alarms
 * still active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AirConditionerDetailActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "installer13", "Installer");
        plantUid = host.state().addPlant("installer13", Reply.obj("plantName", "Harbour", "type", 1));
        JsonObject ac = Reply.obj("plantUid", plantUid, "deviceType", 8, "deviceSn", "BC70000001", "deviceName", "Cabinet AC",
                "batClusterNum", "1", "batGroupNum", "1", "onlineStatus", 1, "workStatusText", "Cooling", "acTemp", "24",
                "tempUnit", "°C", "acHumidity", "40");
        JsonArray status = new JsonArray();
        status.add(Reply.obj("name", "Compressor", "statusText", "On", "value", "", "unit", ""));
        ac.add("status", status);
        JsonArray alarms = new JsonArray();
        alarms.add(Reply.obj("alarmName", "High temperature", "alarmStatus", 1));
        alarms.add(Reply.obj("alarmName", "Low pressure", "alarmStatus", 0));
        ac.add("alarms", alarms);
        host.state().plantArea.loadDevices.add(ac);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void airConditionerShowsItsStatusAndActiveAlarms() {
        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, "Cabinet AC");
        TestHost.await(() -> TestHost.texts(detail).contains("Compressor"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_alarm_num)).getText().toString());
        assertTrue(TestHost.texts(detail).contains("High temperature"));
        assertFalse(TestHost.texts(detail).contains("Low pressure"));
    }
}
