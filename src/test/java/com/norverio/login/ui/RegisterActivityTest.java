/*
 * Covers registration from the log-in screen, where openRegister taps register, picks a user type
 * and returns the form that opens next. On the CN node an end user registers by phone and SMS
 * code. On the overseas EU node an installer registers by e-mail, with role, country and time zone
 * picked from dialogs that the stub cloud fills. setUp only marks the network node as set, so each
 * test sets its node site before opening the form. The last test expects a toast, no account and
 * an open form when only one agreement is ticked.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.isSetNetworkNode(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * From the log-in: the register type, then the form of the node.
     */
    private Activity openRegister(int typeView) {
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.click(login.findViewById(R.id.tv_register));
        Activity typeSelect = TestHost.next();
        // typeView is the id of the type button to tap, such as tv_end_user or tv_installer.
        TestHost.click(typeSelect.findViewById(typeView));
        return TestHost.next();
    }

    /**
     * China: an end user registers with phone and SMS code, then may log in with the password.
     */
    @Test
    public void endUserRegistersByPhone() {
        // Set before openRegister, so the form launched is the one for the CN node.
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        Activity register = openRegister(R.id.tv_end_user);
        TestHost.type(register.findViewById(R.id.et_account), "sunny");
        TestHost.type(register.findViewById(R.id.et_phone), "13800000010");
        TestHost.click(register.findViewById(R.id.tv_send));
        // Waits for the cloud to record the code so the field isn't typed with null.
        TestHost.await(() -> host.state().lastCode("13800000010") != null);
        TestHost.type(register.findViewById(R.id.et_verification_code), host.state().lastCode("13800000010"));
        TestHost.type(register.findViewById(R.id.et_password), "Passw0rd1");
        // Both agreement boxes are ticked with performClick directly. The last test shows that
        // registration stops without the second one.
        register.findViewById(R.id.iv_agree).performClick();
        register.findViewById(R.id.iv_privacy).performClick();
        TestHost.click(register.findViewById(R.id.tv_register));

        TestHost.await(register::isFinishing);
        // The cloud keys the new account by its phone, and the typed name is stored as loginName.
        CloudState.Account account = host.state().account("13800000010");
        assertEquals("sunny", account.loginName);
        assertEquals("EndUser", account.userType);
        assertEquals(SaltEnCodeHelper.getPwdAesHexString("Passw0rd1"), account.password);
        assertEquals(register.getString(R.string.common_login_register_user_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Overseas: an installer registers with e-mail, country and time zone picked from the cloud's
     * lists, and the role.
     */
    @Test
    public void installerRegistersByEmail() {
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
        Activity register = openRegister(R.id.tv_installer);
        TestHost.type(register.findViewById(R.id.et_email), "fitter@example.com");
        TestHost.type(register.findViewById(R.id.et_password), "Passw0rd1");
        TestHost.click(register.findViewById(R.id.tv_role));
        // The role entry is picked by its localized label.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), register.getString(R.string.common_login_installer));
        TestHost.click(register.findViewById(R.id.tv_country));
        // Countries come from the cloud, so the dialog must be showing and list Germany before the
        // pick.
        TestHost.await(() -> TestHost.dialog().isShowing() && TestHost.texts(register).contains("Germany"));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Germany");
        TestHost.click(register.findViewById(R.id.tv_time_zone));
        // The time-zone list appears only after the country pick; the label is what is shown, and
        // Europe/Berlin is what the cloud stores.
        TestHost.await(() -> TestHost.texts(register).contains("(UTC+01:00) Berlin"));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "(UTC+01:00) Berlin");
        register.findViewById(R.id.iv_agree).performClick();
        register.findViewById(R.id.iv_privacy).performClick();
        TestHost.click(register.findViewById(R.id.tv_register));

        // The overseas form confirms in a dialog before it closes.
        TestHost.await(() -> host.state().account("fitter@example.com") != null);
        // The dialog's OK text is awaited as the confirmation, but the test never taps it.
        String ok = register.getString(R.string.common_plant_ok);
        TestHost.await(() -> TestHost.texts(register).contains(ok));
        CloudState.Account account = host.state().account("fitter@example.com");
        assertEquals("Installer", account.userType);
        // Picking Germany is stored as country code DE.
        assertEquals("DE", account.countryCode);
        assertEquals("Europe/Berlin", account.timeZone);
    }

    /**
     * Without both agreements nothing is sent.
     */
    @Test
    public void agreementsAreRequired() {
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        Activity register = openRegister(R.id.tv_end_user);
        TestHost.type(register.findViewById(R.id.et_phone), "13800000011");
        // No code is requested; the refusal expected here concerns the agreement, not the code.
        TestHost.type(register.findViewById(R.id.et_verification_code), "123456");
        TestHost.type(register.findViewById(R.id.et_password), "Passw0rd1");
        // Only the first agreement is ticked and the privacy one is left, which is what the toast
        // reports.
        register.findViewById(R.id.iv_agree).performClick();
        TestHost.click(register.findViewById(R.id.tv_register));

        assertEquals(register.getString(R.string.common_login_please_agree_agreement), ShadowToast.getTextOfLatestToast());
        // No account may exist under the typed phone, and the form must stay open.
        assertNull(host.state().account("13800000011"));
        assertFalse(register.isFinishing());
    }
}
