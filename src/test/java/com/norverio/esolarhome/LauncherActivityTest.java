/*
 * Runs the launcher's start paths against the in-process cloud: a first start through the privacy
 * policy and guide to the log-in, declining the policy, a stored valid session going to MainB, a
 * stored unknown session going to the log-in, and the launch advert. Each test prepares SPUtil
 * before launching, setting agreePolicy to skip the policy dialog, setting the token head and
 * access token to stand as a stored session, and setting launcher_guide_shown to skip the guide.
 * The next screen is read from TestHost.nextIntent, captured through a one-element array when it
 * has to be awaited.
 */
package com.norverio.esolarhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.login.ui.LoginActivity;
import com.norverio.main.activity.MainBActivity;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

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
     * A first start without a session: the privacy policy, the guide, then the log-in.
     */
    @Test
    public void withoutSessionGoesToLogIn() {
        Activity launcher = TestHost.launch();
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        TestHost.await(() -> pager.getVisibility() == View.VISIBLE);
        // The pager goes to index 3, is idled, and then its last child view's start button is
        // clicked.
        pager.setCurrentItem(3);
        TestHost.idle();
        TestHost.click(pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_start));

        Intent next = TestHost.nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes as it hands over to the log-in, and accepting the policy is stored
        // under agreePolicy.
        assertTrue(launcher.isFinishing());
        assertTrue(SPUtil.getBoolean("agreePolicy"));
    }

    /**
     * The guide's page shows its dots: the indicator is laid out with a height.
     */
    @Test
    public void guidePageShowsItsDots() {
        Activity launcher = TestHost.launch();
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        TestHost.await(() -> pager.getVisibility() == View.VISIBLE);
        // A positive height shows the dots indicator was laid out, not merely present.
        assertTrue(pager.getChildAt(0).findViewById(R.id.circlePageIndicator).getHeight() > 0);
    }

    /**
     * Declining the privacy policy ends the start.
     */
    @Test
    public void decliningThePolicyClosesTheApp() {
        Activity launcher = TestHost.launch();
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_cancel));
        // Cancelling finishes the launcher without starting any screen, so no next intent is
        // queued.
        assertTrue(launcher.isFinishing());
        assertNull(TestHost.nextIntent());
    }

    /**
     * With a session the user info is read from the cloud and the main screen of an installer
     * (MainB) opens.
     */
    @Test
    public void withSessionGoesToTheMainScreen() {
        // This account has the Installer role, which is the role the test expects to lead to
        // MainB.
        host.account("installer1", "13800000001", "", "Passw0rd1", "Installer");
        SPUtil.putBoolean("agreePolicy", true);
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        // The session is the token head and a token the cloud issued at logIn for installer1;
        // agreePolicy is set so no policy click is needed.
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("installer1"));

        Activity launcher = TestHost.launch();
        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);

        assertEquals(MainBActivity.class.getName(), next[0].getComponent().getClassName());
        // The user info loaded during start names the session's account.
        assertEquals("installer1", UserRepository.getInstance().getUserInfo().getLoginName());
        assertTrue(launcher.isFinishing());
    }

    /**
     * A session the cloud no longer knows ends in the log-in, with the stored session cleared.
     */
    @Test
    public void expiredSessionGoesToLogIn() {
        SPUtil.putBoolean("agreePolicy", true);
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        // The cloud never issued this token.
        SPUtil.put(UserRepository.ACCESS_TOKEN, "unknown-token");

        TestHost.launch();
        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);

        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The refused token leaves the app logged out, so the stored session is gone.
        assertFalse(UserRepository.getInstance().isLoggedIn());
    }

    /**
     * The launch advert shows for a few seconds, and on as many starts as its popFreq says.
     */
    @Test
    public void advertShowsAsOftenAsTheCloudSays() {
        // The advert image is served by the cloud, with popFreq 1.
        host.state().adImage = host.cloud.baseUrl() + "files/ad.png";
        host.state().adPopFreq = 1;
        SPUtil.putBoolean("agreePolicy", true);
        // With the policy and guide already marked done, the advert is the only thing between
        // launch and the next screen.
        SPUtil.putBoolean("launcher_guide_shown", true);

        Activity launcher = TestHost.launch();
        View skip = launcher.findViewById(R.id.tv_skip);
        TestHost.await(() -> skip.getVisibility() == View.VISIBLE);
        // While the advert shows, no next screen has started yet.
        assertNull(TestHost.nextIntent());
        // Advancing the main looper by three seconds lets the advert run out, after which the
        // log-in follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), TestHost.nextIntent().getComponent().getClassName());

        // On the second start the advert's single showing is used up, so the log-in follows at
        // once and the skip button stays GONE.
        Activity again = TestHost.launch();
        Intent[] next = new Intent[1];
        TestHost.await(() -> (next[0] = TestHost.nextIntent()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(View.GONE, again.findViewById(R.id.tv_skip).getVisibility());
    }
}
