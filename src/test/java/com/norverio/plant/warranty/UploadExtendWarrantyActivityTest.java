/*
 * Drives the warranty extension form in three cases. In the first, a rejected record is routed
 * with entry type 2 and its id. The form fills from the stub record, the link is changed and
 * saved, and the record must return to state 0 with the new link while keeping its platform and
 * screenshot. In the second, an end user whose only inverter already has a record opens entry type
 * 1 and sees the reminder view rather than the success view. In the third, an installer saving an
 * incomplete form gets one toast per missing field, in the order SN, platform, screenshot, and
 * nothing is stored.
 */
package com.norverio.plant.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Sending a warranty extension: a rejected record opens with what was sent and goes back for
 * review with the new link; an end user without a device to extend is told so; an installer's
 * request needs an SN, a platform and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExtendWarrantyActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void rejectedRecordIsSentAgain() {
        PlantTestSupport.logIn(host, "installer21", "Installer");
        JsonObject record = Reply.obj("id", "DP1", "loginName", "installer21", "deviceSn", "INV21000001", "promoteStatus", 2,
                "descprition", "The post cannot be found", "socialPlatform", 2, "shareLink", "https://example.com/old");
        // Screenshots are stored as a JSON array of URLs, and the test later checks that this one
        // is unchanged after resubmission.
        record.add("imgUrlList", Reply.GSON.toJsonTree(new String[]{"http://127.0.0.1/f/shot.png"}));
        PlantDeviceState.of(host.state()).promotions.add(record);

        RouteUtil.forwardUploadExtendWarranty(2, "DP1");
        Activity edit = TestHost.next();
        TextView link = edit.findViewById(R.id.et_url);
        // Waits for the link field to fill from the record, since the form loads it after opening.
        TestHost.await(() -> "https://example.com/old".equals(link.getText().toString()));
        assertEquals("INV21000001", ((TextView) edit.findViewById(R.id.et_sn2)).getText().toString());
        TestHost.type(link, "https://example.com/new");
        TestHost.click(edit.findViewById(R.id.tv_save));

        // The record object is the stub's own, so the resubmitted state of 0 can be read here
        // directly.
        TestHost.await(() -> record.get("promoteStatus").getAsInt() == 0);
        assertEquals("https://example.com/new", record.get("shareLink").getAsString());
        assertEquals(2, record.get("socialPlatform").getAsInt());
        assertEquals("http://127.0.0.1/f/shot.png", record.getAsJsonArray("imgUrlList").get(0).getAsString());
        // On success the data view hides and the success view shows.
        TestHost.await(() -> edit.findViewById(R.id.ll_data_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.cl_submit_ok).getVisibility());
    }

    @Test
    public void endUserWithoutDeviceToExtendIsTold() {
        PlantTestSupport.logIn(host, "owner21", "EndUser");
        String uid = host.state().addPlant("owner21", Reply.obj("plantName", "Home"));
        // The device is registered and then listed as the plant's inverter. Its SN already has a
        // state-0 record, so the user has nothing left to extend.
        host.state().plantArea.addDevice("INV21000002", 0, "5000");
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV21000002"));
        PlantDeviceState.of(host.state()).promotions.add(Reply.obj("id", "DP2", "loginName", "owner21", "deviceSn", "INV21000002", "promoteStatus", 0));

        // Entry type 1 with no id opens a new request.
        RouteUtil.forwardUploadExtendWarranty(1, null);
        Activity add = TestHost.next();
        // The form hides for this user too, but the reminder view shows instead of the success
        // view.
        TestHost.await(() -> add.findViewById(R.id.ll_data_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, add.findViewById(R.id.cl_submit_remind).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.cl_submit_ok).getVisibility());
    }

    @Test
    public void installerMustGiveSnPlatformAndScreenshot() {
        PlantTestSupport.logIn(host, "installer22", "Installer");
        RouteUtil.forwardUploadExtendWarranty(1, null);
        Activity add = TestHost.next();
        // Each save stops at the first missing field, so fields are filled one at a time to reach
        // each toast.
        TestHost.click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.common_please_input_sn), ShadowToast.getTextOfLatestToast());

        TestHost.type(add.findViewById(R.id.et_sn2), "INV22000001");
        TestHost.click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.common_select_social_platform), ShadowToast.getTextOfLatestToast());

        // Picks a platform by its label in the platform list.
        TestHost.pick(add.findViewById(R.id.rv_select), "YouTube");
        TestHost.click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.common_please_upload_image), ShadowToast.getTextOfLatestToast());
        // No save got through, so the stub holds no record.
        assertTrue(PlantDeviceState.of(host.state()).promotions.isEmpty());
    }
}
