/*
 * Walks the visitor path on an overseas EU node. From the log-in screen the visitor picks a
 * country from the cloud's list, types a name and e-mail, then requests and enters the e-mailed
 * code and starts the experience. The test then expects MainC to start and both the log-in and
 * visitor screens to finish. UserRepository must be in experience mode under the cloud's
 * experience login name. The cloud must also have received the visitor record with the chosen
 * country.
 */
package com.norverio.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.login.R;
import com.norverio.main.activity.MainCActivity;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginVisitorActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
        EnvironmentUtils.isSetNetworkNode(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A visitor leaves country, name and e-mail with its code, and enters the experience account,
     * an end user's: on an overseas node its main screen is MainC.
     */
    @Test
    public void visitorEntersTheExperienceAccount() {
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.click(login.findViewById(R.id.tv_visitor));
        Activity visitor = TestHost.next();

        TestHost.click(visitor.findViewById(R.id.tv_visitor_nation));
        // The country dialog is filled from the cloud, so Spain must be listed before it can be
        // picked.
        TestHost.await(() -> TestHost.texts(visitor).contains("Spain"));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Spain");
        TestHost.type(visitor.findViewById(R.id.et_visitor_name), "Ana");
        TestHost.type(visitor.findViewById(R.id.et_visitor_email), "ana@example.com");
        TestHost.click(visitor.findViewById(R.id.tv_send));
        // Here the code is keyed by the e-mail address rather than a phone.
        TestHost.await(() -> host.state().lastCode("ana@example.com") != null);
        TestHost.type(visitor.findViewById(R.id.et_visitor_email_sms), host.state().lastCode("ana@example.com"));
        TestHost.click(visitor.findViewById(R.id.tv_visitor_experience));

        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(MainCActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(visitor.isFinishing());
        assertTrue(UserRepository.getInstance().isExperience());
        assertEquals(CloudState.EXPERIENCE_ACCOUNT, UserRepository.getInstance().getUserInfo().getLoginName());
        // The first visitor record holds what the form sent: Spain as country code ES, and
        // visitorType as the string 2.
        assertEquals("ES", host.state().visitors.get(0).get("countryCode").getAsString());
        assertEquals("2", host.state().visitors.get(0).get("visitorType").getAsString());
    }
}
