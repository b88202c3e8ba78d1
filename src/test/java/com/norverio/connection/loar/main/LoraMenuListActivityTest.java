/*
 * Opens the menu of a cloud LoRa meter that has two devices added under it in host's state, then
 * follows it to the device list and into one device. setUp starts host and points
 * LocalApiConstants at host's cloud under "elekeeper". tearDown clears the LoraDataManager
 * singleton and the URL before it stops host, so each test starts without either.
 */
package com.norverio.connection.loar.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A LoRa meter of the cloud: its menu counts the devices under it, the device list shows them by
 * SN, and a row opens that device's remote menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoraMenuListActivityTest {
    private static final String LORA = "LR2401100000000001";

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
        // These two MINV devices give the menu its count "2" and the list its "(2)".
        host.state().emsArea.addDevice(LORA, "MINV000000000001", "1", "", "1");
        host.state().emsArea.addDevice(LORA, "MINV000000000002", "1", "", "2");
    }

    @After
    public void tearDown() {
        // The screens keep the device's SN in a singleton: the next test starts without it.
        LoraDataManager.getInstance().reset();
        LocalApiConstants.getInstance().setUrl(null, null);
        host.stop();
    }

    @Test
    public void theDeviceListShowsTheLorasDevicesAndOpensOne() {
        // A bare Activity built by Robolectric serves as the screen that launches the menu; the
        // menu it starts is then taken with TestHost.next().
        LoraMenuListActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), LORA);
        Activity menu = TestHost.next();
        String devices = menu.getString(R.string.local_connect_device);
        // The test waits for both the label and the count, since the count arrives from the cloud
        // after the menu first shows.
        TestHost.await(() -> TestHost.listTexts(menu).contains(devices) && TestHost.listTexts(menu).contains("2"));

        TestHost.pick(menu.getWindow().getDecorView(), devices);
        Activity list = TestHost.next();
        assertTrue(list instanceof BleLoraSetActivity);
        // Rows read as the SN label, then ": ", then the SN; the list is complete once the second
        // device shows.
        String sn = list.getString(R.string.local_sn) + ": MINV000000000002";
        TestHost.await(() -> TestHost.listTexts(list).contains(sn));
        List<String> rows = TestHost.listTexts(list);
        assertTrue(rows.contains(list.getString(R.string.local_sn) + ": MINV000000000001"));
        assertEquals(list.getString(R.string.local_already_add_device) + "(2)",
                ((TextView) list.findViewById(R.id.tv_num)).getText().toString());

        TestHost.pick(list.getWindow().getDecorView(), sn);
        Activity device = TestHost.next();
        // Tapping a device row opens NetMainMenuActivity, that device's remote menu.
        assertTrue(device instanceof NetMainMenuActivity);
    }
}
