/*
 * Drives CsBlePlugin through its method and event channels on a Robolectric Bluetooth adapter that
 * holds one named remote device. setUp clears two static singletons, attaches a new plug-in to the
 * engine and to an activity, and subscribes to the event channel, whose events arrive as JSON
 * strings. call invokes a method and returns the captured answer after running the main looper.
 * await drops events until one with the wanted key arrives and parses its value. The main test
 * follows the order the plug-in needs: scan, connect to the scanned device, negotiate, then send
 * data and configure Wi-Fi.
 */
package com.norverio.esolarhome.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import androidx.activity.ComponentActivity;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.connection.ble.BleManager;
import com.norverio.esolarhome.plugin.connection.SendPlugin;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter plug-in as its host drives it: method calls on "com.norverio.flutter_project/ble",
 * events on ".../ble_event", with a BluFi module (the stand-in device behind BlufiPeer) in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CsBlePluginTest {
    private static final String CHANNEL = "com.norverio.flutter_project/ble";

    /**
     * Holds the registers that the module answers from; peer carries BluFi traffic between the
     * plug-in and this device.
     */
    private final DeviceStandIn device = new DeviceStandIn();
    private final BlufiPeer peer = new BlufiPeer(device);
    private final BinaryMessenger messenger = new BinaryMessenger();
    private BluetoothAdapter adapter;
    private BluetoothDevice module;
    /**
     * Filled by the messenger as the plug-in emits events; await removes entries from the front as
     * it reads them.
     */
    private List<Object> events;

    @Before
    public void setUp() {
        // The plug-in's singletons live as long as the process; each test starts them anew.
        ReflectionHelpers.setStaticField(SendPlugin.class, "instance", null);
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        Utils.init(RuntimeEnvironment.getApplication());
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Turns the shadow adapter on before the plug-in is asked to scan with it.
        shadowOf(adapter).setEnabled(true);
        module = adapter.getRemoteDevice("24:0A:C4:00:00:01");
        // The name that the scan event reports and that connect is given.
        shadowOf(module).setName("BLUFI_WF240110");
        // A bare ComponentActivity is enough for the activity binding.
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        CsBlePlugin plugin = new CsBlePlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        plugin.onAttachedToActivity(new ActivityPluginBinding(activity));
        events = messenger.listen("com.norverio.flutter_project/ble_event", null);
    }

    @Test
    public void scansConnectsSendsAndConfiguresWifiOverBlufi() {
        assertEquals(true, call("startScan", args("timeout", 5000)));
        // Feeds every callback the plug-in registered a result for the module with an RSSI of -48,
        // so the module counts as seen by this scan.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -48, 0));
        }
        JsonObject found = await("EVENT_SCAN_RESULT");
        assertEquals("BLUFI_WF240110", found.getAsJsonObject("device").get("name").getAsString());

        assertEquals(true, call("connect", args("connectType", SendPlugin.CONNECT_TYPE_BLUFI, "name", "BLUFI_WF240110", "key", module.getAddress())));
        // The peer is attached only after connect has been called.
        peer.attach(module);
        assertTrue(await("EVENT_CONNECT_DEVICE_RESULT").get("connectSuccess").getAsBoolean());
        // Security negotiation comes before any data is sent.
        assertEquals(true, call("negotiateSecurity", null));
        assertTrue(await("EVENT_NEGOTIATE_SECURITY_RESULT").get("negotiateSecuritySuccess").getAsBoolean());

        // A register read as the host frames it (sign byte 01, RTU with CRC): the answer carries the
        // register the stand-in holds.
        device.set(0x3606, 7);
        ArrayList<Integer> frame = new ArrayList<>();
        for (int b : new int[]{0x01, 0x01, 0x03, 0x36, 0x06, 0x00, 0x01}) {
            frame.add(b);
        }
        byte[] rtu = {0x01, 0x03, 0x36, 0x06, 0x00, 0x01};
        // The CRC covers only the six RTU bytes, not the leading sign byte, and is appended low
        // byte first.
        int crc = DeviceStandIn.crc16(rtu, 0, rtu.length);
        frame.add(crc & 0xFF);
        frame.add(crc >> 8);
        assertEquals(true, call("sendData", args("data", frame)));
        JsonObject received = await("EVENT_RECEIVE_DATA");
        int[] data = new int[received.getAsJsonArray("data").size()];
        for (int i = 0; i < data.length; i++) {
            // The mask maps signed byte values to 0..255; for example, -1 becomes 255.
            data[i] = received.getAsJsonArray("data").get(i).getAsInt() & 0xFF;
        }
        // Index 2 carries function code 0x03, and indexes 4 and 5 form the big-endian register
        // value, so 0x00 0x07 gives the 7 set above.
        assertEquals(0x03, data[2]);
        assertEquals(7, data[4] << 8 | data[5]);

        // Wi-Fi set-up: the module is given the router, joins it and reports it.
        assertEquals(true, call("configDeviceWifi", args("ssid", "Garden", "password", "secret-42")));
        assertTrue(await("EVENT_BLUFI_CONFIG_WIFI_RESULT").get("success").getAsBoolean());
        // Checks the password the module received over BluFi and the SSID stored in 16 bytes of
        // text at 0x8197.
        assertEquals("secret-42", peer.password);
        assertEquals("Garden", device.getText(0x8197, 16));
        assertEquals(true, call("requestDeviceStatus", null));
        JsonObject status = await("EVENT_BLUFI_DEVICE_STATUS");
        assertEquals("Garden", status.get("ssid").getAsString());
        assertTrue(status.get("connectedWifi").getAsBoolean());
    }

    @Test
    public void answersFalseToCallsItCannotServe() {
        // connect needs a name and a device seen by the last scan
        assertEquals(false, call("connect", args("connectType", SendPlugin.CONNECT_TYPE_BLUFI, "name", "")));
        // No scan has run in this test, so the address is unknown and connect answers false.
        assertEquals(false, call("connect", args("connectType", SendPlugin.CONNECT_TYPE_BLUFI, "name", "BLUFI_WF240110", "key", module.getAddress())));
        // Wi-Fi calls are BluFi only, data must be bytes, and unknown methods are not implemented
        assertEquals(false, call("requestDeviceStatus", null));
        // An empty argument map holds no data.
        assertEquals(false, call("sendData", args()));
        // call turns the notImplemented answer into the string "notImplemented".
        assertEquals("notImplemented", call("formatDevice", null));
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Reads alternating key and value pairs, so args("a", 1, "b", 2) maps a to 1 and b to 2;
        // an odd count throws.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The value the plug-in answers the call with ("notImplemented" when it has no such method). */
    private Object call(String method, Map<String, Object> arguments) {
        Object[] answer = new Object[1];
        messenger.invokeMethod(CHANNEL, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        // Runs whatever the plug-in posted to the main thread so its answer is captured; if none
        // was given by then, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    /** Waits for the next event of that key and gives its value. */
    private JsonObject await(String key) {
        JsonObject[] value = new JsonObject[1];
        TestHost.await(() -> {
            while (!events.isEmpty()) {
                // Events with other keys are discarded for good, so an event that arrives before
                // the one awaited cannot be awaited later.
                JsonObject event = JsonParser.parseString((String) events.remove(0)).getAsJsonObject();
                if (key.equals(event.get("key").getAsString())) {
                    // The event's value is itself a JSON string, so it is parsed a second time.
                    value[0] = JsonParser.parseString(event.get("value").getAsString()).getAsJsonObject();
                    return true;
                }
            }
            return false;
        });
        return value[0];
    }
}
