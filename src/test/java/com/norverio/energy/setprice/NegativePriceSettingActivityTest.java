/*
 * Opens the negative-price setting screen with the selected plant info taken from the host's
 * stored plant and checks its two switches against the plant's purchase price. With a dynamic
 * import price the price switch turns on, is stored as negativePriceStrategy 1 and still shows on
 * after reopening. With only a fixed price each switch shows a prompt dialog and nothing is
 * stored. With no plant selected, taps on the switches and the scene entry change nothing. The
 * shows helper tells on from off by the resource the image view's drawable was made from.
 */
package com.norverio.energy.setprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NegativePriceSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "negswitch1", "13800000662", "EndUser");
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(
                host.state().plant(host.state().account("negswitch1"), plant.plantUid).toString(), PlantBasicInfo.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Tapping the negative-price switch turns the plant's strategy on in the cloud; the switch
     * shows it, and so does the screen opened again.
     */
    @Test
    public void switchTurnsTheStrategyOnAndStaysOn() {
        // A dynamic import price with a dynamic price id is the case in which the switch may turn
        // on.
        plant.price("PS1", "{direction:'IMPORT',kind:'DYNAMIC_PRICE',priceMode:3,settingsDynamicPriceId:'D1'}");
        RouteUtil.forwardNegativePriceSetting();
        Activity setting = TestHost.next();
        ImageView priceSwitch = setting.findViewById(R.id.iv_price_save);
        TestHost.click(priceSwitch);
        // The switch is an ImageView, so its state is read from which image it shows.
        TestHost.await(() -> shows(priceSwitch, R.mipmap.common_switch_open_blue));
        assertEquals(1, host.state().plant(host.state().account("negswitch1"), plant.plantUid).get("negativePriceStrategy").getAsInt());

        // Waits until shared plant info reports strategy 1, because the reopened screen below is
        // checked at once, with no wait.
        TestHost.await(() -> Injection.shareData().getSelectPlantInfo().getValue().getNegativePriceStrategy() == 1);
        setting.finish();
        RouteUtil.forwardNegativePriceSetting();
        Activity again = TestHost.next();
        assertTrue(shows(again.findViewById(R.id.iv_price_save), R.mipmap.common_switch_open_blue));
    }

    /**
     * Without a purchase price neither switch turns on: each asks for the price to be set first, and the plant's
     * strategies stay off. A fixed price is not enough; with a dynamic one the switch turns on.
     */
    @Test
    public void withoutAPriceTheSwitchesAskForIt() {
        // A fixed price (priceMode 2) is the one case tried here that must not let either switch
        // turn on.
        plant.price("PS1", "{direction:'IMPORT',kind:'FIXED',priceMode:2,price:'0.3215'}");
        RouteUtil.forwardNegativePriceSetting();
        Activity setting = TestHost.next();
        TestHost.click(setting.findViewById(R.id.iv_price_save));
        TestHost.await(() -> TestHost.texts(setting).contains(setting.getString(R.string.common_please_configure_dynamic_electricity_purchase)));
        // Dismissed so that the dialog checked next is the one the second switch opens.
        TestHost.dialog().dismiss();
        TestHost.click(setting.findViewById(R.id.iv_shut_down_pv));
        TestHost.await(() -> TestHost.texts(setting).contains(setting.getString(R.string.common_configure_dynamic_purchase_pricing)));

        JsonObject stored = host.state().plant(host.state().account("negswitch1"), plant.plantUid);
        // Neither key may even exist on the stored plant, so a value of 0 written by a tap would
        // also fail.
        assertFalse(stored.has("negativePriceStrategy") || stored.has("reducePv"));
        assertFalse(shows(setting.findViewById(R.id.iv_price_save), R.mipmap.common_switch_open_blue));

        TestHost.dialog().dismiss();
        // The price is replaced under the same id while the screen stays open; the next tap must
        // turn the switch on with no reopen.
        plant.price("PS1", "{direction:'IMPORT',kind:'DYNAMIC_PRICE',priceMode:3,settingsDynamicPriceId:'D1'}");
        TestHost.click(setting.findViewById(R.id.iv_price_save));
        TestHost.await(() -> shows(setting.findViewById(R.id.iv_price_save), R.mipmap.common_switch_open_blue));
    }

    /**
     * With no plant selected the switches and the scene entry do nothing, and the screen stays.
     */
    @Test
    public void withNoPlantTheSwitchesDoNothing() {
        // Cleared before the screen opens, so the screen starts with no plant.
        Injection.shareData().setSelectPlantInfo(null);
        RouteUtil.forwardNegativePriceSetting();
        Activity setting = TestHost.next();
        TestHost.click(setting.findViewById(R.id.iv_price_save));
        TestHost.click(setting.findViewById(R.id.iv_shut_down_pv));
        TestHost.click(setting.findViewById(R.id.ll_add_scene));

        JsonObject stored = host.state().plant(host.state().account("negswitch1"), plant.plantUid);
        assertFalse(stored.has("negativePriceStrategy") || stored.has("reducePv"));
        assertFalse(setting.isFinishing());
    }

    /**
     * A missing drawable counts as not showing; otherwise the drawable's shadow tells which
     * resource id it was made from.
     */
    private static boolean shows(ImageView view, int image) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == image;
    }
}
