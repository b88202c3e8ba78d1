/*
 * Checks one category's message list. Two activity messages and one system message are seeded
 * unread, and the activity list is opened by the route helper with a title. Only activity messages
 * may appear. The clean icon must then set readStatus to 1 on both activity messages while the
 * system message stays at 0. The assertions read the stub's own message objects.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.data.MessageCategoryType;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "msg1", "13800000401", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A category's list shows that category's messages only; the clean icon marks all of them
     * read, and no message of another category.
     */
    @Test
    public void listShowsCategoryAndReadsAll() {
        // addMessage returns the stored message object, which is kept so its readStatus can be
        // checked afterwards.
        JsonObject a = host.state().messageArea.addMessage(account, MessageCategoryType.ACTIVITY, 0, "Spring offer", "10% off");
        JsonObject b = host.state().messageArea.addMessage(account, MessageCategoryType.ACTIVITY, 0, "Summer offer", "20% off");
        JsonObject system = host.state().messageArea.addMessage(account, MessageCategoryType.SYSTEM, 0, "Maintenance", "Tonight");

        RouteUtil.forwardMessageListActivity(MessageCategoryType.ACTIVITY, "Activities");
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("Spring offer"));
        List<String> texts = TestHost.listTexts(list);
        assertTrue(texts.contains("Summer offer"));
        // A system message must not appear in the activity list.
        assertFalse(texts.contains("Maintenance"));
        // The title passed to the route helper is shown on screen.
        assertTrue(TestHost.texts(list).contains("Activities"));

        TestHost.click(list.findViewById(R.id.iv_edit));
        // The wait is on one message, and a is checked right after it.
        TestHost.await(() -> b.get("readStatus").getAsInt() == 1);
        assertEquals(1, a.get("readStatus").getAsInt());
        assertEquals(0, system.get("readStatus").getAsInt());
    }
}
