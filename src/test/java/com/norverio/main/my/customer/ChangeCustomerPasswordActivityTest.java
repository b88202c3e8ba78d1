/*
 * Drives the screen where an installer changes a customer's password, checking the result against
 * the stub cloud's account record. setUp logs in an installer, creates a customer with the
 * password Passw0rd1, links the customer to the installer and opens the screen for that customer's
 * user id. save fills all three password fields and presses confirm. The tests then read the
 * stored password, which the cloud keeps in the encoded form produced by SaltEnCodeHelper.
 */
package com.norverio.main.my.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
public class ChangeCustomerPasswordActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Each account record belongs to the cloud state, so the test reads the password the cloud
     * saved straight from it.
     */
    private CloudState.Account customer;
    private Activity change;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account installer = LoggedIn.as(host, "inst4", "13800000240", "Installer");
        customer = host.account("dora", "13800000241", "", "Passw0rd1", "EndUser");
        host.state().mainArea.addCustomer(installer, customer, 1);
        // The screen must be opened after the customer exists, because it is opened by that
        // customer's user id.
        RouteUtil.forwardChangeCustomerPassword(customer.userId);
        change = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void save(String current, String password) {
        TestHost.type(change.findViewById(R.id.et_cur_password), current);
        TestHost.type(change.findViewById(R.id.et_new_password), password);
        // The same text goes into the new and confirm fields, so a mismatch between them can never
        // be the reason a save fails.
        TestHost.type(change.findViewById(R.id.et_confirm_password), password);
        TestHost.click(change.findViewById(R.id.tv_confirm));
    }

    /**
     * The customer's current password and a new one change it.
     */
    @Test
    public void customerPasswordIsChanged() {
        save("Passw0rd1", "Sunny2024x");
        // A finishing activity is the sign that the save succeeded.
        TestHost.await(change::isFinishing);
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Sunny2024x"), customer.password);
    }

    /**
     * A wrong current password is refused by the cloud; its message is shown and the screen stays.
     */
    @Test
    public void wrongCurrentPasswordIsRefused() {
        save("Other0pass", "Sunny2024x");
        // The toast text is compared with String.valueOf, so a null toast before any message
        // arrives gives "null" and the wait keeps going.
        TestHost.await(() -> "Wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        // Checking the stored password against the encoded old one shows that the refused request
        // changed nothing.
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Passw0rd1"), customer.password);
    }
}
