/*
 * Checks the About Us page, whose agreement list depends on the logged-in user's role, and its
 * filing number line. setUp only starts the host, so each test logs in with its own role before it
 * calls open. open routes to the page and waits until the list holds "Privacy Agreement", which
 * every role gets. The tests then compare the list texts in order or read the filing number view.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The test must be logged in before this is called, because the page builds its list for the
     * current user.
     */
    private Activity open() {
        ARouter.getInstance().build("/main/AboutUsActivity").navigation();
        Activity about = TestHost.next();
        // "Privacy Agreement" is present for every role, so waiting on it works in all three
        // tests.
        TestHost.await(() -> TestHost.listTexts(about).contains("Privacy Agreement"));
        return about;
    }

    /**
     * An end user sees the platform agreement, the owner's privacy agreement and the privacy
     * agreement, in that order.
     */
    @Test
    public void endUserSeesTheOwnerAgreement() {
        LoggedIn.as(host, "about1", "13800000106", "EndUser");
        assertEquals(Arrays.asList("Platform Usage Agreement", "Owner Privacy Agreement", "Privacy Agreement"), TestHost.listTexts(open()));
    }

    /**
     * Any other user gets the distributor's privacy agreement instead.
     */
    @Test
    public void installerSeesTheDistributorAgreement() {
        LoggedIn.as(host, "about2", "13800000107", "Installer");
        assertEquals(Arrays.asList("Platform Usage Agreement", "Distributor Privacy Agreement", "Privacy Agreement"), TestHost.listTexts(open()));
    }

    /** On the CN node the page shows the filing number that the cloud holds. */
    @Test
    public void filingNumberIsShown() {
        LoggedIn.as(host, "about3", "13800000108", "EndUser");
        // The number is stored before the page opens, so the page reads it when it loads.
        host.state().mainArea.icpNo = "ICP-2024-0042";
        Activity about = open();
        // The shown text is the localized label, then ": ", then the cloud's number.
        assertEquals(about.getString(R.string.common_filing_number) + ": ICP-2024-0042",
                ((TextView) about.findViewById(R.id.tv_record_number)).getText().toString());
    }
}
