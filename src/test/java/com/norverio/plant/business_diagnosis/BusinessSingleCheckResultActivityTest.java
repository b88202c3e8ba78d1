package com.norverio.plant.business_diagnosis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of an EMS's business diagnosis checked alone in the cloud, from its row on the
 * diagnosis home: the item's terms judged, abnormal and failed terms counted apart; on the device
 * list an offline device counts as a problem while a summary term over sub terms does not.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessSingleCheckResultActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host and its own stub
     * state.
     */
    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so stubs started by checkAlone or by the third test
        // are always stopped.
        host.stop();
    }

    /**
     * ifVirtualTerm is always 0 here, and a caller that needs 1 overrides it afterwards. The
     * sub-term array is added even when empty, so every term carries the key.
     */
    private static JsonObject term(String id, String name, int status, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", status, "ifVirtualTerm", 0);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    /**
     * A RecyclerView has no holder for a position until it is measured and laid out. So this
     * scrolls, lays the list out 1080 wide and at most 1920 high, then looks up the holder, which
     * is null if the position is still outside the laid-out rows.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each await round moves the main looper on by one second of virtual time before the condition
     * is checked, so delayed polls of the screen come due one by one.
     */
    private static void pollUntil(java.util.function.BooleanSupplier done) {
        TestHost.await(() -> {
            // the cloud answers running checks at the poll 3 s later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    /** The EMS's diagnosis home, its row at the position tapped, and the single check it opens. */
    private Activity checkAlone(String login, String ems, int position, JsonObject... items) throws Exception {
        // Order matters: the login comes before the plant is added for that login, and the EMS
        // link and check items are stored before the home is routed, so they are present when the
        // home asks for them.
        host.start();
        PlantTestSupport.logIn(host, login, "Installer");
        String uid = host.state().addPlant(login, Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put(ems, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        JsonArray checks = new JsonArray();
        for (JsonObject item : items) {
            checks.add(item);
        }
        // The items are stored in the order given. In itemIsCheckedAlone the tapped position 1
        // opens Settings, the second item.
        PlantServiceRoutes.area(host.state()).deviceChecks.put(ems, checks);

        RouteUtil.forwardBusinessDiagnosisHome2(uid, ems, false);
        Activity homeScreen = TestHost.next();
        RecyclerView list = homeScreen.findViewById(R.id.rv_content);
        // a tap before the device's plant is known only asks for the plant again
        BusinessDiagnosisHomeViewModel home = new ViewModelProvider((ComponentActivity) homeScreen).get(BusinessDiagnosisHomeViewModel.class);
        // Waits for two things together: the plant info in the home's view model and a holder at
        // the position, which row only yields after layout.
        TestHost.await(() -> home.devicePlantInfo.getValue() != null && row(list, position) != null);
        // the row is laid out and tapped with nothing run in between: a refresh of the home re-binds its rows
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        TestHost.idle();
        row(list, position).itemView.performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a captured local must
        // be effectively final.
        Intent[] started = new Intent[1];
        pollUntil(() -> (started[0] = TestHost.nextIntent()) != null);
        // Started by hand from the polled intent, then polled again until the result view is
        // visible, the sign that the check has been answered.
        Activity screen = TestHost.start(started[0]);
        pollUntil(() -> screen.findViewById(R.id.view_diagnosis_result).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Settings' three sub terms have statuses 1, 2 and 3. The expected counts of 1 abnormal and 1
     * failed show that 2 and 3 are counted apart and 1 not at all, and problemNum 2 is their sum.
     * Row 1 of the result list is the second term.
     */
    @Test
    public void itemIsCheckedAlone() throws Exception {
        Activity screen = checkAlone("installer54", "EMS540001", 1,
                term("14", "Environment", 1, term("1401", "Temperature", 1)),
                term("16", "Settings", 2, term("1601", "Clock", 1), term("1602", "Export limit", 2), term("1603", "Safety code", 3)));

        assertEquals("Settings", text(screen, R.id.tv_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_abnormality_error).getVisibility());
        assertEquals("1", text(screen, R.id.tv_abnormality_num2));
        assertEquals("1", text(screen, R.id.tv_error_num));
        RecyclerView terms = screen.findViewById(R.id.rv_content);
        assertEquals("Export limit", ((TextView) row(terms, 1).itemView.findViewById(R.id.tv_title)).getText().toString());
        // the item is judged into the user's report of the EMS
        assertEquals(2, PlantServiceRoutes.area(host.state()).reports.get(0).get("problemNum").getAsInt());
    }

    /**
     * The expected 2 matches counting only leaf terms that are not status 1: Mode (status 2) and
     * INV550002's Running term (status 6). The status-2 terms above them hold sub terms and add
     * nothing, and Fault code is status 1.
     */
    @Test
    public void offlineDeviceCountsOnTheDeviceList() throws Exception {
        Activity screen = checkAlone("installer55", "EMS550001", 0,
                term("13", "Devices", 2,
                        term("1301", "INV550001", 2, term("13011", "Running", 2, term("130111", "Mode", 2), term("130112", "Fault code", 1))),
                        term("1302", "INV550002", 2, term("13021", "Running", 6))));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_abnormality).getVisibility());
        assertEquals("2", text(screen, R.id.tv_abnormality_num1));
    }

    @Test
    public void unitLiveDataGoesOnAfterTheScreenComesBack() throws Exception {
        String ems = "M5532401100000000580";
        host.start();
        PlantTestSupport.logIn(host, "installer58", "Installer");
        String uid = host.state().addPlant("installer58", Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put(ems, new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        DeviceStandIn device = new DeviceStandIn();
        try {
            // The device is connected before the screen is routed, so the screen's Bluetooth reads
            // find it.
            BusinessDiagnosisActivityTest.connect(device);
            JsonObject unit = term("1301", DeviceStandIn.SN, 1, term("13011", "Running", 1));
            unit.addProperty("ifVirtualTerm", 1);
            JsonArray items = new JsonArray();
            items.add(term("13", "Devices", 1, unit));
            JsonObject base = new JsonObject();
            base.add("baseDiagnosisBeanList", items);
            // the unit of the device list, opened over Bluetooth
            RouteUtil.forwardBusinessSingleCheck3("13", DeviceStandIn.SN, 6, 1, uid, ems, ems, DeviceStandIn.SN,
                    GsonUtils.fromJson(base.toString(), DeviceDiagnosisBaseBean.class), true, false);
            // setup() runs create, start and resume, so the screen is live before the first
            // reading is awaited.
            ActivityController<?> controller = Robolectric.buildActivity(BusinessSingleCheckResultActivity.class, TestHost.nextIntent()).setup();
            Activity screen = controller.get();
            BusinessDiagnosisActivityTest.run(() -> text(screen, R.id.tv_total_load_power).startsWith("1200"));

            // Pause then resume stands for the screen going away and coming back. The later load
            // change must still reach the text.
            controller.pause().resume();
            device.setLoadWatts(2000);
            BusinessDiagnosisActivityTest.run(() -> text(screen, R.id.tv_total_load_power).startsWith("2000"));
        } finally {
            // Released even on a failed assertion, so the BluFiManager singleton carries no
            // connection into the next test.
            BluFiManager.getInstance().onDestroy();
        }
    }
}
