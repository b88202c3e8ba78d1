/*
 * Opens the detail screen of a plant's PV optimisation system whose record is seeded in the stub.
 * The test taps unbind, confirms the tip dialog, and expects the screen to close and the stub's
 * optimizer list to be empty. The route arguments repeat the seeded plant uid, brand value and
 * monitor id.
 */
package com.norverio.plant.pv_optimizer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plant's PV optimisation system from its row in the device list: unbound after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class PvOptimizerGneActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void systemIsUnbound() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer29", "Installer");
        String uid = host.state().addPlant("installer29", Reply.obj("plantName", "Lakeside"));
        PlantServiceRoutes.Area area = PlantServiceRoutes.area(host.state());
        // This is the only system record, so its removal is what the final assertion checks.
        area.optimizers.add(Reply.obj("plantUid", uid, "pushType", 4, "monitorId", "GNE-5501"));

        RouteUtil.forwardPvOptimizerGne(uid, 4, "GNE-5501", "GNE");
        Activity screen = TestHost.next();
        TestHost.click(screen.findViewById(R.id.tv_un_bind));
        TestHost.await(() -> TestHost.dialog() instanceof TipDialog && TestHost.dialog().isShowing());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        // Waits for the screen to finish before checking the list, so the check runs after the
        // unbind has been handled.
        TestHost.await(screen::isFinishing);
        assertTrue(area.optimizers.isEmpty());
    }
}
