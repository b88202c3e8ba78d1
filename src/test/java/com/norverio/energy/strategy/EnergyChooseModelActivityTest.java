/*
 * Opens the energy strategy choice screen for a registered plant, selects the second strategy and
 * confirms it, then checks the result with and without a purchase price saved on the plant. open()
 * routes to the screen and waits until the list has texts and the view model holds a selected
 * strategy. chosen() reads that selection through ViewModelProvider, which returns the same
 * EnergyChooseViewModel instance the activity uses. chooseSecondStrategy() clicks in a fixed
 * order: the row's select icon, the choose button, then the confirm button of the dialog that
 * follows.
 */
package com.norverio.energy.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceActivity;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnergyChooseModelActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "mode1", "13800000305", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open() {
        RouteUtil.forwardEnergyChooseModel(plant.plantUid);
        Activity screen = TestHost.next();
        // Both conditions are needed: chosen() is read right after, and the rows must be bound
        // before a row's view holder can be looked up.
        TestHost.await(() -> TestHost.listTexts(screen).size() > 0 && chosen(screen) != null);
        return screen;
    }

    private static EnergyChooseViewModel.ItemStrategy chosen(Activity screen) {
        return new ViewModelProvider((ComponentActivity) screen).get(EnergyChooseViewModel.class).selectStrategy;
    }

    private Activity chooseSecondStrategy() {
        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // findViewHolderForAdapterPosition returns null for a row that is not bound yet, so this
        // relies on open() having waited for the list.
        View select = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select);
        TestHost.click(select);
        TestHost.click(screen.findViewById(R.id.btn_choose));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        return screen;
    }

    /**
     * The chosen strategy is switched on for the plant: the screen closes and shows it when opened
     * again.
     */
    @Test
    public void chosenStrategyIsSaved() {
        // An import time-slot price with no slots is enough to count as the purchase price that
        // the other test leaves out.
        plant.price("PS1", "{direction:'IMPORT',kind:'TIME_SLOT_BASED',priceMode:1,timeslotSplits:[]}");
        Activity screen = chooseSecondStrategy();
        TestHost.await(screen::isFinishing);
        // A freshly opened screen reporting strategy 2 shows that the choice outlived the closed
        // screen.
        assertEquals(2, chosen(open()).strategyId);
    }

    /**
     * Without a purchase price the cloud refuses, and the screen offers the price setting instead.
     */
    @Test
    public void withoutPurchasePriceOffersThePriceSetting() {
        Activity screen = chooseSecondStrategy();
        String offer = screen.getString(R.string.common_dialog_energy_model_need_buy);
        TestHost.await(() -> TestHost.texts(screen).contains(offer));
        // When the purchase price is missing, the screen stays open and shows the offer instead of
        // closing.
        assertFalse(screen.isFinishing());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // Confirming the offer opens SetPowerPriceActivity.
        assertEquals(SetPowerPriceActivity.class, TestHost.next().getClass());
    }
}
