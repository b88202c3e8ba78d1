/*
 * Opens the full-screen photo preview through the route helper for a logged-in user. It then
 * checks that tapping the picture finishes the activity, with the host started and stopped around
 * the test.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "photo1", "13800000220", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The picture opens full screen, and a tap closes it.
     */
    @Test
    public void pictureClosesOnTap() {
        RouteUtil.forwardPhotoPreview("/sdcard/feedback.png");
        Activity preview = TestHost.next();
        // The route helper must land on PhotoPreviewActivity and not on some other screen.
        assertTrue(preview instanceof PhotoPreviewActivity);
        TestHost.click(preview.findViewById(R.id.iv_photo));
        // The state is checked right after the click, with no wait.
        assertTrue(preview.isFinishing());
    }
}
