/*
 * Robolectric walk-through of creating a purchase price template as an installer. It goes from the
 * price-type list to the template list, through the name, operator and currency form, the guide
 * and the price-mode list, to the fixed-price form. What is typed ends up in the host's energy
 * state, which the test reads back to check the name, the currency symbol and the currency name.
 * Each TestHost.next() call follows the order in which the screens open, so each step relies on
 * the previous screen having started.
 */
package com.norverio.energy.setprice.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallerSetPowerPriceActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "inst6", "13800000600", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Types into the EditText of one row of the rv_content list, where row is an adapter position.
     * listTexts is called only for its side effect, and its result is discarded.
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so the row must
     * already be laid out.
     */
    private static void type(Activity screen, int row, String text) {
        TestHost.listTexts(screen);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        TestHost.type((EditText) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_content), text);
    }

    /**
     * A new purchase price template: name, operator and a currency picked from the cloud's list,
     * then a fixed price; the template is saved with that currency and listed.
     */
    @Test
    public void newTemplateKeepsThePickedCurrency() {
        RouteUtil.forwardInstallerPriceTypeList();
        Activity types = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(types).contains(types.getString(R.string.common_purchase_price)));
        TestHost.pick(types.getWindow().getDecorView(), types.getString(R.string.common_purchase_price));
        Activity templates = TestHost.next();
        TestHost.click(templates.findViewById(R.id.tv_add));
        Activity template = TestHost.next();

        // Positions 1 and 2 hold the name and operator fields. Position 0 is not typed into.
        type(template, 1, "Night saver");
        type(template, 2, "Grid West");
        // The currency row opens a dialog, and the test waits for it to show before picking.
        TestHost.pick(template.getWindow().getDecorView(), template.getString(R.string.common_please_select_currency));
        TestHost.await(() -> TestHost.dialog() != null && TestHost.dialog().isShowing());
        // The option label joins the currency code and symbol. After the pick, the form row shows
        // the same label.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "EUR(€)");
        TestHost.await(() -> TestHost.listTexts(template).contains("EUR(€)"));
        TestHost.click(template.findViewById(R.id.tv_next));

        Activity guide = TestHost.next();
        TestHost.click(guide.findViewById(R.id.tv_use_templates));
        Activity modes = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(modes).contains("Fixed price"));
        TestHost.pick(modes.getWindow().getDecorView(), "Fixed price");
        Activity fixed = TestHost.next();
        TestHost.type(fixed.findViewById(R.id.et_price), "0.31");
        TestHost.click(fixed.findViewById(R.id.tv_save));

        // The store starts empty in this test, so the first value in it is the new template.
        TestHost.await(() -> !host.state().energy.templates.isEmpty());
        JsonObject saved = host.state().energy.templates.values().iterator().next();
        assertEquals("Night saver", saved.get("name").getAsString());
        // The picked label EUR(€) is saved split in two: the symbol as currency and the code as
        // currencyName.
        assertEquals("€", saved.get("currency").getAsString());
        assertEquals("EUR", saved.get("currencyName").getAsString());
        // After saving, the template list is expected to open again and list the new name.
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("Night saver"));
    }
}
