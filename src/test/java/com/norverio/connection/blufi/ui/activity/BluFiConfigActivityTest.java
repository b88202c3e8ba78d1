package com.norverio.connection.blufi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * BluFi Wi-Fi set-up as the app reaches it: the scan screen connects a BluFi module whose station
 * has no router, offers the Wi-Fi set-up, and the set-up screen gives the module the router the
 * user picks. The module is the stand-in device behind BlufiPeer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BluFiConfigActivityTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private BlufiPeer peer;
    private BluetoothAdapter adapter;
    private BluetoothDevice module;

    /**
     * Clears the BleManager and BluFiManager singletons so that no link state from an earlier test
     * carries over.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BluFiManager.class, "blufiManager", null);
        // Grants the runtime Bluetooth permissions that scanning, advertising and connecting need
        // on SDK 35.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        module = adapter.getRemoteDevice("24:0A:C4:00:00:01");
        shadowOf(module).setName("BLUFI_WF240110");
        // a module in Wi-Fi mode that has not joined any router yet
        device.setAt("MMODE", "wifi");
        device.setText(0x8197, 16, "");
        device.set(0x81CE, 1);
        peer = new BlufiPeer(device);
    }

    @Test
    public void givesTheModuleTheRouterTheUserPicks() {
        Activity scan = Robolectric.buildActivity(BleScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BleScanActivity.class).putExtra("gotoScanType", 0)).setup().get();
        // Runs the clock 600 ms first so that the screen has registered its scan callbacks. The
        // loop then gives the result to each of them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -48, 0));
        }
        RecyclerView list = scan.findViewById(R.id.rv_scan_list);
        // The RecyclerView gets no layout pass on its own here, so each poll measures and lays it
        // out until a row exists.
        TestHost.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        // Gives the module's GATT link to the peer after the tap, once the app has started
        // connecting.
        BluetoothUnit.offerBluFi(module, peer);

        // The module reports no router: the scan screen offers the Wi-Fi set-up.
        Dialog[] offer = new Dialog[1];
        // Looks through every dialog shown so far for the one that holds the Wi-Fi set-up button.
        TestHost.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.btn_wifi_config) != null) {
                    offer[0] = dialog;
                }
            }
            return offer[0] != null;
        });
        offer[0].findViewById(R.id.btn_wifi_config).performClick();
        Intent configIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(BluFiConfigActivity.class.getName(), configIntent.getComponent().getClassName());
        // Notes the status count before the config screen starts, so that the wait below needs a
        // new request from that screen.
        int asked = peer.statusRequests;
        Activity config = Robolectric.buildActivity(BluFiConfigActivity.class, configIntent).setup().get();
        TestHost.await(() -> peer.statusRequests > asked);
        shadowOf(Looper.getMainLooper()).idle();

        // The user picks the router from the Wi-Fi list and types its password.
        config.findViewById(R.id.tv_route_name).performClick();
        Intent listIntent = shadowOf(config).getNextStartedActivity();
        assertNotNull(listIntent);
        WifiBean router = new WifiBean();
        router.setSsid("Garden");
        router.setBssid("aa:bb:cc:dd:ee:ff");
        router.setCapabilities("[WPA2-PSK-CCMP][ESS]");
        // Plays the Wi-Fi list screen's reply: the picked router under the "result" extra.
        shadowOf(config).receiveResult(listIntent, Activity.RESULT_OK, new Intent().putExtra("result", router));
        assertEquals("Garden", ((TextView) config.findViewById(R.id.tv_route_name)).getText().toString());
        ((EditText) config.findViewById(R.id.et_wifi_pwd)).setText("secret-42");
        config.findViewById(R.id.bnt_save).performClick();

        // The module joins the router; the screen checks its status, says so and opens the module.
        TestHost.await(() -> !peer.connectRequests.isEmpty());
        // the configure result reaches the screen only after the module has the frame: time runs until its status check
        BluetoothUnit.awaitRunning(config::isFinishing);
        // The peer wrote the joined SSID into the device's station register.
        assertEquals("Garden", device.getText(0x8197, 16));
        assertEquals("secret-42", peer.password);
        assertEquals(config.getString(R.string.local_config_success), ShadowToast.getTextOfLatestToast());
        // After success the config screen starts the module screen and finishes itself.
        assertEquals(BluFIDeviceMainActivity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
    }
}
