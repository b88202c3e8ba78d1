/*
 * Opens one energy meter's detail screen from a plant's device list and checks what it shows and
 * where its curve entries lead. setUp logs an installer in, adds a plant, and puts a meter into
 * the stub cloud's load devices: three phases and three timed power readings, two dated today and
 * one from another day. The first test checks the energy figures, the phase totals and the day's
 * curve range. The second turns the same stored meter into a two-way meter before the screen
 * opens. It then reads the extras that each way's curve entry puts on its intent.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A plant's energy meter opened from the device list: its energies, the three phases with the total
 * power and power factor, and its curve analysis of the day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EnergyMeterDetailActivityTest {

    /**
     * Stub cloud host; each test starts it in setUp and stops it in tearDown.
     */
    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The account and plant uid are kept because opening the meter from the device list needs
        // both.
        user = PlantTestSupport.logIn(host, "installer9", "Installer");
        plantUid = host.state().addPlant("installer9", Reply.obj("plantName", "Workshop", "type", 1));
        // The energies are strings. The test expects today's 12.5 as "12.5kWh", the total import
        // of 1250 as "1.25MWh" and the export of 80 as "80kWh", so large totals change unit.
        JsonObject meter = Reply.obj("plantUid", plantUid, "deviceType", 7, "deviceSn", "EM20230001", "meterName", "Main meter",
                "meterModel", "DTSU666", "meterTypeValue", 0, "emsModuleSn", "EMS0001", "todayImpEp", "12.5", "todayExpEp", "3",
                "impEp", "1250", "expEp", "80");
        JsonArray phases = new JsonArray();
        // Every phase has the same 230 V, 5 A and power factor 0.8, and only the power differs, so
        // the expected total is a plain sum.
        for (String power : new String[]{"1035", "920", "690"}) {
            phases.add(Reply.obj("volt", "230", "curr", "5", "power", power, "freq", "50", "powerFactor", "0.8"));
        }
        meter.add("phases", phases);
        // Two readings are dated today in the device's default time zone, so the curve for today
        // has two points. The 2020 reading must be left out of it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray readings = new JsonArray();
        // Readings are listed newest first. The curve is still expected to start at 08:00 and end
        // at 09:00.
        readings.add(Reply.obj("time", today + " 09:00", "power", "2100"));
        readings.add(Reply.obj("time", today + " 08:00", "power", "1500"));
        readings.add(Reply.obj("time", "2020-01-01 10:00", "power", "900"));
        meter.add("readings", readings);
        // The meter goes into the live stub state, so the second test can change this same object
        // before the screen loads it.
        host.state().plantArea.loadDevices.add(meter);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void meterRowOpensItsDetailAndCurves() {
        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, "EM20230001");
        // Wait until the meter name appears, which means the detail data has loaded. Only then are
        // the texts read.
        TestHost.await(() -> TestHost.texts(detail).contains("Main meter"));
        List<String> texts = TestHost.texts(detail);
        assertTrue(texts.containsAll(Arrays.asList("DTSU666", "12.5kWh", "1.25MWh", "80kWh")));
        // the total of the phases: 1035 + 920 + 690 W, over 3 x 230 V x 5 A
        assertTrue(texts.containsAll(Arrays.asList("2645.00", "0.77")));

        TestHost.click(detail.findViewById(R.id.ll_curve_analysis));
        Activity curves = TestHost.next();
        TextView start = curves.findViewById(R.id.tv_start);
        // Poll until the curve screen has loaded its start time. 08:00 is the earliest of today's
        // readings.
        TestHost.await(() -> "08:00".equals(start.getText().toString()));
        // that day's readings only
        assertEquals("09:00", ((TextView) ((View) start.getParent()).findViewById(R.id.tv_end)).getText().toString());
    }

    @Test
    public void dualMeterShowsItsPvWayApartAndAnalysesItAsPv() {
        JsonObject meter = host.state().plantArea.loadDevices.get(0);
        // Meter type 7 is what makes the screen show a second way. Its today and total import
        // values are expected as "5kWh" and "2MWh".
        meter.addProperty("meterTypeValue", 7);
        meter.addProperty("todayImpEpSecondWay", "5");
        meter.addProperty("impEpSecondWay", "2000");
        // The second way reuses the first way's phase list, so both panels have phase data to
        // show.
        meter.add("meterListSecondWay", meter.get("phases"));
        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, "EM20230001");
        TestHost.await(() -> TestHost.texts(detail).containsAll(Arrays.asList("5kWh", "2MWh")));

        // Each way has its own info panel. Both panels hold a view with the id ll_curve_analysis,
        // so the lookup has to start from the panel.
        TestHost.click(detail.findViewById(R.id.layout_meter_grid_info).findViewById(R.id.ll_curve_analysis));
        Intent grid = TestHost.nextIntent();
        TestHost.click(detail.findViewById(R.id.layout_meter_grid_info2).findViewById(R.id.ll_curve_analysis));
        Intent pv = TestHost.nextIntent();
        // The four extras are joined into one string, so a failure shows all of them at once. A
        // default of -1 shows an extra that is missing. The grid way should send isPvMeter 0 and
        // the second way 1, both with meter type 7.
        assertEquals("7/0 7/1", grid.getIntExtra("meterType", -1) + "/" + grid.getIntExtra("isPvMeter", -1) + " "
                + pv.getIntExtra("meterType", -1) + "/" + pv.getIntExtra("isPvMeter", -1));
    }
}
