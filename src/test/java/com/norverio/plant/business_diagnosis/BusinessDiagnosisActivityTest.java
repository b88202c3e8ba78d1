package com.norverio.plant.business_diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.lib.BlufiPeer;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The business diagnosis of an e-Manager over Bluetooth, as its diagnosis home starts it: the
 * phone checks each item on the e-Manager (the stand-in behind a BluFi module), then uploads the
 * report; a generator fault makes the generator term abnormal.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDiagnosisActivityTest {

    private static final String EMS = "M5532401100000000560";
    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        BluFiManager.getInstance().onDestroy();
        host.stop();
    }

    /**
     * Runs the main looper until the condition holds, its clock no faster than real time: the
     * module answers on the link's threads while the app's command timeouts run on the looper.
     */
    static void run(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The scan screen finds the e-Manager's BluFi module and connects it, as a user does. */
    static void connect(DeviceStandIn device) throws InterruptedException {
        BleTestSupport.resetLink();
        BleTestSupport.grantBluetooth();
        ReflectionHelpers.setStaticField(BluFiManager.class, "blufiManager", null);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice module = adapter.getRemoteDevice("24:0A:C4:00:00:56");
        shadowOf(module).setName("BLUFI_WF240156");
        Activity scan = Robolectric.buildActivity(BleScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BleScanActivity.class).putExtra("gotoScanType", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(module, null, -48, 0));
        }
        RecyclerView list = scan.findViewById(com.norverio.connection.R.id.rv_scan_list);
        TestHost.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        BluetoothUnit.offerBluFi(module, new BlufiPeer(device));
        // connected and read: the scan screen opens the module's menu
        run(() -> shadowOf(scan).getNextStartedActivity() != null);
    }

    private static JsonObject term(String id, String name, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", 0, "ifVirtualTerm", 0);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    @Test
    public void itemsAreCheckedOnTheEManagerAndReported() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer56", "Installer");
        String uid = host.state().addPlant("installer56", Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put(EMS, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        JsonArray items = new JsonArray();
        items.add(term("14", "Ecology", term("1101", "Generator port"), term("1102", "Generator faults")));
        PlantServiceRoutes.area(host.state()).deviceChecks.put(EMS, items);
        DeviceStandIn device = new DeviceStandIn();
        // the generator reports its first fault (bit 0 of data id 50012)
        device.setDataId("50012", "1");
        connect(device);

        Activity screen = TestHost.start(openDiagnosis(uid));
        TextView problems = screen.findViewById(R.id.tv_abnormality_num);
        run(() -> problems.getText().length() > 0);

        assertEquals("1", problems.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_abnormality).getVisibility());
        JsonObject report = PlantServiceRoutes.area(host.state()).reports.get(0);
        JsonObject fault = report.getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(1).getAsJsonObject();
        assertEquals(2, fault.get("status").getAsInt());
        assertEquals(1, report.get("problemNum").getAsInt());
    }

    @Test
    public void deviceWithoutTermsIsStillReported() throws Exception {
        // the device list names one inverter that has no terms to check, so the run has no task
        String uid = plantWithOneInverter("installer57");
        connect(new DeviceStandIn());

        TestHost.start(openDiagnosis(uid));
        run(() -> !PlantServiceRoutes.area(host.state()).reports.isEmpty());

        assertEquals(0, PlantServiceRoutes.area(host.state()).reports.get(0).get("problemNum").getAsInt());
    }

    @Test
    public void restartAfterTheMeterQuestionStartsFromAClearList() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer58", "Installer");
        String uid = host.state().addPlant("installer58", Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put(EMS, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        // the versions of the inverter behind the e-Manager, the AFCI one (1014) included, which
        // this inverter does not have
        JsonObject inverter = Reply.obj("id", "1201", "name", DeviceStandIn.SN, "status", 0, "ifVirtualTerm", 1);
        JsonArray versions = new JsonArray();
        for (String id : new String[]{"1005", "1006", "1014", "1007"}) {
            versions.add(Reply.obj("id", id, "name", "Version " + id, "status", 0, "ifVirtualTerm", 0));
        }
        inverter.add("baseDiagnosisTermBeanList", versions);
        JsonArray items = new JsonArray();
        items.add(term("12", "Versions", inverter));
        PlantServiceRoutes.area(host.state()).deviceChecks.put(EMS, items);
        // the lookup of the latest versions fails on the first run only
        AtomicInteger lookups = new AtomicInteger();
        host.cloud.router().open("GET api/v1/remote/upgrade/deviceUpgrade/getDeviceModuleLastVersion", q ->
                lookups.getAndIncrement() == 0 ? Reply.error(Reply.BAD_PARAM, "Try again later") : Reply.ok(new JsonArray()));
        // the diagnosis home keeps the server's break-load flag here
        SPUtil.putInt("enableJudgeBreakLoad", 1);
        DeviceStandIn device = new DeviceStandIn();
        // the inverter took part in the e-Manager's phase check, so it is online
        device.setDataId("800", "{\"status\":2,\"result\":[{\"sn\":\"" + DeviceStandIn.SN + "\"}]}");
        connect(device);

        Activity screen = TestHost.start(openDiagnosis(uid));
        List<JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        run(() -> reports.size() == 1 && screen.findViewById(R.id.tv_restart).isShown()
                && TestHost.dialog() instanceof GenerateReportDialog && !TestHost.dialog().isShowing());
        // the report is closed and its details are back
        host.settle();
        // the failed lookup marked every version of the inverter
        assertTrue(afci(reports.get(0)).get("status").getAsInt() != 0);

        TestHost.click(screen.findViewById(R.id.tv_restart));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        run(() -> reports.size() == 2);
        assertEquals(2, lookups.get());
        // the inverter's versions are now known and none is outdated
        assertEquals(0, reports.get(1).get("problemNum").getAsInt());
    }

    @Test
    public void dataPanelShowsTheGeneratorPower() throws Exception {
        String uid = plantWithOneInverter("installer59");
        DeviceStandIn device = new DeviceStandIn();
        // the e-Manager runs a generator: 2500 W from it, 600 W from the grid
        device.handle("AT+EMSPARAMCONFIG={\"param\":{\"genControl\":{\"type\":1}}}".getBytes(StandardCharsets.US_ASCII));
        device.setDataId("93", "2500");
        device.setDataId("44", "600");
        connect(device);

        Activity screen = TestHost.start(openDiagnosis(uid));
        run(() -> screen.findViewById(R.id.tv_restart).isShown());
        TestHost.click(screen.findViewById(R.id.cl_data_top));
        TextView grid = screen.findViewById(R.id.tv_grid_power);
        run(() -> grid.getText().toString().startsWith("600"));

        assertEquals("2500W", ((TextView) screen.findViewById(R.id.tv_generator_power)).getText().toString());
    }

    @Test
    public void leavingRightAfterTheReportStopsTheDeviceReads() throws Exception {
        String uid = plantWithOneInverter("installer60");
        AtomicInteger reads = new AtomicInteger();
        connect(new DeviceStandIn() {
            @Override
            public synchronized byte[] handle(byte[] frame) {
                reads.incrementAndGet();
                return super.handle(frame);
            }
        });

        ActivityController<BusinessDiagnosisActivity> controller = Robolectric.buildActivity(BusinessDiagnosisActivity.class, openDiagnosis(uid)).setup();
        BusinessDiagnosisViewModel model = new ViewModelProvider(controller.get()).get(BusinessDiagnosisViewModel.class);
        run(() -> Boolean.TRUE.equals(model.addDiagnosisSuccess.getValue()));
        // the report is stored, and the installer leaves at once
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        reads.set(0);
        long end = SystemClock.uptimeMillis() + 4000;
        run(() -> SystemClock.uptimeMillis() > end);

        assertEquals(0, reads.get());
    }

    /** Logs an installer in with a plant behind the e-Manager, whose device list names one inverter with no terms. */
    private String plantWithOneInverter(String account) throws Exception {
        host.start();
        PlantTestSupport.logIn(host, account, "Installer");
        String uid = host.state().addPlant(account, Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put(EMS, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        JsonArray items = new JsonArray();
        items.add(term("13", "Devices", Reply.obj("id", "1301", "name", "INV590001", "status", 0, "ifVirtualTerm", 1)));
        PlantServiceRoutes.area(host.state()).deviceChecks.put(EMS, items);
        return uid;
    }

    /** The diagnosis of the plant's items, as the diagnosis home asks for it. */
    private Intent openDiagnosis(String uid) {
        JsonObject base = new JsonObject();
        base.add("baseDiagnosisBeanList", PlantServiceRoutes.area(host.state()).deviceChecks.get(EMS));
        RouteUtil.forwardBusinessDiagnosis(uid, EMS, EMS, GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class));
        Intent[] intent = new Intent[1];
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        return intent[0];
    }

    private static JsonObject afci(JsonObject report) {
        return report.getAsJsonArray("baseDiagnosisBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(0).getAsJsonObject()
                .getAsJsonArray("baseDiagnosisTermBeanList").get(2).getAsJsonObject();
    }
}
