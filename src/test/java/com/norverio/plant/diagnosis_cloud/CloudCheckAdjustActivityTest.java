/*
 * Runs the meter phase check screen against the test host's cloud state. meter starts the host,
 * logs in, adds a plant with one inverter, stores that inverter's meter phases built from six
 * numbers and opens the screen for term 1105 with a video name. Each test then awaits the button
 * text the phases lead to and acts on it: automatic calibration, the wiring video followed by a
 * new check, or refusal when the inverter is in none of the user's plants.
 */
package com.norverio.plant.diagnosis_cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.DiagnosisRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The meter's phase check of a diagnosis term (cloud), as a solution's calibration button opens
 * it: the phases found are shown, a meter wired out of order is calibrated automatically, and a
 * line that was not found first offers the wiring video, then a new check.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudCheckAdjustActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Must be called once per test, before TestHost.next, since it starts the host and opens the
     * screen; the returned object lets a test change the phases afterwards.
     */
    private JsonObject meter(String login, String sn, int... statusAndPhase) throws Exception {
        host.start();
        PlantTestSupport.logIn(host, login, "Installer");
        String uid = host.state().addPlant(login, Reply.obj("plantName", "Harbour"));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", sn, "runningState", 1));
        // The six numbers fill, in order, the R, S and T phase statuses and then the R, S and T
        // phase results.
        JsonObject m = Reply.obj("ifSinglePhaseMeter", 0, "phaseStatusR", statusAndPhase[0], "phaseStatusS", statusAndPhase[1],
                "phaseStatusT", statusAndPhase[2], "meterPhaseResultR", statusAndPhase[3], "meterPhaseResultS", statusAndPhase[4],
                "meterPhaseResultT", statusAndPhase[5]);
        DiagnosisRoutes.area(host.state()).meterPhases.put(sn, m);
        RouteUtil.forwardCloudCheckAdjust(uid, sn, "1105", "wiring.mp4");
        return m;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void awaitText(Activity screen, int id, String text) {
        TestHost.await(() -> {
            // the phases are answered at the poll 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text.equals(text(screen, id));
        });
    }

    @Test
    public void meterOutOfOrderIsCalibrated() throws Exception {
        // Results 1, 3, 2 for R, S and T are shown as A, C, B, with all three statuses at 3.
        meter("installer51", "INV510001", 3, 3, 3, 1, 3, 2);
        Activity screen = TestHost.next();
        awaitText(screen, R.id.tv_right, "Automatic Calibration");
        assertEquals("A C B", text(screen, R.id.tv_line1) + " " + text(screen, R.id.tv_line2) + " " + text(screen, R.id.tv_line3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error_tips).getVisibility());

        TestHost.click(screen.findViewById(R.id.tv_right));
        awaitText(screen, R.id.tv_right, screen.getString(R.string.common_plant_load_monitoring_module_off));
        assertEquals("A B C", text(screen, R.id.tv_line1) + " " + text(screen, R.id.tv_line2) + " " + text(screen, R.id.tv_line3));
        // Calibration stored result 2 for phase S in the cloud state, so the lines read A B C.
        assertEquals(2, DiagnosisRoutes.area(host.state()).meterPhases.get("INV510001").get("meterPhaseResultS").getAsInt());
        TestHost.click(screen.findViewById(R.id.tv_right));
        // With calibration done, the same button closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linesNotFoundOfferTheVideoThenANewCheck() throws Exception {
        // Statuses 3, 1 and 0 with results 1, 0 and 0 lead to the video offer.
        JsonObject m = meter("installer52", "INV520001", 3, 1, 0, 1, 0, 0);
        Activity screen = TestHost.next();
        awaitText(screen, R.id.tv_right, "View video correct");
        assertEquals("Adjust tip 2 1: B C B C", text(screen, R.id.tv_tip_content));

        TestHost.click(screen.findViewById(R.id.tv_right));
        Intent video = TestHost.nextIntent();
        // The video name given to meter is passed on as the videoUrl extra.
        assertEquals("wiring.mp4", video.getStringExtra("videoUrl"));
        // the installer rewires L2 and watches the video to its end
        m.addProperty("phaseStatusS", 3);
        m.addProperty("meterPhaseResultS", 2);
        Activity player = TestHost.start(video);
        TestHost.click(player.findViewById(R.id.tv_confirm));
        awaitText(screen, R.id.tv_right, "Correct");
        // The new check shows the correct state and its own tip.
        assertEquals("Adjust tip 1 2", text(screen, R.id.tv_tip_content));
    }

    @Test
    public void deviceOutsideTheUsersPlantsIsRefused() throws Exception {
        meter("installer53", "INV530001", 3, 3, 3, 1, 2, 3);
        // Removing every inverter after the screen was opened means the device belongs to none of
        // the user's plants when the phases are asked for.
        host.state().plantArea.inverters.clear();
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.texts(screen).contains("The device is not in your plants"));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        assertTrue(screen.isFinishing());
    }
}
