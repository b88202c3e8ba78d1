/*
 * Gives a logged-in owner one plant with two batteries on inverter INV1, BAT1 and BAT2, and drives
 * the battery replacement screens against the stub cloud state. Two tests open the replace view
 * through RouteUtil and read the label and value rows of its list. The other two open the change
 * screen by route with the inverter and battery serials, type a new serial, save it, and then
 * inspect the battery records held in the stub state. Each test runs on a fresh host, started in
 * setUp and stopped in tearDown.
 */
package com.norverio.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Replacing a battery by a new serial, and the replacement record that shows it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeBatteryActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("owner", "13800000001", "", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT1", 1, "96");
        // BAT2 is a second serial already registered on INV1, so the refusal test has an existing
        // battery to try as a replacement.
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT2", 3, "90");
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Opens the change screen for BAT1; the assertion that BAT1 is shown confirms the extras
     * reached the screen before a caller types into it.
     */
    private Activity openChange() {
        ARouter.getInstance().build("/battery/ChangeDeviceActivity").withString("inverter_sn", "INV1")
                .withString("bat_sn", "BAT1").navigation();
        Activity change = TestHost.next();
        assertTrue(TestHost.texts(change).contains("BAT1"));
        return change;
    }

    /**
     * The battery detail's "change device" shows the battery's factory date and its warranty: the months from its
     * start to its end date, and those dates.
     */
    @Test
    public void replaceScreenShowsTheWarranty() {
        RouteUtil.forwardReplaceBatteryDevice("BAT1");
        Activity replace = TestHost.next();
        // The factory date from the stub's battery record shows up once the detail has loaded, so
        // waiting for it means the warranty rows are present as well.
        TestHost.await(() -> TestHost.listTexts(replace).contains("2023-11-15"));
        List<String> rows = TestHost.listTexts(replace);
        // The expected text is the month count followed by the app's localised months suffix, so
        // the check follows the string resources.
        String months = "120" + replace.getString(R.string.common_plant_warranty_months);
        // Rows list a label and then its value, so each value is read at the label's index + 1. If
        // a label is missing, indexOf gives -1 and get(0) returns the first row, so the assertion
        // fails instead of throwing.
        assertEquals(months, rows.get(rows.indexOf(replace.getString(R.string.common_Warranty_Period)) + 1));
        assertEquals(months, rows.get(rows.indexOf(replace.getString(R.string.common_Performance_warranty_period)) + 1));
        assertEquals("2034-01-01 00:00:00", rows.get(rows.indexOf(replace.getString(R.string.common_plant_warranty_end_date)) + 1));
        // No row may show a missing field as the text "null".
        assertFalse(rows.toString().contains("null"));
    }

    /**
     * A high-voltage box shows its figures from its capacity and its inverter's discharge limit: what stays in it and
     * what it may discharge, and its totals over its cycles.
     */
    @Test
    public void highVoltageBoxShowsItsFigures() {
        // The stub's record for BAT1 is changed before the screen opens, so the detail load reads
        // batteryType 2, a capacity of 10 and the inverter's new limits.
        JsonObject box = host.state().batteryPiles.batteries.get("BAT1");
        box.addProperty("batteryType", 2);
        box.addProperty("batCapacity", "10");
        host.state().batteryPiles.batteryLimits.put("INV1", Reply.obj("chargeLimit", "100", "dischargeLimit", "80"));
        RouteUtil.forwardReplaceBatteryDevice("BAT1");
        Activity replace = TestHost.next();
        // 10 kWh at the discharge limit of 80% gives 8.00kWh, which appears only after the detail
        // has loaded.
        TestHost.await(() -> TestHost.listTexts(replace).contains("8.00kWh"));
        // The totals follow from the dischargeable 8 kWh: 120 × 8 = 960 kWh, and 960,000 Wh ÷ 51.2
        // V = 18,750 Ah.
        List<String> rows = TestHost.listTexts(replace);
        // What stays in the box is the capacity minus what it may discharge: 10 − 8 = 2.00kWh.
        assertEquals("2.00kWh", rows.get(rows.indexOf(replace.getString(R.string.common_plant_min_discharge_power)) + 1));
        // 120 cycles of 8 kWh, at 51.2 V
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("960.00kWh", "18750.00Ah")));
        assertFalse(rows.toString().contains("null"));
    }

    @Test
    public void replacementIsRecorded() {
        Activity change = openChange();
        TestHost.type(change.findViewById(R.id.et_battery_sn), "BAT9");
        // Save closes the screen only when the cloud accepts the replacement, so waiting for
        // isFinishing waits for that answer.
        TestHost.click(change.findViewById(R.id.tv_save));
        TestHost.await(change::isFinishing);

        // After saving, the stub holds the new battery under BAT9, with replacedSn pointing at the
        // old serial, and marks BAT1 as history with isHistory set to 1.
        JsonObject replaced = host.state().batteryPiles.batteries.get("BAT9");
        assertEquals("BAT1", replaced.get("replacedSn").getAsString());
        assertEquals(1, host.state().batteryPiles.batteries.get("BAT1").get("isHistory").getAsInt());

        // The record screen is opened for the new serial; the old serial BAT1 appears once the
        // record has loaded, and BAT9 is then checked beside it.
        ARouter.getInstance().build("/battery/ChangeRecordActivity").withString("inverter_sn", "INV1")
                .withString("bat_sn", "BAT9").navigation();
        Activity record = TestHost.next();
        TestHost.await(() -> TestHost.texts(record).contains("BAT1"));
        assertTrue(TestHost.texts(record).contains("BAT9"));
    }

    @Test
    public void serialOfAnotherBatteryIsRefused() {
        Activity change = openChange();
        TestHost.type(change.findViewById(R.id.et_battery_sn), "BAT2");
        TestHost.click(change.findViewById(R.id.tv_save));
        // A refused save shows this toast rather than closing, so the test waits for the toast
        // text.
        TestHost.await(() -> "Cannot replace the battery".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(change.isFinishing());
        // Neither record changed: BAT2's replacedSn is still empty and BAT1 is still not history,
        // so the refusal left no partial change in the stub state.
        assertEquals("", host.state().batteryPiles.batteries.get("BAT2").get("replacedSn").getAsString());
        assertEquals(0, host.state().batteryPiles.batteries.get("BAT1").get("isHistory").getAsInt());
    }
}
