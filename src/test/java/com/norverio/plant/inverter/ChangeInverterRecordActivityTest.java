/*
 * Shows an inverter replacement record from the stub cloud on the record screen. The test stores
 * one replacement for a new plant and opens the screen by route with the plant uid and the new
 * inverter's SN. It waits for the old SN to show, then reads each field through the text helper.
 * Both devices' powers come back with a "kWp" suffix.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.route.RouteUrl;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The record of an inverter's replacement, opened by its route: the device taken out and the one
 * put in, with their powers in kWp.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeInverterRecordActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer23", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads a TextView's text as a String. It throws ClassCastException if the id is not a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBothDevicesOfTheReplacement() {
        String plantUid = host.state().addPlant("installer23", Reply.obj("plantName", "Barn"));
        // The replacement is looked up by the plant uid and the new SN that the route passes, so
        // both must match this entry.
        host.state().plantArea.replacements.add(Reply.obj("plantUid", plantUid, "deviceSn", "INV23000002", "replacedSn", "INV23000001",
                "power", "8", "replacedPower", "5", "replaceTime", "2026-11-30 09:15:00"));
        ARouter.getInstance().build(RouteUrl.CHANGE_INVERTER_RECORD_ACTIVITY)
                .withString("plant_uid", plantUid)
                .withString("inverter_sn", "INV23000002")
                .navigation();
        Activity record = TestHost.next();

        // The old SN appears only once the record has loaded, so it is awaited before the other
        // fields are read.
        TestHost.await(() -> "INV23000001".equals(text(record, R.id.tv_original_device_sn)));
        // The stored power "5" is shown as "5kWp": the unit is appended with no space.
        assertEquals("5kWp", text(record, R.id.tv_original_device_power));
        assertEquals("INV23000002", text(record, R.id.tv_change_device_sn));
        assertEquals("8kWp", text(record, R.id.tv_change_device_power));
        // The device type label is expected to be the inverter string resource.
        assertEquals(record.getString(R.string.common_analysis_inverter), text(record, R.id.tv_change_device_type));
        // The replacement time is shown as stored, unformatted.
        assertEquals("2026-11-30 09:15:00", text(record, R.id.tv_change_time));
    }
}
