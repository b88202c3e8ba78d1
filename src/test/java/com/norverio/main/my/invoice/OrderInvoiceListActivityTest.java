/*
 * Tests issuing invoices for flow card orders stored in the stub cloud. setUp adds two orders for
 * the installer and keeps the cloud's own list of them, so any invoiced flag the cloud sets can be
 * read back directly. The first test selects every order in the list, carries the total into the
 * invoice form, fills a personal invoice and waits for the cloud to mark both orders. The second
 * test opens the form directly for one order and checks that a company invoice with a tax number
 * that is too short is stopped.
 */
package com.norverio.main.my.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceListActivityTest {

    private final TestHost host = new TestHost();
    /**
     * This is the cloud state's list, not a copy taken at setup, so it shows changes the cloud
     * makes during a test.
     */
    private List<JsonObject> orders;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account account = LoggedIn.as(host, "inv1", "13800000170", "Installer");
        host.state().mainArea.addOrder(account, "NO1001", "Flow card 1 year", "30.50");
        // 30.50 + 55.25 = 85.75, the total the tests expect once both orders are selected.
        host.state().mainArea.addOrder(account, "NO1002", "Flow card 2 years", "55.25");
        orders = host.state().mainArea.orders.get(account.userId);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads a TextView as a String so it can be compared with assertEquals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * All orders selected make the total; the invoice form sends them with its title and the
     * cloud marks them invoiced.
     */
    @Test
    public void selectedOrdersAreInvoiced() {
        RouteUtil.orderInvoiceList();
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("NO1002"));
        TestHost.click(list.findViewById(R.id.ll_all));
        // The total is updated while the select-all click is handled, so no wait is needed before
        // this check.
        assertEquals("85.75", text(list, R.id.tv_price));

        TestHost.click(list.findViewById(R.id.tv_done));
        Activity info = TestHost.next();
        assertEquals("85.75", text(info, R.id.et_invoice_price));
        // Choosing the personal type here means the form is sent without a tax number, which the
        // company case below requires.
        TestHost.click(info.findViewById(R.id.ll_person_type));
        TestHost.type(info.findViewById(R.id.et_invoice_title), "Jan Jansen");
        TestHost.type(info.findViewById(R.id.et_invoice_email), "jan@example.com");
        TestHost.type(info.findViewById(R.id.et_invoice_phone), "13800000170");
        TestHost.click(info.findViewById(R.id.tv_confirm));

        TestHost.await(info::isFinishing);
        assertTrue(orders.get(0).get("invoiced").getAsBoolean() && orders.get(1).get("invoiced").getAsBoolean());
    }

    /**
     * A company invoice needs a tax number of 15 to 20 characters; a shorter one sends nothing.
     */
    @Test
    public void companyInvoiceNeedsAValidTaxNumber() {
        // The form is opened directly for order NO1001 with its amount, skipping the list screen.
        RouteUtil.orderInvoiceInfo(1, "NO1001", "30.50", "Service fee");
        Activity info = TestHost.next();
        TestHost.type(info.findViewById(R.id.et_invoice_title), "Sun Ltd");
        // "12345" has 5 characters, below the 15 that a tax number needs.
        TestHost.type(info.findViewById(R.id.et_invoice_num), "12345");
        TestHost.type(info.findViewById(R.id.et_invoice_email), "sun@example.com");
        TestHost.type(info.findViewById(R.id.et_invoice_phone), "13800000170");
        TestHost.click(info.findViewById(R.id.tv_confirm));
        assertEquals(info.getString(R.string.common_invoice_detail_duty_error_toast), ShadowToast.getTextOfLatestToast());
        // NO1001 is the first stored order; its flag still being false shows that no request
        // reached the cloud.
        assertTrue(!orders.get(0).get("invoiced").getAsBoolean());
    }
}
