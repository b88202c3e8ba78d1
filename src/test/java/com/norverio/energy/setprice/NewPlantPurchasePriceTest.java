/*
 * For a plant with no saved prices, opens the price screen and picks its purchase price row, which
 * must open the set-up guide. The guide's templates button leads to a list that must contain both
 * templates put in the host's template map. One template is fixed and the other dynamic.
 */
package com.norverio.energy.setprice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewPlantPurchasePriceTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "firstprice1", "13800000661", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A plant without prices: its "Purchase price" row opens the set-up guide, whose "Use
     * templates" lists the direction's enabled templates, the dynamic one among them.
     */
    @Test
    public void purchasePriceRowOfANewPlantOpensTheGuideAndItsTemplates() {
        // Both templates are import direction, have status 1 and share one provider; only their
        // kind differs.
        host.state().energy.templates.put("T1", JsonParser.parseString("{id:'T1',name:'Village fixed',gridProviderName:'Village Grid',"
                + "createdBy:'inst',status:1,direction:'IMPORT',kind:'FIXED',priceMode:2,price:'0.27'}").getAsJsonObject());
        host.state().energy.templates.put("T2", JsonParser.parseString("{id:'T2',name:'Village market',gridProviderName:'Village Grid',"
                + "createdBy:'inst',status:1,direction:'IMPORT',kind:'DYNAMIC_PRICE',priceMode:3,settingsDynamicPriceId:'D1'}").getAsJsonObject());
        RouteUtil.forwardSetPowerPrice(plant.plantUid);
        Activity screen = TestHost.next();
        // Waits for the currency text so the rows are in place before the purchase row is picked.
        TestHost.await(() -> TestHost.texts(screen).contains("Euro(€)"));

        TestHost.pick(screen.getWindow().getDecorView(), screen.getString(R.string.common_purchase_price));
        Activity guide = TestHost.next();
        TestHost.click(guide.findViewById(R.id.tv_use_templates));
        Activity list = TestHost.next();
        // Waits for the fixed template, then checks that the dynamic one is listed as well; on
        // failure the message prints all the rows.
        TestHost.await(() -> TestHost.listTexts(list).contains("Village fixed"));
        List<String> rows = TestHost.listTexts(list);
        assertTrue(rows.toString(), rows.contains("Village market"));
    }
}
