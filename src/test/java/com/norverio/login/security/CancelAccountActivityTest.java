/*
 * Drives account cancellation end to end under Robolectric against the host's stub cloud. A
 * logged-in end user opens settings and picks the cancel entry. The user then chooses a reason
 * from a dialog, requests a code to the phone, types the code the cloud recorded and confirms. The
 * test then expects the next started intent to target the log-in screen and the cloud state to
 * hold no account named leaver. setUp starts the host before logging in, and tearDown stops it
 * after each test.
 */
package com.norverio.login.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.login.ui.LoginActivity;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // The phone given here is the one the code is later read back for, so the two must match.
        LoggedIn.as(host, "leaver", "13800000411", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Settings → cancel account: a reason, the code sent to the phone, confirm; the account is
     * gone and the app is back at the log-in.
     */
    @Test
    public void cancelledAccountIsGoneAndTheAppReturnsToLogIn() {
        ARouter.getInstance().build("/main/MySettingActivity").navigation();
        Activity setting = TestHost.next();
        TestHost.pick(setting.getWindow().getDecorView(), setting.getString(R.string.common_cancel_account));
        Activity cancel = TestHost.next();

        TestHost.click(cancel.findViewById(R.id.tv_reason));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), cancel.getString(R.string.common_login_cancel_reason_no_use));
        TestHost.click(cancel.findViewById(R.id.tv_send));
        // Reading lastCode before it is non-null would type null into the code field, so the test
        // polls first.
        TestHost.await(() -> host.state().lastCode("13800000411") != null);
        TestHost.type(cancel.findViewById(R.id.et_verification_code), host.state().lastCode("13800000411"));
        TestHost.click(cancel.findViewById(R.id.tv_confirm));

        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(host.state().account("leaver"));
    }
}
