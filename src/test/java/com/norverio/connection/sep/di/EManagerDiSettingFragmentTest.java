/*
 * Tests an e-Manager's DI setting through the cloud, with host supplied by CloudEmsTest. The
 * e-Manager's area data in host.state().emsArea decides which menus appear, and it also receives
 * the saved DI value. One test goes from the menu to the dry-contact menu to the DI screen, picks
 * a function and checks that the stored value changes. The other checks that the dry-contact entry
 * is missing when DI is switched off.
 */
package com.norverio.connection.sep.di;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The DI setting of a cloud e-Manager, through its menu and the dry-contact menu: the screen shows
 * the e-Manager's DI function and saves the one picked; without DI (nor load) there is no
 * dry-contact menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EManagerDiSettingFragmentTest extends CloudEmsTest {
    private static final String E_MANAGER = "M557240110000001";

    @Test
    public void theDiFunctionPickedIsSaved() {
        // di0 starts at 1, the value the DI screen is expected to show with the label it awaits
        // below.
        host.state().emsArea.area(E_MANAGER, "di").addProperty("di0", 1);
        EManagerMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), E_MANAGER);
        Activity menu = TestHost.next();
        String dryContact = menu.getString(R.string.local_dry_contact_setting);
        // The menu is filled from the cloud, so the test waits for the dry-contact row before
        // picking it.
        TestHost.await(() -> TestHost.listTexts(menu).contains(dryContact));
        TestHost.pick(menu.getWindow().getDecorView(), dryContact);
        Activity dryContacts = TestHost.next();
        String di = menu.getString(R.string.local_di_setting);
        TestHost.await(() -> TestHost.listTexts(dryContacts).contains(di));
        TestHost.pick(dryContacts.getWindow().getDecorView(), di);
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.local_14_germany)));

        TestHost.click(screen.findViewById(R.id.layout_select));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.local_emergency_stop));
        TestHost.click(screen.findViewById(R.id.bnt_next));
        // Picking emergency stop and pressing next should store "2" as di0 in the host's area.
        TestHost.await(() -> "2".equals(host.state().emsArea.area(E_MANAGER, "di").get("di0").getAsString()));
    }

    @Test
    public void anEManagerWithoutDiNorLoadHasNoDryContactMenu() {
        // Only diFlag "0" is seeded and there is no load data, so neither condition for the
        // dry-contact menu holds.
        host.state().emsArea.area(E_MANAGER, "info").addProperty("diFlag", "0");
        EManagerMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), E_MANAGER);
        Activity menu = TestHost.next();
        // Waiting for the wiring mode row proves the menu has loaded; otherwise the absence check
        // could pass on a list that is still empty.
        TestHost.await(() -> TestHost.listTexts(menu).contains(menu.getString(R.string.local_wiring_mode)));
        assertFalse(TestHost.listTexts(menu).contains(menu.getString(R.string.local_dry_contact_setting)));
    }
}
