/*
 * Logs installer inst1 in through the log-in screen and checks MainBActivity's home, service and
 * user tabs. setUp puts three plants on inst1: two with running state 1 (12.5 and 7.5 kWh today)
 * and one with state 2 (0 kWh). logIn types the credentials and taps log-in; tab finds a tab's
 * view among the activity's fragments; rows and collect gather the visible texts of a list,
 * descending into nested lists. The tests add tools and points to the host's state before logging
 * in, then await the texts the cloud answers bring.
 */
package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.R;
import com.norverio.main.fragment.TabToolsFragment;
import com.norverio.main.fragment.TabUserFragment;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.simform.custombottomnavigation.SSCustomBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The installer's main screen as the log-in opens it, and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Kept for its userId, which keys the points balance in userTabShowsUserAndPoints.
     */
    private CloudState.Account installer;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_CN);
        EnvironmentUtils.isSetNetworkNode(true);
        installer = host.account("inst1", "13800000003", "", "Passw0rd1", "Installer");
        // With these plants the home should show 3 in all, 2 normal (state 1), 1 in alarm (state
        // 2) and 12.5 + 7.5 + 0 = 20 today.
        plant("Roof A", 1, 12.5);
        plant("Roof B", 1, 7.5);
        plant("Barn", 2, 0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void plant(String name, int runningState, double todayEnergy) {
        JsonObject p = new JsonObject();
        p.addProperty("plantName", name);
        p.addProperty("runningState", runningState);
        p.addProperty("todayEnergy", todayEnergy);
        host.state().addPlant("inst1", p);
    }

    private static Activity logIn() {
        RouteUtil.forwardLogin();
        Activity login = TestHost.next();
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_account), "inst1");
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_password), "Passw0rd1");
        TestHost.click(login.findViewById(com.norverio.login.R.id.tv_login));
        // Returns whatever activity comes after the log-in tap; the caller checks its type.
        return TestHost.next();
    }

    /**
     * Searches only the activity's top-level fragments and fails the test with the type's name
     * when none matches.
     */
    private static View tab(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out 1080 wide, up to 8000 high, so that its
            // view holder is bound before it is read.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            collect(list.findViewHolderForAdapterPosition(i).itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts of length 0 are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // This check comes before the ViewGroup branch because a RecyclerView is a ViewGroup whose
        // children are only its bound rows; rows reads every adapter position instead.
        if (view instanceof RecyclerView) {
            texts.addAll(rows((RecyclerView) view));
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Log-in leads to the installer's main screen; its home tab shows the plant counts and the
     * energy the cloud sums over the installer's plants.
     */
    @Test
    public void logInOpensHomeWithPlantStatistics() {
        Activity main = logIn();
        assertTrue(main instanceof MainBActivity);
        SSCustomBottomNavigation navigation = main.findViewById(R.id.common_ss_custom_bottom_navigation);
        // The installer's bottom navigation has four entries.
        assertEquals(4, navigation.getModels().size());

        // Awaited because the counts arrive from the cloud after the screen opens; the other two
        // counts come with the same answer.
        TestHost.await(() -> "3".equals(text(main, R.id.view1, R.id.tv_total_num)));
        assertEquals("2", text(main, R.id.view1, R.id.tv_normal_num));
        assertEquals("1", text(main, R.id.view1, R.id.tv_alarm_num));
        // the energy comes with another answer than the counts
        TestHost.await(() -> "20".equals(((TextView) main.findViewById(R.id.tv_today_elec_value)).getText().toString()));
    }

    /**
     * The service tab groups the cloud's tools by their group, in the order the groups come.
     */
    @Test
    public void serviceTabGroupsTheTools() {
        // Group 2 "Service" holds two tools and group 1 "Debug" one; "Service" comes first because
        // its tool is added first.
        host.state().mainArea.tools.add(Reply.obj("toolID", 21, "title", "Warranty query", "toolGroup", 2, "toolGroupName", "Service", "position", 0));
        host.state().mainArea.tools.add(Reply.obj("toolID", 22, "title", "Remote setting", "toolGroup", 1, "toolGroupName", "Debug", "position", 0));
        host.state().mainArea.tools.add(Reply.obj("toolID", 23, "title", "Manuals", "toolGroup", 2, "toolGroupName", "Service", "position", 0));
        Activity main = logIn();
        ((SSCustomBottomNavigation) main.findViewById(R.id.common_ss_custom_bottom_navigation)).onClickMenu(2);
        RecyclerView tools = tab(main, TabToolsFragment.class).findViewById(R.id.rv_content);
        // Two items: one per tool group, not per tool.
        TestHost.await(() -> tools.getAdapter().getItemCount() == 2);
        List<String> texts = rows(tools);
        assertEquals("Service", texts.get(0));
        // All of Service's tools come before the Debug header, which comes before its own tool.
        assertTrue(texts.indexOf("Manuals") < texts.indexOf("Debug"));
        assertTrue(texts.indexOf("Debug") < texts.indexOf("Remote setting"));
    }

    /**
     * The user tab shows the user and, for the points tool, the points balance.
     */
    @Test
    public void userTabShowsUserAndPoints() {
        host.state().mainArea.tools.add(Reply.obj("toolID", 26, "title", "My points", "toolGroup", 1, "toolGroupName", "", "position", 2));
        // 300 points are set for the installer's userId, the key the user tab's points are looked
        // up by.
        host.state().mainArea.points.put(installer.userId, 300);
        Activity main = logIn();
        ((SSCustomBottomNavigation) main.findViewById(R.id.common_ss_custom_bottom_navigation)).onClickMenu(3);
        View user = tab(main, TabUserFragment.class);
        TestHost.await(() -> "inst1".equals(((TextView) user.findViewById(R.id.tv_user_name)).getText().toString()));
        RecyclerView functions = user.findViewById(R.id.rv_fun);
        // The texts are collected again on each poll, since the points text can arrive after the
        // list is first filled.
        TestHost.await(() -> rows(functions).contains("300"));
        assertTrue(rows(functions).contains("My points"));
    }

    /**
     * Looks the id up inside the given card so the match comes from that card.
     */
    private static String text(Activity activity, int card, int id) {
        return ((TextView) activity.findViewById(card).findViewById(id)).getText().toString();
    }
}
