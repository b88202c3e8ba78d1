/*
 * Opens an inverter's warranty detail from the warranty query list and reads the rows of the
 * detail cards. setUp seeds a plant with one inverter that has a warranty end date and a 5-year
 * period. It also seeds an approved extension record that raises the period to 7 years with a
 * later end date. rows turns a card's list into tip=content strings so labels and values can be
 * compared. The device card's third row names the plant, and the six-row warranty card shows the
 * start date, the standard end date and the extended end date.
 */
package com.norverio.plant.warranty;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantDeviceState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An inverter's warranty, opened from its row in the warranty query: its plant, the standard
 * warranty and the extension granted for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyDetailActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer19", "Installer");
        String uid = host.state().addPlant("installer19", Reply.obj("plantName", "Depot"));
        // addDevice returns the device JSON, so the end date is set on the same object that the
        // next line reaches through devices.
        host.state().plantArea.addDevice("INV19000001", 0, "5000").addProperty("warrantyEndDate", "2030-06-30");
        host.state().plantArea.devices.get("INV19000001").addProperty("warrantyPeriod", "5");
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV19000001"));
        PlantDeviceState.of(host.state()).promotions.add(Reply.obj("id", "DP1", "loginName", "installer19", "deviceSn", "INV19000001",
                "promoteStatus", 1, "oldStandardWarrantyPeriod", "5", "oldStandardWarrantyEnd", "2030-06-30",
                "standardWarrantyPeriod", "7", "standardWarrantyEnd", "2032-06-30"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The cast is unchecked because the adapter's generic types are not known at runtime; its data
     * items are DetailItem objects.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rows(Activity screen, int card) {
        RecyclerView list = screen.findViewById(card).findViewById(R.id.rv_content);
        List<String> rows = new ArrayList<>();
        for (DetailItem item : ((BaseQuickAdapter<DetailItem, ?>) list.getAdapter()).getData()) {
            rows.add(item.tip + "=" + item.content1);
        }
        return rows;
    }

    @Test
    public void showsTheStandardAndExtendedWarranty() {
        RouteUtil.forwardWarrantyQuery();
        Activity query = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(query).contains("INV19000001"));
        TestHost.pick(query.getWindow().getDecorView(), "INV19000001");
        Activity detail = TestHost.next();

        // Waits until the device card has all three rows before reading it.
        TestHost.await(() -> rows(detail, R.id.layout_device_info).size() == 3);
        assertEquals(detail.getString(R.string.common_belong) + "=Depot", rows(detail, R.id.layout_device_info).get(2));
        List<String> warranty = rows(detail, R.id.layout_device_warranty);
        assertEquals(6, warranty.size());
        // The start date is not seeded anywhere. It comes out five years before the standard end
        // date, matching the device's warranty period of 5.
        assertEquals(detail.getString(R.string.common_plant_warranty_start_date) + "=2025-06-30", warranty.get(1));
        assertEquals(detail.getString(R.string.common_plant_warranty_end_date) + "=2030-06-30", warranty.get(2));
        // The last row takes the extended end date from the approved extension record.
        assertEquals(detail.getString(R.string.common_plant_extended_warranty_end_date) + "=2032-06-30", warranty.get(5));
    }
}
