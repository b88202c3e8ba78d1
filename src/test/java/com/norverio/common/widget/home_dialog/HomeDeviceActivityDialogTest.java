/*
 * Logs in an end user on the EU overseas node and has the stub cloud serve a small PNG and a home
 * pop-up list with one device promotion whose background points at that PNG. The test opens the
 * main screen, polls until a HomeDeviceActivityDialog is showing, and then waits until its image
 * view has a drawable. shown() searches the dialogs that Robolectric records as shown.
 */
package com.norverio.common.widget.home_dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;

import com.norverio.common.R;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * The device promotion among the pop-ups of the home, as the cloud lists them after log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDeviceActivityDialogTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "promo1", "13800000341", "EndUser");
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the first promotion dialog that is still showing, or null; dialogs dismissed after
     * being shown are skipped by the isShowing check.
     */
    private static HomeDeviceActivityDialog shown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof HomeDeviceActivityDialog && dialog.isShowing()) {
                return (HomeDeviceActivityDialog) dialog;
            }
        }
        return null;
    }

    /** A device promotion with a picture shows the picture. */
    @Test
    public void devicePromotionShowsItsPicture() throws Exception {
        // A blank 64 × 32 RGB image is encoded to PNG in memory; its content does not matter, only
        // that it decodes as a picture.
        BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        // The route answers with the raw bytes and an image/png type, so the app's image loading
        // gets a real picture from the stub cloud.
        host.cloud.router().open("GET promo/battery.png", q -> Reply.raw(png.toByteArray(), "image/png"));
        // backgroundPicUrl is built from the stub's base URL, so the dialog's picture request
        // reaches the route opened just before.
        host.cloud.router().on("GET api/v1/sys/popups/getHomePagePopupList", q -> Reply.ok(Collections.singletonList(
                Reply.obj("id", "P1", "kind", "DEVICE_PROMOTION", "title", "Home battery", "subTitle", "New",
                        "content", "Store your sunshine", "confirmButtonText", "Have a look",
                        "backgroundPicUrl", host.cloud.baseUrl() + "promo/battery.png"))));

        RouteUtil.forwardMain();
        TestHost.next();
        HomeDeviceActivityDialog[] dialog = new HomeDeviceActivityDialog[1];
        TestHost.await(() -> {
            // Each poll runs the main looper 200 ms forward, so work the app posts with a delay
            // gets to run before the dialog is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (dialog[0] = shown()) != null;
        });
        ImageView image = dialog[0].findViewById(R.id.iv_image);
        // The picture loads asynchronously after the dialog is shown, so the test waits until the
        // image view has been given a drawable.
        TestHost.await(() -> image.getDrawable() != null);
    }
}
