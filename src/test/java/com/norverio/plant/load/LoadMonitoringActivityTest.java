/*
 * Registers a plant's load monitoring modules through the stub cloud and checks the monitoring
 * page that follows. registerModule drives the guide screen with one serial number and returns the
 * page that opens after it; every test starts that way. The tests then add a second module from
 * the title bar, or delete the only one behind a password check. Each result is checked twice: by
 * the number of sections in the page's list, and by the modules stored in the stub state.
 */
package com.norverio.plant.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A plant's first load monitoring module registered from the guide, whose monitoring page then
 * opens; deleting the last module (with the log-in password) closes that page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMonitoringActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Uid of the plant that setUp creates. The guide is forwarded to it in every test.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer8", "Installer");
        plantUid = host.state().addPlant("installer8", Reply.obj("plantName", "Dairy", "type", 0));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Types a serial number into the guide and confirms it. The guide must finish, and the page
     * opened next is returned. Every test starts by calling this.
     */
    private Activity registerModule() {
        RouteUtil.forwardLoadMonitoringGuide(plantUid);
        Activity guide = TestHost.next();
        TestHost.type(guide.findViewById(R.id.et_module_sn), "LM80000001");
        TestHost.click(guide.findViewById(R.id.tv_confirm));
        Activity main = TestHost.next();
        assertTrue(guide.isFinishing());
        return main;
    }

    @Test
    public void registeredModuleOpensItsMonitoringPage() {
        Activity main = registerModule();
        // The registration reached the stub cloud. Its module list holds the typed serial number.
        assertEquals("LM80000001", host.state().plantArea.meterModules.get(0).get("moduleSn").getAsString());
        // The module's info card and its three chart sections.
        RecyclerView sections = main.findViewById(R.id.rv_content);
        // Four list items: one info card and three chart sections.
        TestHost.await(() -> sections.getAdapter().getItemCount() == 4);
    }

    @Test
    public void secondModuleAddedFromTheTitleBarGetsASelector() {
        Activity main = registerModule();
        // iv_edit2 opens the add-module dialog, and iv_edit opens the delete dialog.
        TestHost.click(main.findViewById(R.id.iv_edit2));
        Dialog add = dialogWith(R.id.sn_et);
        // Spaces around the serial number are typed on purpose. The stored value checked below has
        // no spaces.
        TestHost.type(add.findViewById(R.id.sn_et), " LM80000002 ");
        TestHost.click(add.findViewById(R.id.tv_confirm));
        // Confirming closes the dialog at once. The list then grows while the add call completes.
        assertFalse(add.isShowing());
        RecyclerView sections = main.findViewById(R.id.rv_content);
        // the module selector comes before the info card and the three chart sections
        TestHost.await(() -> sections.getAdapter().getItemCount() == 5);
        assertEquals("LM80000002", host.state().plantArea.meterModules.get(1).get("moduleSn").getAsString());
    }

    @Test
    public void deletingTheLastModuleNeedsThePasswordAndClosesThePage() {
        Activity main = registerModule();
        TestHost.click(main.findViewById(R.id.iv_edit));
        Dialog dialog = dialogWith(R.id.et_password);
        // A wrong password must show the "Wrong password" toast. The page stays open and the
        // module stays stored.
        TestHost.type(dialog.findViewById(R.id.et_password), "wrong");
        TestHost.click(dialog.findViewById(R.id.tv_confirm));
        TestHost.await(() -> "Wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(main.isFinishing());
        assertEquals(1, host.state().plantArea.meterModules.size());

        TestHost.click(main.findViewById(R.id.iv_edit));
        Dialog again = dialogWith(R.id.et_password);
        // The password that the delete is expected to accept. With it the last module is removed
        // and the page closes.
        TestHost.type(again.findViewById(R.id.et_password), "Passw0rd1");
        TestHost.click(again.findViewById(R.id.tv_confirm));
        TestHost.await(main::isFinishing);
        assertTrue(host.state().plantArea.meterModules.isEmpty());
    }

    /** The dialog a title icon opened (a loading dialog of the module's calls may have opened after it). */
    private static Dialog dialogWith(int viewId) {
        // The lambda below cannot assign a local variable, so the dialog it finds goes into a
        // one-slot array.
        Dialog[] shown = new Dialog[1];
        // Keeps only dialogs that are showing and hold the given view, so a loading dialog is
        // skipped. reduce keeps the last match in the shown list. await retries until a match
        // exists.
        TestHost.await(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null).reduce((a, b) -> b).orElse(null)) != null);
        return shown[0];
    }
}
