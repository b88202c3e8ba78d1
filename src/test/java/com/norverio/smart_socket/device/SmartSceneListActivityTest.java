/*
 * Checks the scene list reached from a socket's page. The list must show only the scenes of the
 * socket's plant, and switching a scene on must reach both the cloud and the row's icon. setUp
 * seeds an account with one socket and keeps its plant uid. The test adds three scenes, two for
 * that plant and one for another, then goes from the page to the scene list. The switch state is
 * read from the drawable resource that the row's image was created from.
 */
package com.norverio.smart_socket.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartSceneListActivityTest {
    private static final String SN = "SS2401000012";
    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account account = DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Heater", "deviceState", 1));
        // The scenes below are added under this uid so that they belong to the socket's plant.
        plantUid = account.plants.get(0).get("plantUid").getAsString();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The socket page's smart settings list the plant's scenes (not another plant's); the switch
     * of a scene that is off turns it on in the cloud and on the row.
     */
    @Test
    public void listsThePlantsScenesAndSwitchesOne() {
        SocketRoutes.State sockets = SocketRoutes.state(host.state());
        // The third argument is the scene's starting status; "Sunny boost" starts at 0 and is the
        // scene that gets switched on.
        sockets.addScene(plantUid, "Night charging", 1);
        JsonObject sunny = sockets.addScene(plantUid, "Sunny boost", 0);
        // A scene on another plant, which the list must leave out.
        sockets.addScene("P-other", "Not mine", 1);

        RouteUtil.forwardSmartSocketPage(SN, "SS:" + SN);
        Activity page = TestHost.next();
        TestHost.click(page.findViewById(R.id.cl_smart_set));
        Activity scenes = TestHost.next();
        // Waits for the last expected scene, so that the full list has loaded.
        TestHost.await(() -> TestHost.listTexts(scenes).contains("Sunny boost"));
        List<String> rows = TestHost.listTexts(scenes);
        // Comparing the whole list as text checks the order and also that "Not mine" is absent.
        assertEquals("[Night charging, Sunny boost]", rows.toString());

        RecyclerView list = scenes.findViewById(R.id.rv_content);
        ImageView toggle = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_switch);
        // Before the click, the row's icon is not the open-switch drawable.
        assertNotEquals(R.mipmap.common_switch_open_blue, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        TestHost.click(toggle);
        // The cloud's record of the scene must reach status 1.
        TestHost.await(() -> sunny.get("status").getAsInt() == 1);
        TestHost.await(() -> {
            // Called only for its effect. The view holder is looked up again because the row may
            // have been rebound with a new image.
            TestHost.listTexts(scenes);
            ImageView shown = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_switch);
            return shadowOf(shown.getDrawable()).getCreatedFromResId() == R.mipmap.common_switch_open_blue;
        });
    }
}
