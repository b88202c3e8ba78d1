package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantBRoutes;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Meter calibration over Bluetooth, opened as a meter term's solution row opens it: a phase whose
 * CT is wrong sends the user to the wiring video; back from it the meter is calibrated again, and
 * once every phase is right the term is reported handled.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAdjustActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            BleTestSupport.advance(500);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wrongPhaseGoesThroughTheVideoToCalibration() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer38", "Installer");
        JsonObject term = Reply.obj("id", "52", "name", "Meter CT", "status", 2);
        JsonObject item = Reply.obj("id", "5", "name", "Meter", "status", 2);
        item.add("baseDiagnosisTermBeanList", new JsonArray());
        item.getAsJsonArray("baseDiagnosisTermBeanList").add(term);
        JsonObject report = Reply.obj("deviceSn", DeviceStandIn.SN, "createBy", "installer38", "problemNum", 1);
        report.add("baseDiagnosisBeanList", new JsonArray());
        report.getAsJsonArray("baseDiagnosisBeanList").add(item);
        PlantBRoutes.area(host.state()).reports.add(report);
        DeviceStandIn device = new DeviceStandIn();
        // calibration result: R and T correct (3), S failed (2)
        device.set(0x831B, 3 | 2 << 2 | 3 << 4, 0);
        com.norverio.connection.ble.StandInBlePeer peer = BleTestSupport.connect(device);

        com.norverio.connection.utils.AppLog.isPrint = true;
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("DEBUG connected " + com.norverio.connection.bsaj.BleFunManager.getInstance().isConnected());
        RouteUtil.forwardCheckAdjust("P1", DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 1,
                "52", "https://example.com/ct.mp4", "0", "0");
        Activity adjust = TestHost.next();
        until(() -> text(adjust, R.id.tv_right).equals(adjust.getString(R.string.common_View_video_correct)));
        System.out.println("DEBUG written " + peer.written.subList(Math.max(0, peer.written.size() - 8), peer.written.size()) + " 8315=" + device.get(0x8315));
        assertEquals(adjust.getString(R.string.common_adjust_tip_1_1, "B"), text(adjust, R.id.tv_tip_content));

        TestHost.click(adjust.findViewById(R.id.tv_right));
        Activity video = TestHost.next();
        assertEquals("https://example.com/ct.mp4", video.getIntent().getStringExtra("videoUrl"));
        // rewired: every phase correct, inverter lines R, S, T on meter phases A, B, C
        device.set(0x831B, 3 | 3 << 2 | 3 << 4, 1 << 6 | 2 << 9 | 3 << 12);
        TestHost.click(video.findViewById(R.id.tv_confirm));

        until(() -> "C".equals(text(adjust, R.id.tv_line3)));
        assertEquals("A", text(adjust, R.id.tv_line1));
        assertEquals(adjust.getString(R.string.common_plant_load_monitoring_module_off), text(adjust, R.id.tv_right));
        TestHost.await(() -> "1".equals(term.get("status").getAsString()));
        TestHost.await(() -> report.get("problemNum").getAsInt() == 0);
    }
}
