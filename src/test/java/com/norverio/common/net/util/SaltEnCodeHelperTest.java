/*
 * Starts the app on a test host, opens a stub cloud route that records the plantName field of a
 * JSON POST, sends such a request through the app's shared OkHttp client, and checks that the
 * field arrives unchanged. Because the request goes through the app's own client, whatever that
 * client does to a request before sending it is applied here too.
 */
package com.norverio.common.net.util;

import static org.junit.Assert.assertEquals;

import com.norverio.common.net.retrofit.XYRetrofit;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The signing of the app's cloud calls, as its HTTP client sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class SaltEnCodeHelperTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A POST with a JSON body reaches the cloud with its fields. */
    @Test
    public void jsonPostKeepsItsBody() throws Exception {
        TestHost.launch();
        // A one-element array lets the route's lambda hand the field back, since a lambda cannot
        // assign a local variable.
        String[] received = new String[1];
        host.cloud.router().open("POST app/test/json", q -> {
            received[0] = q.param("plantName");
            return Reply.ok(null);
        });
        // execute() runs synchronously, so the route has already recorded the field when the
        // assertion runs; close() releases the response.
        XYRetrofit.okHttpClient().newCall(new Request.Builder().url(host.cloud.baseUrl() + "app/test/json")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"plantName\":\"Rooftop\"}"))
                .build()).execute().close();
        assertEquals("Rooftop", received[0]);
    }
}
