/*
 * Checks the screen that moves the remaining days of one module to another, using two modules
 * stored in the stub cloud. The test enters the serial numbers of the old and new modules and
 * searches. It waits until both detail lists are filled, checks their contents, then confirms.
 * Finally it reads both modules' remaining days back from the cloud state.
 */
package com.norverio.main.my.flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.main.adapter.CardFlowDetailAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardFlowTransActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "flow1", "13800000180", "Installer");
        // M0001 lists two inverter serials; they come back in the old module's detail rows as a
        // single newline-joined entry.
        host.state().mainArea.addModule("M0001", 100, 40, "INV001", "INV002");
        host.state().mainArea.addModule("M0002", 10, 0, "INV003");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Both modules are looked up and shown; the old module's transferable days move to the new
     * one.
     */
    @Test
    public void remainingDaysAreTransferred() {
        RouteUtil.forwardCardFlowTrans();
        Activity flow = TestHost.next();
        TestHost.type(flow.findViewById(R.id.et_old_sn), "M0001");
        TestHost.type(flow.findViewById(R.id.et_new_sn), "M0002");
        TestHost.click(flow.findViewById(R.id.tv_search));

        RecyclerView old = flow.findViewById(R.id.rv_old);
        // The data panel becomes visible and the old list's five rows arrive as one state, which
        // the wait checks together before anything is asserted.
        TestHost.await(() -> flow.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE && old.getAdapter().getItemCount() == 5);
        assertEquals(2, ((RecyclerView) flow.findViewById(R.id.rv_new)).getAdapter().getItemCount());
        assertEquals("INV001\nINV002", ((CardFlowDetailAdapter) old.getAdapter()).getData().get(1).getContent());

        TestHost.click(flow.findViewById(R.id.tv_confirm));
        TestHost.await(flow::isFinishing);
        // M0002 goes from 10 to 50 days and M0001 from 100 to 60, so 40 days moved, which is the
        // third value M0001 got in setUp.
        assertEquals(50, host.state().mainArea.modules.get("M0002").get("leftDays").getAsInt());
        assertEquals(60, host.state().mainArea.modules.get("M0001").get("leftDays").getAsInt());
    }
}
