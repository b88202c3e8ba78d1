/*
 * Checks the new function messages. Two versions are seeded, the list opened through the route
 * helper shows the newer one first, and picking it opens its detail. Opening marks the version
 * read in the stub account. After the main looper runs its delayed tasks, the list's first item
 * reads as read.
 */
package com.norverio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.message.adapter.NewFunctionListAdapter;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewFunctionMessageActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "ver1", "13800000410", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opening an unread new function shows its detail and marks it read; the list then shows it read. */
    @Test
    public void openingMarksRead() {
        host.state().messageArea.addVersion("2.0", "Smart scheduling", "<p>Plan the battery</p>");
        // The id is kept so the test can look for it in the account's read set.
        String id = host.state().messageArea.addVersion("2.1", "Dark mode", "<p>Night</p>").get("id").getAsString();

        RouteUtil.forwardNewFunctionMessage("New functions");
        Activity list = TestHost.next();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        TestHost.await(() -> TestHost.listTexts(list).size() == 2);
        // Version 2.1 was added last and is listed first.
        assertEquals("Dark mode", TestHost.listTexts(list).get(0));

        TestHost.pick(list.getWindow().getDecorView(), "Dark mode");
        Activity detail = TestHost.next();
        assertTrue(TestHost.texts(detail).contains("Dark mode"));
        TestHost.await(() -> account.readVersionMessages.contains(id));
        // Advances the main looper clock by 600 ms so that tasks posted with a delay up to that
        // long run before the list is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // readStatus is read from the adapter's data, so the list item itself must have been
        // refreshed.
        TestHost.await(() -> ((NewFunctionListAdapter) rows.getAdapter()).getData().get(0).getReadStatus() == 1);
    }
}
