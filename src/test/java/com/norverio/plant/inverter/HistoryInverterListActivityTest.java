/*
 * Lists the selected plant's history inverters. setUp stores two inverters, only one of them
 * flagged isHistory 1, and makes the plant the selected one. The list screen is opened by route
 * path in each test. One test reads the flagged inverter's row. The other cancels its history mark
 * through the row's more menu and a confirm dialog, which clears the stored flag and empties the
 * list.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.data.repository.Injection;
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
 * The selected plant's history devices: only the inverters marked as history are listed; one
 * given back leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryInverterListActivityTest {

    private final TestHost host = new TestHost();
    /**
     * The flagged inverter is kept so the test can watch its stored isHistory flag change.
     */
    private JsonObject old;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer14", "Installer");
        String plantUid = host.state().addPlant("installer14", Reply.obj("plantName", "Barn"));
        // todayEnergy "12" and ratePower "5" are the figures behind the expected hours.
        old = Reply.obj("deviceSn", "INV14000001", "aliases", "Old", "type", 0, "isHistory", 1, "warrantyEndTime", "",
                "ratePower", "5", "todayEnergy", "12");
        host.state().plantArea.inverters(plantUid).add(old);
        // This inverter has no isHistory field at all, and it must not be listed.
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV14000002", "aliases", "New", "type", 0, "warrantyEndTime", ""));
        // Only the selected plant uid is set, and the screen is opened with no extras, so this is
        // how it finds the plant.
        Injection.shareData().setSelectPlantUid(plantUid);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A history inverter's row shows its equivalent hours: today's energy over its rated power. */
    @Test
    public void rowShowsTheEquivalentHours() {
        ARouter.getInstance().build("/plant/inverter/HistoryInverterListActivity").navigation();
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV14000001"));
        // 12 over 5 is 2.4, shown with two decimals and an "h": "2.40h".
        assertTrue(TestHost.listTexts(screen).contains("2.40h"));
    }

    @Test
    public void inverterGivenBackLeavesTheList() {
        ARouter.getInstance().build("/plant/inverter/HistoryInverterListActivity").navigation();
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV14000001"));
        assertFalse(TestHost.listTexts(screen).contains("INV14000002"));

        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Row 0 is the only row, the flagged inverter.
        TestHost.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.common_cancel_historical_device));
        // Picking cancel in the menu dialog opens a second dialog, which must be confirmed.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        // The stored inverter's isHistory flag goes from 1 to 0.
        TestHost.await(() -> old.get("isHistory").getAsInt() == 0);
        TestHost.await(() -> !TestHost.listTexts(screen).contains("INV14000001"));
        // The adapter's data is empty, not just its shown rows.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
