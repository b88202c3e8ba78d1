package com.norverio.module.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.module.R;
import com.norverio.module.api.JsonHttpClient;
import com.norverio.pay.alipay.AliPayTools;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    private final TestHost host = new TestHost();
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The card service keeps the base URL it was built with; each test's cloud has its own port.
        JsonHttpClient.getInstance().cleanService();
        CloudState.Account account = LoggedIn.as(host, "pay1", "13800000407", "Installer");
        order = host.state().messageArea.addOrder(account, "1 year data for 8986001", 30.0, 0);
    }

    @After
    public void tearDown() {
        AliPayTools.setResultForTest(null);
        host.stop();
    }

    /** Paying an order with Alipay: the billing stand-in answers unpaid, so the result is a failure. */
    @Test
    public void alipayAnswersUnpaid() {
        Activity result = payWithAlipay();
        assertEquals(result.getString(R.string.common_pay_failed), payCount(result));
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    /** Only when the test itself makes the payment succeed does the result show the amount paid. */
    @Test
    public void paidResultShowsAmount() {
        AliPayTools.setResultForTest(AliPayTools.SUCCESS);
        Activity result = payWithAlipay();
        assertEquals(result.getString(R.string.common_my_order_pay_count, "30.0"), payCount(result));
    }

    /**
     * Paying with WeChat: the cloud prepares the WeChat order, the payment stand-in answers
     * unpaid, so the result shows a failed WeChat payment and the order stays unpaid.
     */
    @Test
    public void wechatPayLeavesTheOrderUnpaid() {
        Activity result = pay(R.id.view_wechat_pay);
        assertEquals(result.getString(R.string.common_pay_failed), payCount(result));
        assertEquals(result.getString(R.string.common_wechat_pay), ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    private static String payCount(Activity result) {
        return ((TextView) result.findViewById(R.id.tv_pay_count)).getText().toString();
    }

    private Activity payWithAlipay() {
        return pay(R.id.view_alipay);
    }

    private Activity pay(int payType) {
        RouteUtil.forwardOrderDetailActivity(order.get("id").getAsString());
        Activity detail = TestHost.next();
        TestHost.await(() -> detail.findViewById(R.id.ll_pay).isShown());
        TestHost.click(detail.findViewById(R.id.ll_pay));
        Activity confirm = TestHost.next();
        TestHost.click(confirm.findViewById(payType).findViewById(R.id.rl_pay_type_item));
        return TestHost.next();
    }
}
