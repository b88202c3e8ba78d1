package com.norverio.energy.setprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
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
        RouteUtil.forwardNegativePriceSetting();
        Activity setting = TestHost.next();
        ImageView priceSwitch = setting.findViewById(R.id.iv_price_save);
        TestHost.click(priceSwitch);
        TestHost.await(() -> shows(priceSwitch, R.mipmap.common_switch_open_blue));
        assertEquals(1, host.state().plant(host.state().account("negswitch1"), plant.plantUid).get("negativePriceStrategy").getAsInt());

        TestHost.await(() -> Injection.shareData().getSelectPlantInfo().getValue().getNegativePriceStrategy() == 1);
        setting.finish();
        RouteUtil.forwardNegativePriceSetting();
        Activity again = TestHost.next();
        assertTrue(shows(again.findViewById(R.id.iv_price_save), R.mipmap.common_switch_open_blue));
    }

    private static boolean shows(ImageView view, int image) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == image;
    }
}
