/*
 * Seeds an end user with a known nickname and stores the cloud's token head and a fresh access
 * token, so the personal info screen opens already logged in. setUp counts every value
 * UserRepository's private user-info LiveData publishes and waits for the third, together with the
 * old name in the list. Each test opens one row's change screen and submits. It then checks both
 * the stub cloud's account record and the text shown back in the list.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.login.util.LoginUtils;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The changes of name, phone and e-mail of a logged-in end user, read back on the personal info
 * screen and in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private final TestHost host = new TestHost();
    /**
     * The cloud's own record of the user; tests read its fields after each change.
     */
    private CloudState.Account account;
    private Activity info;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        account = host.account("owner4", "13800000040", "", "Passw0rd1", "EndUser");
        // Set on the cloud record before the screen loads, so the list shows it and the nickname
        // row can be found by this text.
        account.nickname = "Old name";
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        // The token keys are written directly instead of through the log-in screen; logIn's return
        // value is stored as the access token for owner4.
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner4"));
        // A one-element counter that the observer lambda can increment.
        int[] published = new int[1];
        ((LiveData<?>) ReflectionHelpers.getField(UserRepository.getInstance(), "_userInfo")).observeForever(u -> published[0]++);
        RouteUtil.forwardUserInfo();
        info = TestHost.next();
        // the screen asks twice (first fetch and refresh); a late answer would rebuild the rows under a tap
        TestHost.await(() -> published[0] == 3 && TestHost.listTexts(info).contains("Old name"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void nicknameChangeIsShown() {
        // The nickname row is picked by the name it shows.
        TestHost.pick(info.getWindow().getDecorView(), "Old name");
        Activity change = TestHost.next();
        TestHost.type(change.findViewById(R.id.et_nick_name), "Sunny");
        TestHost.click(change.findViewById(R.id.tv_confirm));

        TestHost.await(change::isFinishing);
        assertEquals("Sunny", account.nickname);
        TestHost.await(() -> TestHost.listTexts(info).contains("Sunny"));
    }

    @Test
    public void phoneChangeIsShown() {
        // The phone row is found by the masked number that LoginUtils renders for it.
        TestHost.pick(info.getWindow().getDecorView(), LoginUtils.getDisplayPhone("13800000040"));
        Activity change = TestHost.next();
        TestHost.type(change.findViewById(R.id.et_phone), "13900000041");
        TestHost.click(change.findViewById(R.id.tv_send));
        TestHost.await(() -> host.state().lastCode("13900000041") != null);
        TestHost.type(change.findViewById(R.id.et_verification_code), host.state().lastCode("13900000041"));
        TestHost.click(change.findViewById(R.id.tv_confirm));

        TestHost.await(change::isFinishing);
        assertEquals("13900000041", account.phone);
        // The list shows the new number masked, keeping the first three and last four digits:
        // 13900000041 becomes 139****0041.
        TestHost.await(() -> TestHost.listTexts(info).contains("139****0041"));
    }

    /**
     * A new e-mail is verified by its code, so it shows without the "not verified" mark.
     */
    @Test
    public void emailChangeIsShown() {
        // The e-mail row is found by its label, not by a value.
        TestHost.pick(info.getWindow().getDecorView(), info.getString(R.string.common_login_email));
        Activity change = TestHost.next();
        TestHost.type(change.findViewById(R.id.et_email), "owner4@example.com");
        TestHost.click(change.findViewById(R.id.tv_send));
        TestHost.await(() -> host.state().lastCode("owner4@example.com") != null);
        TestHost.type(change.findViewById(R.id.et_verification_code), host.state().lastCode("owner4@example.com"));
        TestHost.click(change.findViewById(R.id.tv_confirm));

        TestHost.await(change::isFinishing);
        assertEquals("owner4@example.com", account.email);
        // Confirming with the code marks the e-mail valid in the cloud, so the not-verified mark
        // must be absent from the list.
        assertTrue(account.emailValid);
        TestHost.await(() -> TestHost.listTexts(info).contains("owner4@example.com"));
        assertFalse(TestHost.listTexts(info).contains(info.getString(R.string.common_login_not_verified)));
    }
}
