/*
 * Drives the installation diagnosis home of one inverter against the test host's cloud state.
 * checkGridOf seeds a plant, an inverter and its two check items, opens the home, taps the Grid
 * row and starts the result screen that tap asked for. The two tests share that path and differ
 * only in who owns the plant: the logged-in installer, who gets Grid's judged terms, or another
 * account, whose check the cloud refuses. row and text lay the list out so that awaits can read
 * rows while they poll.
 */
package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The installation diagnosis of an inverter from its row (cloud): a tapped item is checked alone
 * and its result screen shows the item's judged terms.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationDiagnosticHomeActivityTest {

    /**
     * Holds the cloud state and the session; each test starts it and tearDown stops it.
     */
    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private static JsonObject term(String id, String name, int status) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", status);
        // Every term starts with an empty sub-term list; a caller that needs sub terms replaces it
        // under the same key, as the Grid item does.
        t.add("baseDiagnosisTermBeanList", new JsonArray());
        return t;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 px wide and at most 1920 px tall so the RecyclerView binds its
        // visible rows; without this no view holder exists to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position is not bound, such as before the items arrive; text turns that
        // into an empty string, so await conditions can poll without failing.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The inverter's row route, its Grid item tapped: the single-check screen started for it. */
    private Activity checkGridOf(String owner) {
        // The plant belongs to owner, which decides whether the logged-in account may check its
        // inverter.
        String uid = host.state().addPlant(owner, Reply.obj("plantName", "Harbour"));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV350001", "type", 0, "powerNow", "0", "runningState", 1));
        JsonObject grid = term("3", "Grid", 3);
        JsonArray terms = new JsonArray();
        terms.add(term("31", "Voltage", 1));
        terms.add(term("32", "Frequency", 3));
        // Replaces the empty list term gave Grid, so Voltage at status 1 and Frequency at status 3
        // become its judged terms.
        grid.add("baseDiagnosisTermBeanList", terms);
        JsonArray items = new JsonArray();
        items.add(term("1", "Network", 1));
        items.add(grid);
        // The items answered for INV350001: Network at position 0 and Grid at position 1, which is
        // why row 1 is awaited and tapped.
        PlantServiceRoutes.area(host.state()).deviceChecks.put("INV350001", items);

        RouteUtil.forwardInstallationHome2(uid, "INV350001", false);
        Activity home = TestHost.next();
        RecyclerView list = home.findViewById(R.id.rv_content);
        // a tap before the device's plant info has arrived only asks for it again
        InstallationDiagnosticHomeViewModel model = new ViewModelProvider((ComponentActivity) home).get(InstallationDiagnosticHomeViewModel.class);
        TestHost.await(() -> model.devicePlantInfo.getValue() != null && "Grid".equals(text(row(list, 1), R.id.tv_name)));
        row(list, 1).performClick();
        Intent[] started = new Intent[1];
        TestHost.await(() -> {
            // the upgrade check answers at its poll 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Each round moves the main looper one simulated second, then checks for an intent the
            // tap started.
            return (started[0] = TestHost.nextIntent()) != null;
        });
        return TestHost.start(started[0]);
    }

    @Test
    public void tappedItemIsCheckedAlone() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer35", "Installer");
        // The logged-in installer also owns the plant, so the check runs through to its result.
        Activity result = checkGridOf("installer35");

        RecyclerView terms = result.findViewById(R.id.rv_content);
        TestHost.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "Frequency".equals(text(row(terms, 1), R.id.tv_title));
        });
        assertEquals("Voltage", text(row(terms, 0), R.id.tv_title));
        // Frequency, sent with status 3, must show the failed-diagnosis text.
        assertEquals(result.getString(R.string.common_diagnosis_failed), text(row(terms, 1), R.id.tv_status));
        assertEquals("100%", ((TextView) result.findViewById(R.id.tv_percent)).getText().toString());
    }

    @Test
    public void checkRefusedByTheCloudEndsWithItsReason() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer36", "Installer");
        // A second account owns the plant while installer36 stays logged in, so the cloud refuses
        // the check.
        host.account("owner36", "", "owner36@example.com", "Passw0rd1", "Installer");
        Activity result = checkGridOf("owner36");

        // loading dialogs come and go while the check starts: the tip is the one with the reason
        Dialog[] tip = new Dialog[1];
        // Every dialog shown so far is scanned; only a showing one whose tip view holds the
        // refusal is kept.
        TestHost.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.isShowing() ? dialog.findViewById(R.id.tv_tip) : null;
                if (text != null && "The device is not in your plants".equals(text.getText().toString())) {
                    tip[0] = dialog;
                }
            }
            return tip[0] != null;
        });
        TestHost.click(tip[0].findViewById(R.id.tv_confirm));
        // Confirming the refusal closes the result screen.
        assertTrue(result.isFinishing());
    }
}
