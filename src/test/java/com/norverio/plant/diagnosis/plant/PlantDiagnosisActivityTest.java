/*
 * Runs the plant check-up screen against the test host's cloud state. setUp logs an installer in,
 * adds a plant and makes it the selected plant in shared data, and start opens the screen and taps
 * its start button. One test seeds two inverters and waits for the polled score, its summary line
 * and the history entry. The other seeds none and expects a refusal tip whose confirm closes the
 * screen.
 */
package com.norverio.plant.diagnosis.plant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The plant check-up from the home menu: started, polled until done, scored from the plant's
 * devices and kept in the history; a plant without devices cannot be checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantDiagnosisActivityTest {

    private final TestHost host = new TestHost();
    private String uid;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account owner = PlantTestSupport.logIn(host, "installer25", "Installer");
        uid = host.state().addPlant("installer25", Reply.obj("plantName", "Meadow"));
        // The selected plant is parsed from the same JSON the cloud state answers for this owner,
        // so the screen sees what the cloud holds.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(owner, uid).toString(), PlantBasicInfo.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void start() {
        RouteUtil.forwardPlantDiagnosis(uid, null);
        screen = TestHost.next();
        // The start button is only tapped after its layout is shown.
        TestHost.await(() -> screen.findViewById(R.id.ll_start).isShown());
        TestHost.click(screen.findViewById(R.id.tv_start));
    }

    @Test
    public void checkUpIsScoredAndKept() {
        // Two inverters with different runningState values; the screen must report one of the two
        // as not running normally.
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV25A", "runningState", 1));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV25B", "runningState", 2));
        start();
        TextView point = screen.findViewById(R.id.tv_point);
        TestHost.await(() -> {
            // the next poll is due 3 s after a running answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Each round moves the clock one second, so the 3-second poll is reached within a few
            // rounds.
            return "80".equals(point.getText().toString());
        });
        TestHost.await(() -> TestHost.listTexts(screen).contains("1 of 2 devices not running normally"));

        // Opening the history after the score shows proves the run was saved.
        TestHost.click(screen.findViewById(R.id.iv_history));
        Activity history = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(history).contains("80"));
    }

    @Test
    public void plantWithoutDevicesIsNotChecked() {
        // No inverter was added to this plant, so starting must be refused.
        start();
        // the loading dialog shows while the start is on its way: the tip is the one with the reason
        Dialog[] tip = new Dialog[1];
        TestHost.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.isShowing() ? dialog.findViewById(R.id.tv_tip) : null;
                if (text != null && "The plant has no device to check".equals(text.getText().toString())) {
                    tip[0] = dialog;
                }
            }
            return tip[0] != null;
        });
        TestHost.click(tip[0].findViewById(R.id.tv_confirm));
        // Confirming the tip closes the check-up screen.
        assertTrue(screen.isFinishing());
    }
}
