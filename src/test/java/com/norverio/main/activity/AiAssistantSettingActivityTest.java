package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.norverio.common.route.RouteUtil;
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
public class AiAssistantSettingActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "ai1", "13800000103", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The switch turns the assistant on in the cloud, which then grants its permission; the
     * screen reads the new state back, and a second tap turns it off again.
     */
    @Test
    public void switchIsSavedAndReadBack() {
        RouteUtil.forwardAiAssistantSetting();
        Activity setting = TestHost.next();

        ImageView switchView = setting.findViewById(R.id.switch_content);
        TestHost.await(() -> shows(switchView, R.mipmap.common_switch_off_blue));
        TestHost.click(switchView);
        TestHost.await(() -> account.permissions.contains("com:ai-assistant-app"));
        assertEquals("1", host.state().mainArea.settings.get(account.userId).get(7));
        TestHost.await(() -> shows(switchView, R.mipmap.common_switch_open_blue));

        TestHost.click(switchView);
        TestHost.await(() -> "0".equals(host.state().mainArea.settings.get(account.userId).get(7)));
        assertTrue(!account.permissions.contains("com:ai-assistant-app"));
    }

    /** The switch shows the image (it has none until the setting has arrived). */
    private static boolean shows(ImageView view, int image) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == image;
    }
}
