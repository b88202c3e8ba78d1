/*
 * Checks that the system message detail screen shows a device message's rows, content and
 * solution, and marks the message read in the host's cloud. setUp starts a fresh host and logs in
 * an end user before each test, and tearDown stops it. The test seeds a plant and a device message
 * in the cloud state, opens the detail through RouteUtil with the message id, and waits for the
 * screen to load before asserting.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.data.MessageCategoryType;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageDetailActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The returned account owns the message that addDeviceMessage creates below.
        account = LoggedIn.as(host, "msg2", "13800000402", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The detail shows the message's subject, time, plant, device and the time of the device's last
     * data, and its content, with its solution.
     */
    @Test
    public void detailShowsTheMessage() {
        // The message carries only this uid, so "Roof plant" on the screen can only come from
        // looking the plant up.
        String plantUid = host.state().addPlant("msg2", Reply.obj("plantName", "Roof plant"));
        JsonObject m = host.state().messageArea.addDeviceMessage(account, MessageCategoryType.SYSTEM, 6, "Device offline",
                "No data since 8:00", plantUid, "INV9001", "2024-01-02 08:00");
        // m is the record the cloud state serves. The solution added here reaches the screen, and
        // the screen's read mark shows up on m.
        m.addProperty("solution", "Check the router");

        RouteUtil.forwardSystemMessageDetail("System message", m.get("id").getAsString());
        Activity detail = TestHost.next();
        // The detail loads after the call returns, so rows read before the content appears could
        // be empty.
        TestHost.await(() -> TestHost.texts(detail).contains("No data since 8:00"));
        List<String> rows = TestHost.listTexts(detail);
        // sendTime is read back from the record because addDeviceMessage fills it in. The rows go
        // into the failure message so a failure shows what was listed.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Device offline", m.get("sendTime").getAsString(), "Roof plant",
                "INV9001", detail.getString(R.string.common_last_data_packet_time), "2024-01-02 08:00")));
        assertTrue(TestHost.texts(detail).contains("Check the router"));
        // Opening the detail sets readStatus to 1 in the cloud.
        assertEquals(1, m.get("readStatus").getAsInt());
    }
}
