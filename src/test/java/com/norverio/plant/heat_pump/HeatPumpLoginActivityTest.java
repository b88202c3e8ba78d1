/*
 * Reaches the brand's page through the third brand list, then routes the log-in page over it and
 * feeds URLs to the log-in WebView's client the way the WebView would. follow() returns the
 * client's decision: false means the page loads the link itself, true means the app took it over.
 * The test checks both the decision and which pages are finishing.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * The heat pump brand's log-in page, over the brand's page in the app: links within the brand's
 * site stay in the page; the redirect that carries the authorisation code ends the log-in and the
 * code binds the brand to the plant.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpLoginActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The brand's page moving on to the URL, as the page's WebView reports it. */
    private static boolean follow(WebView page, String url) {
        // A dynamic proxy implements the request interface: getUrl gives the parsed URL, getMethod
        // gives GET, any method returning boolean answers true and everything else returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(url) : method.getName().equals("getMethod") ? "GET"
                                : method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request);
    }

    @Test
    public void codeFromTheBrandBindsIt() {
        PlantTestSupport.logIn(host, "owner33", "EndUser");
        String plantUid = host.state().addPlant("owner33", Reply.obj("plantName", "Lock"));
        RouteUtil.forwardThirdBrandList(plantUid, 0);
        Activity brands = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(brands).contains("PHNIX heat pumps"));
        TestHost.pick(brands.getWindow().getDecorView(), "PHNIX heat pumps");
        // The brand's page is kept so the end of the log-in can be seen to finish it too.
        Activity detail = TestHost.next();

        String loginUrl = host.cloud.baseUrl() + "brand/phnix/login";
        RouteUtil.forwardHeatPumpLogin(loginUrl);
        Activity login = TestHost.next();
        WebView page = ThirdBrandDetailActivityTest.webView(login.getWindow().getDecorView());
        assertEquals(loginUrl, shadowOf(page).getLastLoadedUrl());
        // A further step on the log-in URL stays in the page and the log-in screen stays open.
        assertFalse(follow(page, loginUrl + "?step=password"));
        assertFalse(login.isFinishing());

        // The done URL carrying code c33 is taken over and finishes the log-in at once; the brand
        // page finishes later, once brand 7 is bound.
        assertTrue(follow(page, loginUrl + "/done?code=c33&state=s"));
        assertTrue(login.isFinishing());
        TestHost.await(detail::isFinishing);
        assertTrue(host.state().plantArea.boundBrands.get(plantUid).contains("7"));
    }
}
