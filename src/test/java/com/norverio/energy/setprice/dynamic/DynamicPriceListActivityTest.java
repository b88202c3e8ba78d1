/*
 * Robolectric tests of the dynamic price screen, reached from a plant's price overview and from an
 * installer template, and of picking a dynamic price provider for a template. Each test seeds the
 * host's energy state with a plant price or a template, routes to the first screen and takes each
 * next screen as it opens. It waits on texts that come from the host's data. The checks cover the
 * hourly prices shown per area, which tax views a template shows, and what the provider step
 * saves.
 */
package com.norverio.energy.setprice.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.adapter.BasePriceInfoAdapter;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicPriceListActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A dynamic purchase price opens from the plant's price overview as today's market prices of
     * the provider's first area, hour by hour, with the plant's transfer price; another area
     * picked shows that area's prices.
     */
    @Test
    public void showsTodaysMarketPricesOfThePickedArea() {
        EnergyPlant plant = EnergyPlant.of(host, "dynamic1", "13800000323", "EndUser");
        // The seeded price names dynamic id D1 and carries a transfer price of 0.05 plus tax
        // fields taxType 0, taxDirection 1 and taxFormula 1.
        plant.price("PS1", "{direction:'IMPORT',kind:'DYNAMIC_PRICE',priceMode:3,name:'Market',settingsDynamicPriceId:'D1',"
                + "price:'0.30',transferPrice:'0.05',taxType:0,taxDirection:1,taxFormula:1}");
        RouteUtil.forwardSetPowerPrice(plant.plantUid);
        Activity screen = TestHost.next();
        // The overview counts as loaded when it lists the dynamic kind and shows the currency
        // label Euro(€).
        TestHost.await(() -> TestHost.listTexts(screen).contains("Dynamic price") && TestHost.texts(screen).contains("Euro(€)"));
        TestHost.pick(screen.getWindow().getDecorView(), screen.getString(R.string.common_purchase_price));

        Activity prices = TestHost.next();
        assertEquals(DynamicPriceListActivity.class, prices.getClass());
        // The rows load after the screen opens, so the test waits for a known price before reading
        // them.
        TestHost.await(() -> TestHost.listTexts(prices).contains("€  0.42"));
        List<String> rows = TestHost.listTexts(prices);
        // Rows alternate between an hour label and its price, so indexOf(hour) + 1 gives that
        // hour's price. Here 18:00-19:00 shows 0.42 and 12:00-13:00 shows 0.3.
        assertEquals("€  0.42", rows.get(rows.indexOf("18:00-19:00") + 1));
        assertEquals("€  0.3", rows.get(rows.indexOf("12:00-13:00") + 1));
        // On opening, the first area of the provider is the one selected.
        assertEquals("Noord-Holland", ((TextView) prices.findViewById(R.id.tv_area)).getText().toString());
        BasePriceInfoAdapter extra = (BasePriceInfoAdapter) ((RecyclerView) prices.findViewById(R.id.rv_price)).getAdapter();
        // The adapter below the hourly list starts with the transfer price item.
        assertEquals("Transfer price", extra.getData().get(0).getTitle());

        TestHost.click(prices.findViewById(R.id.cl_select_area));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), "Zuid-Holland");
        // Picking another area reloads the hours, and the wait ends when a price from the new
        // area's data appears.
        TestHost.await(() -> TestHost.listTexts(prices).contains("€  0.462"));
        assertEquals("Zuid-Holland", ((TextView) prices.findViewById(R.id.tv_area)).getText().toString());
    }

    /** An installer's dynamic template, viewed from the template, prices the market in the template's own currency. */
    @Test
    public void templatePricesShowTheTemplatesCurrency() {
        // This test logs in within itself and creates no plant.
        LoggedIn.as(host, "dynamic3", "13800000325", "Installer");
        // The template carries its own currency, € with EUR, and dynamic id D2, with no tax
        // fields.
        host.state().energy.templates.put("T3", JsonParser.parseString("{id:'T3',name:'Spot',gridProviderName:'Grid East',"
                + "createdBy:'dynamic3',status:1,direction:'IMPORT',kind:'DYNAMIC_PRICE',priceMode:3,settingsDynamicPriceId:'D2',"
                + "currency:'€',currencyName:'EUR'}").getAsJsonObject());
        RouteUtil.forwardInstallerSetPowerPrice("T3");
        Activity template = TestHost.next();
        // The template screen shows its currency as code and symbol before the view row is picked.
        TestHost.await(() -> TestHost.listTexts(template).contains("EUR(€)"));
        TestHost.pick(template.getWindow().getDecorView(), template.getString(R.string.common_view_update));

        Activity prices = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(prices).contains("12:00-13:00"));
        List<String> rows = TestHost.listTexts(prices);
        // The hour's price carries the template's symbol €, not a plant currency.
        assertEquals("€  0.25", rows.get(rows.indexOf("12:00-13:00") + 1));
        // A template has no plant: its price view shows no tax block (sentence nor Edit).
        assertFalse(prices.findViewById(R.id.tv_tax_rate).isShown());
        assertFalse(prices.findViewById(R.id.tv_edit).isShown());
    }

    /**
     * An installer's dynamic price needs a provider: without one the screen stays, with one the
     * template is saved naming it.
     */
    @Test
    public void installerTemplateNamesTheChosenProvider() {
        LoggedIn.as(host, "dynamic2", "13800000324", "Installer");
        // The direction is put in shared EnergyUtils state before routing, since the route itself
        // is given only an empty string.
        EnergyUtils.setCurPriceDirection("IMPORT");
        RouteUtil.forwardInstallerPriceTypeSelect("");
        Activity types = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(types).contains("Dynamic price"));
        TestHost.pick(types.getWindow().getDecorView(), "Dynamic price");

        Activity providers = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(providers).contains("Spot price"));
        // Pressing next with no provider picked shows the select-one toast and stores no template.
        TestHost.click(providers.findViewById(R.id.tv_next));
        assertEquals(providers.getString(R.string.common_saving_select_one_price), ShadowToast.getTextOfLatestToast());
        assertTrue(host.state().energy.templates.isEmpty());

        // The saved template is checked for id D2, so the Spot price option is the one tied to D2
        // in the host's data.
        TestHost.pick(providers.getWindow().getDecorView(), "Spot price");
        TestHost.click(providers.findViewById(R.id.tv_next));
        // The provider screen finishes once the save has gone through.
        TestHost.await(providers::isFinishing);
        JsonObject template = host.state().energy.templates.values().iterator().next();
        assertEquals("D2", template.get("settingsDynamicPriceId").getAsString());
        assertEquals("DYNAMIC_PRICE", template.get("kind").getAsString());
    }
}
