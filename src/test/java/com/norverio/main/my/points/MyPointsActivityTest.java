/*
 * Checks the points screen, its rules page and the points mall against the stub cloud. setUp
 * stores a balance of 1250 for the installer and the rules as an HTML fragment. The first test
 * waits for the balance, then opens the rules link and reads the rendered text. The second test
 * adds three products before opening the mall, so they are in the cloud when it loads.
 */
package com.norverio.main.my.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPointsActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account account = LoggedIn.as(host, "points1", "13800000130", "Installer");
        // Points are stored by user id, so the balance belongs only to the installer logged in
        // above.
        host.state().mainArea.points.put(account.userId, 1250);
        // The rules are stored as HTML; the rules page shows them as plain text, which is why the
        // assert below compares with the tags removed.
        host.state().mainArea.pointRules = "<p>1 point for every kWh generated.</p>";
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The balance is the cloud's; the rules link shows the rules that came with it.
     */
    @Test
    public void balanceAndRulesAreShown() {
        RouteUtil.forwardMyPoints();
        Activity points = TestHost.next();
        // The balance is loaded after the screen opens, so the test waits for the text instead of
        // reading it at once.
        TestHost.await(() -> "1250".equals(((TextView) points.findViewById(R.id.tv_points)).getText().toString()));

        TestHost.click(points.findViewById(R.id.tv_point_rule));
        Activity rules = TestHost.next();
        // trim removes the whitespace around the rendered HTML before the text is compared.
        assertEquals("1 point for every kWh generated.", ((TextView) rules.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    /**
     * The mall lists the products a page at a time.
     */
    @Test
    public void mallListsTheProducts() {
        for (int i = 1; i <= 3; i++) {
            // Product i needs i × 100 points, so the three products need 100, 200 and 300.
            host.state().mainArea.products.add(Reply.obj("productName", "Voucher " + i, "description", "Worth " + i * 10,
                    "redemptionPoints", String.valueOf(i * 100), "showPoints", true, "imgUrl", ""));
        }
        RouteUtil.forwardPointsMall();
        Activity mall = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(mall).contains("Voucher 3"));
        // "200" is the redemption points of Voucher 2, which shows that the points column is
        // filled from the cloud data.
        assertTrue(TestHost.listTexts(mall).contains("200"));
    }
}
