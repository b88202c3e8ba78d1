/*
 * Checks that opening an inverter from its plant's device list shows the detail page that matches
 * its type and the energy figures stored for it, and that the alarm page opened from that detail
 * drops a cleared alarm on refresh. setUp logs in, creates the plant and seeds the device record.
 * openFromDeviceList then adds the plant's list row with the requested type and opens it by serial
 * number. The page helper reads whichever fragment the detail activity has attached. Each test
 * polls with TestHost.await because the figures and fragments arrive after the activity starts.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An inverter's detail, opened from its row in the plant's device list: the page of its type with
 * the figures its plant keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class InverterDetailActivityTest {

    /**
     * Stub cloud and app harness; started in setUp and stopped in tearDown, so each test gets a
     * fresh state.
     */
    private final TestHost host = new TestHost();
    /**
     * Account returned by the log-in, needed to open pages from the device list and to file alarms
     * for this user.
     */
    private CloudState.Account user;
    /**
     * Uid the stub assigns to the plant "Barn"; every list row and alarm in these tests is tied to
     * it.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "installer7", "Installer");
        plantUid = host.state().addPlant("installer7", Reply.obj("plantName", "Barn"));
        // Device record for the same serial number the list row uses, given the model G5K.
        host.state().plantArea.addDevice("INV70000001", 0, "5000").addProperty("model", "G5K");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns null until the activity has put its page into fragment_container_view, which is why
     * callers await it first.
     */
    private static Fragment page(FragmentActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    /**
     * The type argument is the only field that differs between tests, so it alone decides which
     * detail page opens; totalEnergy "1250" feeds the total checks.
     */
    private FragmentActivity openFromDeviceList(int type) {
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV70000001", "aliases", "Roof", "type", type,
                "runningState", 1, "ratePower", "5", "powerNow", "2100", "todayEnergy", "12.5", "monthEnergy", "310",
                "totalEnergy", "1250", "enableEdit", 1, "enableDelete", 1, "warrantyEndTime", ""));
        return (FragmentActivity) PlantTestSupport.openFromDeviceList(host, user, plantUid, "INV70000001");
    }

    @Test
    public void gridInverterShowsItsEnergy() {
        FragmentActivity detail = openFromDeviceList(0);
        // The fragment is attached after the activity starts, so the instanceof check waits for
        // it.
        TestHost.await(() -> page(detail) != null);
        assertTrue(page(detail) instanceof GridInverterDetailFragment);
        TextView today = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_content1);
        TestHost.await(() -> today.getText().length() > 0);
        TextView total = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_content3);
        TextView totalUnit = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_unit3);
        assertEquals("12.5", today.getText().toString());
        // totalEnergy "1250" is shown as "1.25" with the unit "MWh", a value scaled down by a
        // thousand and split over two views.
        assertEquals("1.25MWh", total.getText().toString() + totalUnit.getText());
    }

    @Test
    public void storageInverterGetsTheStoragePageWithItsTotals() {
        FragmentActivity detail = openFromDeviceList(1);
        // Type 1 opens StoreInverterDetailFragment, where tv_content1 holds the total ("1.25" from
        // "1250") rather than today's energy as on the grid page.
        TestHost.await(() -> page(detail) instanceof StoreInverterDetailFragment);
        TextView totalPv = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_content1);
        TestHost.await(() -> "1.25".equals(totalPv.getText().toString()));
    }

    /** The inverter's alarms, opened from its detail with its SN alone: a refresh closes those it no longer reports. */
    @Test
    public void alarmsRefreshClosesTheClearedOnes() {
        JsonObject cleared = host.state().messageArea.addAlarm(user, plantUid, "INV70000001", "Grid overvoltage", 2, "");
        // Marked cleared in the stub but still listed at first, so the refresh is what makes it
        // disappear.
        cleared.addProperty("cleared", true);
        host.state().messageArea.addAlarm(user, plantUid, "INV70000001", "Fan fault", 1, "");
        FragmentActivity detail = openFromDeviceList(0);
        TestHost.await(() -> page(detail) != null);
        TestHost.click(detail.findViewById(R.id.layout_alarms));
        // TestHost.next returns the activity started by the click.
        Activity alarms = TestHost.next();
        // Waits for both the list view and the cleared alarm, so the refresh below runs against a
        // loaded list.
        TestHost.await(() -> alarms.findViewById(com.norverio.message.R.id.rv_content) != null
                && TestHost.listTexts(alarms).contains("Grid overvoltage"));

        TestHost.click(alarms.findViewById(com.norverio.message.R.id.iv_refresh));
        TestHost.await(() -> !TestHost.listTexts(alarms).contains("Grid overvoltage"));
        assertTrue(TestHost.listTexts(alarms).contains("Fan fault"));
        // The refresh also changes the stub's record of the cleared alarm, setting
        // alarmCommonState to "4".
        assertEquals("4", cleared.get("alarmCommonState").getAsString());
    }
}
