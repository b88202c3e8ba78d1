/*
 * Walks from the plant's brand list to the Shelly log-in screen and tests its check of the
 * binding. The selected plant is put in shared data first, and the brand list is routed for that
 * plant. Picking Shelly and tapping bind opens a log-in page whose web view must load the stub
 * cloud's Shelly log-in path for the plant. Tapping the check button before the stub has a bound
 * brand shows a toast and keeps the page open. After the binding is seeded, the same tap closes
 * both the log-in screen and the device types screen.
 */
package com.norverio.plant.shelly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.heat_pump.ThirdBrandDetailActivityTest;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The Shelly account log-in for the selected plant, opened from the Shelly brand's device types:
 * the brand's page opens for the plant, and the check passes only once the account is bound, which
 * closes the log-in and the device types.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellyLoginActivityTest {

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
    public void boundAccountClosesTheLogIn() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner32", "EndUser");
        String plantUid = host.state().addPlant("owner32", Reply.obj("plantName", "Lighthouse"));
        // Converts the stub's plant JSON into PlantBasicInfo and stores it as the selected plant,
        // so the screens opened next work on this plant.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(user, plantUid).toString(), PlantBasicInfo.class));
        RouteUtil.forwardThirdBrandList(plantUid, 0);
        Activity brands = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(brands).contains("Shelly"));
        TestHost.pick(brands.getWindow().getDecorView(), "Shelly");
        Activity types = TestHost.next();
        TestHost.click(types.findViewById(R.id.tv_bind));
        Activity login = TestHost.next();
        // Finds the web view with a helper from another test class and reads the last URL recorded
        // by Robolectric's shadow.
        String url = shadowOf(ThirdBrandDetailActivityTest.webView(login.getWindow().getDecorView())).getLastLoadedUrl();
        // startsWith allows a query or further path after the plant uid.
        assertTrue(url, url.startsWith(host.cloud.baseUrl() + "brand/Shelly/login/" + plantUid));

        TestHost.click(login.findViewById(R.id.iv_edit));
        TestHost.await(() -> "No Shelly account is bound to this plant".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Seeds a bound brand for the plant in the stub; only after this does the check pass.
        host.state().plantArea.boundBrands.put(plantUid, Collections.singleton("9"));
        TestHost.click(login.findViewById(R.id.iv_edit));
        TestHost.await(login::isFinishing);
        // The device types screen finishes as well, so a passing check closes both screens, not
        // just the log-in.
        TestHost.await(types::isFinishing);
    }
}
