/*
 * Robolectric test of editing the tax of a saved peak power price. setUp creates a plant. The test
 * seeds price PS1 with tax type 0 and two time slots, opens the price detail and goes to the tax
 * editor. It chooses the percentage type, saves first with no value and then with 5, and confirms.
 * It checks both the host's stored price and the detail's tax text.
 */
package com.norverio.energy.setprice.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTaxSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "tax1", "13800000325", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A peak power price's tax becomes a percentage: without one the editor keeps the screen;
     * with 5 % confirmed the cloud keeps it and the price detail shows it.
     */
    @Test
    public void savesAPercentageTaxOfAPeakPowerPrice() {
        plant.price("PS1", "{direction:'IMPORT',kind:'PEAK_SHAVING_PRICE',priceMode:1,name:'Peak tariff',fixCost:'10',"
                + "transferPrice:'0.05',peakPowerPrice:'8',currency:'€',taxType:0,taxDirection:1,taxFormula:1,"
                + "peakShavingTimeslotBeans:[{type:1,beginTime:'17:00',endTime:'21:00'},{type:2,beginTime:'21:00',endTime:'17:00'}]}");
        RouteUtil.forwardEnergyPeakingPriceDetail(plant.plantUid, "PS1");
        Activity detail = TestHost.next();
        // The tax view is looked up before leaving the detail, so it can be checked after the
        // editor closes.
        TextView tax = detail.findViewById(R.id.tv_tax_rate);
        // The detail counts as loaded once it shows the seeded price name.
        TestHost.await(() -> "Peak tariff".contentEquals(((TextView) detail.findViewById(R.id.tv_price_name)).getText()));
        TestHost.click(detail.findViewById(R.id.tv_edit_tax));

        Activity editor = TestHost.next();
        TestHost.await(() -> editor.findViewById(R.id.cv_type) != null);
        TestHost.click(editor.findViewById(R.id.cv_type));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), editor.getString(R.string.common_percentage));
        // With percentage chosen but no value entered, save shows the enter-proportion toast and
        // keeps the editor open.
        TestHost.click(editor.findViewById(R.id.tv_save));
        assertEquals(editor.getString(R.string.common_please_enter_proportion), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        TestHost.type(editor.findViewById(R.id.et_percent), "5");
        TestHost.click(editor.findViewById(R.id.tv_save));
        // This confirm button id comes from the common module's R, not the energy module's.
        TestHost.click(TestHost.dialog().findViewById(com.norverio.common.R.id.tv_confirm));
        TestHost.await(editor::isFinishing);
        // The price is read by its id PS1 from the host's store, which the save updates.
        JsonObject saved = host.state().energy.prices.get("PS1");
        // The percentage choice is saved as taxType 2, and the value is kept as the string 5.
        assertEquals(2, saved.get("taxType").getAsInt());
        assertEquals("5", saved.get("taxPercentage").getAsString());
        // Back on the detail, the same tax view is expected to end with *5%.
        TestHost.await(() -> tax.getText().toString().endsWith("*5%"));
    }
}
