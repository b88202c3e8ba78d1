/*
 * Checks how the price-setting screen treats a price made of only a decimal point. setUp seeds one
 * import condition, opens the screen and waits for its three rows. It then switches the first row
 * on and types "." into its price field. Both tests start from that state, held in the two fields.
 * One test confirms and expects the out-of-range toast with the screen still open; the other
 * switches another row and expects the first row to keep its text.
 */
package com.norverio.smart_socket.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartPriceSettingActivityTest {
    private final TestHost host = new TestHost();
    /**
     * Set in setUp and shared by both tests; JUnit gives each test a new instance.
     */
    private Activity prices;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account account = DeviceOwner.withPlant(host);
        SocketRoutes.state(host.state()).conditions.add(Reply.obj("keyFlag", "import", "conditionType", "1", "conditionVal", "0"));
        RouteUtil.forwardSmartPriceSetting(account.plants.get(0).get("plantUid").getAsString(), 1, null, "Prices",
                false, null, null, 0, null, null);
        prices = TestHost.next();
        list = prices.findViewById(R.id.rv_content);
        // The screen shows three rows for the one seeded condition; row 0 is the row that gets
        // edited.
        TestHost.await(() -> list.getAdapter().getItemCount() == 3);
        TestHost.click(TestHost.row(list, 0).findViewById(R.id.iv_switch));
        TestHost.type(TestHost.row(list, 0).findViewById(R.id.et_price), ".");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A lone decimal point typed as the price is refused as out of range; the screen stays. */
    @Test
    public void aPriceOfOnlyADecimalPointIsRefused() {
        TestHost.click(prices.findViewById(R.id.tv_confirm));
        // Polled, because the toast may appear only after the confirm has been handled.
        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        // Reads the text from the toast's own view, through the platform's message id.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(prices.getString(R.string.common_input_out_of_range), toast.getText().toString());
        // The screen not finishing shows that the price was refused rather than saved.
        assertFalse(prices.isFinishing());
    }

    /** Switching to another row redraws the list, the row left keeps the typed text. */
    @Test
    public void aRowLeftWithOnlyADecimalPointIsRedrawn() {
        TestHost.click(TestHost.row(list, 1).findViewById(R.id.iv_switch));
        // Row 0 is looked up again after the redraw, so the check reads the row as it is now
        // bound.
        assertEquals(".", ((EditText) TestHost.row(list, 0).findViewById(R.id.et_price)).getText().toString());
    }
}
