/*
 * Runs meter calibration over a Bluetooth BluFi link. connectBluFi clears the managers' singletons
 * and grants the Bluetooth permissions, then feeds the scan screen one named module, taps it, and
 * binds the device object once a GATT exists. The test stores a report whose Meter item has failed
 * term 52 and sets the calibration register so phase S reads as failed. It then opens the
 * calibration screen and follows the video button. Before confirming, it rewrites the register to
 * all phases correct, with a line mapping. It expects lines A and C on screen, the button text
 * changed, the report's problemNum at 0 and term 52 at status 1.
 */
package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.message.core.MessageManger;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Meter calibration over a BluFi module, opened as a meter term's solution row opens it: a phase
 * whose CT is wrong sends the user to the wiring video; back from it the meter is calibrated again,
 * and once every phase is right the term is reported handled.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAdjustActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /** Runs the clock (the calibration polls every 5 s) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // Each poll moves the main looper 500 ms before checking, so timed work such as the 5 s
        // calibration poll comes due after about ten rounds.
        TestHost.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity screen, int id) {
        // Reads a view's current text; the view with that id must be a TextView, or the cast
        // throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The scan screen connects the module the way BluFiConfigActivityTest shows it. */
    private static void connectBluFi(DeviceStandIn device) {
        // the link and the message queue are kept for the process: this test's module is a new one
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BluFiManager.class, "blufiManager", null);
        ReflectionHelpers.setStaticField(BleFunManager.class, "instance", null);
        ReflectionHelpers.setStaticField(MessageManger.class, "sInstance", null);
        // These are runtime permissions on recent Android releases, so they are granted on the
        // application before the scan screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is switched on so the scan screen finds Bluetooth enabled.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice module = adapter.getRemoteDevice("24:0A:C4:00:00:38");
        // The name is what the scan list shows for this address.
        shadowOf(module).setName("BLUFI_WF240110");
        Activity scan = Robolectric.buildActivity(BleScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BleScanActivity.class).putExtra("gotoScanType", 0)).setup().get();
        // Gives the scan screen 600 ms of main-looper time to start scanning; if no scan callback
        // is registered yet, the loop below feeds nothing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Every registered callback gets the same result for the module, with an RSSI of -48.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -48, 0));
        }
        RecyclerView list = scan.findViewById(com.norverio.connection.R.id.rv_scan_list);
        // The list is measured and laid out each round because rows are created only at layout;
        // the loop ends once there is at least one row.
        TestHost.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // Tapping the first row starts the connection, and a GATT on the module shows that the
        // connect call was made.
        list.getChildAt(0).performClick();
        until(() -> !shadowOf(module).getBluetoothGatts().isEmpty());
        // Binds the device object as the module's peer, so the BluFi traffic is answered from its
        // registers.
        BluetoothUnit.offerBluFi(module, new BlufiPeer(device));
        until(() -> BleFunManager.getInstance().isConnected());
    }

    @Test
    public void wrongPhaseGoesThroughTheVideoToCalibration() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer38", "Installer");
        // Status 2 on the term and problemNum 1 on the report are what the final checks expect to
        // change to 1 and 0.
        JsonObject term = Reply.obj("id", "52", "name", "Meter CT", "status", 2);
        JsonObject item = Reply.obj("id", "5", "name", "Meter", "status", 2);
        item.add("baseDiagnosisTermBeanList", new JsonArray());
        item.getAsJsonArray("baseDiagnosisTermBeanList").add(term);
        JsonObject report = Reply.obj("deviceSn", DeviceStandIn.SN, "createBy", "installer38", "problemNum", 1);
        report.add("baseDiagnosisBeanList", new JsonArray());
        report.getAsJsonArray("baseDiagnosisBeanList").add(item);
        PlantServiceRoutes.area(host.state()).reports.add(report);
        DeviceStandIn device = new DeviceStandIn();
        // calibration result: R and T correct (3), S failed (2)
        device.set(0x831B, 3 | 2 << 2 | 3 << 4, 0);
        connectBluFi(device);
        // Drains the intents the scan screen queued, so that TestHost.next below returns the
        // calibration screen.
        while (TestHost.nextIntent() != null) {
            // the scan screen's own next screens are not this job's
        }

        // "52" matches the stored term's id, and the video URL is passed through unchanged, as the
        // video screen's extra shows.
        RouteUtil.forwardCheckAdjust("P1", DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                "52", "https://example.com/ct.mp4", "0", "0");
        Activity adjust = TestHost.next();
        // The calibration screen shows the video button once it has read the failed phase; its tip
        // then names phase B for the S field.
        until(() -> text(adjust, R.id.tv_right).equals(adjust.getString(R.string.common_View_video_correct)));
        assertEquals(adjust.getString(R.string.common_adjust_tip_1_1, "B"), text(adjust, R.id.tv_tip_content));

        TestHost.click(adjust.findViewById(R.id.tv_right));
        Activity video = TestHost.next();
        assertEquals("https://example.com/ct.mp4", video.getIntent().getStringExtra("videoUrl"));
        // rewired: every phase correct, inverter lines R, S, T on meter phases A, B, C
        device.set(0x831B, 3 | 3 << 2 | 3 << 4, 1 << 6 | 2 << 9 | 3 << 12);
        // Confirm closes the video screen, and the calibration screen then calibrates again.
        TestHost.click(video.findViewById(R.id.tv_confirm));

        until(() -> "C".equals(text(adjust, R.id.tv_line3)));
        assertEquals("A", text(adjust, R.id.tv_line1));
        assertEquals(adjust.getString(R.string.common_plant_load_monitoring_module_off), text(adjust, R.id.tv_right));
        // report is the live cloud object, so its problemNum dropping to 0 shows that the term was
        // reported handled.
        TestHost.await(() -> report.get("problemNum").getAsInt() == 0);
        assertEquals(1, term.get("status").getAsInt());
    }
}
