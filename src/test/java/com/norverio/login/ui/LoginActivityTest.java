/*
 * Tests log-in on the CN node against one seeded end-user account, owner1 with Passw0rd1. The
 * logIn helper opens the log-in screen, types both fields and taps the button, leaving each test
 * to await the outcome. A correct password must start the main screen and record the account in
 * UserRepository. A wrong one must toast the cloud's refusal, and after a second try it must offer
 * the reset. A remembered account must prefill only the name.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.main.activity.MainBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        host.account("owner1", "13800000002", "", "Passw0rd1", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the log-in activity without waiting, so callers await the result themselves.
     */
    private Activity logIn(String account, String password) {
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.type(login.findViewById(R.id.et_account), account);
        TestHost.type(login.findViewById(R.id.et_password), password);
        TestHost.click(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void registeredAccountLogsInToTheMainScreen() {
        Activity login = logIn("owner1", "Passw0rd1");

        Intent[] next = new Intent[1];
        // Polls until an intent has been started; the array keeps it for the assertions that
        // follow.
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(MainBActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(UserRepository.getInstance().isLoggedIn());
        assertEquals("owner1", UserRepository.getInstance().getCurrentAccount());
        // The account just used is expected first in the saved account list.
        assertEquals("owner1", UserRepository.getInstance().getAccountList().get(0).account);
    }

    /**
     * The cloud refuses a wrong password; the same account refused twice offers the reset.
     */
    @Test
    public void wrongPasswordIsRefused() {
        Activity login = logIn("owner1", "Wrong0pass");
        // The toast is the cloud's own text, compared literally. String.valueOf turns a missing
        // toast into "null", so the poll keeps waiting instead of throwing.
        TestHost.await(() -> "Wrong account or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(TestHost.nextIntent());
        assertFalse(UserRepository.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());

        // A second tap with the same fields gives this account its second refusal, after which the
        // reset-offering error text must appear on screen.
        TestHost.click(login.findViewById(R.id.tv_login));
        String offer = login.getString(R.string.common_login_password_error);
        TestHost.await(() -> TestHost.texts(login).contains(offer));
    }

    /**
     * The login name is remembered for the next log-in, the password is not.
     */
    @Test
    public void lastAccountIsFilledIn() {
        // The saved model carries a password, yet the password field must still open empty.
        UserRepository.getInstance().addAccount(new UserRepository.AccountModel("owner1", "Passw0rd1"));
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        assertEquals("owner1", ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
    }
}
