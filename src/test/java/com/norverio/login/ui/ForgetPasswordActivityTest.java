/*
 * Covers password reset through the forgotten-password screen on the CN node. setUp seeds an
 * account with Passw0rd1 and opens the log-in screen, then follows the forgot link. It types the
 * phone, requests a code and types the code the stub cloud recorded, so each test starts with only
 * the new-password fields left. A matching valid password must be stored and toasted. A mismatched
 * or weak one must leave the stored password as seeded.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Set in setUp, already holding the phone and the code, and used by each test.
     */
    private Activity forget;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        // The seeded password Passw0rd1 is what the refusing tests compare against afterwards.
        host.account("owner3", "13800000030", "", "Passw0rd1", "EndUser");
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.click(login.findViewById(R.id.tv_forget_password));
        forget = TestHost.next();
        TestHost.type(forget.findViewById(R.id.et_phone), "13800000030");
        TestHost.click(forget.findViewById(R.id.tv_send));
        TestHost.await(() -> host.state().lastCode("13800000030") != null);
        TestHost.type(forget.findViewById(R.id.et_verification_code), host.state().lastCode("13800000030"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void codeToThePhoneSetsTheNewPassword() {
        TestHost.type(forget.findViewById(R.id.et_password), "NewPassw0rd");
        TestHost.type(forget.findViewById(R.id.et_confirm_password), "NewPassw0rd");
        TestHost.click(forget.findViewById(R.id.tv_confirm));

        // The stored password is read only after the screen finishes, once the change has reached
        // the cloud.
        TestHost.await(forget::isFinishing);
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("NewPassw0rd"), host.state().account("owner3").password);
        assertEquals(forget.getString(R.string.common_login_modify_password_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentConfirmationChangesNothing() {
        TestHost.type(forget.findViewById(R.id.et_password), "NewPassw0rd");
        TestHost.type(forget.findViewById(R.id.et_confirm_password), "NewPassw0rd2");
        TestHost.click(forget.findViewById(R.id.tv_confirm));

        // The mismatch toast is checked right after the tap with no await, and the stored password
        // must still be the seeded one.
        assertEquals(forget.getString(R.string.common_login_password_not_the_same), ShadowToast.getTextOfLatestToast());
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Passw0rd1"), host.state().account("owner3").password);
        assertFalse(forget.isFinishing());
    }

    /**
     * A new password must meet the rules: eight characters with letters and digits.
     */
    @Test
    public void weakPasswordIsRefused() {
        // Eight digits meet the length but have no letters, the same case the service test
        // refuses.
        TestHost.type(forget.findViewById(R.id.et_password), "12345678");
        TestHost.type(forget.findViewById(R.id.et_confirm_password), "12345678");
        TestHost.click(forget.findViewById(R.id.tv_confirm));

        assertEquals(forget.getString(R.string.common_login_password_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Passw0rd1"), host.state().account("owner3").password);
    }
}
