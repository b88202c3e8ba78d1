/*
 * Checks the plant transfer screen opened by its route path. In the stub cloud an installer owns
 * Alpha and Beta and an end user, owner28, exists. setUp waits until the plants and the picture
 * code image are shown, ticks Alpha and types owner28 as the target, so the tests differ only in
 * the code typed and what follows. The stub's lastCaptcha holds the code last issued, and the
 * tests read it to answer correctly and to see a new code issued.
 */
package com.norverio.plant.plant_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plant transfer from the tools menu: the ticked plant handed to an end user after the picture
 * code and the password; a wrong picture code refuses the account check and brings a new code.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantTransferTypeActivityTest {

    private final TestHost host = new TestHost();
    /**
     * The stub's plant service routes, read for lastCaptcha.
     */
    private PlantServiceRoutes.Area area;
    private CloudState.Account installer;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        area = PlantServiceRoutes.area(host.state());
        installer = PlantTestSupport.logIn(host, "installer28", "Installer");
        // The password set here, Passw0rd1, is the one typed into the password dialog in
        // tickedPlantGoesToTheEndUser.
        host.account("owner28", "", "", "Passw0rd1", "EndUser");
        host.state().addPlant("installer28", Reply.obj("plantName", "Alpha"));
        host.state().addPlant("installer28", Reply.obj("plantName", "Beta"));
        ARouter.getInstance().build("/plant/PlantTransferTypeActivity").navigation();
        screen = TestHost.next();
        // the picture code shown, its answer taken in by the screen
        TestHost.await(() -> TestHost.listTexts(screen).contains("Beta")
                && ((ImageView) screen.findViewById(R.id.iv_captcha)).getDrawable() != null);
        // Only Alpha is ticked; Beta must stay with the installer.
        TestHost.pick(screen.findViewById(R.id.rv_content), "Alpha");
        TestHost.type(screen.findViewById(R.id.et_target_account), "owner28");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void tickedPlantGoesToTheEndUser() {
        TestHost.type(screen.findViewById(R.id.et_captcha), area.lastCaptcha);
        TestHost.click(screen.findViewById(R.id.tv_confirm));
        // A right code leads to the password dialog; the test waits until it shows.
        TestHost.await(() -> TestHost.dialog() instanceof InputDialog && TestHost.dialog().isShowing());
        TestHost.type(TestHost.dialog().findViewById(R.id.et_content), "Passw0rd1");
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(screen::isFinishing);
        // After the transfer the installer keeps only Beta and owner28 holds Alpha.
        assertEquals("Beta", installer.plants.get(0).get("plantName").getAsString());
        assertEquals(1, installer.plants.size());
        assertEquals("Alpha", host.state().account("owner28").plants.get(0).get("plantName").getAsString());
    }

    @Test
    public void wrongPictureCodeBringsANewOne() {
        String shown = area.lastCaptcha;
        // The guess always differs from the shown code: 1111 when the code is 0000, else 0000.
        TestHost.type(screen.findViewById(R.id.et_captcha), shown.equals("0000") ? "1111" : "0000");
        TestHost.click(screen.findViewById(R.id.tv_confirm));

        // Waits until lastCaptcha no longer holds the code read before the tap.
        TestHost.await(() -> area.lastCaptcha != shown);
        // No password dialog follows the wrong code, and both plants stay with the installer.
        assertNotEquals(InputDialog.class, TestHost.dialog() == null ? null : TestHost.dialog().getClass());
        assertEquals(2, installer.plants.size());
    }
}
