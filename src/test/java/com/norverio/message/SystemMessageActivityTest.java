/*
 * Checks the system message screen. Three system messages and one activity message are seeded, and
 * the screen opens on the unread tab. The tab labels carry counts, here 3 for all and 2 for
 * unread, and the unread list leaves out the read message. Tapping the all tab lists the read
 * message too, while the activity message never shows.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "sys1", "13800000409", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** System messages open on the unread tab with the counts of each tab; "all" lists every one. */
    @Test
    public void unreadTabThenAll() {
        host.state().messageArea.addMessage(account, MessageCategoryType.SYSTEM, 0, "Update ready", "Version 2");
        // A different value in the third argument does not move the message out of the system
        // category or out of the unread count.
        host.state().messageArea.addMessage(account, MessageCategoryType.SYSTEM, 2, "Plant added", "Roof");
        // This message is read, so it counts under all but not under unread: 3 system messages in
        // all, 2 unread.
        host.state().messageArea.addMessage(account, MessageCategoryType.SYSTEM, 0, "Welcome", "Hello").addProperty("readStatus", 1);
        host.state().messageArea.addMessage(account, MessageCategoryType.ACTIVITY, 0, "Offer", "10%");

        RouteUtil.forwardSystemMessage();
        Activity messages = TestHost.next();
        TextView all = messages.findViewById(R.id.tv_all);
        TestHost.await(() -> all.getText().toString().endsWith("(3)"));
        // The unread label is the string resource followed by the count in brackets.
        assertEquals(messages.getString(R.string.common_unread) + "(2)", ((TextView) messages.findViewById(R.id.tv_unread)).getText().toString());
        TestHost.await(() -> TestHost.listTexts(messages).containsAll(Arrays.asList("Update ready", "Plant added")));
        assertTrue(!TestHost.listTexts(messages).contains("Welcome"));

        TestHost.click(all);
        TestHost.await(() -> TestHost.listTexts(messages).contains("Welcome"));
        // The activity message belongs to another category and stays out even under all.
        assertTrue(!TestHost.listTexts(messages).contains("Offer"));
    }
}
