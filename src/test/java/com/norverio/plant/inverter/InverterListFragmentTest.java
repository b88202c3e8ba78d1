/*
 * Checks the device list of the selected plant through a meter module's row, whose
 * firmware-upgrade action keeps polling until the cloud answers and then shows the result as a
 * toast. setUp creates a plant, links a meter module to it and marks it as the selected plant. The
 * test overrides the device-list route with one row, opens the row's menu and drives the polling
 * by advancing the clock.
 */
package com.norverio.plant.inverter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The devices of the selected plant, with the actions of their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class InverterListFragmentTest {

    /**
     * Stub cloud and app harness, fresh for each test.
     */
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer16", "Installer");
        String plantUid = host.state().addPlant("installer16", Reply.obj("plantName", "Barn"));
        // Module record tied to the plant by plantUid; its moduleSn matches the row the route
        // returns.
        host.state().plantArea.meterModules.add(Reply.obj("plantUid", plantUid, "moduleSn", "MET16000001"));
        // The list fragment reads the selected plant from shared data, so this must be set before
        // the screen is shown.
        Injection.shareData().setSelectPlantUid(plantUid);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A meter module's firmware check polls until the cloud has its answer, and reports it. */
    @Test
    public void meterModuleUpgradeCheckPollsToItsResult() {
        JsonObject row = Reply.obj("deviceType", 2);
        row.add("monitorData", Reply.obj("moduleSn", "MET16000001", "isOnline", 1, "enableShowUpgradeBtn", 1));
        JsonArray rows = new JsonArray();
        rows.add(row);
        // Overrides the stock device-list route so the screen gets exactly this one row of
        // deviceType 2.
        host.cloud.router().on("GET app/monitor/device/getPlantDeviceList", q -> Reply.ok(rows));
        FragmentHost screen = FragmentHost.show(RouteUtil.getTabInverter());
        RecyclerView list = screen.findViewById(R.id.rv_content);
        TestHost.await(() -> list.getAdapter().getItemCount() == 1);

        // The more icon of the only row opens a dialog whose firmware-upgrade entry starts the
        // check.
        TestHost.click(TestHost.row(list, 0).findViewById(R.id.iv_more));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.common_firmware_upgrade));
        String none = screen.getString(R.string.common_no_upgrade_version_found);
        // Each poll moves the shadow clock on by one second so the delayed polling steps run; the
        // wait ends once the latest toast reads "no upgrade version found".
        TestHost.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            return none.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
