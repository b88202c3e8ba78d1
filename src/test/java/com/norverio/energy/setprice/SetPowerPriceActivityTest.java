/*
 * Checks the power price screen and the price detail screen against a fixed import price saved
 * with plant.price. The purchase row must read "Fixed price" while the sell row shows the not-set
 * text. The purchase row opens the detail with the price's name and 0.28. Deleting from the detail
 * and confirming must remove the price from the host's price map and close the screen.
 */
package com.norverio.energy.setprice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class SetPowerPriceActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "price1", "13800000301", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The purchase row names the mode of the saved price and the sell row is not set; the
     * purchase row opens the price itself, with its name and price.
     */
    @Test
    public void showsTheSavedPriceAndOpensIt() {
        // Only an import price is saved, so the sell side has nothing to show.
        plant.price("PS1", "{direction:'IMPORT',kind:'FIXED',priceMode:2,name:'Day rate',price:'0.28',taxType:0,taxDirection:1,taxFormula:1}");
        RouteUtil.forwardSetPowerPrice(plant.plantUid);
        Activity screen = TestHost.next();
        // Waits both for the mode label among the rows and for the currency text anywhere on the
        // screen.
        TestHost.await(() -> TestHost.listTexts(screen).contains("Fixed price") && TestHost.texts(screen).contains("Euro(€)"));
        List<String> rows = TestHost.listTexts(screen);
        assertTrue(rows.contains(screen.getString(R.string.common_not_set)));

        TestHost.pick(screen.getWindow().getDecorView(), screen.getString(R.string.common_purchase_price));
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.texts(detail).contains("Day rate"));
        assertTrue(TestHost.listTexts(detail).contains("0.28"));
    }

    /**
     * Deleting on the detail screen removes the price from the cloud and closes the screen.
     */
    @Test
    public void deletedPriceIsGone() {
        plant.price("PS2", "{direction:'IMPORT',kind:'FIXED',priceMode:2,name:'Day rate',price:'0.28',taxType:0,taxDirection:1,taxFormula:1}");
        // Opens the detail directly by price id PS2, without going through the list.
        RouteUtil.forwardEnergyPriceDetail(plant.plantUid, "PS2");
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.texts(detail).contains("Day rate"));
        // tv_end comes from the common module's resources and must be confirmed in a dialog before
        // the price is deleted.
        TestHost.click(detail.findViewById(com.norverio.common.R.id.tv_end));
        TestHost.click(TestHost.dialog().findViewById(com.norverio.common.R.id.tv_confirm));
        TestHost.await(detail::isFinishing);
        assertFalse(host.state().energy.prices.containsKey("PS2"));
    }
}
