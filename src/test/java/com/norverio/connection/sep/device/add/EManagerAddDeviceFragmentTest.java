/*
 * Opens BleEmsSetActivity on its add-device page with the extras the device set-up passes for a
 * port: existing SNs, used addresses, the port and the device type. SN lines are typed, queried
 * and saved, and add() decodes the JSON list handed back in the result. The tests check which SNs
 * are accepted, which Modbus addresses they receive, and that the screen still completes after
 * recreation.
 */
package com.norverio.connection.sep.device.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The e-Manager's add-device screen as the device set-up opens it for a port (with the SNs,
 * addresses and types already there): typed or scanned SNs, one a line, become new devices on
 * the port's next free Modbus addresses, known SNs are refused, and saving hands the new devices
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EManagerAddDeviceFragmentTest {

    private static List<EmsDeviceBean> add(String port, String existAddress, String lines) {
        Intent intent = BleEmsSetActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), "109");
        // Comma-joined SNs already known on the port; typing any of them again is refused.
        intent.putExtra("device_sn", "INV-A,INV-B,INV-C");
        intent.putExtra("device_address", existAddress);
        intent.putExtra("device_port", port);
        intent.putExtra("device_type", "pcs");
        Activity screen = TestHost.start(intent);
        TestHost.type((EditText) screen.findViewById(R.id.et_sn), lines);
        TestHost.click(screen.findViewById(R.id.tv_query));
        TestHost.click(screen.findViewById(R.id.tv_next_step));
        // Saving must set RESULT_OK; the new devices travel as JSON in the ADD_DEVICE_LIST extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra(EManagerAddDeviceFragment.ADD_DEVICE_LIST),
                new TypeToken<List<EmsDeviceBean>>() {
                }.getType());
    }

    @Test
    public void newSnsTakeThePortsFreeAddressesAndKnownOnesAreRefused() {
        // The input has CRLF and LF endings, a blank line, a known SN (INV-C) and a repeated
        // INV-D. With addresses 1 and 3 in use, INV-D takes 2 and INV-E takes 4.
        List<EmsDeviceBean> added = add("485_1", "1,3", "INV-C\r\nINV-D\n\nINV-D\nINV-E\n");
        assertEquals(2, added.size());
        assertEquals("INV-D", added.get(0).getSn());
        assertEquals("2", added.get(0).getSlave());
        assertEquals("INV-E", added.get(1).getSn());
        assertEquals("4", added.get(1).getSlave());
        assertEquals("485_1", added.get(1).getPort());
        assertEquals("pcs", added.get(1).getDevicetype());
    }

    @Test
    public void theScreenIsRestoredWhenAndroidRecreatesIt() {
        Intent intent = BleEmsSetActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), "109");
        intent.putExtra("device_sn", "INV-A");
        intent.putExtra("device_address", "1");
        intent.putExtra("device_port", "485_1");
        intent.putExtra("device_type", "pcs");
        // Built through a controller so the test can recreate the activity.
        ActivityController<BleEmsSetActivity> controller = Robolectric.buildActivity(BleEmsSetActivity.class, intent).setup();
        TestHost.idle();
        // After recreation the same steps must still end with RESULT_OK, so the port and SN extras
        // survive the rebuild.
        controller.recreate();
        TestHost.idle();
        TestHost.type((EditText) controller.get().findViewById(R.id.et_sn), "INV-B");
        TestHost.click(controller.get().findViewById(R.id.tv_query));
        TestHost.click(controller.get().findViewById(R.id.tv_next_step));
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void onThirdPortAddressOneIsNeverGiven() {
        // With only 2 in use on 485_3, the first free address given is 3, not 1.
        List<EmsDeviceBean> added = add("485_3", "2", "INV-F");
        assertEquals("3", added.get(0).getSlave());
    }
}
