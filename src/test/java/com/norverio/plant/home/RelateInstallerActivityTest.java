/*
 * Links a plant to an installer through the invite dialog of the relate-installer page. An end
 * user logs in and owns the plant. A second, installer account is only created; its generated
 * invitation code is typed into the dialog, and its company name is what the lookup must show.
 * After confirming, the test checks the code stored on the plant and the company and email shown
 * on the page.
 */
package com.norverio.plant.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.route.RouteUrl;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plant linked to its installer by the installer's invitation code: the code is looked up, saved
 * with the plant, and the installer found is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RelateInstallerActivityTest {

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
    public void installerFoundByCodeIsLinked() {
        CloudState.Account owner = PlantTestSupport.logIn(host, "owner26", "EndUser");
        // This installer never logs in: only its invitation code, company name and email are used
        // by the test.
        CloudState.Account installer = host.account("fitter26", "", "fitter26@example.com", "Passw0rd1", "Installer");
        // The company name is set before the lookup, so the dialog and page can only show it if
        // they read it from this account.
        installer.companyName = "Bright Roofs";
        String plantUid = host.state().addPlant("owner26", Reply.obj("plantName", "Dairy"));
        ARouter.getInstance().build(RouteUrl.RELATE_INSTALLER_ACTIVITY).withString("plant_uid", plantUid).navigation();
        Activity page = TestHost.next();

        TestHost.click(page.findViewById(R.id.tv_relate));
        Dialog dialog = TestHost.dialog();
        TestHost.type(dialog.findViewById(R.id.et_content), installer.invitationCode);
        TestHost.click(dialog.findViewById(R.id.tv_query));
        // The lookup result is awaited, so confirm is only pressed once the found company is shown
        // in the dialog.
        TestHost.await(() -> "Bright Roofs".equals(((TextView) dialog.findViewById(R.id.tv_company)).getText().toString()));
        TestHost.click(dialog.findViewById(R.id.tv_confirm));
        // The dialog closing is the sign that the link was saved, and the state checks below rely
        // on it.
        TestHost.await(() -> !dialog.isShowing());

        // The plant's stored inviteCode is read through the owner's account and must equal the
        // installer's code exactly.
        assertEquals(installer.invitationCode, host.state().plant(owner, plantUid).get("inviteCode").getAsString());
        // The page behind the dialog shows the installer's company and email without being
        // reopened.
        assertEquals("Bright Roofs", ((TextView) page.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("fitter26@example.com", ((TextView) page.findViewById(R.id.tv_email)).getText().toString());
    }
}
