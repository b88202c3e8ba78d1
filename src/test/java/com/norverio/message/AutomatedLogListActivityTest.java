/*
 * Checks the automated log list. Twelve logs are seeded, the screen opens through the route
 * helper, and its adapter data is read directly. The first page holds ten logs, newest first, and
 * a load-more call brings the other two. The edit icon followed by a confirm dialog then clears
 * both the list and the stub's logs.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.adapter.AutomatedLogAdapter;
import com.norverio.stubs.cloud.CloudState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutomatedLogListActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "log1", "13800000411", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Logs come newest first, ten a page; loading more continues after the last record shown,
     * and clearing empties the list.
     */
    @Test
    public void pagesByLastRecordThenClears() {
        // Logs 1 to 12 get rising times, so log 12 is the newest. The last flag is true for even
        // i.
        for (int i = 1; i <= 12; i++) {
            host.state().messageArea.addAutoLog(account, String.format("2024-03-%02d 07:30", i), "Heater", "On " + i, i % 2 == 0);
        }
        RouteUtil.forwardAutomatedLogList();
        Activity logs = TestHost.next();
        RecyclerView list = logs.findViewById(R.id.rv_content);
        AutomatedLogAdapter adapter = (AutomatedLogAdapter) list.getAdapter();
        // Page one holds logs 12 down to 3.
        TestHost.await(() -> adapter.getData().size() == 10);
        assertEquals("Heater On 12", adapter.getData().get(0).getDeviceName() + " " + adapter.getData().get(0).getAction());

        ((SmartRefreshLayout) logs.findViewById(R.id.smart_refresh_layout)).autoLoadMore(0);
        TestHost.await(() -> adapter.getData().size() == 12);
        // Page two adds logs 2 and 1, so index 11 holds the oldest, log 1.
        assertEquals("On 1", adapter.getData().get(11).getAction());

        TestHost.click(logs.findViewById(R.id.iv_edit));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> adapter.getData().isEmpty());
        // Clearing must also empty the stub's store, not only the adapter.
        assertTrue(host.state().messageArea.autoLogs.isEmpty());
    }
}
