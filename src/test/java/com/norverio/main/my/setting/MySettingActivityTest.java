/*
 * Drives the settings screen of a logged-in end user in Robolectric against the test host's cloud
 * stub. setUp starts the host, logs in, opens the screen by its router path and keeps the opened
 * activity in a field that both tests use. tearDown stops the host so no state carries over
 * between tests. One test follows a row to the unit screen and then logs out; the other clears the
 * cache and waits for the node row.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    private final TestHost host = new TestHost();
    private Activity setting;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "set1", "13800000102", "EndUser");
        ARouter.getInstance().build("/main/MySettingActivity").navigation();
        // The activity opened by the navigation; both tests read their rows and views from it.
        setting = TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The rows lead on to the unit setting; log-out ends the session in the cloud and locally.
     */
    @Test
    public void rowsLeadOnAndLogOutEndsTheSession() {
        TestHost.pick(setting.getWindow().getDecorView(), setting.getString(R.string.common_main_setting_system_unit));
        // nextIntent reads the launch intent, so the target class is checked without driving the
        // unit screen.
        Intent unit = TestHost.nextIntent();
        assertEquals(UnitSettingActivity.class.getName(), unit.getComponent().getClassName());

        TestHost.click(setting.findViewById(R.id.tv_logout));
        // Log-out finishes asynchronously, so the test waits on the local repository first and
        // only then checks that the stub holds no token for the account.
        TestHost.await(() -> !UserRepository.getInstance().isLoggedIn());
        assertNull(host.state().token("set1"));
    }

    /**
     * Clearing the cache rebuilds the rows; the node row shows the node again.
     */
    @Test
    public void clearingTheCacheKeepsTheNode() {
        // Waiting for the node text first makes sure the rows are loaded before the cache is
        // cleared.
        TestHost.await(() -> TestHost.listTexts(setting).contains("China"));
        TestHost.pick(setting.getWindow().getDecorView(), setting.getString(R.string.common_main_setting_clear_cache));
        // The cache is cleared only after the confirm button in the dialog from the common module.
        TestHost.click(TestHost.dialog().findViewById(com.norverio.common.R.id.tv_confirm));
        TestHost.await(() -> TestHost.listTexts(setting).contains("China"));
    }
}
