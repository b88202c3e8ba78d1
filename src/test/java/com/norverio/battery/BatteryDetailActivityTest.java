/*
 * Checks the battery detail screen for battery BAT1 under inverter INV1, on a type 1 plant named
 * "Home" in the stubbed cloud, with a screen height of 2000dp. setUp grants the monitor:simpleData
 * permission and selects the plant. It then opens the detail once and waits for the log-in info to
 * reach Injection before any test runs. open routes to a battery by serial and waits until that
 * serial is shown. The tests read the current battery's state, open a replaced battery from the
 * historical list, and follow the module row to the cell voltages.
 */
package com.norverio.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * One battery's detail: its state, place and BMS readings; a replaced battery shows what replaced
 * it; the cell voltages of its cluster open from the module row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BatteryDetailActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // LoggedIn.as gives the account, and the permission is added to it before the log-in info
        // is fetched.
        LoggedIn.as(host, "owner", "13800000001", "EndUser").permissions.add("monitor:simpleData");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        plant.addProperty("plantName", "Home");
        String plantUid = host.state().addPlant("owner", plant);
        PlantBasicInfo info = new PlantBasicInfo();
        info.setPlantUid(plantUid);
        // The selected info carries only the uid, yet the screen is expected to show the plant
        // name "Home".
        Injection.shareData().setSelectPlantInfo(info);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT1", 1, "96");
        // The log-in info (permissions) is fetched by the first screen, as the main screen does;
        // that screen stays open until it has come.
        Activity first = open("BAT1");
        // open has already waited for BAT1. This waits for the log-in info that the screen
        // requests.
        TestHost.await(() -> Injection.loginInfoData().getLoginInfoData().getValue() != null);
        // Each test opens its own detail screen.
        first.finish();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Activity open(String batSn) {
        RouteUtil.forwardBatteryDetail(batSn);
        Activity detail = TestHost.next();
        // The serial appears only once the detail has been filled in, so callers get a loaded
        // screen.
        TestHost.await(() -> TestHost.texts(detail).contains(batSn));
        return detail;
    }

    @Test
    public void currentBatteryShowsStateAndReadings() {
        List<String> texts = TestHost.texts(open("BAT1"));
        assertTrue(texts.contains("Battery charging"));
        assertTrue(texts.contains("Home"));
        assertTrue(texts.contains("INV1"));
        assertTrue(texts.contains("51.2V"));
        assertTrue(texts.contains("Battery module"));
    }

    @Test
    public void replacedBatteryIsListedWithItsReplacement() {
        // Turns BAT1 in place into a replaced battery, replaced by BAT9 on the given date.
        JsonObject old = host.state().batteryPiles.batteries.get("BAT1");
        old.addProperty("isHistory", 1);
        old.addProperty("replacedSn", "BAT9");
        old.addProperty("replacedDate", "2026-02-01 10:00:00");
        // The plant's replaced batteries, as the battery information screen opens them.
        RouteUtil.forwardHistoricalBattery();
        Activity replaced = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(replaced).contains("BAT1"));
        // pick taps the row showing BAT1, which opens that battery's detail.
        TestHost.pick(replaced.getWindow().getDecorView(), "BAT1");
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.texts(detail).contains("BAT9"));
        List<String> texts = TestHost.texts(detail);
        assertTrue(texts.contains("Battery history device"));
        assertTrue(texts.contains("BAT9"));
        assertTrue(texts.contains("2026-02-01 10:00:00"));
        // A replaced battery has no module row, and its BMS block is gone.
        assertFalse(texts.contains("Battery module"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bms_info).getVisibility());
    }

    @Test
    public void moduleRowOpensTheCellVoltages() {
        Activity detail = open("BAT1");
        // Tapping the module row opens the cell voltages.
        TestHost.pick(detail.findViewById(R.id.rv_battery_info), "Battery module");
        Activity cells = TestHost.next();
        assertTrue(cells instanceof BatteryCellVoltageActivity);
        // Waits for the Cell 16 row before reading the voltages.
        TestHost.await(() -> TestHost.listTexts(cells).contains("Cell 16"));
        List<String> texts = TestHost.listTexts(cells);
        assertTrue(texts.contains("3200 mV"));
        assertTrue(texts.contains("3203 mV"));
    }
}
