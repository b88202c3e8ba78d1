package com.norverio.connection.ble.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device information screen that the menu opens, on its real-time tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBasicInfoActivityTest {

    @Test
    public void realTimeTabShowsWhatTheInverterMeasures() {
        DeviceStandIn device = new DeviceStandIn();
        device.setLoadWatts(1234);
        // the fourth character of the SN is the number of PV strings: two (the real-time read covers four)
        device.setText(0x8F03, 10, "H2S2" + DeviceStandIn.SN.substring(4));
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TextView load = info.findViewById(R.id.tv_load_w);
        for (int i = 0; i < 40 && load.getText().length() == 0; i++) {
            BleTestSupport.advance(500);
        }
        assertEquals("1234W", load.getText().toString());
        assertEquals("SN:H2S2" + DeviceStandIn.SN.substring(4), ((TextView) info.findViewById(R.id.tv_sn_code)).getText().toString());
    }
}
