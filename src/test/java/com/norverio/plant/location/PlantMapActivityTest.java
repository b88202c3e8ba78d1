/*
 * Opens a located plant's map from the plant tab's card menu and checks the position label and the
 * navigation choice. openMap is shared with LocationActivityTest: it waits for the named card,
 * taps its menu, and picks the map item. map() adds a plant with coordinates and an address, then
 * waits for the map screen to show the address. navigate taps the navigation icon and picks one
 * map-app choice. A toast or a VIEW intent follows, depending on whether the shadow
 * LocationManager has a last known position.
 */
package com.norverio.plant.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A located plant's map, opened from its card's menu on the plant tab: the card under the map
 * shows the plant's address and energy, the map its position; navigation to the plant starts from
 * the phone's position, and needs one.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantMapActivityTest {

    private final TestHost host = new TestHost();

    /**
     * Location permissions are granted for every test. Only navigationLeadsToThePlant also gives
     * the phone a position.
     */
    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer30", "Installer");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The plant tab with the plant's card menu's map item tapped. */
    static FragmentHost openMap(String plantName) {
        FragmentHost tab = FragmentHost.show(RouteUtil.getManageTabPlant());
        RecyclerView cards = tab.findViewById(R.id.rv_content);
        TestHost.await(() -> TestHost.listTexts(tab).contains(plantName));
        TestHost.click(cards.getChildAt(0).findViewById(R.id.iv_plant_more));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), tab.getString(R.string.common_main_plant_map));
        return tab;
    }

    /**
     * The plant is stored with latitude 22.5 and longitude 113.9. The later asserts compare these
     * numbers and the "9 Quay St" address.
     */
    private Activity map() {
        host.state().addPlant("installer30", Reply.obj("plantName", "Dock", "enableNavigation", 1, "latitude", "22.5",
                "longitude", "113.9", "address", "9 Quay St", "powerNow", "1500", "todayEnergy", "12.5", "totalEnergy", "300"));
        openMap("Dock");
        Activity map = TestHost.next();
        TestHost.await(() -> TestHost.texts(map).contains("9 Quay St"));
        return map;
    }

    private static void navigate(Activity map) {
        TestHost.click(map.findViewById(R.id.iv_navigation));
        // Chooses the map-app option that the string resource common_plant_map_gaode names in the
        // dialog that opens.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), map.getString(R.string.common_plant_map_gaode));
    }

    @Test
    public void plantShownWhereItIs() {
        Activity map = map();
        // Position label format: plant name, then (latitude, longitude).
        assertEquals("Dock (22.5, 113.9)", ((TextView) map.findViewById(R.id.tv_position)).getText().toString());
        assertTrue(TestHost.texts(map).contains("Dock"));

        // the phone has no position yet: no route to plan
        navigate(map);
        assertEquals(map.getString(R.string.common_plant_location_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationLeadsToThePlant() {
        // The phone's last position is given through the network provider, not GPS. The route is
        // expected to start from it.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.6);
        here.setLongitude(114.0);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Activity map = map();
        navigate(map);
        Intent route = TestHost.nextIntent();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // In the route target, the longitude comes first, then the latitude, then the plant name.
        // The message argument prints the whole URI when the check fails.
        assertTrue(route.getDataString(), route.getDataString().contains("to=113.9,22.5,Dock"));
    }
}
