/*
 * Checks that the buy-power condition screen refuses a power made of only a decimal point. The
 * cloud holds a single condition, so the list has one row. Switching that row on opens the power
 * dialog, where a lone "." is typed and confirmed. The refusal shows as the out-of-range toast
 * while the dialog stays open.
 */
package com.norverio.smart_socket.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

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
public class SmartConditionDetailActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A lone decimal point typed as the power is refused as out of range; the dialog stays. */
    @Test
    public void aPowerOfOnlyADecimalPointIsRefused() {
        CloudState.Account account = DeviceOwner.withPlant(host);
        // A single condition in the cloud gives the one row awaited below.
        SocketRoutes.state(host.state()).conditions.add(Reply.obj("keyFlag", "specify_buy_power", "name", "Buy power", "conditionType", "1"));
        RouteUtil.forwardSmartConditionDetail(account.plants.get(0).get("plantUid").getAsString(), 1, null, "Power",
                false, null, null, 0, null, null);
        Activity detail = TestHost.next();
        RecyclerView list = detail.findViewById(R.id.rv_content);
        // The list fills only after the cloud replies, so the test waits for the row before
        // touching it.
        TestHost.await(() -> list.getAdapter().getItemCount() == 1);
        TestHost.click(TestHost.row(list, 0).findViewById(R.id.iv_switch));
        Dialog power = TestHost.dialog();
        // A lone "." has no digits at all.
        TestHost.type(power.findViewById(R.id.et_power), ".");
        TestHost.click(power.findViewById(R.id.tv_confirm));
        assertEquals(detail.getString(R.string.common_power_out_of_range), ShadowToast.getTextOfLatestToast());
        // The dialog staying open shows that the value was not accepted.
        assertTrue(power.isShowing());
    }
}
