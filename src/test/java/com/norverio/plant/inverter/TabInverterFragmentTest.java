/*
 * Checks the installer's inverter tab, which gathers the inverters of every plant of the
 * installer, and the status tabs and filter dialog that narrow it. setUp spreads four inverters
 * over two plants with distinct creation dates, states, types and rated powers, so each assertion
 * singles out a known subset. The sns helper reads the serial numbers straight from the adapter's
 * data in display order. The tests wait for all four rows before acting on the tabs or the filter.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The installer's inverter tab: the inverters of all the installer's plants, newest first, and
 * those of the status tab tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class TabInverterFragmentTest {

    /**
     * Stub cloud and app harness, fresh for each test.
     */
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer15", "Installer");
        String barn = host.state().addPlant("installer15", Reply.obj("plantName", "Barn"));
        String shed = host.state().addPlant("installer15", Reply.obj("plantName", "Shed"));
        host.state().plantArea.inverters(barn).add(inverter("INV15000001", 1, "2026-01-01 08:00:00"));
        host.state().plantArea.inverters(shed).add(inverter("INV15000002", 3, "2026-03-01 08:00:00"));
        host.state().plantArea.inverters(shed).add(inverter("INV15000003", 2, "2026-02-01 08:00:00"));
        // Index 1 of the Shed list is INV15000003, the second inverter added there, which becomes
        // type 1.
        host.state().plantArea.inverters(shed).get(1).addProperty("type", 1);
        host.state().plantArea.inverters(barn).add(inverter("INV15000004", 1, "2026-04-01 08:00:00"));
        // Index 1 of the Barn list is INV15000004, made type 1 with a rated power of 12, above the
        // filter range used later.
        host.state().plantArea.inverters(barn).get(1).addProperty("type", 1);
        host.state().plantArea.inverters(barn).get(1).addProperty("ratePower", "12");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds a list row of type 0 with rated power "8"; setUp overrides these for two of the rows.
     */
    private static com.google.gson.JsonObject inverter(String sn, int runningState, String createDate) {
        return Reply.obj("deviceSn", sn, "aliases", sn, "type", 0, "runningState", runningState, "createDate", createDate, "ratePower", "8",
                "powerNow", "100", "todayEnergy", "1", "totalEnergy", "10", "warrantyEndTime", "");
    }

    @SuppressWarnings("unchecked")
    private static List<String> sns(FragmentHost screen) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        List<String> sns = new ArrayList<>();
        for (DeviceListItem item : ((BaseQuickAdapter<DeviceListItem, ?>) list.getAdapter()).getData()) {
            sns.add(item.inverterInfo.inverterSn);
        }
        return sns;
    }

    @Test
    public void statusTabShowsItsInverters() {
        FragmentHost screen = FragmentHost.show(RouteUtil.getManageTabInverter());
        TestHost.await(() -> sns(screen).size() == 4);
        // Newest creation date first: April (04), March (02), February (03), January (01), across
        // both plants.
        assertEquals(List.of("INV15000004", "INV15000002", "INV15000003", "INV15000001"), sns(screen));

        TabLayout tabs = screen.findViewById(R.id.layout_tab).findViewById(R.id.status_tab);
        // The fourth status tab leaves only INV15000002, the one inverter seeded with runningState
        // 3.
        TestHost.click(tabs.getTabAt(3).view);
        TestHost.await(() -> sns(screen).size() == 1);
        assertEquals(List.of("INV15000002"), sns(screen));
    }

    @Test
    public void filterKeepsTheStorageInvertersOfThePowerRange() {
        FragmentHost screen = FragmentHost.show(RouteUtil.getManageTabInverter());
        TestHost.await(() -> sns(screen).size() == 4);
        TestHost.click(screen.findViewById(R.id.iv_screen));
        Dialog filter = TestHost.dialog();
        TestHost.click(filter.findViewById(R.id.tv_type_storage));
        TestHost.type(filter.findViewById(R.id.et_power_from), "10");
        // A range from 10 down to 5 is rejected with the system power error toast, and the dialog
        // stays open for correction.
        TestHost.type(filter.findViewById(R.id.et_power_to), "5");
        TestHost.click(filter.findViewById(R.id.tv_confirm));
        assertEquals(screen.getString(R.string.common_plant_system_power_error), ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());

        TestHost.type(filter.findViewById(R.id.et_power_from), "0");
        TestHost.type(filter.findViewById(R.id.et_power_to), "10");
        // Storage type with 0 to 10 keeps INV15000003 (type 1, rated 8); INV15000004 is type 1 but
        // rated 12, and the other two are type 0.
        TestHost.click(filter.findViewById(R.id.tv_confirm));
        TestHost.await(() -> sns(screen).size() == 1);
        assertEquals(List.of("INV15000003"), sns(screen));
    }
}
