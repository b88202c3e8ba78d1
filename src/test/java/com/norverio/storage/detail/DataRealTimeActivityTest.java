package com.norverio.storage.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.device_control.CmdSendManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataRealTimeActivityTest {
    private static final String SN = "PSS136240100007";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withPlant(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Over Bluetooth the unit's registers give the real-time data: totals, battery (times as hours
     * and minutes), inputs and outputs, and for country 1 the output mode from bit 1 of the mode.
     */
    @Test
    public void showsTheUnitsRegisters() {
        BluetoothUnit unit = new BluetoothUnit(SN);
        unit.device.set(0x0200, 310, 0, 0, 0, 0, 0, 480);
        unit.device.set(0x0210, 512, 125, 60, 205, 160);
        unit.device.set(0x0220, 385, 120, 480);
        unit.device.set(0x0229, 300, 2298, 13, 5001, 25);
        unit.device.set(0x0230, 0x0002, 1);
        CmdSendManager.getInstance().setBluetoothUid(unit.name, SN);
        RouteUtil.forwardStorageRealTimeData(SN, Constants.CONNECT_TYPE_BLUETOOTH);
        Activity page = TestHost.next();
        unit.advertise();
        unit.accept();
        String hour = page.getString(R.string.common_unit_hour);
        List<String> expected = List.of("51.2 V", "2" + hour + "5" + page.getString(R.string.common_unit_min),
                "1" + hour, "120V", "38.5 V", "480 W", "300 W", "229.8 V", "50.01 Hz", "25 W");
        // the registers come in several reads: the rows are read once the last has come
        BluetoothUnit.awaitRunning(() -> TestHost.texts(page).contains("480") && EnergyStorageDetailActivityTest
                .rowTexts(page.getWindow().getDecorView(), new ArrayList<>()).containsAll(expected));

        assertTrue(TestHost.texts(page).contains("310"));
    }
}
