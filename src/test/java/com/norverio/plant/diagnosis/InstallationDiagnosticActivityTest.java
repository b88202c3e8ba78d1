/*
 * Four tests drive the installation diagnosis over a Bluetooth link to a DeviceStandIn device.
 * plantWithInverter starts the host, logs in an installer, and adds a plant holding the device's
 * serial. pvCheck stores the PV item, with terms 61 and 62, as the cloud's device check, and
 * returns a base with a deep copy, which the route hands to the screen. The tests check these
 * cases: a weak PV string becomes a failed term and one problem; a restart after a failed plant
 * lookup begins from reset term statuses; stopping the screen for a while does not halt the run;
 * and leaving right after the report is stored stops further writes to the peer. Each wait calls
 * BleTestSupport.advance in every round before checking.
 */
package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.widget.GenerateReportDialog;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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
        String uid = plantWithInverter("installer39");
        JsonObject base = pvCheck();
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x4077, 3700, 450, 0, 3600, 430);
        // PV3 under 75 V
        device.set(0x4074, 600, 0);
        // The registers are set before connecting, so every read during the check returns them.
        BleTestSupport.connect(device);

        // base goes through its JSON text into a DeviceDiagnosisBaseBean, the form the route
        // takes.
        RouteUtil.forwardInstallationDiagnostic(uid, DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class));
        Activity screen = TestHost.next();
        TextView problems = screen.findViewById(R.id.tv_abnormality_num);
        // Each round advances 500 ms and then checks whether the problem count reads "1".
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return "1".equals(problems.getText().toString());
        });

        List<JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        assertEquals(1, reports.size());
        // The first term of the first item, PV strings (61), as pvCheck lists it.
        JsonObject strings = reports.get(0).getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(0).getAsJsonObject();
        // Status 2 marks a failed term, and the report counts one problem.
        assertEquals(2, strings.get("status").getAsInt());
        assertEquals(1, reports.get(0).get("problemNum").getAsInt());
    }

    @Test
    public void restartAfterTheMeterQuestionStartsFromAClearList() throws Exception {
        String uid = plantWithInverter("installer40");
        // the system item also lists a term (75) that this inverter's check does not report
        JsonObject system = Reply.obj("id", "7", "name", "System", "status", 0);
        JsonArray terms = new JsonArray();
        // Five terms, ids 71 to 75; index 4 below is term 75.
        for (String id : new String[]{"71", "72", "73", "74", "75"}) {
            terms.add(Reply.obj("id", id, "name", "System " + id, "status", 0));
        }
        system.add("baseDiagnosisTermBeanList", terms);
        JsonArray items = new JsonArray();
        items.add(system);
        PlantServiceRoutes.area(host.state()).deviceChecks.put(DeviceStandIn.SN, items);
        JsonObject base = Reply.obj("deviceSn", DeviceStandIn.SN);
        // deepCopy keeps the cloud's items separate from base, since a Gson array added elsewhere
        // is shared, not copied.
        base.add("baseDiagnosisBeanList", items.deepCopy());
        // the plant of the inverter cannot be looked up on the first run only
        AtomicInteger lookups = new AtomicInteger();
        JsonArray sns = new JsonArray();
        sns.add(DeviceStandIn.SN);
        JsonObject plantInfo = Reply.obj("deviceSn", DeviceStandIn.SN, "plantUid", uid, "country", "China", "countryCode", "CN",
                "timeZone", "Asia/Shanghai", "plantTime", "", "hasPermission", 1, "hasDiagnosis", 1, "isParallel", 0);
        plantInfo.add("deviceSnList", sns);
        // The first lookup gets a BAD_PARAM error and later ones get plantInfo; lookups counts
        // every call, so two means one call per run.
        host.cloud.router().on("GET api/v1/monitor/device/getDevicePlantInfo", q ->
                lookups.getAndIncrement() == 0 ? Reply.error(Reply.BAD_PARAM, "Try again later") : Reply.ok(plantInfo));
        // the diagnosis home keeps the server's break-load flag here
        SPUtil.putInt("enableJudgeBreakLoad", 1);
        // A new device with no registers set; this test needs only a connected link.
        BleTestSupport.connect(new DeviceStandIn());

        RouteUtil.forwardInstallationDiagnostic(uid, DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class));
        Activity screen = TestHost.next();
        List<JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        // The first run is done when one report is stored, restart is shown, and the report dialog
        // exists but is no longer showing.
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return reports.size() == 1 && screen.findViewById(R.id.tv_restart).isShown()
                    && TestHost.dialog() instanceof GenerateReportDialog && !TestHost.dialog().isShowing();
        });
        // the report is closed and its details are back
        host.settle();
        // the failed run marked every term of the item
        assertEquals(3, term(reports.get(0), 4).get("status").getAsInt());

        TestHost.click(screen.findViewById(R.id.tv_restart));
        // Restart asks for confirmation in a dialog, and its confirm button starts the second run.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return reports.size() == 2;
        });
        assertEquals(2, lookups.get());
        // Term 75 of the second report is back to 0, so the restart began from reset statuses.
        assertEquals(0, term(reports.get(1), 4).get("status").getAsInt());
    }

    @Test
    public void checkGoesOnWhenTheScreenIsLeftForAWhile() throws Exception {
        String uid = plantWithInverter("installer41");
        JsonObject base = pvCheck();
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x4077, 3700, 450, 0, 3600, 430);
        BleTestSupport.connect(device);

        ActivityController<InstallationDiagnosticActivity> controller = open(uid, base);
        // the installer switches to another app while the check runs, and comes back
        controller.pause().stop();
        // 3000 ms of device time pass while the activity is stopped.
        BleTestSupport.advance(3000);
        // restart, start, resume is the lifecycle order of a stopped activity coming back to the
        // front.
        controller.restart().start().resume();

        List<JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        TestHost.await(() -> {
            BleTestSupport.advance(500);
            return reports.size() == 1 && controller.get().findViewById(R.id.tv_restart).isShown();
        });
        // The first item is stored with status 1 after the screen returns.
        assertEquals(1, reports.get(0).getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void leavingRightAfterTheReportStopsTheDeviceReads() throws Exception {
        String uid = plantWithInverter("installer42");
        JsonObject base = pvCheck();
        StandInBlePeer peer = BleTestSupport.connect(new DeviceStandIn());

        ActivityController<InstallationDiagnosticActivity> controller = open(uid, base);
        // ViewModelProvider on the same activity returns the instance the screen itself uses.
        InstallationDiagnosticViewModel model = new ViewModelProvider(controller.get()).get(InstallationDiagnosticViewModel.class);
        TestHost.await(() -> {
            BleTestSupport.advance(100);
            // Advances in 100 ms steps until addDiagnosisSuccess holds TRUE; Boolean.TRUE.equals
            // also handles a value that is still null.
            return Boolean.TRUE.equals(model.addDiagnosisSuccess.getValue());
        });
        // the report is stored, and the installer leaves at once
        controller.get().onBackPressed();
        // The activity is driven through pause, stop and destroy after the back press.
        controller.pause().stop().destroy();
        // Cleared here, so only writes after leaving are counted.
        peer.written.clear();
        BleTestSupport.advance(15000);

        // 15 s of device time later, nothing has been written to the peer.
        assertEquals(List.of(), peer.written);
    }

    /** The diagnosis opened as the diagnosis home opens it, under the test's own controller. */
    private static ActivityController<InstallationDiagnosticActivity> open(String uid, JsonObject base) {
        // Opens the screen through the same route as the tests above.
        RouteUtil.forwardInstallationDiagnostic(uid, DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class));
        Intent[] intent = new Intent[1];
        // The route's intent is captured rather than started, so the test can build the activity
        // under its own controller.
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        // setup() runs create, start and resume, which leaves the test free to pause, stop and
        // destroy it.
        return Robolectric.buildActivity(InstallationDiagnosticActivity.class, intent[0]).setup();
    }

    /** Logs an installer in with a plant that holds the inverter; returns the plant's uid. */
    private String plantWithInverter(String account) throws Exception {
        host.start();
        PlantTestSupport.logIn(host, account, "Installer");
        String uid = host.state().addPlant(account, Reply.obj("plantName", "Ridge"));
        // The inverter is listed under the new plant with the device's serial, so the plant holds
        // the connected device.
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", DeviceStandIn.SN, "type", 0, "powerNow", "0", "runningState", 1));
        return uid;
    }

    /** The PV item with its two terms, as the cloud lists it; returns the base bean the diagnosis home hands on. */
    private JsonObject pvCheck() {
        JsonObject pv = Reply.obj("id", "6", "name", "PV", "status", 0);
        JsonArray terms = new JsonArray();
        terms.add(Reply.obj("id", "61", "name", "PV strings", "status", 0));
        terms.add(Reply.obj("id", "62", "name", "PV events", "status", 0));
        pv.add("baseDiagnosisTermBeanList", terms);
        JsonArray items = new JsonArray();
        items.add(pv);
        PlantServiceRoutes.area(host.state()).deviceChecks.put(DeviceStandIn.SN, items);
        JsonObject base = Reply.obj("deviceSn", DeviceStandIn.SN);
        // deepCopy keeps the returned base from sharing arrays with the cloud's stored check.
        base.add("baseDiagnosisBeanList", items.deepCopy());
        return base;
    }

    private static JsonObject term(JsonObject report, int index) {
        // Reads a term by index from the report's first item; an index past the end makes
        // JsonArray.get throw.
        return report.getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(index).getAsJsonObject();
    }
}
