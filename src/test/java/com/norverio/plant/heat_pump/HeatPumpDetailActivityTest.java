package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A plant's heat pump, heating, opened from its device list: its page shows the pump's readings,
 * switches it on, opens again, and sends a raised target temperature, never one above the pump's range.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpDetailActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;
    private JsonObject pump;
    private Activity page;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "owner11", "EndUser");
        plantUid = host.state().addPlant("owner11", Reply.obj("plantName", "Farmhouse"));
        pump = Reply.obj("plantUid", plantUid, "brandId", "7", "deviceCode", "HP11000001", "deviceStatus", "ONLINE",
                "powerStatus", "OFF", "heatMode", "HEATING", "heatTargetTemp", "54", "heatTargetTempRangeStart", "30",
                "heatTargetTempRangeEnd", "55", "hpPower", "1800", "outdoorTemp", "4", "powerPermission", true, "heatModePermission", true);
        host.state().plantArea.heatPumps.add(pump);
        page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP11000001");
        TestHost.await(() -> "54".equals(text(R.id.tv_target_temperature)));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pumpShownAndSwitchedOn() {
        assertEquals("HP11000001", text(R.id.tv_title));
        assertEquals("1800W", text(R.id.tv_value2));
        assertEquals(page.getString(R.string.common_close), text(R.id.tv_open));

        TestHost.click(page.findViewById(R.id.iv_open));
        TestHost.await(() -> "ON".equals(pump.get("powerStatus").getAsString()));
        TestHost.await(() -> page.getString(R.string.common_on).equals(text(R.id.tv_open)));

        // the guide flag stored on the first opening is read back on the second
        page.finish();
        page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP11000001");
        TestHost.await(() -> "HP11000001".equals(text(R.id.tv_title)));
    }

    @Test
    public void targetTemperatureRaisedUpToTheRangeEnd() {
        for (int tap = 0; tap < 3; tap++) {
            // past the tap debouncing, within the two seconds after which the target is sent
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
            page.findViewById(R.id.iv_add).performClick();
            TestHost.idle();
        }
        assertEquals("55.0", text(R.id.tv_target_temperature));
        assertEquals(page.getString(R.string.common_the_target_temperature_max), ShadowToast.getTextOfLatestToast());

        // The change is sent once the taps have stopped for two seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        TestHost.await(() -> "55.0".equals(pump.get("heatTargetTemp").getAsString()));
    }
}
