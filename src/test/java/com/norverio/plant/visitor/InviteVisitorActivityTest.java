/*
 * Tests the invite screen reached from a plant's visitor list. setUp opens the visitor list
 * through the router, taps invite and types the visitor's account, leaving both list and invite
 * open. The first test checks that the intent to the account creation screen carries the plant
 * uid, the chosen permission and the account. The second goes on through that screen with the
 * stub's verification code and expects the visitor to be listed and bound to one plant. The last
 * confirms without a permission and expects a toast and no new screen.
 */
package com.norverio.plant.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Inviting a visitor from the plant's visitor list: the account and the permission chosen from
 * the cloud's list go on to the account screen, where the visitor's account is made and the
 * visitor then listed; without a permission nothing goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteVisitorActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;
    /**
     * The visitor list stays open under the invite and account screens so a test can check that it
     * refreshes.
     */
    private Activity list;
    private Activity invite;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner11", "EndUser");
        plantUid = host.state().addPlant("owner11", Reply.obj("plantName", "Home"));
        RouteUtil.forwardVisitorManagement(plantUid);
        list = TestHost.next();
        TestHost.click(list.findViewById(R.id.tv_invite));
        invite = TestHost.next();
        // The typed account is later used both as the visitor_account extra and as the number the
        // stub stores the verification code under.
        TestHost.type(invite.findViewById(R.id.et_account), "13800000011");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void chosenPermissionGoesToTheAccountScreen() {
        TestHost.click(invite.findViewById(R.id.tv_permission));
        TestHost.await(() -> TestHost.dialog() instanceof BottomListDialog && TestHost.dialog().isShowing());
        // The permission names come from the dialog's list; picking Operate arrives below as
        // share_permission 2.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Operate");
        TestHost.click(invite.findViewById(R.id.tv_confirm));

        Intent next = TestHost.nextIntent();
        // Compared by class name, since the creation screen is in another package than this test.
        assertEquals("com.norverio.login.ui.CreateAccountActivity", next.getComponent().getClassName());
        assertEquals(plantUid, next.getStringExtra("plant_uid"));
        // The default of 0 differs from the expected 2, so a missing extra fails the assertion.
        assertEquals(2, next.getIntExtra("share_permission", 0));
        assertEquals("13800000011", next.getStringExtra("visitor_account"));
    }

    @Test
    public void visitorCreatedByPhoneIsListed() {
        TestHost.click(invite.findViewById(R.id.tv_permission));
        TestHost.await(() -> TestHost.dialog() instanceof BottomListDialog && TestHost.dialog().isShowing());
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Operate");
        TestHost.click(invite.findViewById(R.id.tv_confirm));
        Activity create = TestHost.next();
        // Requesting the code makes the stub store one under the account; the wait below polls
        // until it exists.
        TestHost.click(create.findViewById(R.id.tv_send));
        TestHost.await(() -> host.state().lastCode("13800000011") != null);
        TestHost.type(create.findViewById(R.id.et_verification_code), host.state().lastCode("13800000011"));
        TestHost.type(create.findViewById(R.id.et_password), "Visit0r11");
        // Ticks the agreement before creating the account.
        TestHost.click(create.findViewById(R.id.v_agree));
        TestHost.click(create.findViewById(R.id.tv_create));
        // Waits for a dialog that has a confirm button, the one shown after the account is made.
        TestHost.await(() -> TestHost.dialog().isShowing() && TestHost.dialog().findViewById(R.id.tv_confirm) != null);
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(create::isFinishing);
        TestHost.await(() -> TestHost.listTexts(list).contains("13800000011"));
        // The invite screen has also closed, so the flow returns to the refreshed visitor list.
        assertTrue(invite.isFinishing());
        // The new account holds exactly one plant, the one that was shared.
        assertEquals(1, host.state().account("13800000011").plants.size());
    }

    @Test
    public void withoutPermissionNothingGoesOn() {
        TestHost.click(invite.findViewById(R.id.tv_confirm));
        assertEquals(invite.getString(R.string.common_please_select_permission), ShadowToast.getTextOfLatestToast());
        // No screen was started, so nextIntent has nothing to return.
        assertNull(TestHost.nextIntent());
    }
}
