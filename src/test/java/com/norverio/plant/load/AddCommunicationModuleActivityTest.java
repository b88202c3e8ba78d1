/*
 * Checks adding a communication module to the selected plant: looking up its serial number lists
 * the inverters behind it, and any inverter already in another plant must be removed before the
 * save goes through. setUp puts INV40000001 and INV40000002 behind module EMS40000001 and also
 * lists INV40000002 in a second plant. The tests type a serial number and tap scan, edit or remove
 * rows, then save and inspect the stub's loadDevices and the plant's inverters. lookUpOwnInverter
 * covers the shared first steps, and row scrolls the list until a given inverter's row is visible.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantState;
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
 * A communication module added to the selected plant from the add menu: the inverters behind it are
 * listed, one in another plant blocks the save until it is taken off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommunicationModuleActivityTest {

    /**
     * Stub cloud and app harness, fresh for each test.
     */
    private final TestHost host = new TestHost();
    /**
     * Uid of "Barn", the selected plant the module is added to.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer11", "Installer");
        plantUid = host.state().addPlant("installer11", Reply.obj("plantName", "Barn", "type", 1));
        String other = host.state().addPlant("installer11", Reply.obj("plantName", "Mill", "type", 1));
        PlantState area = host.state().plantArea;
        area.addDevice("INV40000001", 1, "8").addProperty("moduleSn", "EMS40000001");
        area.addDevice("INV40000002", 1, "8").addProperty("moduleSn", "EMS40000001");
        // Listing INV40000002 under "Mill" is what marks it as bound to another plant.
        area.inverters(other).add(Reply.obj("deviceSn", "INV40000002", "type", 1));
        // The add page takes the target plant from shared data, so it must be selected first.
        Injection.shareData().setSelectPlantUid(plantUid);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void moduleJoinsThePlantWithoutTheOtherPlantsInverter() {
        RouteUtil.forwardCommunicationModule();
        Activity page = TestHost.next();
        TestHost.type(page.findViewById(R.id.et_sn), "EMS40000001");
        TestHost.click(page.findViewById(R.id.iv_scan));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        // Both inverters behind EMS40000001 are listed, including the one bound elsewhere.
        TestHost.await(() -> rows.getAdapter().getItemCount() == 2);

        TestHost.click(page.findViewById(R.id.tv_save));
        assertEquals(page.getString(R.string.common_bound_to_another_power_station), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stub without any load device.
        assertTrue(host.state().plantArea.loadDevices.isEmpty());

        assertTrue(TestHost.listTexts(page).contains("INV40000002"));
        // The row at adapter position 1 is INV40000002, the one bound to Mill; removal asks for
        // confirmation first.
        TestHost.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        assertFalse(TestHost.listTexts(page).contains("INV40000002"));
        TestHost.click(page.findViewById(R.id.tv_save));
        TestHost.await(page::isFinishing);
        JsonObject module = host.state().plantArea.loadDevices.get(0);
        // Plant uid and module serial are joined so one assertion checks that the module was
        // stored under this plant.
        assertEquals(plantUid + "/EMS40000001", module.get("plantUid").getAsString() + "/" + module.get("deviceSn").getAsString());
        assertEquals("INV40000001", host.state().plantArea.inverters(plantUid).get(0).get("deviceSn").getAsString());
    }

    /**
     * Aliases typed for the first and the last of the module's inverters, scrolled to in turn, are
     * the ones saved once the row of the other plant's inverter is taken off the list.
     */
    @Test
    public void typedAliasesSurviveRemovingARow() {
        // Six more inverters behind the same module, for eight rows, so the row helper has to
        // scroll to reach some of them.
        for (int i = 3; i <= 8; i++) {
            host.state().plantArea.addDevice("INV4000000" + i, 1, "8").addProperty("moduleSn", "EMS40000001");
        }
        RouteUtil.forwardCommunicationModule();
        Activity page = TestHost.next();
        TestHost.type(page.findViewById(R.id.et_sn), "EMS40000001");
        TestHost.click(page.findViewById(R.id.iv_scan));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        TestHost.await(() -> rows.getAdapter().getItemCount() == 8);

        TestHost.type(row(rows, "INV40000001").findViewById(R.id.et_alias_name), "East roof");
        TestHost.type(row(rows, "INV40000008").findViewById(R.id.et_alias_name), "West roof");
        TestHost.click(row(rows, "INV40000002").findViewById(R.id.iv_remove));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // Lets the removal finish updating the list before the save reads the rows.
        TestHost.idle();
        TestHost.click(page.findViewById(R.id.tv_save));
        TestHost.await(page::isFinishing);

        List<String> saved = new ArrayList<>();
        for (JsonObject inverter : host.state().plantArea.inverters(plantUid)) {
            saved.add(inverter.get("deviceSn").getAsString() + "=" + inverter.get("aliases").getAsString());
        }
        // The saved pairs are the failure message, so a missing alias shows what was stored
        // instead.
        assertTrue(saved.toString(), saved.contains("INV40000001=East roof") && saved.contains("INV40000008=West roof"));
    }

    /** A second module without inverters is saved without the first module's inverter. */
    @Test
    public void moduleWithoutInvertersIsSavedWithoutTheEarlierOnes() {
        Activity page = lookUpOwnInverter();
        TestHost.type(page.findViewById(R.id.et_sn), "EMS40000009");
        TestHost.click(page.findViewById(R.id.iv_scan));
        // EMS40000009 has no inverters in the stub, so the wait is on the module label, not on a
        // row count.
        TestHost.await(() -> "EMS40000009".equals(((TextView) page.findViewById(R.id.tv_module_sn)).getText().toString()));
        TestHost.click(page.findViewById(R.id.tv_save));
        TestHost.await(page::isFinishing);
        assertEquals("EMS40000009", host.state().plantArea.loadDevices.get(0).get("deviceSn").getAsString());
        // The inverter kept from the first lookup is not saved with the second module.
        assertTrue(host.state().plantArea.inverters(plantUid).isEmpty());
    }

    /** A second lookup that fails leaves the first module and its inverter to be saved. */
    @Test
    public void failedLookupKeepsTheEarlierModule() {
        Activity page = lookUpOwnInverter();
        // Only lookups after this line fail; the first one inside lookUpOwnInverter already used
        // the stock route.
        host.cloud.router().on("GET api/v1/monitor/plant/ems/checkModuleAndDeviceList", q -> Reply.error(Reply.NOT_FOUND, "No such module"));
        TestHost.type(page.findViewById(R.id.et_sn), "EMS40000009");
        TestHost.click(page.findViewById(R.id.iv_scan));
        // Lets the failed request finish before saving, so the save sees the state it left.
        host.settle();
        TestHost.click(page.findViewById(R.id.tv_save));
        TestHost.await(page::isFinishing);
        assertEquals("EMS40000001", host.state().plantArea.loadDevices.get(0).get("deviceSn").getAsString());
        assertEquals("INV40000001", host.state().plantArea.inverters(plantUid).get(0).get("deviceSn").getAsString());
    }

    /** The module EMS40000001 looked up, with the other plant's inverter taken off its list. */
    private static Activity lookUpOwnInverter() {
        RouteUtil.forwardCommunicationModule();
        Activity page = TestHost.next();
        TestHost.type(page.findViewById(R.id.et_sn), "EMS40000001");
        TestHost.click(page.findViewById(R.id.iv_scan));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        TestHost.await(() -> rows.getAdapter().getItemCount() == 2);
        // Position 1 holds INV40000002, the other plant's inverter, leaving INV40000001 alone on
        // the list.
        TestHost.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        return page;
    }

    /** The row of the inverter with the serial number, scrolled into view from the top. */
    private static View row(RecyclerView rows, String deviceSn) {
        // Scrolls back by far more than the list's height so the search always starts from the
        // first row.
        rows.scrollBy(0, -100000);
        while (true) {
            // Only the attached child views are checked; rows that are off screen are reached by
            // scrolling.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (deviceSn.equals(((TextView) row.findViewById(R.id.tv_inverter_sn)).getText().toString())) {
                    return row;
                }
            }
            // Once the list cannot scroll further down and no row matched, the serial number is
            // not in the list.
            if (!rows.canScrollVertically(1)) {
                throw new AssertionError("no row for " + deviceSn);
            }
            // Steps of 100 pixels let each row pass through the visible area before the next
            // check.
            rows.scrollBy(0, 100);
        }
    }
}
