/*
 * Seeds two charging records on a charger of a plant whose currency is EUR, and stores that plant
 * as the selected plant in shared data. It then walks the record list, selects all, enters a
 * company and a rate, and opens the bill. From there it sends the bill by e-mail through the
 * bill's menu. Priced rows and totals are checked among all texts of the bill screen, and the sent
 * address is checked on the charger JSON in the cloud stub.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.ChargerV3Routes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A bill made from a charger's records at a rate in the plant's currency: each charge is priced by
 * its energy, with the totals; the bill is e-mailed as a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingBillDetailActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void billOfTheChosenRecordsSentByMail() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner19", "EndUser");
        String plantUid = host.state().addPlant("owner19", Reply.obj("plantName", "Carport", "currency", "EUR"));
        JsonObject charger = host.state().batteryPiles.addCharger(plantUid, "HS30000006");
        // The fifth argument is the amount the rate multiplies: at 0.30, 14.00 gives 4.20, and
        // 10.50 gives 3.15.
        ChargerV3Routes.addRecord(charger, "2026-12-01 08:00", "2026-12-01 10:00", "2.00", "14.00", "AB-123");
        ChargerV3Routes.addRecord(charger, "2026-12-02 18:00", "2026-12-02 19:30", "1.50", "10.50", "AB-123");
        // The plant kept as selected carries the EUR currency that the cost header is checked for.
        // Its JSON is turned into PlantBasicInfo through Gson.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(user, plantUid).toString(), PlantBasicInfo.class));

        RouteUtil.forwardChargingRecordList(1, 3, plantUid, "HS30000006");
        Activity records = TestHost.next();
        // Waits on the later record, so the list has loaded before select all is tapped.
        TestHost.await(() -> TestHost.listTexts(records).contains("2026-12-02 18:00"));
        TestHost.click(records.findViewById(R.id.cl_all));
        TestHost.click(records.findViewById(R.id.tv_confirm));
        Dialog input = TestHost.dialog();
        TestHost.type(input.findViewById(R.id.et_company), "Sun Ltd");
        TestHost.type(input.findViewById(R.id.et_rate), "0.30");
        TestHost.click(input.findViewById(R.id.tv_confirm));
        Activity bill = TestHost.next();
        List<String> rows = TestHost.listTexts(bill);
        // The totals are sums of the two rows: 2.00 + 1.50 = 3.50, 14.00 + 10.50 = 24.50 and 4.20
        // + 3.15 = 7.35. The message argument prints every text found, so a miss shows the whole
        // bill.
        assertTrue(rows.toString(), rows.containsAll(List.of("14.00", "4.20", "10.50", "3.15", "3.50", "24.50", "7.35")));
        assertTrue(rows.toString(), rows.contains(bill.getString(R.string.common_charging_cost) + "(EUR)"));

        // The end icon of the title bar opens a menu dialog, and the e-mail entry is picked by its
        // text.
        TestHost.click(bill.findViewById(R.id.layout_title).findViewById(R.id.tv_end));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), bill.getString(R.string.common_send_email));
        Dialog mail = TestHost.dialog();
        TestHost.type(mail.findViewById(R.id.et_content), "owner19@example.com");
        TestHost.click(mail.findViewById(R.id.tv_confirm));
        TestHost.await(() -> bill.getString(R.string.local_send_success).equals(ShadowToast.getTextOfLatestToast()));
        // The cloud stub records each sent bill on the charger, so this shows the address reached
        // the cloud and not only the toast.
        assertEquals("owner19@example.com", charger.getAsJsonArray("sentBills").get(0).getAsJsonObject().get("email").getAsString());
    }
}
