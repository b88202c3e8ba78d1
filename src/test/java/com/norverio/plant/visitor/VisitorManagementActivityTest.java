/*
 * Opens a plant's visitor list with one seeded visitor at permission 1, shown as View only, and
 * waits until the visitor's name is listed. One test changes the permission through the row's edit
 * button and a bottom list, expecting Operate on screen and value 2 in the stub. The other deletes
 * the visitor through the row's delete button and a confirm dialog, expecting both the stub's list
 * and the adapter to be empty. Both tests act on the first row, so they rely on setUp seeding a
 * single visitor.
 */
package com.norverio.plant.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plant's visitors: listed with their permission, given another permission, removed.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorManagementActivityTest {

    private final TestHost host = new TestHost();
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "owner5", "EndUser");
        String plantUid = host.state().addPlant("owner5", Reply.obj("plantName", "Home"));
        // The record ties a share id and a target user to the plant. sharePermission 1 is what the
        // list shows as View only.
        host.state().plantArea.visitors.add(Reply.obj("shareId", "S1", "plantUid", plantUid, "targetUserId", "U9",
                "targetUserName", "grandma", "sharePermission", 1));
        RouteUtil.forwardVisitorManagement(plantUid);
        screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("grandma"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Looked up on every call, because rows are read again after the list reloads.
     */
    private RecyclerView list() {
        return screen.findViewById(R.id.rv_content);
    }

    @Test
    public void permissionChangeIsSavedAndShown() {
        assertTrue(TestHost.listTexts(screen).contains("View only"));
        TestHost.click(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        TestHost.await(() -> TestHost.dialog() instanceof BottomListDialog && TestHost.dialog().isShowing());
        // Picking an entry saves at once; no confirm step follows before the list shows the new
        // permission.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Operate");

        TestHost.await(() -> TestHost.listTexts(screen).contains("Operate"));
        // The stub changes the record in place, so index 0 is still the same visitor.
        assertEquals(2, host.state().plantArea.visitors.get(0).get("sharePermission").getAsInt());
    }

    @Test
    public void removedVisitorLeavesTheList() {
        TestHost.click(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        TestHost.await(() -> TestHost.dialog() != null && TestHost.dialog().isShowing());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(() -> host.state().plantArea.visitors.isEmpty());
        // The test waits on both the stub and the adapter, because the list empties only after the
        // delete has been handled.
        TestHost.await(() -> list().getAdapter().getItemCount() == 0);
    }
}
