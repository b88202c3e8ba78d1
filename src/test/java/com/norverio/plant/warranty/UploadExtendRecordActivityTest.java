/*
 * Lists the logged-in installer's warranty extension records from the stub. setUp seeds three
 * records: an approved one and a rejected one with a reason for this user, and one under another
 * login name that must not appear. The test checks that both review states and the reason are
 * shown and that exactly two rows are listed. The rejected, later-added record comes first, and
 * tapping it starts the extension screen in edit mode with the record's id.
 */
package com.norverio.plant.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantDeviceState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The user's warranty extension records, newest first, with their review state; a rejected one
 * shows why and opens again for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExtendRecordActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer20", "Installer");
        // promotions is the stub's shared list, so the records added here are what the screen
        // loads.
        List<com.google.gson.JsonObject> records = PlantDeviceState.of(host.state()).promotions;
        records.add(Reply.obj("id", "DP1", "loginName", "installer20", "deviceSn", "INV20000001", "promoteStatus", 1,
                "oldStandardWarrantyPeriod", "5", "oldStandardWarrantyYear", "5", "standardWarrantyPeriod", "7", "standardWarrantyYear", "7"));
        records.add(Reply.obj("id", "DP2", "loginName", "installer20", "deviceSn", "INV20000002", "promoteStatus", 2,
                "descprition", "The post cannot be found", "oldStandardWarrantyPeriod", "5"));
        // This record belongs to another login name and is left out, which is why the list holds
        // two rows.
        records.add(Reply.obj("id", "DP3", "loginName", "someone", "deviceSn", "INV20000003", "promoteStatus", 0));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void rejectedRecordShowsWhyAndOpensForEditing() {
        RouteUtil.forwardUploadExtendRecord();
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV20000001"));
        List<String> texts = TestHost.listTexts(screen);
        assertTrue(texts.contains(screen.getString(R.string.common_rejected)));
        assertTrue(texts.contains(screen.getString(R.string.common_approved)));
        assertTrue(texts.contains("The post cannot be found"));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 0 is DP2, which was added after DP1; this fits newest-first ordering.
        View rejected = list.findViewHolderForAdapterPosition(0).itemView;
        TestHost.click(rejected.findViewById(R.id.layout_bg));
        Intent next = TestHost.nextIntent();
        assertEquals(UploadExtendWarrantyActivity.class.getName(), next.getComponent().getClassName());
        // enterType 2 together with the record id reopens that record for editing, while new
        // requests in the form's own test use 1.
        assertEquals(2, next.getIntExtra("enterType", 0));
        assertEquals("DP2", next.getStringExtra("devicePromotionId"));
    }
}
