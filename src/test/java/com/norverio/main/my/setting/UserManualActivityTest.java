/*
 * Seeds two manuals in the stub, one PDF link and one HTML link, then opens the manual list
 * through the route helper. The titles must appear in stored order, and picking the web manual
 * must start a page whose URL extra is that manual's stored link.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserManualActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "manual1", "13800000110", "EndUser");
        // The order in which manuals are added is the order the list is expected to show.
        host.state().mainArea.userManuals.add(Reply.obj("title", "Quick start", "url", "http://127.0.0.1/quick.pdf"));
        host.state().mainArea.userManuals.add(Reply.obj("title", "App guide", "url", "http://127.0.0.1/guide.html"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The manuals the cloud holds are listed; a web manual opens in the full-screen web page.
     */
    @Test
    public void manualsAreListedAndOpen() {
        RouteUtil.forwardUserManual();
        Activity manuals = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(manuals).size() == 2);
        assertEquals(Arrays.asList("Quick start", "App guide"), TestHost.listTexts(manuals));

        TestHost.pick(manuals.getWindow().getDecorView(), "App guide");
        // The URL is expected to pass through unchanged, so the exact string is compared.
        assertEquals("http://127.0.0.1/guide.html", TestHost.nextIntent().getStringExtra("URL"));
    }
}
