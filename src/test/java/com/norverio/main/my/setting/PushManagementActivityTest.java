/*
 * Tests the push channel screens when only the app push permission is granted. The management list
 * should then show one channel, and the app channel's switches should be saved to the cloud stub.
 * setUp logs in and adds the permission to the returned account object. The test opens management
 * and triggers a login-info fetch. It then waits for the app channel row, opens its page, flips
 * one switch, saves, and reads the stored value back from the stub's push map.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushManagementActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Kept so the test can build the stub's push key from the account's user id.
     */
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "push1", "13800000105", "EndUser");
        // The permission is added after login, so the app sees it only through the login-info
        // fetch in the test.
        account.permissions.add("push:app");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Only the channels the user may use are listed; the app channel's switches are saved and
     * read back from the cloud.
     */
    @Test
    public void appPushSwitchIsSaved() {
        ARouter.getInstance().build("/main/PushManagementActivity").navigation();
        Activity management = TestHost.next();
        // The permissions arrive with the login info, as after a log-in.
        AboutUsUtil.getLoginInfo();
        String app = management.getString(R.string.common_targeted_app_notification);
        TestHost.await(() -> TestHost.listTexts(management).contains(app));
        // A count of one shows that channels the user has no permission for are left out.
        assertEquals(1, ((RecyclerView) management.findViewById(R.id.rv_info)).getAdapter().getItemCount());

        TestHost.pick(management.getWindow().getDecorView(), app);
        Activity push = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(push).contains("Report"));
        RecyclerView list = push.findViewById(R.id.rv_content);
        // Adapter position 1 is the row whose "Report" text was awaited above.
        View report = list.findViewHolderForAdapterPosition(1).itemView;
        TestHost.click(report.findViewById(R.id.iv_switch));
        TestHost.click(push.findViewById(R.id.tv_save));

        TestHost.await(push::isFinishing);
        // The push map is keyed by the user id plus "/6". Entry 1 of the saved list matches the
        // row toggled at position 1, and its value is now "1".
        assertEquals("1", host.state().mainArea.push.get(account.userId + "/6").get(1).get("settingsValue").getAsString());
    }
}
