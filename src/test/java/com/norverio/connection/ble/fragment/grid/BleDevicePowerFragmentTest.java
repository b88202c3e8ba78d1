package com.norverio.connection.ble.fragment.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The power page of a grid-tied inverter (type 0011), the third tab of the device information
 * screen that the menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDevicePowerFragmentTest {

    @Test
    public void namesEachValueAndTheHistoryTabs() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0011);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TestHost.click(((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(2).view);
        TextView now = info.findViewById(R.id.tv_now_power);
        assertEquals("Current power", text(((ViewGroup) now.getParent()).getChildAt(0)));
        TestHost.click(info.findViewById(R.id.bnt_see_more));
        assertTrue(info.findViewById(R.id.tv_date_month).isShown());
        assertEquals("Month", text(info.findViewById(R.id.tv_date_month)));
        assertEquals("Year", text(info.findViewById(R.id.tv_date_year)));
        assertEquals("Total", text(info.findViewById(R.id.tv_date_total)));
        assertEquals("Back", text(info.findViewById(R.id.tv_date_exit)));
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
