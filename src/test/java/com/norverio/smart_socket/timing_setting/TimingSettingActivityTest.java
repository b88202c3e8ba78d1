/*
 * Checks the socket's timing-plan screen over the network. It covers listing the cloud's plans,
 * saving an added plan along with them, and refusing a duplicate. openTiming seeds one plan, opens
 * the screen and waits until that plan's time shows; each test then taps add and save. A plan
 * added on the screen is saved with hour 0, week value 0 and open set. That is why a seeded plan
 * at 00:00 with week 0 counts as equal to it.
 */
package com.norverio.smart_socket.timing_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.utils.Constants;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimingSettingActivityTest {
    private static final String SN = "SS2401000002";
    private final TestHost host = new TestHost();
    /**
     * The socket state in the host's cloud, kept so tests can seed plans and read what the screen
     * saves.
     */
    private SocketRoutes.State sockets;

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Heater", "deviceState", 1, "power", "500"));
        sockets = SocketRoutes.state(host.state());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity openTiming(int hour, int min, int week) {
        List<JsonObject> plans = new ArrayList<>();
        plans.add(Reply.obj("hour", hour, "min", min, "weekValue", week, "enable", true, "open", true));
        // Replaces any existing plans for the serial with this single one.
        sockets.schedules.put(SN, plans);
        RouteUtil.forwardSmartSocketTimingSetting(SN, Constants.CONNECT_TYPE_NET);
        Activity timing = TestHost.next();
        // Waits for the time as the list shows it, zero-padded: hour 7 and minute 30 give "07:30".
        TestHost.await(() -> TestHost.listTexts(timing).contains(String.format("%02d:%02d", hour, min)));
        return timing;
    }

    /**
     * The plans the cloud keeps are listed; a plan added on the screen is saved with them.
     */
    @Test
    public void addedPlanIsSavedWithTheOthers() {
        // Week value 31 at 07:30 makes this plan differ from the plan added next.
        Activity timing = openTiming(7, 30, 31);
        TestHost.click(timing.findViewById(R.id.layout_add));
        TestHost.click(timing.findViewById(R.id.tv_save));
        TestHost.await(() -> sockets.schedules.get(SN).size() == 2);
        // The added plan is saved first, ahead of the cloud's plan.
        JsonObject added = sockets.schedules.get(SN).get(0);
        assertEquals(0, added.get("hour").getAsInt());
        assertEquals(0, added.get("weekValue").getAsInt());
        assertTrue(added.get("open").getAsBoolean());
        assertEquals(7, sockets.schedules.get(SN).get(1).get("hour").getAsInt());
    }

    /**
     * Two switch-on plans at the same time on the same days are refused and nothing is sent.
     */
    @Test
    public void twoEqualPlansAreNotSaved() {
        // Uses the same hour, minute and week value as a newly added plan.
        Activity timing = openTiming(0, 0, 0);
        TestHost.click(timing.findViewById(R.id.layout_add));
        TestHost.click(timing.findViewById(R.id.tv_save));
        assertEquals(timing.getString(R.string.common_have_already_set_timer_tip), ShadowToast.getTextOfLatestToast());
        // Read at once: the refusal leaves the cloud's single plan as it was.
        assertEquals(1, sockets.schedules.get(SN).size());
    }
}
