package com.norverio.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.module.R;
import com.norverio.module.api.JsonHttpClient;
import com.norverio.module.response.RechargeCardBean;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyNetworkCardActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The card service keeps the base URL it was built with; each test's cloud has its own port.
        JsonHttpClient.getInstance().cleanService();
        account = LoggedIn.as(host, "card1", "13800000405", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The user's data cards are listed; a search by plant name keeps the matching card only. */
    @Test
    public void listAndSearchCards() {
        host.state().messageArea.addCard(account, "8986001", "Farm plant", "INV1", 2, 0);
        host.state().messageArea.addCard(account, "8986002", "Roof plant", "INV2", 1, 20);
        host.state().messageArea.addCard(account, "8986003", "Roof plant", "INV3", 2, 200);

        RouteUtil.forwardMyNetCard();
        Activity cards = TestHost.next();
        ListView list = cards.findViewById(R.id.lv_network_card);
        TestHost.await(() -> list.getAdapter().getCount() == 3);

        TestHost.type(cards.findViewById(R.id.et_sn), "farm");
        TestHost.click(cards.findViewById(R.id.tv_query));
        TestHost.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("8986001", ((RechargeCardBean) list.getAdapter().getItem(0)).iotNum);
    }

    /** An unpaid order shows its details and can be cancelled, which removes it in the cloud. */
    @Test
    public void cancelUnpaidOrder() {
        JsonObject order = host.state().messageArea.addOrder(account, "1 year data for 8986001", 30.0, 0);

        RouteUtil.forwardOrderDetailActivity(order.get("id").getAsString());
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(detail).contains("1 year data for 8986001"));
        List<String> rows = TestHost.listTexts(detail);
        assertTrue(rows.toString(), rows.contains(order.get("orderNo").getAsString()));
        assertTrue(rows.contains(detail.getString(R.string.common_my_order_pending_payment)));

        TestHost.click(detail.findViewById(R.id.right_menu));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(detail::isFinishing);
        assertTrue(host.state().messageArea.orders.get(account.userId).isEmpty());
    }

    /**
     * Adding a card: an added CCID is refused; a device that has a card already asks (the common
     * alert) before its card is replaced by the new one.
     */
    @Test
    public void addCardReplacesDeviceCard() {
        host.state().messageArea.addCard(account, "8986001", "Farm plant", "INV1", 2, 0);
        RouteUtil.forwardMyNetCard();
        Activity cards = TestHost.next();
        TestHost.click(cards.findViewById(R.id.iv_action_3));
        Activity add = TestHost.next();

        TestHost.type(add.findViewById(R.id.et_add_card_ccid), "8986001");
        TestHost.click(add.findViewById(R.id.btn_next_step));
        TestHost.await(() -> "This card has been added".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        TestHost.type(add.findViewById(R.id.et_add_card_ccid), "8986009");
        TestHost.click(add.findViewById(R.id.btn_next_step));
        TestHost.await(() -> add.findViewById(R.id.et_sn_code) != null);
        TestHost.type(add.findViewById(R.id.et_sn_code), "INV1");
        TestHost.type(add.findViewById(R.id.et_gprs_code), "M9");
        TestHost.click(add.findViewById(R.id.btn_next_step));
        TestHost.await(() -> TestHost.dialog() != null && TestHost.dialog().findViewById(R.id.dialog_content) != null);
        assertEquals("The device has a card already; continue to replace it",
                ((TextView) TestHost.dialog().findViewById(R.id.dialog_content)).getText().toString());
        TestHost.click(TestHost.dialog().findViewById(R.id.dialog_btn));
        TestHost.await(add::isFinishing);
        List<JsonObject> mine = host.state().messageArea.cards.get(account.userId);
        assertEquals(1, mine.size());
        assertEquals("8986009/INV1/M9", mine.get(0).get("iotNum").getAsString() + "/" + mine.get(0).get("deviceSn").getAsString()
                + "/" + mine.get(0).get("moduleSn").getAsString());
    }

    /**
     * Recharging the selected cards prices them by their card type's package and creates an
     * unpaid order of that amount, which the confirm screen then offers to pay; the order's detail shows its time.
     */
    @Test
    public void rechargeCreatesUnpaidOrder() {
        host.state().messageArea.addCard(account, "8986001", "Farm plant", "INV1", 2, 10);
        host.state().messageArea.addCard(account, "8986002", "Roof plant", "INV2", 2, 20);
        host.state().messageArea.addPackage(2, 5, "30");
        String before = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        TestHost.click(recharge(2).findViewById(R.id.tv_payment));
        Activity confirm = TestHost.next();
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        JsonObject order = host.state().messageArea.orders.get(account.userId).get(0);
        assertEquals(60.0, order.get("goodsAmount").getAsDouble(), 0.001);
        assertEquals(0, order.get("orderStatus").getAsInt());
        // the order's detail shows when it was made: in this test
        String made = order.get("orderTime").getAsString();
        assertTrue(made, made.compareTo(before) >= 0);
        RouteUtil.forwardOrderDetailActivity(order.get("id").getAsString());
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(detail).contains(made));
    }

    /**
     * The invoice of a card recharge opens the address list; a new address typed there is saved
     * in the cloud and listed when the list comes back.
     */
    @Test
    public void newAddressIsSavedAndListed() {
        Activity invoice = rechargeInvoice("8986011");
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

    /**
     * The invoice title of a card recharge: the title typed in the title form is kept in the cloud,
     * shown on the invoice, and listed when the form opens again.
     */
    @Test
    public void invoiceTitleIsKeptAndListed() {
        Activity invoice = rechargeInvoice("8986012");
        TestHost.await(() -> invoice.findViewById(R.id.tv_sure).isShown());
        TestHost.click(invoice.findViewById(R.id.tv_invoice_head));
        Activity title = TestHost.next();
        TestHost.click(title.findViewById(com.norverio.main.R.id.ll_person_type));
        TestHost.type(title.findViewById(com.norverio.main.R.id.et_invoice_title), "Jan Jansen");
        TestHost.type(title.findViewById(com.norverio.main.R.id.et_invoice_email), "jan@example.com");
        TestHost.type(title.findViewById(com.norverio.main.R.id.et_invoice_phone), "13800000405");
        TestHost.click(title.findViewById(com.norverio.main.R.id.tv_confirm));

        TestHost.await(title::isFinishing);
        TextView head = invoice.findViewById(R.id.tv_invoice_head);
        assertEquals("Jan Jansen", head.getText().toString());
        TestHost.click(head);
        Activity again = TestHost.next();
        TextView name = again.findViewById(com.norverio.main.R.id.et_invoice_title);
        TestHost.await(() -> "Jan Jansen".equals(name.getText().toString()));
    }

    /**
     * The card list is paused while its recharge and payment go on; the payment's result still
     * closes it.
     */
    @Test
    public void paymentResultClosesPausedCardList() {
        host.state().messageArea.addCard(account, "8986001", "Farm plant", "INV1", 2, 10);
        host.state().messageArea.addPackage(2, 5, "30");
        RouteUtil.forwardMyNetCard();
        Activity list = TestHost.next();
        ListView cardList = list.findViewById(R.id.lv_network_card);
        TestHost.await(() -> cardList.getAdapter().getCount() == 1);
        TestHost.click(list.findViewById(R.id.ll_select));
        TestHost.click(list.findViewById(R.id.tv_recharge));
        // the recharge screen covers the card list
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        Activity recharge = TestHost.next();
        RecyclerView packages = recharge.findViewById(R.id.rv_content);
        TestHost.await(() -> packages.getAdapter().getItemCount() == 1);
        TestHost.click(recharge.findViewById(R.id.tv_payment));
        Activity confirm = TestHost.next();
        TestHost.click(confirm.findViewById(R.id.view_alipay).findViewById(R.id.rl_pay_type_item));
        TestHost.next();
        assertTrue(list.isFinishing());
    }

    /** The invoice page of a recharge of the account's card with the CCID, opened from the card list. */
    private Activity rechargeInvoice(String ccid) {
        host.state().messageArea.addCard(account, ccid, "Roof plant", "INV1", 2, 10);
        host.state().messageArea.addPackage(2, 1, "30");
        TestHost.click(recharge(1).findViewById(R.id.ll_notice));
        return TestHost.next();
    }

    /** The recharge screen of all the account's cards (as many as given), selected in the card list, with its package row. */
    private static Activity recharge(int cards) {
        RouteUtil.forwardMyNetCard();
        Activity list = TestHost.next();
        ListView cardList = list.findViewById(R.id.lv_network_card);
        TestHost.await(() -> cardList.getAdapter().getCount() == cards);
        TestHost.click(list.findViewById(R.id.ll_select));
        TestHost.click(list.findViewById(R.id.tv_recharge));
        Activity recharge = TestHost.next();
        // the package rows come with the prices (rl_all is shown from the start in the test layout)
        RecyclerView packages = recharge.findViewById(R.id.rv_content);
        TestHost.await(() -> packages.getAdapter().getItemCount() == 1);
        return recharge;
    }
}
