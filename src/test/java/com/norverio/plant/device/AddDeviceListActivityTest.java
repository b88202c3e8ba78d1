/*
 * Opens the add-device list by its route, with no logged-in host, and checks that it shows five
 * groups and that the first group has three entries.
 */
package com.norverio.plant.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The add-device list, opened by its route: its groups, each with its own list of entries.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceListActivityTest {

    @Test
    public void showsTheGroupsWithTheirEntries() {
        RouteUtil.forwardAddDeviceList();
        Activity screen = TestHost.next();
        RecyclerView groups = screen.findViewById(R.id.rv_content);
        assertEquals(5, groups.getAdapter().getItemCount());
        // The outer list is measured and laid out in a 1080 by 1920 frame because view holders
        // exist only after layout; without this step, findViewHolderForAdapterPosition(0) returns
        // null.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        RecyclerView entries = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        assertEquals(3, entries.getAdapter().getItemCount());
    }
}
