package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The full installation diagnosis over Bluetooth: the items run on the connected inverter, the
 * report goes to the cloud and the screen shows the problems found.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationDiagnosticActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void weakStringIsReportedAsAProblem() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer39", "Installer");
        String uid = host.state().addPlant("installer39", Reply.obj("plantName", "Ridge"));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", DeviceStandIn.SN, "type", 0, "powerNow", "0", "runningState", 1));
        JsonObject pv = Reply.obj("id", "6", "name", "PV", "status", 0);
        JsonArray terms = new JsonArray();
        terms.add(Reply.obj("id", "61", "name", "PV strings", "status", 0));
        terms.add(Reply.obj("id", "62", "name", "PV events", "status", 0));
        pv.add("baseDiagnosisTermBeanList", terms);
        JsonArray items = new JsonArray();
        items.add(pv);
        PlantServiceRoutes.area(host.state()).deviceChecks.put(DeviceStandIn.SN, items);
        JsonObject base = Reply.obj("deviceSn", DeviceStandIn.SN);
        base.add("baseDiagnosisBeanList", items.deepCopy());
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x4077, 3700, 450, 0, 3600, 430);
        // PV3 under 75 V
        device.set(0x4074, 600, 0);
        BleTestSupport.connect(device);

        RouteUtil.forwardInstallationDiagnostic(uid, DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class));
        Activity screen = TestHost.next();
        TextView problems = screen.findViewById(R.id.tv_abnormality_num);
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return "1".equals(problems.getText().toString());
        });

        List<JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        assertEquals(1, reports.size());
        JsonObject strings = reports.get(0).getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(0).getAsJsonObject();
        assertEquals(2, strings.get("status").getAsInt());
        assertEquals(1, reports.get(0).get("problemNum").getAsInt());
    }
}
