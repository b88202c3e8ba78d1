/*
 * Walks from the third brand list to an unbound brand's page, presses bind, and drives the
 * authorisation page's JavaScript bridge directly with a token. The static webView() helper finds
 * the WebView inside an activity's view tree and is also used by the log-in test.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norverio.common.data.web.WebViewBaseActivity;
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

/**
 * An unbound heat pump brand's page: binding opens the brand's authorisation page, whose token
 * binds the brand to the plant and leads on to the brand's houses.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdBrandDetailActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Depth-first search over the view tree that returns the first WebView met, or null when the
     * tree has none.
     */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void authorisedBrandIsBoundToThePlant() {
        PlantTestSupport.logIn(host, "owner23", "EndUser");
        String plantUid = host.state().addPlant("owner23", Reply.obj("plantName", "Orchard"));
        RouteUtil.forwardThirdBrandList(plantUid, 0);
        Activity brands = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(brands).contains("PHNIX heat pumps"));
        TestHost.pick(brands.getWindow().getDecorView(), "PHNIX heat pumps");
        Activity detail = TestHost.next();
        assertEquals("PHNIX heat pumps", ((TextView) detail.findViewById(R.id.tv_brand)).getText().toString());

        // No brand is bound in this plant, so the pick above opened the brand page with its bind
        // button.
        TestHost.click(detail.findViewById(R.id.tv_bind));
        Activity web = TestHost.next();
        WebView page = webView(web.getWindow().getDecorView());
        // The bind button opens the brand's authorize URL on the stub cloud.
        assertEquals(host.cloud.baseUrl() + "brand/phnix/authorize", shadowOf(page).getLastLoadedUrl());
        // the brand's page hands the token to the app through its "app" bridge
        ((WebViewBaseActivity.JsHeatPumpLogin) shadowOf(page).getJavascriptInterface("app")).onTokenCallback("code-23", "");
        // Handing over the token finishes both the brand page and the web page, binds brand 7 and
        // starts the binding screen next.
        TestHost.await(detail::isFinishing);
        assertTrue(web.isFinishing());
        assertTrue(host.state().plantArea.boundBrands.get(plantUid).contains("7"));
        assertEquals(BindingDeviceActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());
    }
}
