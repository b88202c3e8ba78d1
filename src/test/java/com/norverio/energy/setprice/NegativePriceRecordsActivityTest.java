/*
 * Puts negative-price push records into the host's record list and checks the records screen in
 * two ways. Reached from the PV record entry of the negative-price setting screen, it must list
 * only type 2 records of the selected device SN1, newest first, with the price shown as currency
 * and value. Opened directly for type 1, it must show 10 rows, then 12 after a load-more. Before
 * each test the selected plant info and device SN1 are put in shared data.
 */
package com.norverio.energy.setprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParser;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NegativePriceRecordsActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "negative1", "13800000321", "EndUser");
        // The host's stored plant JSON is parsed into PlantBasicInfo, so shared data holds the
        // same fields the host stores.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(
                host.state().plant(host.state().account("negative1"), plant.plantUid).toString(), PlantBasicInfo.class));
        Injection.shareData().setSelectDeviceSn("SN1");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Adds one record with a single 13:00-14:00 price of -0.05 €; status 1 is named "Sent" and any
     * other status "Failed".
     */
    private void record(String sn, int type, String date, int status) {
        host.state().energy.negativeRecords.add(JsonParser.parseString("{plantUid:'" + plant.plantUid + "',deviceSn:'" + sn
                + "',recordType:" + type + ",sendDate:'" + date + "',sendStatus:" + status + ",sendStatusName:'" + (status == 1 ? "Sent" : "Failed")
                + "',negativePriceBeanList:[{executeTime:'13:00-14:00',price:'-0.05',currency:'€'}]}").getAsJsonObject());
    }

    /**
     * The PV power records of the selected device, newest first, with the prices that were pushed.
     */
    @Test
    public void showsTheDevicesPvPowerRecords() {
        // Only the two SN1 type-2 records qualify; the type-1 record and the SN2 record share one
        // date, so that date must not be listed at all.
        record("SN1", 2, "2026-12-01 13:00", 1);
        record("SN1", 2, "2026-12-03 13:00", 0);
        record("SN1", 1, "2026-12-02 13:00", 1);
        record("SN2", 2, "2026-12-02 13:00", 1);
        RouteUtil.forwardNegativePriceSetting();
        Activity setting = TestHost.next();
        TestHost.click(setting.findViewById(R.id.tv_pv_record));
        Activity records = TestHost.next();
        // Waits for "Failed", the status of the newest qualifying record.
        TestHost.await(() -> TestHost.listTexts(records).contains("Failed"));
        List<String> rows = TestHost.listTexts(records);
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertTrue(rows.indexOf("2026-12-03 13:00") < rows.indexOf("2026-12-01 13:00"));
        // The price is expected as the currency symbol followed by the value.
        assertTrue(rows.contains("€-0.05"));
        assertFalse(rows.contains("2026-12-02 13:00"));
    }

    /**
     * Loading more appends the next page to the first one.
     */
    @Test
    public void loadMoreAppendsTheNextPage() {
        // Twelve type-1 records, one for each day from 10 to 21.
        for (int day = 10; day < 22; day++) {
            record("SN1", 1, "2026-11-" + day + " 13:00", 1);
        }
        RouteUtil.forwardNegativePriceRecords(1);
        Activity records = TestHost.next();
        RecyclerView list = records.findViewById(R.id.rv_content);
        // The first page holds 10 rows.
        TestHost.await(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // The footer's animation runs on the main looper's clock.
        TestHost.await(() -> {
            // Each pass moves the clock by 100 ms until the second page's 2 rows are appended,
            // making 12.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 12;
        });
        // The day-10 record is the oldest, so it appears only after the append.
        assertTrue(TestHost.listTexts(records).contains("2026-11-10 13:00"));
    }
}
