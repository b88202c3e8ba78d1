/*
 * Robolectric test of applying an installer template to an end user's plant. setUp creates a plant
 * and puts enter type 0, direction IMPORT and a euro currency into EnergyUtils. The test seeds a
 * status-1 fixed IMPORT template and goes from the price guide to the template list, the detail
 * and an empty extra-charge step. It then checks that the plant's saved purchase price refers to
 * the template and that the template's count went up.
 */
package com.norverio.energy.setprice.template;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.common.net.response.Currency;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTemplateActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "tpl1", "13800000313", "EndUser");
        EnergyUtils.setEnterType(0);
        EnergyUtils.setCurPriceDirection("IMPORT");
        EnergyUtils.setCurPriceCurrency(new Gson().fromJson("{currencyName:'Euro',label:'€'}", Currency.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The guide's "use a template" lists the enabled templates of the direction; the picked one,
     * with no extra charges, becomes the plant's purchase price.
     */
    @Test
    public void pickedTemplateBecomesThePurchasePrice() {
        // The template has status 1 and the direction IMPORT set in setUp, and it has no count
        // field.
        JsonObject t = JsonParser.parseString("{id:'T1',name:'City ToU',gridProviderName:'City Grid',createdBy:'inst',"
                + "status:1,direction:'IMPORT',kind:'FIXED',priceMode:2,price:'0.31',currency:'€',currencyName:'Euro',taxType:0,taxDirection:1,taxFormula:1}").getAsJsonObject();
        // t is kept in a local so that the count the host writes into the stored object can be
        // read after the save.
        host.state().energy.templates.put("T1", t);
        RouteUtil.forwardEndUserSetPriceGuide(plant.plantUid, "");
        Activity guide = TestHost.next();
        TestHost.click(guide.findViewById(R.id.tv_use_templates));
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("City ToU"));
        TestHost.pick(list.getWindow().getDecorView(), "City ToU");

        Activity detail = TestHost.next();
        // The detail counts as loaded once it lists the provider name City Grid.
        TestHost.await(() -> TestHost.listTexts(detail).contains("City Grid"));
        TestHost.click(detail.findViewById(R.id.tv_save));
        Activity charges = TestHost.next();
        TestHost.click(charges.findViewById(R.id.tv_save));
        // Confirming with no extra charges saves the price.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(() -> host.state().energy.price(plant.plantUid, "IMPORT") != null);
        JsonObject saved = host.state().energy.price(plant.plantUid, "IMPORT");
        assertEquals("T1", saved.get("templateId").getAsString());
        assertEquals("0.31", saved.get("price").getAsString());
        // t had no count before, so 1 shows the template was counted once for this use.
        assertEquals(1, t.get("count").getAsInt());
    }
}
