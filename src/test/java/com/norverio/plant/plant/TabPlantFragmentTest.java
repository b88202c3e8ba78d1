package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.R;
import com.norverio.plant.model.PlantModel;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The installer's plant tab: the plant cards as the cloud lists them, top plants first, a status
 * tab showing only the plants in that state, the favourite mark saved to the cloud, a plant shared
 * with the user removed from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TabPlantFragmentTest {

    private final TestHost host = new TestHost();
    private CloudState.Account installer;
    private FragmentHost screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        installer = PlantTestSupport.logIn(host, "installer1", "Installer");
        // a grid plant (type 0) with no inverter row, and a storage plant (type 1) of batteries alone
        host.state().addPlant("installer1", Reply.obj("plantName", "North roof", "type", 0, "systemPower", "8", "runningState", 1,
                "isShared", 1, "todayEnergy", "20"));
        String barn = host.state().addPlant("installer1", Reply.obj("plantName", "Barn", "type", 1, "runningState", 2, "isTop", 1));
        host.state().batteryPiles.addBattery(barn, "INV0002", "BAT0001", 1, "96");
        host.state().batteryPiles.addBattery(barn, "INV0002", "BAT0002", 1, "96").addProperty("batEnergyPercent", "60");
        // The main screen's plant tab, as its route gives it.
        TabPlantFragment tab = (TabPlantFragment) RouteUtil.getManageTabPlant();
        screen = FragmentHost.show(tab);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv_content);
    }

    @SuppressWarnings("unchecked")
    private List<PlantModel> cards() {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<PlantModel, ?>) list().getAdapter()).getData();
    }

    @Test
    public void listsThePlantsTopOnesFirst() {
        TestHost.await(() -> cards().size() == 2);
        assertEquals("Barn", cards().get(0).plantName);
        assertTrue(cards().get(0).isTopping);
        assertEquals("North roof", cards().get(1).plantName);
    }

    /**
     * A grid plant shows its equivalent hours, today's energy over its capacity, even with no inverter row; one with
     * batteries alone shows their mean state of charge.
     */
    @Test
    public void cardsShowEquivalentHoursOrTheBatteriesCharge() {
        TestHost.await(() -> cards().size() == 2);
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1920);
        TextView barn = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value_1);
        TextView north = list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_value_4);
        assertEquals("70%", barn.getText().toString());
        assertEquals("2.50h", north.getText().toString());
    }

    @Test
    public void normalTabShowsOnlyNormalPlants() {
        TestHost.await(() -> cards().size() == 2);
        TabLayout tabs = screen.findViewById(R.id.status_tab);
        TestHost.click(tabs.getTabAt(1).view);

        TestHost.await(() -> cards().size() == 1);
        assertEquals("North roof", cards().get(0).plantName);
        assertEquals(1, cards().get(0).plantStatus);
    }

    @Test
    public void heartMarksTheFavouriteInTheCloud() {
        TestHost.await(() -> cards().size() == 2);
        String northUid = cards().get(1).plantUid;
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1920);
        TestHost.click(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_plant_love));

        TestHost.await(() -> cards().get(1).isFavourite);
        assertEquals(1, host.state().plant(installer, northUid).get("isFavorite").getAsInt());
        assertFalse(cards().get(0).isFavourite);
    }

    @Test
    public void sharedPlantIsRemovedAfterConfirming() {
        TestHost.await(() -> cards().size() == 2);
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1920);
        TestHost.click(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_plant_more));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.common_plant_delete_share_plant));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(() -> cards().size() == 1);
        assertEquals("Barn", cards().get(0).plantName);
        assertEquals(1, installer.plants.size());
    }
}
