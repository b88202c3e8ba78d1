/*
 * Tests the screen that binds a PV optimisation monitor to a plant by its SN. setUp logs in an
 * installer, adds a plant and opens the screen with brand value 2, keeping the stub's optimizer
 * list in area so tests can seed and read it. submit types an SN, taps confirm and waits for the
 * tip dialog. One test confirms and expects a new system record and a closed screen. The other
 * pre-seeds a system of the same brand and expects a refusal message and no new record.
 */
package com.norverio.plant.pv_optimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A PV optimisation monitor added to a plant by its SN after confirming; a plant that already has
 * a system of that brand refuses another.
 */
@RunWith(RobolectricTestRunner.class)
public class PvOptimizerAddActivityTest {

    private final TestHost host = new TestHost();
    private PlantServiceRoutes.Area area;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        area = PlantServiceRoutes.area(host.state());
        PlantTestSupport.logIn(host, "installer21", "Installer");
        String uid = host.state().addPlant("installer21", Reply.obj("plantName", "Orchard"));
        // The third-party brand list's entry for this brand.
        RouteUtil.forwardPvOptimizerAdd(uid, 2);
        screen = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Leaves the tip dialog showing, so each caller reads its text and decides whether to confirm.
     */
    private void submit(String sn) {
        TestHost.type(screen.findViewById(R.id.et_sn), sn);
        TestHost.click(screen.findViewById(R.id.tv_confirm));
        TestHost.await(() -> TestHost.dialog() instanceof TipDialog && TestHost.dialog().isShowing());
    }

    @Test
    public void monitorIsAddedAfterConfirming() {
        // The spaces around the SN check that the input is trimmed: both the dialog text and the
        // stored monitorId hold the SN without them.
        submit(" MON-7781 ");
        // The separator is a full-width colon, not an ASCII one, so the expected text must keep it
        // exactly.
        assertEquals(screen.getString(R.string.common_monitor_sn) + "：MON-7781",
                ((TextView) TestHost.dialog().findViewById(R.id.tv_tip)).getText().toString());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(screen::isFinishing);
        assertEquals("MON-7781", area.optimizers.get(0).get("monitorId").getAsString());
        // pushType stores the brand value that setUp passed to the route.
        assertEquals(2, area.optimizers.get(0).get("pushType").getAsInt());
    }

    @Test
    public void secondSystemOfTheBrandIsRefused() {
        // Seeds an existing brand-2 system on the same plant, whose uid is read back from the
        // account's first plant.
        area.optimizers.add(Reply.obj("plantUid", host.state().account("installer21").plants.get(0).get("plantUid").getAsString(),
                "pushType", 2, "monitorId", "MON-1"));
        submit("MON-2");
        assertEquals(screen.getString(R.string.common_monitor_sn_code_invalid),
                ((TextView) TestHost.dialog().findViewById(R.id.tv_tip)).getText().toString());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // After the refusal is confirmed the list still holds only the seeded system, and the
        // screen stays open for another SN.
        assertEquals(1, area.optimizers.size());
        assertTrue(!screen.isFinishing());
    }
}
