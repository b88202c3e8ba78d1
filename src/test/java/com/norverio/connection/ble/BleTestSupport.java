package com.norverio.connection.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: connects the app to a stand-in inverter the way a user does, through the Bluetooth
 * scan screen, and leaves the app at the device menu it then opens.
 */
public final class BleTestSupport {
    public static final String MAC = "00:11:22:33:44:55";
    public static final String NAME = "TM" + DeviceStandIn.SN;

    private BleTestSupport() {
    }

    public static void grantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The app keeps its Bluetooth link in singletons; a test starts them afresh (each test has a
     * new event bus, which the send queue subscribes to when it is created).
     */
    public static void resetLink() {
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SendManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BleFunManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BleDataManager.class, "bleDataManager", null);
    }

    public static Activity openScan() {
        resetLink();
        grantBluetooth();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleScanActivity.class);
        shadowOf(StandInBlePeer.adapter()).setEnabled(true);
        Activity scan = Robolectric.buildActivity(BleScanActivity.class, intent).setup().get();
        // The screen starts scanning half a second after it comes to the front.
        advance(600);
        return scan;
    }

    /** The devices behind a LoRa meter, set as the LoRa menu sets them before its screens open. */
    public static void loraDevices(DeviceControlHelper.BusAddressInfo... devices) {
        List<DeviceControlHelper.BusAddressInfo> list = Arrays.asList(devices);
        BleDataManager.getInstance().setSupportMultiSetting(true);
        BleFunManager.getInstance().setDeviceAddress(devices[0].getSn(), devices[0].getAddress(), list);
        BleFunManager.getInstance().setLoraDeviceAddressList(list, true);
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The device menu that the last connection asked for. */
    public static Intent menuIntent;

    /**
     * Scans, taps the module in the list and answers the connection; returns once the app has
     * read the inverter and asked for the device menu.
     */
    public static StandInBlePeer connect(DeviceStandIn device) {
        Activity scan = openScan();
        StandInBlePeer peer = new StandInBlePeer(device, MAC, NAME);
        peer.advertise();
        TestHost.idle();
        TestHost.pick(scan.findViewById(R.id.rv_scan_list), NAME);
        advance(1600);
        TestHost.await(peer::isConnecting);
        peer.accept();
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 10_000;
        while (next[0] == null && System.currentTimeMillis() < end) {
            advance(200);
            next[0] = TestHost.nextIntent();
        }
        assertEquals(MenuMainActivity.class.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
        menuIntent = next[0];
        return peer;
    }

    /** Connects and opens the device menu. */
    public static Activity openMenu(DeviceStandIn device) {
        connect(device);
        Activity menu = TestHost.start(menuIntent);
        advance(3000);
        return menu;
    }

    /**
     * Taps the row of the device menu that shows the label. The menu refreshes its rows while the
     * link is open, so the row is laid out and tapped with nothing run in between.
     */
    public static void tapMenu(Activity menu, String label) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        TestHost.idle();
        RecyclerView list = menu.findViewById(R.id.recyclerView_list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && textsOf(holder.itemView).contains(label)) {
                holder.itemView.performClick();
                TestHost.idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    /** The texts of a view and its children. */
    public static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
