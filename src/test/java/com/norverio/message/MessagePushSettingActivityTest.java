/*
 * Opens the message push settings by route constant, waits for its four switch rows, and turns off
 * the one at adapter position 1. The stub's settings map for the account must then hold "0" under
 * key 5, while key 4 stays unset.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.route.RouteUrl;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagePushSettingActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "push1", "13800000404", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Turning the system message switch off saves setting 5 as "0" and leaves the alarm push on. */
    @Test
    public void switchOffSystemMessagePush() {
        ARouter.getInstance().build(RouteUrl.MESSAGE_PUSH_ACTIVITY).navigation();
        Activity push = TestHost.next();
        RecyclerView rows = push.findViewById(R.id.rv_fun);
        // View holders exist only once the rows are laid out, so the count is awaited before a
        // holder is looked up.
        TestHost.await(() -> rows.getAdapter().getItemCount() == 4);
        TestHost.listTexts(push);
        TestHost.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_content));
        TestHost.await(() -> "0".equals(host.state().mainArea.settings.get(account.userId).get(5)));
        // Null means nothing wrote key 4, so only the toggled row was saved.
        assertEquals(null, host.state().mainArea.settings.get(account.userId).get(4));
    }
}
