/*
 * Checks the warranty query screen for an installer with one plant that holds two inverters. One
 * inverter's warranty ends far in the future and the other's has already passed. setUp logs in and
 * fills the host's cloud state before the screen opens, so the screen's first load already sees
 * both devices. The test then reads the status and end-date texts from the list's bound rows.
 */
package com.norverio.plant.warranty;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The warranty of each of the installer's inverters, under or beyond warranty by its end date.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyQueryActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer8", "Installer");
        // The plant uid returned here ties the inverters added below to this plant.
        String uid = host.state().addPlant("installer8", Reply.obj("plantName", "Depot"));
        // Each pair is a serial and a warranty end date. The first end date is far ahead and the
        // second is past, which gives one row of each status.
        for (String[] d : new String[][]{{"INV80000001", "2099-12-31"}, {"INV80000002", "2020-06-30"}}) {
            host.state().plantArea.addDevice(d[0], 0, "5000").addProperty("warrantyEndDate", d[1]);
            host.state().plantArea.devices.get(d[0]).addProperty("warrantyPeriod", "5");
            // Listing the serial under the plant's inverters is what puts the device on this
            // plant.
            host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", d[0]));
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and this line throws.
     */
    private static String status(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_device_warranty_status)).getText().toString();
    }

    @Test
    public void showsWhichInvertersAreUnderWarranty() {
        RouteUtil.forwardWarrantyQuery();
        Activity screen = TestHost.next();
        // Waits for the second serial to appear, so that both rows have arrived before any row is
        // read.
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV80000002"));

        RecyclerView list = screen.findViewById(R.id.rv_info);
        // Called only for its effect; the result is dropped before the view holders are looked up.
        TestHost.listTexts(screen);
        // Positions follow the order in which the devices were added: the far end date is at 0 and
        // the past one at 1.
        assertEquals(screen.getString(R.string.common_plant_under_warranty), status(list, 0));
        assertEquals(screen.getString(R.string.common_plant_beyond_warranty), status(list, 1));
        assertEquals("2020-06-30", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_device_warranty_end_date)).getText().toString());
    }
}
