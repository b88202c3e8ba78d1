/*
 * Logs in an installer whose one plant has two batteries on INV1, hosts the manage tab's battery
 * fragment in a bare activity, and checks that the list first shows both batteries and then only
 * one once the second state tab is chosen. The fragment loads its list from the stub cloud, so the
 * test waits for adapter counts instead of reading the list straight away.
 */
package com.norverio.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The battery tab of the management pages: all batteries of the caller's plants, and those of one
 * running state once its tab is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TabBatteryFragmentTest {
    private final TestHost host = new TestHost();

    /** The tab page as a main screen holds it. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the AppCompat activity and the
            // fragment's widgets find an AppCompat theme when they inflate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The fragment transaction needs the container's id; adding 1 makes it differ from
            // android.R.id.content itself.
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
            // commitNow adds the fragment synchronously, so its views exist by the time setup()
            // returns to the test.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), RouteUtil.getManageTabBattery()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("installer", "13800000002", "", "Passw0rd1", "Installer");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("installer", plant);
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT-CHARGING", 1, "96");
        // The two serials differ in name and in their fourth argument, so the rows can be told
        // apart and only one remains after filtering.
        host.state().batteryPiles.addBattery(plantUid, "INV1", "BAT-OFFLINE", 4, "70");
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("installer"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void stateTabFiltersTheList() {
        AppCompatActivity tab = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        // The adapter is empty until the cloud's list arrives; two items means both batteries have
        // loaded.
        TestHost.await(() -> list.getAdapter().getItemCount() == 2);
        List<String> all = TestHost.listTexts(tab);
        assertTrue(all.contains("BAT-CHARGING"));
        // The offline battery is recognised by the offline label its row shows, not by its serial.
        assertTrue(all.contains(tab.getString(R.string.common_battery_off_line)));

        TabLayout states = tab.findViewById(R.id.status_tab);
        // Choosing the tab at index 1 reloads the list for that state; the wait ends when the
        // adapter holds the single matching battery.
        states.selectTab(states.getTabAt(1));
        TestHost.await(() -> list.getAdapter().getItemCount() == 1);
        List<String> charging = TestHost.listTexts(tab);
        assertTrue(charging.contains("BAT-CHARGING"));
        assertFalse(charging.contains("BAT-OFFLINE"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
