/*
 * Checks the app version check. ApkRefreshHelper.checkVersion compares the installed version with
 * latestAppVersion in the stubbed cloud state, then either offers an UpgradeDialog or reports that
 * the app is current. setUp logs in, opens the about-us screen through ARouter and keeps it as the
 * BaseActivity that the checks run on. It then clears Robolectric's record of dialogs, so the
 * tests only see the dialogs their checks show.
 */
package com.norverio.apkrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.widget.dialog.UpgradeDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ApkRefreshHelperTest {

    private final TestHost host = new TestHost();
    private BaseActivity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "apk1", "13800000190", "EndUser");
        // The route opens a BaseActivity to pass to checkVersion, and TestHost.next returns it.
        ARouter.getInstance().build("/main/AboutUsActivity").navigation();
        screen = (BaseActivity) TestHost.next();
        // Forgets any dialogs shown while the screen opened, so getLatestDialog only reports the
        // check's own dialog.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A newer published version is offered with its notes; the installed one is reported as the
     * latest.
     */
    @Test
    public void newerVersionIsOffered() {
        host.state().latestAppVersion = "2.0.0";
        // With true, the check is the one the user asks for, as opposed to the silent check with
        // false in the other test.
        ApkRefreshHelper.checkVersion(screen, true);
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("V2.0.0", ((TextView) offer.findViewById(com.norverio.common.R.id.tv_version)).getText().toString());
        assertEquals("Version 2.0.0", ((TextView) offer.findViewById(com.norverio.common.R.id.tv_upgrade_content)).getText().toString());

        // A published 1.0.0 is not newer than the installed version, so no offer is made. The
        // screen's latest-version text appears as a toast instead.
        host.state().latestAppVersion = "1.0.0";
        ApkRefreshHelper.checkVersion(screen, true);
        String latest = screen.getString(com.norverio.common.R.string.common_main_latest_version);
        TestHost.await(() -> latest.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * A silent check offers an optional update once a day: the second check the same day passes
     * straight on to what follows.
     */
    @Test
    public void silentCheckOffersOnceADay() {
        host.state().latestAppVersion = "2.0.0";
        AtomicInteger passed = new AtomicInteger();
        // The callback runs when the check lets the caller go on. While the offer is open it has
        // not run, so the count stays 0.
        ApkRefreshHelper.checkVersion(screen, false, passed::incrementAndGet);
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertEquals(0, passed.get());

        // Clears the dialog record so a second offer would be seen.
        ShadowDialog.reset();
        ApkRefreshHelper.checkVersion(screen, false, passed::incrementAndGet);
        // The second silent check on the same day skips the offer and calls the callback, raising
        // the count to 1.
        TestHost.await(() -> passed.get() == 1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
