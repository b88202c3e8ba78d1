/*
 * Exercises the installer's create-customer-account screen, reached from the customer list. One
 * test fills the phone form, reads the SMS code from the host's cloud state and ticks the
 * agreement. It then confirms the tip dialog and expects the screen to close, the new phone to
 * appear in the list and the stored password to equal the encoded typed one. The other test checks
 * which fields each node's form shows. It switches the environment to an overseas node between two
 * launches from the same list activity.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // Logged in as an Installer, the role whose customer list and create button both tests
        // use.
        LoggedIn.as(host, "inst5", "13800000500", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * My customers → create account (CN): the phone's code, a password; the new account logs in
     * with it and shows in the installer's customer list.
     */
    @Test
    public void customerAccountIsMadeAndListed() {
        ARouter.getInstance().build("/main/MyCustomerActivity").navigation();
        Activity customers = TestHost.next();
        TestHost.click(customers.findViewById(R.id.tv_create_account));
        Activity create = TestHost.next();
        // The visible code field is taken as the sign that the phone form has loaded, so typing
        // waits for it.
        TestHost.await(() -> create.findViewById(R.id.et_verification_code).isShown());

        TestHost.type(create.findViewById(R.id.et_phone), "13900000501");
        TestHost.type(create.findViewById(R.id.et_password), "Sunny2024x");
        TestHost.click(create.findViewById(R.id.tv_send));
        TestHost.await(() -> host.state().lastCode("13900000501") != null);
        TestHost.type(create.findViewById(R.id.et_verification_code), host.state().lastCode("13900000501"));
        // The agreement is ticked before the create tap.
        TestHost.click(create.findViewById(R.id.v_agree));
        TestHost.click(create.findViewById(R.id.tv_create));
        // The result arrives as a TipDialog that must be confirmed before the create screen
        // finishes.
        TestHost.await(() -> TestHost.dialog() instanceof TipDialog && TestHost.dialog().isShowing());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(create::isFinishing);
        TestHost.await(() -> TestHost.listTexts(customers).contains("13900000501"));
        // The cloud holds the encoded password, so the expectation runs the same encoder over the
        // plain text instead of comparing it directly.
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Sunny2024x"), host.state().account("13900000501").password);
    }

    /**
     * The phone form (CN node) shows the phone and code fields and not the login name, e-mail, country
     * or time zone; the e-mail form (overseas node) the other way round.
     */
    @Test
    public void eachFormShowsOnlyItsFields() {
        ARouter.getInstance().build("/main/MyCustomerActivity").navigation();
        Activity customers = TestHost.next();
        TestHost.click(customers.findViewById(R.id.tv_create_account));
        Activity phone = TestHost.next();
        TestHost.await(() -> phone.findViewById(R.id.et_verification_code).isShown());
        assertTrue(phone.findViewById(R.id.et_phone).isShown());
        for (int id : new int[]{R.id.et_account, R.id.et_email, R.id.tv_country, R.id.tv_time_zone}) {
            assertFalse(phone.findViewById(id).isShown());
        }
        // Finishing the phone form leaves the customer list on top, so the same activity launches
        // the second form.
        phone.finish();

        // The node changes between the two launches, so the second form is built for the overseas
        // node.
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
        TestHost.click(customers.findViewById(R.id.tv_create_account));
        Activity email = TestHost.next();
        // No field is awaited for this form; idle runs once before any visibility is read.
        TestHost.idle();
        for (int id : new int[]{R.id.et_account, R.id.et_email, R.id.tv_country, R.id.tv_time_zone}) {
            assertTrue(email.findViewById(id).isShown());
        }
        assertFalse(email.findViewById(R.id.et_phone).isShown());
        assertFalse(email.findViewById(R.id.et_verification_code).isShown());
        assertFalse(email.findViewById(R.id.tv_send).isShown());
    }
}
