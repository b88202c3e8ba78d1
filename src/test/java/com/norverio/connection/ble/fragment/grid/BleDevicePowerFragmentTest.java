package com.norverio.connection.ble.fragment.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        // Index 2 is the third tab, the power page.
        TestHost.click(((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(2).view);
        TextView now = info.findViewById(R.id.tv_now_power);
        // The label is the first child of the layout that holds the current value.
        assertEquals("Current power", text(((ViewGroup) now.getParent()).getChildAt(0)));
        TestHost.click(info.findViewById(R.id.bnt_see_more));
        assertTrue(info.findViewById(R.id.tv_date_month).isShown());
        assertEquals("Month", text(info.findViewById(R.id.tv_date_month)));
        assertEquals("Year", text(info.findViewById(R.id.tv_date_year)));
        assertEquals("Total", text(info.findViewById(R.id.tv_date_total)));
        assertEquals("Back", text(info.findViewById(R.id.tv_date_exit)));
    }

    @Test
    public void eachHistoryTabShowsWhatTheDeviceAnswersWhenItIsOpenedAgain() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F00, 0x0011);
        // Values are in 0.01 kWh: 1250 shows as 12.50kWh, 30000 as 300.00kWh and 45000 as
        // 450.00kWh.
        setHistory(device, 1250, 30000, 45000);
        Activity menu = BleTestSupport.openMenu(device);
        BleTestSupport.tapMenu(menu, menu.getString(R.string.local_romote_control_equipment_information));
        Activity info = TestHost.next();
        TestHost.click(((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(2).view);
        TestHost.click(info.findViewById(R.id.bnt_see_more));
        assertEquals("12.50kWh", firstRow(info, "12.50kWh"));
        TestHost.click(info.findViewById(R.id.tv_date_year));
        assertEquals("300.00kWh", firstRow(info, "300.00kWh"));
        TestHost.click(info.findViewById(R.id.tv_date_total));
        assertEquals("450.00kWh", firstRow(info, "450.00kWh"));

        // the device's history moves on; the user opens each tab again
        setHistory(device, 2375, 40000, 60000);
        TestHost.click(info.findViewById(R.id.tv_date_month));
        assertEquals("23.75kWh", firstRow(info, "23.75kWh"));
        TestHost.click(info.findViewById(R.id.tv_date_year));
        assertEquals("400.00kWh", firstRow(info, "400.00kWh"));
        TestHost.click(info.findViewById(R.id.tv_date_total));
        assertEquals("600.00kWh", firstRow(info, "600.00kWh"));
    }

    /** The same energy on every day of the month, every month of the year and every year (0.01 kWh). */
    private static void setHistory(DeviceStandIn device, int day, int month, int year) {
        for (int i = 0; i < 31; i++) {
            // Days take one register each, from 0x0A00 through 0x0A1E.
            device.set(0x0A00 + i, day);
        }
        for (int i = 0; i < 12; i++) {
            // Months take two registers each, a 0 then the value, so month 12 starts at 0x0A5D +
            // 22 = 0x0A73.
            device.set(0x0A5D + 2 * i, 0, month);
        }
        for (int i = 0; i < 6; i++) {
            // Years take two registers each, in the same form, from 0x0A8D up to 0x0A97 for the
            // sixth.
            device.set(0x0A8D + 2 * i, 0, year);
        }
    }

    /** The value of the first history row, once the device has answered with the awaited one. */
    private static String firstRow(Activity info, String awaited) {
        RecyclerView list = info.findViewById(R.id.layout_power_detail).findViewById(R.id.recyclerView);
        String shown = null;
        // Tries at most 40 times, 20 s of looper time; it returns the last text seen, or null, so
        // the caller's assertEquals shows what was actually there.
        for (int i = 0; i < 40 && !awaited.equals(shown); i++) {
            BleTestSupport.advance(500);
            // An empty list gives null, which the loop keeps waiting on.
            shown = list.getAdapter().getItemCount() == 0 ? null : text(TestHost.row(list, 0).findViewById(R.id.tv_num));
        }
        return shown;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
