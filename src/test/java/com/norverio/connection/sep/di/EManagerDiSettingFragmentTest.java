package com.norverio.connection.sep.di;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The DI setting of a cloud e-Manager, through its menu and the dry-contact menu: the screen shows
 * the e-Manager's DI function and saves the one picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EManagerDiSettingFragmentTest {
    private static final String E_MANAGER = "M557240110000001";

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
    }

    @After
    public void tearDown() {
        EmsDataManager.getInstance().reset();
        LocalApiConstants.getInstance().setUrl(null, null);
        host.stop();
    }

    @Test
    public void theDiFunctionPickedIsSaved() {
        host.state().emsArea.area(E_MANAGER, "di").addProperty("di0", 1);
        EManagerMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), E_MANAGER);
        Activity menu = TestHost.next();
        String dryContact = menu.getString(R.string.local_dry_contact_setting);
        TestHost.await(() -> TestHost.listTexts(menu).contains(dryContact));
        TestHost.pick(menu.getWindow().getDecorView(), dryContact);
        Activity dryContacts = TestHost.next();
        String di = menu.getString(R.string.local_di_setting);
        TestHost.await(() -> TestHost.listTexts(dryContacts).contains(di));
        TestHost.pick(dryContacts.getWindow().getDecorView(), di);
        Activity screen = TestHost.next();
        try { TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.local_14_germany))); } catch (AssertionError e) { com.norverio.esolarhome.TestHost.print("DBG", screen); System.out.println("DBG toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); System.out.println("DBG list " + com.norverio.esolarhome.TestHost.listTexts(screen)); throw e; } //DBG

        TestHost.click(screen.findViewById(R.id.layout_select));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.local_emergency_stop));
        System.out.println("DBG dialog " + TestHost.dialog() + " " + TestHost.texts(screen)); //DBG
        TestHost.click(screen.findViewById(R.id.bnt_next));
        TestHost.idle(); System.out.println("DBG after " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + TestHost.listTexts(screen)); //DBG
        TestHost.await(() -> "2".equals(host.state().emsArea.area(E_MANAGER, "di").get("di0").getAsString()));
        // The screen reads the saved function back.
        TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.local_emergency_stop)));
    }
}
