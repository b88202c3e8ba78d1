/*
 * Walks the app from its launcher intent to the main screen against the in-process cloud, printing
 * each screen along the way. setUp registers the end-user account "demo" and attaches a plant
 * whose todayEnergy of "21.5" later marks the main screen as loaded. The test accepts the privacy
 * policy, moves through the guide, chooses the China node on the log-in screen and dismisses the
 * node guide if it shows, then logs in with the registered name and password. Finally it starts
 * the MainBActivity intent produced by the log-in.
 */
package com.norverio.esolarhome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norverio.main.activity.MainBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start: the cloud stand-in in-process, then the app from its launcher intent as
 * Android starts it, printing what each screen shows (launcher, privacy policy, guide, log-in,
 * node choice, then the main screen after a log-in with a registered account).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // The cloud's base URL is printed so the run's output shows which server the app talked
        // to.
        System.out.println("Cloud stand-in at " + host.cloud.baseUrl());
        host.account("demo", "13800138000", "demo@example.com", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Rooftop");
        plant.addProperty("systemPower", "8.2");
        plant.addProperty("todayEnergy", "21.5");
        // The plant belongs to "demo", so it is this account's main screen that lists it.
        host.state().addPlant("demo", plant);
        System.out.println("Registered account: demo / Passw0rd1 (phone 13800138000)");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startsFromTheLauncherIntent() {
        Activity launcher = TestHost.launch();
        TestHost.print("launcher with the privacy policy", launcher);
        // Confirming the privacy policy lets the guide appear.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        ViewPager pager = launcher.findViewById(R.id.view_pager);
        TestHost.await(() -> pager.getVisibility() == View.VISIBLE);
        TestHost.print("guide, page 1", launcher);
        // The pager is moved to index 3, idled so the move settles, and the start button is taken
        // from its last child view.
        pager.setCurrentItem(3);
        TestHost.idle();
        TestHost.click(pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_start));

        Activity login = TestHost.next();
        // The log-in screen counts as ready once "China" shows among its texts, which comes from
        // the node choice dialog.
        TestHost.await(() -> TestHost.texts(login).contains("China"));
        TestHost.print("log-in, choosing the node", login);
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "China");
        // Log-in views come from the login module's R, not the app's.
        TestHost.click(TestHost.dialog().findViewById(com.norverio.login.R.id.tv_confirm));
        // The node guide dialog does not always follow, so it is confirmed only while showing.
        if (TestHost.dialog().isShowing()) {
            TestHost.print("node guide", login);
            TestHost.click(TestHost.dialog().findViewById(com.norverio.login.R.id.tv_confirm));
        }
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_account), "demo");
        TestHost.type(login.findViewById(com.norverio.login.R.id.et_password), "Passw0rd1");
        TestHost.print("log-in, filled in", login);

        TestHost.click(login.findViewById(com.norverio.login.R.id.tv_login));
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda, because a lambda can only
        // capture effectively final locals.
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(MainBActivity.class.getName(), next[0].getComponent().getClassName());
        // The intent is checked to target MainBActivity and is then started explicitly.
        Activity main = TestHost.start(next[0]);
        // The main screen is done loading once the plant's "21.5" appears.
        TestHost.await(() -> TestHost.texts(main).contains("21.5"));
        TestHost.print("main screen", main);
    }
}
