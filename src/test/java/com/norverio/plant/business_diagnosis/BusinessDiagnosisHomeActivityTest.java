/*
 * Robolectric tests of the business diagnosis home, opened through
 * RouteUtil.forwardBusinessDiagnosisHome2. Each test seeds the cloud state first: check items
 * stored under an EMS serial, and, where needed, the plant linked to that EMS, an inverter and a
 * meter. The first two tests read everything from the cloud. The third connects a device over
 * Bluetooth using BusinessDiagnosisActivityTest.connect and waits with its run loop, which
 * advances the looper no faster than real time. term builds nested check items, and row forces the
 * RecyclerView through layout so it can read one row's name.
 */
package com.norverio.plant.business_diagnosis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis_cloud.BusinessCloudDiagnosisActivity;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The business diagnosis of an EMS from its row in the plant's device list (cloud): what the
 * diagnosis will check, item by item, with the number of items and of check terms.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDiagnosisHomeActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Every item gets status 1 and a baseDiagnosisTermBeanList, which is empty when no sub-items
     * are passed.
     */
    private static JsonObject term(String id, String name, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", 1);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    private static String row(RecyclerView list, int position) {
        // Offscreen views in Robolectric are never laid out, so the list is measured at a fixed
        // 1080 width and up to 1920 high before it creates any view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns "" while the position has no holder, which lets the await keep polling until the
        // row is bound.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsWhatTheDiagnosisChecks() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer32", "Installer");
        String uid = host.state().addPlant("installer32", Reply.obj("plantName", "Harbour"));
        JsonArray items = new JsonArray();
        items.add(term("1", "Communication", term("11", "Network"), term("12", "Meter link")));
        items.add(term("2", "Battery", term("21", "Cells", term("211", "Voltage"), term("212", "Temperature"))));
        PlantServiceRoutes.area(host.state()).deviceChecks.put("EMS320001", items);

        RouteUtil.forwardBusinessDiagnosisHome2(uid, "EMS320001", false);
        Activity screen = TestHost.next();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        TestHost.await(() -> "Battery".equals(row(list, 1)));

        assertEquals("Communication", row(list, 0));
        // Two top-level items: Communication and Battery.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        // 4 matches the deepest terms: Network and Meter link, plus Voltage and Temperature under
        // Cells. Cells itself is not counted; counting it would give 5.
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_child_num)).getText().toString());
    }

    @Test
    public void powerPanelThenStartOpensTheCloudDiagnosis() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer34", "Installer");
        String uid = host.state().addPlant("installer34", Reply.obj("plantName", "Harbour"));
        // Links the EMS to this plant so the screen can find its devices.
        host.state().emsArea.plants.put("EMS340001", new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        // The inverter reports 1500 W, which the PV figure below shows.
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV340001", "type", 1, "powerNow", "1500", "runningState", 1));
        host.state().emsArea.addDevice("EMS340001", "MTR340001", "3", "1", "1");
        // Phase R shows 230 V and 100 W below; 100 W / 230 V ≈ 0.43 A, which agrees with the
        // displayed 0.4A. The grid total is 100 + 200 + 300 = 600 W.
        host.state().emsArea.setMeter("MTR340001", new double[]{230, 230, 230}, new double[]{100, 200, 300}, 50);
        // No check items, so the test looks only at the power panel.
        PlantServiceRoutes.area(host.state()).deviceChecks.put("EMS340001", new JsonArray());

        RouteUtil.forwardBusinessDiagnosisHome2(uid, "EMS340001", false);
        Activity screen = TestHost.next();
        TextView grid = screen.findViewById(R.id.tv_grid_power);
        Intent[] started = new Intent[1];
        TestHost.await(() -> {
            // the panel's reading is answered at the poll 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "600.0W".equals(grid.getText().toString());
        });
        assertEquals("1500.0W", ((TextView) screen.findViewById(R.id.tv_pv_power)).getText().toString());
        // Load is PV plus grid: 1500 + 600 = 2100 W.
        assertEquals("2100.0W", ((TextView) screen.findViewById(R.id.tv_load_power)).getText().toString());
        assertEquals("R:230.0V/0.4A/100.0W/50.0Hz/1.00", ((TextView) screen.findViewById(R.id.tv_grid_R)).getText().toString());

        // After the start button, the next started activity must be the cloud diagnosis.
        TestHost.click(screen.findViewById(R.id.tv_start));
        TestHost.await(() -> {
            // the upgrade check answers at its poll 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return (started[0] = TestHost.nextIntent()) != null;
        });
        assertEquals(BusinessCloudDiagnosisActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void bluetoothPanelShowsTheGeneratorPower() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer35", "Installer");
        String uid = host.state().addPlant("installer35", Reply.obj("plantName", "Harbour"));
        String ems = "M5532401100000000560";
        host.state().emsArea.plants.put(ems, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        PlantServiceRoutes.area(host.state()).deviceChecks.put(ems, new JsonArray());
        DeviceStandIn device = new DeviceStandIn();
        // the e-Manager runs a generator: 2500 W from it, 600 W from the grid
        device.handle("AT+EMSPARAMCONFIG={\"param\":{\"genControl\":{\"type\":1}}}".getBytes(StandardCharsets.US_ASCII));
        device.setDataId("93", "2500");
        device.setDataId("44", "600");
        // Uses the scan-and-connect sequence from the other diagnosis test, which ends with the
        // module's menu opened.
        BusinessDiagnosisActivityTest.connect(device);
        // The finally block tears down the BluFi manager even when an assertion fails, so the link
        // does not carry over into later tests.
        try {
            RouteUtil.forwardBusinessDiagnosisHome2(uid, ems, true);
            Activity screen = TestHost.next();
            TestHost.click(screen.findViewById(R.id.cl_data_top));
            TextView grid = screen.findViewById(R.id.tv_grid_power);
            // The run loop is used instead of TestHost.await because the device answers on the
            // link's threads in real time.
            BusinessDiagnosisActivityTest.run(() -> grid.getText().toString().startsWith("600"));

            // The generator row shows only because the device was set up to run a generator.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_generator_power).getVisibility());
            assertEquals("2500W", ((TextView) screen.findViewById(R.id.tv_generator_power)).getText().toString());
        } finally {
            BluFiManager.getInstance().onDestroy();
        }
    }
}
