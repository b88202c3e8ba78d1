/*
 * Reaches an e-Manager module from the Bluetooth scan screen and follows it into its menu, its
 * firmware upgrade and its network setting. setUp resets process-wide Bluetooth and BluFi state,
 * grants the runtime Bluetooth permissions, enables the shadow adapter and names the remote
 * device. connect() then opens the scan screen, feeds it a scan result once a scan is registered,
 * taps the row and, once a GATT connection exists, offers a BluFi peer backed by the same
 * DeviceStandIn. The upgrade tests also start a TestHost cloud and must reset the API URL and stop
 * the host in finally, even when an assertion fails.
 */
package com.norverio.connection.ble.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net_setting.SelectWifiListActivity;
import com.norverio.connection.ems.upgrade.EmsUpgradeActivity;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeVersionInfo;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An e-Manager module met on the Bluetooth scan screen: its module information and set-up lead
 * to its local menu, its upgrade page sends it the firmware the cloud offers over BluFi (and shows
 * nothing once left while the file downloads), and its network setting takes a Wi-Fi network from
 * the list the module scans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BleScanEManagerTest {

    private final DeviceStandIn device = new DeviceStandIn();
    private BluetoothAdapter adapter;
    private BluetoothDevice module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        BleTestSupport.resetLink();
        // Clears the static BluFiManager field, so a manager created by an earlier test in the
        // same process is not carried into this one.
        ReflectionHelpers.setStaticField(BluFiManager.class, "blufiManager", null);
        // The tests run at SDK 35, where scanning and connecting need these runtime permissions;
        // without them the scan screen has nothing to act on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The scan screen can only start a scan on an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        module = adapter.getRemoteDevice("24:0A:C4:00:00:02");
        // connect() picks the scan row by this name, so the two have to match.
        shadowOf(module).setName("BLUFI_M5572401");
        // The serial set here is the one that the menu and upgrade tests look for and pass on.
        device.setModule("eManager-R", "M5572401000000123", true);
    }

    /** The module's state is process-wide: the next test meets no e-Manager and no pending message. */
    @After
    public void tearDown() {
        MessageUtils.clearMsg();
        EmsDataManager.getInstance().reset();
    }

    /** The scan screen connects the module as a user taps it; the module's GATT is offered. */
    private Activity connect() {
        Activity scan = Robolectric.buildActivity(BleScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BleScanActivity.class).putExtra("gotoScanType", 0)).setup().get();
        // Results can only be delivered to registered callbacks, so this waits until the scan
        // screen has started its scan; the loop below would otherwise find no callback.
        BluetoothUnit.awaitRunning(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // The timestamp of 0 and RSSI of -48 are fixed because only the device and its name
            // matter to the list.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -48, 0));
        }
        TestHost.pick(scan.findViewById(R.id.rv_scan_list), "BLUFI_M5572401");
        // Waits until tapping the row has opened a GATT connection to the module before BluFi is
        // offered on it.
        BluetoothUnit.awaitRunning(() -> !shadowOf(module).getBluetoothGatts().isEmpty());
        BluetoothUnit.offerBluFi(module, new BlufiPeer(device));
        return scan;
    }

    @Test
    public void anEManagerTakesItsFirmwareOverBluFi() throws Exception {
        TestHost host = new TestHost().start();
        try {
            // Points the app's local API at the fake cloud; finally resets it to null, so a later
            // test does not reach a stopped server.
            LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
            byte[] firmware = new byte[2500];
            for (int i = 0; i < firmware.length; i++) {
                // Values wrap when cast to byte, e.g. i = 40 gives 280, stored as 24, so the
                // content varies and a reordered or dropped chunk changes the array.
                firmware[i] = (byte) (i * 7);
            }
            host.state().emsArea.addFirmware("module", 9, "Module", "V2.000", firmware);
            // The cloud offers V2.000 while the module reports V1.000, which is what makes an
            // upgrade available.
            host.state().emsArea.setVersion("M5572401000000123", "moduleFw", "V1.000");
            Activity scan = connect();
            // The connection is complete once the scan screen has started its next screen.
            BluetoothUnit.awaitRunning(() -> TestHost.nextIntent() != null);
            // the module row of the e-Manager's upgrade list
            UpgradeVersionInfo info = new UpgradeVersionInfo(true, "M5572401000000123");
            info.setDeviceType(UpgradeInfoConstants.getModuleType("M5572401000000123"));
            EmsUpgradeActivity.launch(scan, "M5572401000000123", info, 1);
            Activity upgrade = TestHost.next();
            String button = upgrade.getString(R.string.local_upgrade);
            TestHost.await(() -> TestHost.texts(upgrade).contains(button));
            TestHost.pick(upgrade.findViewById(R.id.rv_upgrade_btn), button);
            // Confirms the upgrade in the dialog the button opens.
            TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
            String issued = upgrade.getString(R.string.local_issued_success);
            // awaitRunning polls while the app's background work runs, until the screen shows that
            // the firmware was issued.
            BluetoothUnit.awaitRunning(() -> TestHost.texts(upgrade).contains(issued));
            assertEquals("Update.bin", device.getFirmwareName());
            assertArrayEquals(firmware, device.getFirmware());
        } finally {
            LocalApiConstants.getInstance().setUrl(null, null);
            host.stop();
        }
    }

    @Test
    public void leavingWhileTheFirmwareDownloadsLeavesNoDialogAndNoUpgradeRunning() throws Exception {
        TestHost host = new TestHost().start();
        try {
            LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
            byte[] firmware = new byte[2500];
            // Only the length of this firmware is compared later, so its content does not matter
            // here.
            host.state().emsArea.addFirmware("module", 9, "Module", "V2.000", firmware);
            host.state().emsArea.setVersion("M5572401000000123", "moduleFw", "V1.000");
            // the cloud serves the file only once the user has left the page
            CountDownLatch left = new CountDownLatch(1);
            // The handler blocks on the latch for up to 10 s, so the download is still in progress
            // while the page is left; it is released at the countDown below.
            host.cloud.router().open("GET firmware/*", q -> {
                left.await(10, TimeUnit.SECONDS);
                return Reply.raw(firmware, "application/octet-stream");
            });
            Activity scan = connect();
            BluetoothUnit.awaitRunning(() -> TestHost.nextIntent() != null);
            UpgradeVersionInfo info = new UpgradeVersionInfo(true, "M5572401000000123");
            info.setDeviceType(UpgradeInfoConstants.getModuleType("M5572401000000123"));
            EmsUpgradeActivity.launch(scan, "M5572401000000123", info, 1);
            // Built through an ActivityController, unlike TestHost.next, so the test can drive the
            // page's lifecycle itself.
            ActivityController<EmsUpgradeActivity> page = Robolectric.buildActivity(EmsUpgradeActivity.class, TestHost.nextIntent()).setup();
            Activity upgrade = page.get();
            String button = upgrade.getString(R.string.local_upgrade);
            TestHost.await(() -> TestHost.texts(upgrade).contains(button));
            TestHost.pick(upgrade.findViewById(R.id.rv_upgrade_btn), button);
            TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
            String downloading = upgrade.getString(R.string.local_upgrade_downloading);
            // Seeing the downloading text confirms that the request is held in the cloud handler
            // before the user leaves.
            TestHost.await(() -> TestHost.texts(upgrade).contains(downloading));

            TestHost.click(upgrade.findViewById(R.id.iv_back));
            // The page is destroyed before the cloud serves a single byte.
            page.pause().stop().destroy();
            // Releases the blocked handler so the download finishes after the page is gone.
            left.countDown();
            File file = new File(upgrade.getExternalCacheDir() + "/download", "firmwareUpgrade.bin");
            // The file reaching the full 2500 bytes shows the download ran to its end, so whatever
            // the app does with the result has been triggered.
            BluetoothUnit.awaitRunning(() -> file.length() == firmware.length);
            // Forty rounds of 50 ms of looper time and 50 ms of real sleep, about 2 s of each,
            // give main-thread and background work posted after the download time to run before
            // the check.
            for (int i = 0; i < 40; i++) {
                BleTestSupport.advance(50);
                Thread.sleep(50);
            }

            assertTrue(upgrade.isDestroyed());
            // neither the download's progress nor an upgrade started from its result shows
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Every dialog shown during the test must be closed by now; its class name in the
                // message identifies any that is still open.
                assertFalse(dialog.getClass().getSimpleName(), dialog.isShowing());
            }
        } finally {
            LocalApiConstants.getInstance().setUrl(null, null);
            host.stop();
        }
    }

    @Test
    public void anEManagerOpensItsLocalMenu() {
        connect();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // must be effectively final.
        BluetoothUnit.awaitRunning(() -> (next[0] = TestHost.nextIntent()) != null);
        // An e-Manager module leads to its own menu rather than the inverter menu.
        assertEquals(EManagerMenuListActivity.class.getName(), next[0].getComponent().getClassName());
        Activity menu = TestHost.start(next[0]);
        // The menu shows the serial set on the module in setUp.
        assertTrue(TestHost.texts(menu).contains("M5572401000000123"));
    }

    @Test
    public void theNetworkSettingTakesAWifiTheModuleScanned() {
        device.networksInRange.put("Garden", -48);
        device.networksInRange.put("Neighbour-5G", -71);
        connect();
        Intent[] next = new Intent[1];
        BluetoothUnit.awaitRunning(() -> (next[0] = TestHost.nextIntent()) != null);
        Activity menu = TestHost.start(next[0]);
        String network = menu.getString(R.string.local_network_setting);
        // Waits until the menu's rows have loaded before tapping one.
        BluetoothUnit.awaitRunning(() -> TestHost.listTexts(menu).contains(network));
        TestHost.pick(menu.findViewById(R.id.rv_content), network);
        Activity setting = TestHost.next();
        String mode = setting.getString(R.string.local_net_mode);
        BluetoothUnit.awaitRunning(() -> TestHost.listTexts(setting).contains(mode));
        // the module reports no network type yet: the user picks Wi-Fi
        tapSelect(setting, mode);
        // Picks Wi-Fi from the dialog by searching its whole window for the label.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), setting.getString(R.string.local_wifi));
        tapSelect(setting, setting.getString(R.string.local_wifi_name));

        // The setting screen starts the Wi-Fi list for a result; Robolectric only records that
        // request, so the test builds the list screen from its intent.
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(SelectWifiListActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SelectWifiListActivity.class, request.intent).setup().get();
        BluetoothUnit.awaitRunning(() -> TestHost.listTexts(list).contains("Garden"));
        TestHost.pick(list.findViewById(R.id.recyclerView), "Garden");
        // Hands the list's result back to the setting screen, as returning from the list would.
        shadowOf(setting).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Lets the setting screen rebind its rows with the chosen network.
        TestHost.idle();
        assertTrue(TestHost.listTexts(setting).contains("Garden"));
    }

    /** Taps the select area of the settings row that shows the title. */
    private static void tapSelect(Activity screen, String title) {
        RecyclerView rows = screen.findViewById(R.id.rv_content);
        TestHost.listTexts(screen);
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // view ends in the AssertionError below.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (BleTestSupport.textsOf(row).contains(title)) {
                // Clicks the row's select area rather than the row itself.
                TestHost.click(row.findViewById(R.id.rl_select));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
