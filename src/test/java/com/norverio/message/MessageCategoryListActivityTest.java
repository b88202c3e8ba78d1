/*
 * Checks the message category list. Three service messages are seeded with one marked read, and
 * the list, opened through the route helper, must show the service category with its unread count
 * and a message title. Picking the category opens that category's message list, whose title shows
 * the category name.
 */
package com.norverio.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class MessageCategoryListActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "cat1", "13800000406", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Each category shows its unread count (total minus read); a service row opens its list. */
    @Test
    public void categoriesShowUnreadCounts() {
        host.state().messageArea.addMessage(account, MessageCategoryType.SERVICE, 0, "Visit booked", "Monday");
        host.state().messageArea.addMessage(account, MessageCategoryType.SERVICE, 0, "Visit done", "Tuesday");
        // Marking this one read leaves 3 - 1 = 2 unread, the count expected on the row.
        host.state().messageArea.addMessage(account, MessageCategoryType.SERVICE, 0, "Invoice sent", "Wednesday")
                .addProperty("readStatus", 1);

        RouteUtil.forwardMessageList();
        Activity categories = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(categories).contains("Service messages"));
        List<String> rows = TestHost.listTexts(categories);
        // The row texts serve as the assertion message, so a failure shows what the row held.
        assertTrue(rows.toString(), rows.contains("2"));
        // The message added last shows on the row even though it is read.
        assertTrue(rows.contains("Invoice sent"));

        TestHost.pick(categories.getWindow().getDecorView(), "Service messages");
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("Visit booked"));
        // texts covers the whole screen, so it also finds the title outside the list.
        assertTrue(TestHost.texts(list).contains("Service messages"));
    }
}
