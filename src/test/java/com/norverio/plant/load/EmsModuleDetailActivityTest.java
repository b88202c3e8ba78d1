/*
 * Checks an EMS module load device opened from the device list: renaming it through its edit menu,
 * and deleting it together with the inverters behind it through a choice dialog followed by a
 * password dialog. setUp stores the module record and one inverter that is both behind the module
 * and in the plant's list. The open helper waits for the module's name and opens the edit menu,
 * and each test picks a menu entry from there.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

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
import org.robolectric.annotation.Config;

/**
 * A plant's EMS module opened from the device list: renamed from its menu, and deleted with the
 * devices behind it after the log-in password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EmsModuleDetailActivityTest {

    /**
     * Stub cloud and app harness, fresh for each test.
     */
    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;
    /**
     * Kept so the rename test can read the name the stub stored on this same record.
     */
    private JsonObject ems;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "installer10", "Installer");
        plantUid = host.state().addPlant("installer10", Reply.obj("plantName", "Depot", "type", 1));
        ems = Reply.obj("plantUid", plantUid, "deviceType", 6, "deviceSn", "EMS30000001", "emsModuleName", "Roof EMS",
                "emsModel", "EMS-100", "firmwareVersion", "V1.2", "hardwareVersion", "H1", "runStatus", 1, "netShow", 1,
                "netWorkMethod", 2, "ip", "192.0.2.7");
        host.state().plantArea.loadDevices.add(ems);
        // Same serial number as the plant's inverter row below, so deleting with devices has an
        // inverter to remove.
        host.state().plantArea.addDevice("INV30000001", 1, "10").addProperty("moduleSn", "EMS30000001");
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV30000001", "aliases", "Hall", "type", 1,
                "runningState", 1, "ratePower", "10", "powerNow", "0", "todayEnergy", "0", "monthEnergy", "0", "totalEnergy", "0", "warrantyEndTime", ""));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Opened by serial number; the name "Roof EMS" appearing shows the detail has loaded before
     * the edit menu is tapped.
     */
    private Activity open() {
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "EMS30000001");
        TestHost.await(() -> TestHost.texts(page).contains("Roof EMS"));
        TestHost.click(page.findViewById(R.id.iv_edit));
        return page;
    }

    @Test
    public void moduleRenamedFromItsMenu() {
        Activity page = open();
        // With netWorkMethod 2 the page shows the local ethernet label.
        assertTrue(TestHost.texts(page).contains(page.getString(R.string.local_ethernet)));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.common_edit_info));
        Dialog name = TestHost.dialog();
        TestHost.type(name.findViewById(R.id.et_content), "Hall EMS");
        TestHost.click(name.findViewById(R.id.tv_confirm));
        TestHost.await(() -> TestHost.texts(page).contains("Hall EMS"));
        // The rename reaches the stub, not only the screen.
        assertEquals("Hall EMS", ems.get("emsModuleName").getAsString());
    }

    @Test
    public void deletingWithItsDevicesNeedsThePassword() {
        Activity page = open();
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.common_piles_delete_device));
        Dialog choice = TestHost.dialog();
        // ll_delete_all selects deleting the module together with its devices, before the choice
        // is confirmed.
        TestHost.click(choice.findViewById(R.id.ll_delete_all));
        TestHost.click(choice.findViewById(R.id.tv_confirm));
        Dialog password = TestHost.dialog();
        TestHost.type(password.findViewById(R.id.et_content), "Passw0rd1");
        TestHost.click(password.findViewById(R.id.tv_confirm));
        TestHost.await(page::isFinishing);
        assertTrue(host.state().plantArea.loadDevices.isEmpty());
        // Both the module and the inverter behind it are gone from the stub.
        assertTrue(host.state().plantArea.inverters(plantUid).isEmpty());
    }
}
