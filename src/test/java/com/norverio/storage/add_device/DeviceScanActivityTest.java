package com.norverio.storage.add_device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {
    /**
     * The unit advertises as "PSS:" plus this SN, and the cloud keeps the binding under the bare
     * SN.
     */
    private static final String SN = "PSS1362240100005";
    private final TestHost host = new TestHost();
    private BluetoothUnit unit;

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withPlant(host);
        unit = new BluetoothUnit(SN);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Adding a mobile storage unit: the scan lists it, the user confirms, the app sets the unit's
     * clock and reads its SN over Bluetooth, binds it to the plant in the cloud and goes on to
     * the Wi-Fi choice.
     */
    @Test
    public void scannedUnitIsTimedReadAndBound() {
        // Read from the plant DeviceOwner selected; the route gets it, and the bound device must
        // carry the same uid.
        String plantUid = Injection.shareData().getSelectPlantInfo().getValue().getPlantUid();
        RouteUtil.forwardScanMobileStorage(plantUid, "1");
        Activity scan = TestHost.next();
        // Must follow the scan page's start: advertise waits until the app has registered a scan
        // callback.
        unit.advertise();
        RecyclerView list = scan.findViewById(R.id.rv_content);
        // The list is measured and laid out inside the wait, so the row for the advertised unit
        // becomes a child view once the adapter has it.
        TestHost.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        TestHost.click(list.getChildAt(0));
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        unit.accept();
        Intent[] wifi = new Intent[1];
        // awaitRunning lets the main looper run in 50 ms steps; the one-slot array keeps the
        // intent the lambda caught.
        BluetoothUnit.awaitRunning(() -> (wifi[0] = TestHost.nextIntent()) != null);
        assertEquals(SelectWifiActivity.class.getName(), wifi[0].getComponent().getClassName());
        JsonObject bound = SocketRoutes.state(host.state()).devices.get(SN);
        assertEquals(unit.name, bound.get("bluetoothUid").getAsString());
        assertEquals(plantUid, bound.get("plantUid").getAsString());
        // The app wrote these registers over Bluetooth; 0x0111 holding this year shows the unit's
        // clock was set.
        assertEquals(0x00AA, unit.device.get(0x0110));
        assertEquals(LocalDate.now().getYear(), unit.device.get(0x0111));
    }
}
