package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.main.fragment.TabEmptyPlantFragment;
import com.simform.custombottomnavigation.SSCustomBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The end user's main screen on an overseas node.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.firebase();
        LoggedIn.as(host, "owner7", "13800000210", "EndUser");
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * An end user without plants gets the empty home, which offers to add one, and the user tab.
     */
    @Test
    public void withoutPlantsTheEmptyHomeIsShown() {
        RouteUtil.forwardMain();
        Activity main = TestHost.next();
        assertTrue(main instanceof MainCActivity);
        SSCustomBottomNavigation navigation = main.findViewById(R.id.common_ss_custom_bottom_navigation);
        TestHost.await(() -> navigation.getModels().size() == 2);

        Fragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabEmptyPlantFragment) {
                home = f;
            }
        }
        TextView title = home.getView().findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.common_main_home), title.getText().toString());
    }
}
