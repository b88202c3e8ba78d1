/*
 * Drives the SMS-code log-in against the host's cloud state. setUp starts the host, picks the CN
 * node, registers owner2 with phone 13800000020 and opens the log-in screen. sendCode moves from
 * there to the SMS screen, types a phone and taps send. The tests then read the code the cloud
 * recorded for that phone through host.state().lastCode, and judge the outcome by the next intent,
 * the screens' finishing state, the latest toast and the repository's log-in flag.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class SmsCodeLoginActivityTest {

    private final TestHost host = new TestHost();
    private Activity login;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        // 13800000020 is the number the passing tests send codes to and read them back for.
        host.account("owner2", "13800000020", "", "Passw0rd1", "EndUser");
        RouteUtil.forwardLogin();
        // Kept in a field so tests can check that this first screen finishes too.
        login = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the SMS screen right after the send tap without waiting for the cloud, so callers
     * that need the code must await it.
     */
    private Activity sendCode(String phone) {
        TestHost.click(login.findViewById(R.id.tv_sms_code_login));
        Activity sms = TestHost.next();
        TestHost.type(sms.findViewById(R.id.et_phone), phone);
        TestHost.click(sms.findViewById(R.id.tv_send));
        return sms;
    }

    @Test
    public void codeSentToThePhoneLogsIn() {
        Activity sms = sendCode("13800000020");
        // lastCode stays null until the cloud has recorded a code for the number, so the test
        // waits before typing it.
        TestHost.await(() -> host.state().lastCode("13800000020") != null);
        TestHost.type(sms.findViewById(R.id.et_verification_code), host.state().lastCode("13800000020"));
        TestHost.click(sms.findViewById(R.id.tv_confirm));

        // A one-element array lets the lambda store the intent it polled, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(MainBActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(sms.isFinishing());
        // Both the SMS screen and the log-in screen under it must close once MainBActivity is
        // reached.
        assertTrue(login.isFinishing());
        assertTrue(UserRepository.getInstance().isLoggedIn());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity sms = sendCode("13800000020");
        TestHost.await(() -> host.state().lastCode("13800000020") != null);
        // The typed code always differs from the real one: a real code of 000000 gets 111111, any
        // other gets 000000.
        String wrong = host.state().lastCode("13800000020").equals("000000") ? "111111" : "000000";
        TestHost.type(sms.findViewById(R.id.et_verification_code), wrong);
        TestHost.click(sms.findViewById(R.id.tv_confirm));

        // The toast text is a CharSequence, so it is turned into a String before String.equals can
        // match it.
        TestHost.await(() -> "Wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(sms.isFinishing());
        assertFalse(UserRepository.getInstance().isLoggedIn());
    }

    /**
     * No code is sent for a number that is not a mobile number.
     */
    @Test
    public void invalidPhoneGetsNoCode() {
        // This ten-digit number starting with 2 is refused at once, so the toast is checked with
        // no await.
        Activity sms = sendCode("2380000002");
        assertEquals(sms.getString(R.string.common_login_input_valid_phone), ShadowToast.getTextOfLatestToast());
        // The send button still shows its initial send label, so the tap left it unchanged.
        assertEquals(sms.getString(R.string.common_login_send), ((TextView) sms.findViewById(R.id.tv_send)).getText().toString());
    }
}
