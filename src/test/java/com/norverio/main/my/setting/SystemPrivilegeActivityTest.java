/*
 * Checks the system permission screen's rows against the granted state of fine location in
 * Robolectric. open() starts the screen by router path and returns the list texts of the new
 * activity, so each call reads a fresh screen. The test compares the first two texts before and
 * after it grants the permission through the application shadow.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemPrivilegeActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "priv1", "13800000111", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the texts in list order. Rows 0 and 1 are the location row's label and its status.
     */
    private static List<String> open() {
        ARouter.getInstance().build("/main/SystemPrivilegeActivity").navigation();
        return TestHost.listTexts(TestHost.next());
    }

    /**
     * Each permission shows whether it is granted: location is offered in the settings until it
     * is granted, then it reads allowed.
     */
    @Test
    public void permissionsShowWhetherGranted() {
        String location = RuntimeEnvironment.getApplication().getString(R.string.common_main_location);
        String allowed = RuntimeEnvironment.getApplication().getString(R.string.common_main_allowed);
        // The denied state shows the go-to-settings text instead of a status word.
        String denied = RuntimeEnvironment.getApplication().getString(R.string.common_main_go_to_settings);
        List<String> rows = open();
        assertEquals(location, rows.get(0));
        // Robolectric's shadow application has no runtime permissions granted until a test grants
        // them, so location reads as denied here.
        assertEquals(denied, rows.get(1));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The screen is opened again so that it reads the new grant.
        rows = open();
        assertEquals(location, rows.get(0));
        assertEquals(allowed, rows.get(1));
    }
}
