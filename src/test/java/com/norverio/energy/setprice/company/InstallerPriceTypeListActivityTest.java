/*
 * Robolectric test of the installer's price-type list. setUp starts the in-process host, logs in
 * as installer inst1 and puts two IMPORT templates straight into the host's energy state, one with
 * status 1 and one with status 0. The test routes to the list, waits for it to fill, and then
 * follows the purchase row to the template list. On the way it checks the current direction kept
 * in EnergyUtils.
 */
package com.norverio.energy.setprice.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallerPriceTypeListActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "inst1", "13800000303", "Installer");
        template("T1", "Night saver", 1);
        template("T2", "Old tariff", 0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds the template from a lenient JSON string with unquoted keys and single quotes, so id
     * and name must not contain a quote. Both seeds share direction IMPORT and creator inst1, the
     * logged-in installer.
     */
    private void template(String id, String name, int status) {
        host.state().energy.templates.put(id, JsonParser.parseString("{id:'" + id + "',name:'" + name
                + "',direction:'IMPORT',kind:'FIXED',priceMode:2,price:'0.2',count:0,createdBy:'inst1',status:" + status + "}").getAsJsonObject());
    }

    /**
     * Each direction shows the template the installer has switched on; the purchase row opens
     * the purchase templates.
     */
    @Test
    public void showsTheEnabledTemplateOfEachDirection() {
        RouteUtil.forwardInstallerPriceTypeList();
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("Night saver"));
        // Only IMPORT templates are seeded, so the not-set text has to come from a row that has no
        // switched-on template.
        assertTrue(TestHost.listTexts(screen).contains(screen.getString(R.string.common_not_set)));

        TestHost.pick(screen.getWindow().getDecorView(), screen.getString(R.string.common_purchase_price));
        // The direction is asserted before the next screen is taken, so the pick itself must have
        // set it.
        assertEquals("IMPORT", EnergyUtils.getCurPriceDirection());
        Activity list = TestHost.next();
        // Unlike the type list, the template list is expected to show the status-0 template too.
        TestHost.await(() -> TestHost.listTexts(list).contains("Old tariff"));
        assertTrue(TestHost.listTexts(list).contains("Night saver"));
    }
}
