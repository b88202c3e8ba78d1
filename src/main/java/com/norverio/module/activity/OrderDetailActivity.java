/*
 * Shows the details of one order, loaded through OrderDetailPresenter using the ID passed in the
 * "cardNo" extra, and lets the user cancel the order or go on to pay for it. The content scroll
 * view and the pay bar stay hidden until a success callback arrives. initData then builds two
 * label/value lists, one for order info and one for invoice info, which feed two
 * CardOrderDetailAdapter instances. orderStatus 0 shows the cancel menu and keeps the pay bar;
 * every other status hides the pay bar. Cancelling goes through a confirm dialog to deleteOrder,
 * whose success finishes the screen, and paying opens ConfirmOrderActivity with the loaded order.
 * A PayResultEvent also finishes the screen.
 */
package com.norverio.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.net.response.NetCardDetail;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.module.R;
import com.norverio.module.adapter.CardOrderDetailAdapter;
import com.norverio.module.databinding.ModuleActivityOrderDetailNewBinding;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.presenter.OrderDetailPresenter;
import com.norverio.module.response.MyOrderDetail;
import com.norverio.module.view.IOrderDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity<ModuleActivityOrderDetailNewBinding> implements IOrderDetailView {

    private String commodityDetails = "";
    private String mId;
    private OrderDetailPresenter mOrderDetailPresenter;
    private CardOrderDetailAdapter mInfoAdapter;
    private CardOrderDetailAdapter mInvoiceAdapter;
    private MyOrderDetail mOrderData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This is the key that launch puts in the intent, and mId is later used both to load and
        // to delete the order.
        mId = getIntent().getStringExtra("cardNo");
        //标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_my_order_details);
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        //待支付
        mViewBinding.layoutTitle.rightMenu.setText(R.string.common_my_order_cancle);
        mViewBinding.layoutTitle.rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
        // INVISIBLE keeps the menu's space in the title bar while hiding it; initData shows it
        // only when orderStatus is 0.
        mViewBinding.layoutTitle.rightMenu.setVisibility(View.INVISIBLE);

        // The content and the pay bar stay hidden until getOrderDetailSuccess shows them, so no
        // half-empty screen appears while loading.
        mViewBinding.scAll.setVisibility(View.GONE);
        mViewBinding.llPay.setVisibility(View.GONE);

        //订单信息
        mInfoAdapter = new CardOrderDetailAdapter();
        mViewBinding.rvInfoContent.setAdapter(mInfoAdapter);
        mViewBinding.rvInfoContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfoContent.setHasFixedSize(true);

        //发票信息
        mInvoiceAdapter = new CardOrderDetailAdapter();
        mViewBinding.rvInvoiceContent.setAdapter(mInvoiceAdapter);
        mViewBinding.rvInvoiceContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInvoiceContent.setHasFixedSize(true);

        mOrderDetailPresenter = new OrderDetailPresenter(this);
        mOrderDetailPresenter.getOrderDetailList(mId);
    }

    private void initData(MyOrderDetail orderData) {
        // Only isInvoice 0 hides the invoice block; any other value shows it. The invoice list is
        // still built in both cases.
        if (orderData.getIsInvoice() == 0) {
            mViewBinding.llInvoice.setVisibility(View.GONE);
        } else {
            mViewBinding.llInvoice.setVisibility(View.VISIBLE);
        }
        int orderStatus = orderData.getOrderStatus();
        // getOrderDetailSuccess has already made llPay visible, so this branch is what leaves the
        // pay bar shown only for status 0.
        if (orderStatus == 0) {

            mViewBinding.layoutTitle.rightMenu.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llPay.setVisibility(View.GONE);
        }
        final List<NetCardDetail> infoList = new ArrayList<>();

        infoList.add(new NetCardDetail(getString(R.string.common_order_number), orderData.getOrderNo()));
        infoList.add(new NetCardDetail(getString(R.string.common_order_type), orderData.getOrderType()));
        infoList.add(new NetCardDetail(getString(R.string.common_order_time), orderData.getOrderTime()));
        // The payment method row is filled only when the status is not 0. payType 0 maps to the
        // Alipay string and any other value maps to the WeChat Pay string; status 0 gets an empty
        // value.
        if (orderStatus != 0) {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_pay_type_2), getString(orderData.getPayType() == 0 ? R.string.common_alipay : R.string.common_wechat_pay)));

        } else {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_pay_type_2), ""));

        }
        // The state row gets its text and color from orderStatus 0 to 3. Any other status adds no
        // state row, so the list is one row shorter.
        if (orderStatus == 0) {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_current_state), getString(R.string.common_my_order_pending_payment), ContextCompat.getColor(this, R.color.common_F53F3F)));
        } else if (orderStatus == 1) {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_current_state), getString(R.string.common_my_order_payment_success) + getString(R.string.common_my_order_detail_notice_1), ContextCompat.getColor(this, R.color.common_0076FE)));
        } else if (orderStatus == 2) {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_current_state), getString(R.string.common_my_order_completed), ContextCompat.getColor(this, R.color.common_00AC6A)));
        } else if (orderStatus == 3) {
            infoList.add(new NetCardDetail(getString(R.string.common_my_order_current_state), getString(R.string.common_message_alarm_in_process), ContextCompat.getColor(this, R.color.common_FFA009)));
        }
        infoList.add(new NetCardDetail(getString(R.string.common_my_order_product_details), orderData.getProductDetails()));
        infoList.add(new NetCardDetail(getString(R.string.common_order_amount2) + ":", "￥" + CommonUtils.setRounded(Double.valueOf(orderData.getGoodsAmount()))));
        // The discount is shown unrounded with a "-￥" prefix, unlike the goods and actual-payment
        // amounts, which go through CommonUtils.setRounded.
        infoList.add(new NetCardDetail(getString(R.string.common_discount_amount), "-￥" + orderData.getDiscount(), ContextCompat.getColor(this, R.color.common_F53F3F)));
        // invoiceMedium 2 drops the express fee row. For any other value, an empty logistics sum
        // is shown as ￥0.
        if (orderData.getInvoiceMedium() != 2) {
            infoList.add(new NetCardDetail(getString(R.string.common_invoice_free_express), "￥" + (TextUtils.isEmpty(orderData.getLogisticsSum()) ? "0" : orderData.getLogisticsSum())));
        }
        infoList.add(new NetCardDetail(getString(R.string.common_actual_payment), "￥" + CommonUtils.setRounded(Double.valueOf(orderData.getOrderSum())), ContextCompat.getColor(this, R.color.common_F53F3F)));
        mInfoAdapter.setList(infoList);

        final List<NetCardDetail> invoiceList = new ArrayList<>();
        invoiceList.add(new NetCardDetail(getString(R.string.common_invoice_head2), orderData.getInvoiceName()));
        invoiceList.add(new NetCardDetail(getString(R.string.common_invoice_content2), orderData.getInvoiceContent()));
        invoiceList.add(new NetCardDetail(getString(R.string.common_my_order_invoice_value2), CommonUtils.setRounded(Double.valueOf(orderData.getInvoiceSum()))));
        // invoiceMedium 2 lists email and phone. Any other value lists recipient, phone and postal
        // address instead.
        if (orderData.getInvoiceMedium() == 2) {
            invoiceList.add(new NetCardDetail(getString(R.string.common_login_email) + ":", orderData.getUserEmail()));
            invoiceList.add(new NetCardDetail(getString(R.string.common_plant_owner_phone) + ":", orderData.getUserPhone()));

        } else {
            invoiceList.add(new NetCardDetail(getString(R.string.common_invoice_recipients), orderData.getUserName()));
            invoiceList.add(new NetCardDetail(getString(R.string.common_phone_number), orderData.getUserPhone()));
            invoiceList.add(new NetCardDetail(getString(R.string.common_invoice_recevie2), orderData.getDetailedAddr()));
        }

        mInvoiceAdapter.setList(invoiceList);


    }

    @Override
    public void setListeners() {
        // A refresh reloads the same order ID; this screen holds no paging state.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {

            mOrderDetailPresenter.getOrderDetailList(mId);

        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.llPay, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.rightMenu, this::onClick);

    }


    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_action_1) {
            finish();
        } else if (id == R.id.right_menu) {
            showNormalDialog();

        } else if (id == R.id.ll_pay) {
            // llPay only becomes visible in getOrderDetailSuccess, which also stores mOrderData,
            // so the order is loaded by the time it can be tapped. Mode 2 and the "oder_info" key
            // are what ConfirmOrderActivity receives.
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("mode", 2);
            intent.putExtra("oder_info", mOrderData);
            startActivity(intent);
        }

    }

    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("cardNo", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the order ID in the saved state under the same "cardNo" key used by the launch
        // intent.
        savedInstanceState.putString("cardNo", mId);
    }

    @Override
    public void getOrderDetailStarted() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getOrderDetailSuccess(MyOrderDetail orderData) {

        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // Any exception thrown in initData is caught here and only printed. Because the views were
        // made visible before initData ran, they stay shown with whatever the adapters already
        // held.
        try {
            if (orderData == null) {
                // A null detail is handled as a failure with an empty message, which shows the
                // no-data toast and hides the content.
                getOrderDetailFailed("");
                return;
            }

            mViewBinding.scAll.setVisibility(View.VISIBLE);
            mViewBinding.llPay.setVisibility(View.VISIBLE);
            mOrderData = orderData;
            initData(orderData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOrderDetailFailed(String error) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (TextUtils.isEmpty(error)) {
            ToastUtils.showShort(R.string.common_no_data);
        } else {
            ToastUtils.showShort(error);
        }
        // The content is hidden on every failure, including a failed refresh after a successful
        // load.
        mViewBinding.scAll.setVisibility(View.GONE);
        mViewBinding.llPay.setVisibility(View.GONE);
    }


    @Override
    public void deleteOrderStarted() {
        // The loading dialog covers the time between the delete request and its success or failure
        // callback.
        showLoadingDialog();
    }

    @Override
    public void deleteOrderSuccess() {
        hideLoadingDialog();
        ToastUtils.showShort(R.string.common_delete_order_success);
        finish();
    }

    @Override
    public void deleteOrderFailed(String error) {
        hideLoadingDialog();
        // An empty error shows no toast here, whereas a failed detail load falls back to the
        // no-data message.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        }
    }


    //删除订单
    private void showNormalDialog() {
        // Confirming sends the delete request for mId, and the result arrives through the
        // deleteOrder callbacks.
        TipDialog iosDialog = new TipDialog(mContext);
        iosDialog.setContent(getString(R.string.common_my_order_cancle_order_notice))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mOrderDetailPresenter.deleteOrder(mId);
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> {

                    return true;
                })
                .show();
    }

    //跳转到我的订单列表
    private void gotoMyOrderListActivity() {
        // Opens the order list and then finishes this screen, so the detail page is not left on
        // the back stack.
        Intent intent = new Intent(this, MyOrderActivity.class);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        finish();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
