/*
 * Robolectric test of the end user's custom price wizard for an import price. setUp creates a
 * plant and fixes the shared EnergyUtils values: enter type 0, direction IMPORT, price mode 5 and
 * a euro currency. The test fills the name step, then tries to save the compose step before the
 * traded electricity row has a price type. It then picks a fixed price, types a grid cost and an
 * electricity price, and checks the custom settings saved for the plant before the price overview
 * opens.
 */
package com.norverio.energy.setprice.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.common.net.response.Currency;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceActivity;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomPriceSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "custom1", "13800000316", "EndUser");
        EnergyUtils.setEnterType(0);
        EnergyUtils.setCurPriceDirection("IMPORT");
        EnergyUtils.setCurPriceMode(5);
        EnergyUtils.setCurPriceCurrency(new Gson().fromJson("{currencyName:'Euro',label:'€'}", Currency.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Returns the item view at an adapter position of the given RecyclerView.
     * findViewHolderForAdapterPosition yields null for a position that is not bound, so the row
     * must already be on screen.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Names, the price components (the traded electricity needs its price type first), then one
     * price per chosen component: the custom price is saved with them.
     */
    @Test
    public void wizardSavesTheComposedPrice() {
        RouteUtil.forwardEndUserCustomPriceSetting(plant.plantUid, false, "");
        Activity wizard = TestHost.next();
        TestHost.type(wizard.findViewById(R.id.et_power_supplier_name), "Grid Co");
        TestHost.type(wizard.findViewById(R.id.et_price_name), "Composed");
        TestHost.click(wizard.findViewById(R.id.tv_next));
        // The compose step counts as ready only when its add button exists and the electricity
        // list holds exactly two rows.
        TestHost.await(() -> wizard.findViewById(R.id.iv_add_grid_price_compose) != null
                && ((RecyclerView) wizard.findViewById(R.id.rv_electric_price_compose)).getAdapter().getItemCount() == 2);
        // Saving with no price type chosen must keep the compose step, which the still-present add
        // button shows.
        TestHost.click(wizard.findViewById(R.id.tv_save));
        assertNotNull(wizard.findViewById(R.id.iv_add_grid_price_compose));

        TestHost.click(row(wizard, R.id.rv_electric_price_compose, 0).findViewById(R.id.layout_select));
        // The price type is picked from a dialog that the row's select layout opens.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), wizard.getString(R.string.common_fixed_price));
        TestHost.click(wizard.findViewById(R.id.tv_save));
        // The second save moves on to the price step, recognised by the grid cost tip view.
        TestHost.await(() -> wizard.findViewById(R.id.tv_grid_price_compose_tip) != null);
        // Row 0 of each list is the first grid cost and the traded electricity. Their prices are
        // later read back as customGridCostSettings[0].unitPrice (0.12) and fixElecPrice (0.2).
        TestHost.type(row(wizard, R.id.rv_grid_price_compose, 0).findViewById(R.id.et_price), "0.12");
        TestHost.type(row(wizard, R.id.rv_electric_price_compose, 0).findViewById(R.id.et_price), "0.2");
        TestHost.click(wizard.findViewById(R.id.tv_save));

        TestHost.await(() -> host.state().energy.price(plant.plantUid, "IMPORT") != null);
        JsonObject saved = host.state().energy.price(plant.plantUid, "IMPORT").getAsJsonObject("customPriceSettings");
        assertEquals("FIXED", saved.get("elecPriceKind").getAsString());
        assertEquals("0.2", saved.get("fixElecPrice").getAsString());
        assertEquals("0.12", saved.getAsJsonArray("customGridCostSettings").get(0).getAsJsonObject().get("unitPrice").getAsString());
        // After saving, the next screen to open is the price overview.
        assertEquals(SetPowerPriceActivity.class, TestHost.next().getClass());
    }
}
