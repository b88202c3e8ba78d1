/*
 * Runs the diagnosis upgrade page against the test host's cloud state, and once over a Bluetooth
 * link. Each test opens the page through RouteUtil, then moves the main looper a second at a time
 * until the page's polled check settles. Seeded upgrade tasks feed the record list, a seeded
 * firmware newer than the device's version feeds the upgrade list and the remote upgrade, and a
 * corrupted Bluetooth reply tests the version read that follows an upgrade. text lays the list out
 * so rows can be read.
 */
package com.norverio.plant.diagnosis.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AutoUpgradeProgressEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.widget.DiagnosisUpgradeDialog;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The upgrade page of a diagnosis (cloud): it lists the newer firmware the check finds and upgrades
 * the device to it; once the check finds nothing to upgrade, its record button lists the device's
 * upgrades, newest first, a failed one marked as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisAutoUpgradeActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Measuring and laying out at 1080 by at most 1920 px makes the RecyclerView bind rows; an
        // unbound position reads as an empty string.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOfTheDevice() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer36", "Installer");
        // Two tasks for INV360001: U1 with upgradeStatus 2 and U2 with upgradeStatus 3 and the
        // result "Timed out".
        host.state().emsArea.tasks.put("U1", Reply.obj("taskId", "U1", "deviceSn", "INV360001", "name", "DSP",
                "oldVersion", "1.0", "nowVersion", "1.1", "upgradeStatus", 2, "result", ""));
        host.state().emsArea.tasks.put("U2", Reply.obj("taskId", "U2", "deviceSn", "INV360001", "name", "ARM",
                "oldVersion", "2.0", "nowVersion", "2.1", "upgradeStatus", 3, "result", "Timed out"));
        // A task of another device, which must not appear in INV360001's records.
        host.state().emsArea.tasks.put("U3", Reply.obj("taskId", "U3", "deviceSn", "INV369999", "name", "ARM",
                "oldVersion", "2.0", "nowVersion", "2.1", "upgradeStatus", 2, "result", ""));

        RouteUtil.forwardDiagnosisAutoUpgrade(0, null, "INV360001", null, 0, false, null, null);
        Activity screen = TestHost.next();
        TestHost.await(() -> {
            // the check answers at its poll 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // No firmware is seeded for this device, so the check ends with the success layout
            // that holds the record button.
            return screen.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE;
        });
        TestHost.click(screen.findViewById(R.id.iv_edit));
        Activity records = TestHost.next();
        RecyclerView list = records.findViewById(R.id.rv_content);
        TestHost.await(() -> "INV360001".equals(text(list, 1, R.id.tv_sn)));

        // The failed ARM task comes first and the succeeded DSP task second, matching newest first
        // with status 3 shown as failed and 2 as succeeded.
        assertEquals("Upgrade failed", text(list, 0, R.id.tv_status));
        assertEquals("Upgrade succeeded", text(list, 1, R.id.tv_status));
        // Two rows: U3 of INV369999 is left out.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void newerFirmwareIsListedAndUpgradedRemotely() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer36", "Installer");
        // The device reports V1.010 and the cloud offers DSP V1.100, so the check finds one newer
        // firmware.
        host.state().emsArea.setVersion("INV360002", "controlVersion", "V1.010");
        host.state().emsArea.addFirmware("notBms", 1, "DSP", "V1.100", new byte[]{1, 2, 3});
        // the run ends at the dialog's second poll, 5 s after it opens
        host.state().emsArea.pollsUntilDone = 2;

        RouteUtil.forwardDiagnosisAutoUpgrade(0, null, "INV360002", null, 0, false, null, null);
        Activity screen = TestHost.next();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return list.getAdapter().getItemCount() == 1;
        });
        // Binding row 0 puts its texts on screen for the check of the latest-version line.
        TestHost.row(list, 0);
        assertTrue(TestHost.texts(screen).contains("Latest version: V1.100"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_success).getVisibility());

        TestHost.click(screen.findViewById(R.id.tv_confirm));
        // The confirm button opens an agreement dialog whose box must be ticked before its confirm
        // starts the upgrade.
        Dialog agree = TestHost.dialog();
        TestHost.click(agree.findViewById(R.id.ll_select));
        TestHost.click(agree.findViewById(R.id.tv_confirm));
        // Waits for the progress dialog of type DiagnosisUpgradeDialog to show.
        TestHost.await(() -> TestHost.dialog() instanceof DiagnosisUpgradeDialog && TestHost.dialog().isShowing());
        TestHost.await(() -> {
            // the dialog polls every 5 s, the check after it answers at its poll 3 s later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return screen.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE;
        });

        // After the upgrade the progress dialog is closed, the data layout hidden, the cloud holds
        // V1.100 and exactly one toast reports success.
        assertFalse(TestHost.dialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_data).getVisibility());
        assertEquals("V1.100", host.state().emsArea.versions.get("INV360002").get("controlVersion").getAsString());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.common_storage_upgrade_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedVersionReadAfterAnUpgradeFreesTheScreen() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer36", "Installer");
        StandInBlePeer peer = BleTestSupport.connect(new DeviceStandIn());
        // Opens the page over the connected Bluetooth device with the flag set and an empty JSON
        // list.
        RouteUtil.forwardDiagnosisAutoUpgrade(0, DeviceStandIn.MODULE_SN, DeviceStandIn.SN, DeviceStandIn.TYPE_CODE, 0, true, "[]", null);
        Activity screen = TestHost.next();
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The first check must end with the success layout and no dialog left showing before
            // the upgrade event is posted.
            return screen.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE && !TestHost.dialog().isShowing();
        });
        // the versions are read again once the upgrade dialog reports its tasks ended; the read gets a broken answer
        peer.corruptNext = true;
        EventBusUtil.postEvent(new AutoUpgradeProgressEvent(null));
        TestHost.idle();
        // The read shows a dialog at once; the test then requires it to close despite the failure.
        assertTrue(TestHost.dialog().isShowing());
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !TestHost.dialog().isShowing();
        });
    }
}
