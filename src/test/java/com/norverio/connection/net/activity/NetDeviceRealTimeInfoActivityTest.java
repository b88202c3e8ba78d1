/*
 * Follows the installer's whole path under Robolectric: the log-in screen, the main screen's tools
 * tab, the Remote configuration tool, the connection screen and then the device menu. The
 * real-time and module screens are checked against values seeded in TestHost's cloud state. setUp
 * seeds one tool entry, the device and its figures. remoteMenu does the navigation, and shown lays
 * out a list so its view holders exist before their rows are read.
 */
package com.norverio.connection.net.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.R;
import com.norverio.connection.net.activity.sec.SecDeviceInfoActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.fragment.TabToolsFragment;
import com.norverio.stubs.cloud.Reply;
import com.simform.custombottomnavigation.SSCustomBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The remote real-time information of a device, as an installer reaches it from the service tab's
 * remote configuration: the library's calls carry the app's session.
 */
@RunWith(RobolectricTestRunner.class)
public class NetDeviceRealTimeInfoActivityTest {
    /**
     * The same serial number is seeded in setUp and typed in remoteMenu.
     */
    private static final String SN = "H1S2602J2119E01121";

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // the main screen asks for it when it opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The network node is fixed before the log-in screen opens, which remoteMenu then goes
        // through.
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        host.account("inst1", "13800000003", "", "Passw0rd1", "Installer");
        // A single tool in a single group, so the tools tab's group list holds exactly one item,
        // which remoteMenu waits for.
        host.state().mainArea.tools.add(Reply.obj("toolID", 2, "title", "Remote configuration", "toolGroup", 1, "toolGroupName", "Debug", "position", 0));
        host.state().remote.addDevice(SN, "1", 1);
        host.state().remote.setRealTime(SN, 4200, 1500, 900, 64, "Charging", "Export");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void realTimeInformationShowsTheDevicesValues() {
        Activity menu = remoteMenu();
        TestHost.pick(menu.getWindow().getDecorView(), "Real-time information");
        Activity realTime = TestHost.next();
        assertTrue(realTime instanceof NetDeviceRealTimeInfoActivity);

        // the PV is held to the export limit (6000 W); the grid gets what load and battery leave
        RecyclerView values = realTime.findViewById(R.id.layout_single_machine_energy_info).findViewById(R.id.rv_content);
        // The adapter is filled asynchronously; the test waits for all five rows before reading
        // them.
        TestHost.await(() -> values.getAdapter() != null && values.getAdapter().getItemCount() == 5);
        // The export row works out as 4200 − 1500 − 900 = 1800 W, which appears after the
        // direction label, as the battery's 900 W does.
        assertEquals(Arrays.asList("4200W", "1500W", "Charging 900W", "Export 1800W", "64%"), shown(values));
    }

    /** The communication module's row shows the module of the device that was entered, with the module's own SN. */
    @Test
    public void moduleInformationShowsTheDevicesModule() {
        // The module's own SN differs from the device's, so the final assertion can tell the two
        // apart.
        host.state().remote.setModule(SN, "M3502407000000042", "WIFI-M2", "V1.12", "H2.0", "Remote");
        Activity menu = remoteMenu();
        TestHost.pick(menu.getWindow().getDecorView(), "Communication module");
        Activity module = TestHost.next();
        assertTrue(module instanceof SecDeviceInfoActivity);
        TestHost.await(() -> TestHost.listTexts(module).containsAll(Arrays.asList("WIFI-M2", "M3502407000000042", "V1.12", "H2.0")));
        assertFalse(TestHost.listTexts(module).contains(SN));
    }

    /** The remote configuration menu of the device, as an installer reaches it after log-in. */
    private Activity remoteMenu() {
        // Opens the log-in screen, which takes the account registered in setUp.
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_account), "inst1");
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_password), "Passw0rd1");
        TestHost.click(login.findViewById(com.norverio.login.R.id.tv_login));
        Activity main = TestHost.next();
        ((SSCustomBottomNavigation) main.findViewById(com.norverio.main.R.id.common_ss_custom_bottom_navigation)).onClickMenu(2);
        RecyclerView groups = tools(main).findViewById(com.norverio.main.R.id.rv_content);
        TestHost.await(() -> groups.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null until the RecyclerView is measured and
        // laid out, so it is sized to 1080 px wide first.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, 1080, groups.getMeasuredHeight());
        // Each group item holds its own inner list of tools, and the pick is made inside it.
        TestHost.pick(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(com.norverio.main.R.id.rv_content), "Remote configuration");

        Activity connect = TestHost.next();
        TestHost.click(connect.findViewById(R.id.bnt_net));
        TestHost.type((EditText) connect.findViewById(R.id.et_sn_code), SN);
        TestHost.click(connect.findViewById(R.id.bnt_save));
        Activity menu = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(menu).contains("Real-time information"));
        return menu;
    }

    /** The value of each row of the card's list. */
    private static List<String> shown(RecyclerView list) {
        // A tall upper bound lets every row be bound; a row left off screen would have no view
        // holder and fail below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView content = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content);
            texts.add(content.getText().toString());
        }
        return texts;
    }

    private static View tools(Activity main) {
        // Searches the main activity's attached fragments and fails the test with an
        // AssertionError if no tools tab is among them.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabToolsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no service tab");
    }
}
