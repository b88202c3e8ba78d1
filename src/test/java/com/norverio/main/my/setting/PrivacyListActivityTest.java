/*
 * Checks the agreement list reached from privacy management for a logged-in user. The management
 * screen opens by router path, its agreements row is picked by its string resource, and the list
 * activity that opens is read. The three titles are compared in order, then picking one yields an
 * intent whose URL extra is checked.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrivacyListActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "privacy1", "13800000108", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The agreements in force are listed from the privacy management screen; a tap opens the
     * agreement's page.
     */
    @Test
    public void agreementsAreListedAndOpen() {
        ARouter.getInstance().build("/main/PrivacyManagementActivity").navigation();
        Activity management = TestHost.next();
        String agreements = management.getString(com.norverio.main.R.string.common_main_agreement_and_policy);
        // The row text comes from a string resource, so the expected text is read from the
        // activity instead of being written out.
        TestHost.await(() -> TestHost.texts(management).contains(agreements));
        TestHost.pick(management.getWindow().getDecorView(), agreements);
        Activity list = TestHost.next();
        // Waiting for exactly three rows lets the ordered comparison run on a fully loaded list.
        TestHost.await(() -> TestHost.listTexts(list).size() == 3);
        assertEquals(Arrays.asList("Privacy Policy", "User Agreement", "Platform Usage Agreement"), TestHost.listTexts(list));

        TestHost.pick(list.getWindow().getDecorView(), "User Agreement");
        Intent page = TestHost.nextIntent();
        // Only the URL's suffix is compared, so the host part of the address may vary.
        assertEquals(true, page.getStringExtra("URL").endsWith("cms/UserAgreement.html"));
    }
}
