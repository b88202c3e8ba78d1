package com.norverio.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.module.R;
import com.norverio.module.api.JsonHttpClient;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceAddressTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The card service keeps the base URL it was built with; each test's cloud has its own port.
        JsonHttpClient.getInstance().cleanService();
        account = LoggedIn.as(host, "invoice1", "13800000418", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The invoice of a card recharge opens the address list; a new address typed there is saved
     * in the cloud and listed when the list comes back.
     */
    @Test
    public void newAddressIsSavedAndListed() {
        host.state().messageArea.addCard(account, "8986011", "Roof plant", "INV1", 2, 10);
        host.state().messageArea.addPackage(2, 1, "30");
        RouteUtil.forwardMyNetCard();
        Activity cards = TestHost.next();
        ListView cardList = cards.findViewById(R.id.lv_network_card);
        TestHost.await(() -> cardList.getAdapter().getCount() == 1);
        TestHost.click(cards.findViewById(R.id.ll_select));
        TestHost.click(cards.findViewById(R.id.tv_recharge));
        Activity recharge = TestHost.next();
        RecyclerView packages = recharge.findViewById(R.id.rv_content);
        TestHost.await(() -> packages.getAdapter().getItemCount() == 1);
        TestHost.click(recharge.findViewById(R.id.ll_notice));
        Activity invoice = TestHost.next();
        TestHost.await(() -> invoice.findViewById(R.id.ll_edit_adress).isShown());
        TestHost.click(invoice.findViewById(R.id.ll_edit_adress));
        Activity list = TestHost.next();
        TestHost.click(list.findViewById(R.id.tv_new_address));
        Activity detail = TestHost.next();
        TestHost.type(detail.findViewById(R.id.et_name), "Lena Vogt");
        TestHost.type(detail.findViewById(R.id.et_phone), "13912345678");
        TestHost.type(detail.findViewById(R.id.et_address), "12 Harbour Road, Kiel");
        TestHost.click(detail.findViewById(R.id.tv_sure));

        Activity again = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(again).contains("12 Harbour Road, Kiel"));
        List<String> rows = TestHost.listTexts(again);
        assertTrue(rows.toString(), rows.contains("Lena Vogt") && rows.contains("13912345678"));
        assertEquals("Lena Vogt", host.state().messageArea.addresses.get(account.userId).get(0).get("userName").getAsString());
    }
}
