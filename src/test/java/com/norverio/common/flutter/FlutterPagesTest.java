package com.norverio.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.ble.BleManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.Reply;
import com.norverio.storage.BluetoothUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter pages as the app opens them on its engine, and the Bluetooth plug-in that the app
 * registers there, called as a Flutter page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {
    private static final String BLE = "com.norverio.flutter_project/ble";

    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoggedIn.as(host, "owner7", "13800000210", "EndUser").priceSettingGuidance = "flutter";
        EnvironmentUtils.setNodeSite(EnvironmentUtils.KEY_NODE_EU);
        EnvironmentUtils.setOverseasNode(true);
        JsonObject plant = Reply.obj("plantName", "House", "type", 1, "todayEnergy", 12.5, "totalEnergy", 800, "gridPrice", 0.2);
        plant.add("devices", Reply.GSON.toJsonTree(new Object[]{Reply.obj("deviceSn", "HS1", "showInPlantHomePage", true)}));
        plantUid = host.state().addPlant("owner7", plant);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aiSavingOpensTheFlutterPageWhoseBluetoothCallsReachThePlugin() {
        RouteUtil.forwardMain();
        Activity main = TestHost.next();
        // the plant's home comes once the plants are loaded; its AI saving button once the cloud offers it
        View[] saving = new View[1];
        TestHost.await(() -> (saving[0] = main.findViewById(R.id.layout_saving)) != null && saving[0].getVisibility() == View.VISIBLE
                && Injection.aboutUsData().getAboutUsData().getValue() != null && Injection.loginInfoData().getLoginInfoData().getValue() != null);
        TestHost.click(saving[0]);
        Activity page = TestHost.next();
        assertTrue(page instanceof FlutterActivity);
        List<String> shown = Arrays.asList(TestHost.texts(page).get(0).split("\n"));
        assertEquals("/AiSavingEntrancePage", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("plantUid: " + plantUid, "showPlantList: false", "guideType: 0")));

        // the page scans through the plug-in: the module in range is listed, and the scan stops
        BluetoothUnit unit = new BluetoothUnit("PSS:", "PS0123456789");
        // the unit starts the Bluetooth manager afresh; the plug-in's start had given it the application
        BleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BinaryMessenger messenger = FlutterEngineCache.getInstance().get(FlutterUtils.ENGINE_ID).getDartExecutor();
        List<Object> events = messenger.listen(BLE + "_event", null);
        assertEquals(true, call(messenger, "startScan", Collections.singletonMap("timeout", 5000)));
        unit.advertise();
        TestHost.await(() -> events.stream().anyMatch(e -> scanned(e).equals(unit.name)));
        assertEquals(true, call(messenger, "stopScan", null));

        // another entry: the power price of the AI saving settings opens the guide's price tab
        RouteUtil.forwardAiSavingSetting(plantUid, "HS1");
        Activity settings = TestHost.next();
        String price = settings.getString(com.norverio.energy.R.string.common_set_power_price);
        TestHost.await(() -> TestHost.listTexts(settings).contains(price));
        TestHost.pick(settings.getWindow().getDecorView(), price);
        List<String> guide = Arrays.asList(TestHost.texts(TestHost.next()).get(0).split("\n"));
        assertEquals("/AISavingGuideFirstPage", guide.get(0));
        assertTrue(guide.containsAll(Arrays.asList("plantUid: " + plantUid, "tab: 1")));
    }

    /** The device name of a scan result event, or "". */
    private static String scanned(Object event) {
        JsonObject e = JsonParser.parseString((String) event).getAsJsonObject();
        if (!"EVENT_SCAN_RESULT".equals(e.get("key").getAsString())) {
            return "";
        }
        JsonObject value = JsonParser.parseString(e.get("value").getAsString()).getAsJsonObject();
        return value.has("device") && value.get("device").isJsonObject() ? value.getAsJsonObject("device").get("name").getAsString() : "";
    }

    /** What the plug-in answers a call sent on its channel. */
    private static Object call(BinaryMessenger messenger, String method, Object arguments) {
        Object[] answer = {"no answer"};
        messenger.invokeMethod(BLE, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        TestHost.idle();
        return answer[0];
    }
}
