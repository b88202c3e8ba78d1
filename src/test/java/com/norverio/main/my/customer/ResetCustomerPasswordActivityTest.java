/*
 * Drives the screen where an installer resets a customer's password, checking the result against
 * the stub cloud. setUp logs in an installer, links a new customer with the password Passw0rd1,
 * and opens the screen with the same second value used for the link. In each test the installer's
 * own password goes into the confirm field and the customer's new password goes into the new
 * field. The success test then checks the cloud's stored password, and the failure test checks
 * that it is unchanged.
 */
package com.norverio.main.my.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetCustomerPasswordActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account customer;
    private Activity reset;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account installer = LoggedIn.as(host, "inst3", "13800000230", "Installer");
        customer = host.account("carl", "13800000231", "", "Passw0rd1", "EndUser");
        // The value 2 given here is passed again to the route below, so the screen works with the
        // same value the cloud stored for this link.
        host.state().mainArea.addCustomer(installer, customer, 2);
        RouteUtil.forwardResetCustomerPassword(customer.userId, 2);
        reset = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The installer confirms with the installer's own password and gives the customer a new one.
     */
    @Test
    public void customerGetsTheNewPassword() {
        // The confirm field takes the installer's password, not the customer's. LoggedIn.PASSWORD
        // is the one LoggedIn.as gave the installer.
        TestHost.type(reset.findViewById(R.id.et_confirm_password), LoggedIn.PASSWORD);
        TestHost.type(reset.findViewById(R.id.et_new_password), "Sunny2024x");
        TestHost.click(reset.findViewById(R.id.tv_confirm));
        // The screen closes only after the reset succeeds, so the wait also keeps the assert below
        // from reading the password too early.
        TestHost.await(reset::isFinishing);
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Sunny2024x"), customer.password);
    }

    /**
     * A confirmation that is not the installer's password is refused before anything is sent.
     */
    @Test
    public void wrongConfirmationIsRefused() {
        TestHost.type(reset.findViewById(R.id.et_confirm_password), "Other0pass");
        TestHost.type(reset.findViewById(R.id.et_new_password), "Sunny2024x");
        TestHost.click(reset.findViewById(R.id.tv_confirm));
        // No wait comes before this assert, so the test needs the toast to be shown while the
        // click is being handled.
        assertEquals(reset.getString(R.string.common_login_password_error_please_input_again), ShadowToast.getTextOfLatestToast());
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Passw0rd1"), customer.password);
    }
}
