/*
 * Opens the Australian city search by its route with an installer logged in. It types a partial
 * name and searches, and the stub cloud's answer fills the list. Tapping the one match ends the
 * screen with RESULT_OK and the city, as JSON, in the result's aus_city extra.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.route.RouteUrl;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding an Australian city: the cities the cloud finds by name, the one tapped handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAusAddressActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer11", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void tappedCityIsHandedBack() {
        ARouter.getInstance().build(RouteUrl.SELECT_AUS_ADDRESS_ACTIVITY).navigation();
        Activity screen = TestHost.next();
        TestHost.type(screen.findViewById(R.id.et_city), "new");
        TestHost.click(screen.findViewById(R.id.tv_search));
        // The search answers after the tap, so the test waits for the city's row.
        TestHost.await(() -> TestHost.listTexts(screen).contains("Newcastle, New South Wales 2300"));
        // "new" matches exactly one city, so that row is the list's only text.
        assertEquals(1, TestHost.listTexts(screen).size());

        TestHost.pick(screen.getWindow().getDecorView(), "Newcastle, New South Wales 2300");
        // The tap ends the screen at once, with no wait needed.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Only a substring of the returned JSON is checked: its stateCode is NSW.
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("aus_city").contains("\"stateCode\":\"NSW\""));
    }
}
