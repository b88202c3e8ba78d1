/*
 * Checks a diesel generator load device opened from the device list: its page sums the active
 * power of three phases and shows today's energy, and its detail button opens a page listing each
 * phase. setUp builds one record with per-phase properties named from the letters r, s and t. The
 * test opens the device by its dieseName and follows the detail link.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A plant's diesel generator opened from the device list: its page with the power of its three
 * phases, and its detail with the phases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DieselGeneratorPageActivityTest {

    /**
     * Stub cloud and app harness, fresh for each test.
     */
    private final TestHost host = new TestHost();
    private CloudState.Account user;
    /**
     * Uid of the plant "Quarry" that owns the generator.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "installer12", "Installer");
        plantUid = host.state().addPlant("installer12", Reply.obj("plantName", "Quarry", "type", 1));
        JsonObject diesel = Reply.obj("plantUid", plantUid, "deviceType", 10, "deviceSn", "DG60000001", "dieseName", "Backup genset",
                "status", 1, "genType", 1, "todayEnergy", "42", "totalEnergy", "1800");
        String[] power = {"4400", "4200", "4000"};
        // Each pass takes one letter of "rst", so the properties are named rGenVolt, sGenVolt,
        // tGenVolt and so on, and only the watts differ between phases.
        for (int i = 0; i < 3; i++) {
            String phase = "rst".substring(i, i + 1);
            diesel.addProperty(phase + "GenVolt", "230");
            diesel.addProperty(phase + "GenCurr", "20");
            diesel.addProperty(phase + "GenFreq", "50");
            diesel.addProperty(phase + "GenPowerWatt", power[i]);
            diesel.addProperty(phase + "GenPowerVA", "4600");
        }
        host.state().plantArea.loadDevices.add(diesel);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void generatorPageShowsThePowerOfItsPhasesAndOpensItsDetail() {
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "Backup genset");
        TextView power = page.findViewById(R.id.tv_real_time_pv);
        // The total is filled in after loading; the 12600 W sum is shown as "12.6kW".
        TestHost.await(() -> power.getText().length() > 0);
        // 4400 + 4200 + 4000 W
        assertEquals("12.6kW", power.getText().toString());
        // todayEnergy "42" is shown with the unit kWh.
        assertEquals("42kWh", ((TextView) page.findViewById(R.id.tv_today_pv)).getText().toString());

        TestHost.click(page.findViewById(R.id.tv_detail));
        // TestHost.next returns the detail activity the click started.
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.texts(detail).contains("DG60000001"));
        // The detail lists each phase's watts separately.
        assertTrue(TestHost.texts(detail).containsAll(Arrays.asList("4400", "4200", "4000")));
    }
}
