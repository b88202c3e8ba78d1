/*
 * Shows the totals of an order and lets the user pay it with Alipay or WeChat. The launch intent
 * picks the data source: mode 1 reads a ConfirmInfoBean, and any other mode reads a MyOrderDetail.
 * Tapping a payment row sends the chosen pay type and a signing request through PayPresenter, and
 * its callbacks come back to the IPayView methods here. Alipay starts only after both the pay-type
 * update and the signing succeed, tracked by two flags. WeChat starts as soon as signing succeeds.
 * Either outcome opens PaymentResultActivity, and a PayResultEvent on EventBus closes this screen.
 */
package com.norverio.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityConfirmOrderBinding;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.presenter.PayPresenter;
import com.norverio.module.response.ConfirmInfoBean;
import com.norverio.module.response.GetPrepareWechatPayResponse;
import com.norverio.module.response.MyOrderDetail;
import com.norverio.module.response.PayResult;
import com.norverio.module.view.IPayView;
import com.norverio.pay.alipay.AliPayTools;
import com.norverio.pay.alipay.OnRequestListener;
import com.norverio.pay.wxapi.WechatPay;
import com.norverio.pay.wxapi.WechatPayTools;
import com.norverio.pay.wxapi.onRequestListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity<ModuleActivityConfirmOrderBinding> implements IPayView {

    private PayPresenter payPresenter;

    private View mView_alipay, mView_wechat_pay;
    private RelativeLayout mLlAlipay, mLlWechatPay;

    /**
     * Signed Alipay order string, stored by alipaySignSuccess and handed to AliPayTools in
     * performAlipay.
     */
    private String orderInfo;
    /**
     * Set when Alipay signing succeeds; together with payType it decides when performAlipay may
     * run.
     */
    private boolean sign = false;
    /**
     * Set when the pay-type update succeeds. Both flags are cleared by setPayStartReset on failure
     * and on every resume.
     */
    private boolean payType = false;
    /**
     * Read from the "mode" extra and 0 when absent; mode 2 with a non-null order detail selects
     * the MyOrderDetail branches throughout.
     */
    private int mMode;
    private ConfirmInfoBean mConfirmInfo;
    private MyOrderDetail mOrderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Mode 1 reads the "confirmInfoBean" extra; every other value, including the default
            // 0, reads "oder_info".
            mMode = getIntent().getIntExtra("mode", 0);
            if (mMode == 1){
                mConfirmInfo = (ConfirmInfoBean) getIntent().getSerializableExtra("confirmInfoBean");
            } else {
                mOrderDetail = (MyOrderDetail) getIntent().getSerializableExtra("oder_info");
            }
            // Exceptions from reading the extras or formatting the amounts are only printed, so
            // EventBus registration below still runs.
            initData();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Registers the two @Subscribe handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_my_network_confirm_order);
        // Both payment rows use the same included layout, so each child is looked up inside its
        // own container to avoid matching the other row's ids.
        mView_wechat_pay = findViewById(R.id.view_wechat_pay);
        mLlWechatPay = mView_wechat_pay.findViewById(R.id.rl_pay_type_item);
        mView_alipay = findViewById(R.id.view_alipay);
        mLlAlipay = mView_alipay.findViewById(R.id.rl_pay_type_item);
        ImageView ivAlipay = mView_alipay.findViewById(R.id.iv_pay_type);
        TextView tvAlipay = mView_alipay.findViewById(R.id.tv_pay_type_name);
        TextView tvAlipayDes = mView_alipay.findViewById(R.id.tv_pay_describe);
        // Only the Alipay row gets its icon and texts set here.
        ivAlipay.setImageResource(R.mipmap.alipay_icon);
        tvAlipay.setText(R.string.common_alipay);
        tvAlipayDes.setText(R.string.common_my_network_card_alipay_safe);

        // The presenter reports back through this activity as IPayView, using the
        // Started/Failed/Success callbacks below.
        payPresenter = new PayPresenter(this);
    }

    private void initData(){
        // In mode 2 the values are passed by position: goods amount fills the shop-money field,
        // order sum the order amount, order type the name field, and the fourth slot the
        // courier-fee field.
        if ((mMode == 2) && (mOrderDetail != null)){
            // With an invoice the fourth slot is order sum minus invoice sum, e.g. 100 and 20 give
            // 80 before setRounded; without one it is the literal "0".
            if (mOrderDetail.getIsInvoice() == 1){
                setOrderData(CommonUtils.setRounded(Double.valueOf(mOrderDetail.getGoodsAmount())),CommonUtils.setRounded(Double.valueOf(mOrderDetail.getOrderSum())),mOrderDetail.getOrderType(),CommonUtils.setRounded(Double.valueOf(mOrderDetail.getOrderSum()-mOrderDetail.getInvoiceSum())),mOrderDetail.getDiscount());
            }else {
                setOrderData(CommonUtils.setRounded(Double.valueOf(mOrderDetail.getGoodsAmount())),CommonUtils.setRounded(Double.valueOf(mOrderDetail.getOrderSum())),mOrderDetail.getOrderType(),"0",mOrderDetail.getDiscount());
            }
        } else {
            // Confirm-info path: order sum, pay count, product name, express fee and coupon value,
            // each amount passed through setRounded.
            String sum = CommonUtils.setRounded(Double.valueOf(mConfirmInfo.getOrderSum()));
            String payCount = CommonUtils.setRounded(Double.valueOf(mConfirmInfo.getPayCount()));
            String goodAmount = mConfirmInfo.getProduct();
            String courierFees = CommonUtils.setRounded(Double.valueOf(mConfirmInfo.getExpress()));
            String discount = CommonUtils.setRounded(Double.valueOf(mConfirmInfo == null ? 0.0 : mConfirmInfo.getCouponsValue().doubleValue()));
            setOrderData(sum, payCount, goodAmount, courierFees, discount);
        }
    }

    /**
     * Each value is formatted into a string resource; the three money fields share the pay-count
     * format.
     */
    private void setOrderData(String sum,String payCount,String goodAmount,String courierFees,String discount){
        mViewBinding.tvShopMoney.setText(getString(R.string.common_my_order_pay_count,sum));
        mViewBinding.tvOrderAmountMoney.setText(getString(R.string.common_my_order_pay_count,payCount));
        mViewBinding.tvShopName.setText(getString(R.string.common_my_order_product_name, goodAmount));
        mViewBinding.tvCourierFees.setText(getString(R.string.common_my_order_pay_count,courierFees));
        mViewBinding.tvSale.setText(getString(R.string.common_coupons_mark,discount));
    }

    @Override
    public void setListeners() {
        // Sends pay type "1" and requests the WeChat signature in parallel; WeChat starts from
        // weChatSignSuccess alone, without waiting for the type update.
        mLlWechatPay.setOnClickListener(v -> {
            if ((mMode == 2) && (mOrderDetail != null)){
                payPresenter.updatePayType(mOrderDetail.getId(), "1");
                payPresenter.wechatPaySign(mOrderDetail.getId());
            }else {
                payPresenter.updatePayType(mConfirmInfo.getId(), "1");
                payPresenter.wechatPaySign(mConfirmInfo.getId());
            }
        });

        // Sends pay type "0" and requests the Alipay signature in parallel; whichever success
        // arrives second sees the other flag set and calls performAlipay.
        mLlAlipay.setOnClickListener(v -> {
            if ((mMode == 2) && (mOrderDetail != null)){
                payPresenter.updatePayType(mOrderDetail.getId(), "0");
                payPresenter.alipaySign(mOrderDetail.getId());
            } else {
                payPresenter.updatePayType(mConfirmInfo.getId(), "0");
                payPresenter.alipaySign(mConfirmInfo.getId());
            }
        });
        // The back icon is debounced so repeated taps cannot call finish more than once in quick
        // succession.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
    }

    /**
     * Channel is 1 for Alipay and 2 for WeChat at the call sites. Mode 2 reports the order sum as
     * the paid amount; otherwise the confirm info's pay count.
     */
    private void performToPayResult(int channel, boolean result) {
        PayResult payResult = new PayResult();
        Intent payResultInt = new Intent(this, PaymentResultActivity.class);
        if ((mMode == 2) && (mOrderDetail != null)){
            payResult.setPayCount(mOrderDetail.getOrderSum());
            payResult.setId(mOrderDetail.getId());
        } else {
            payResult.setPayCount(mConfirmInfo.getPayCount());
            payResult.setId(mConfirmInfo.getId());
        }
        payResult.setPayResult(result);
        payResult.setPayType(channel);
        payResultInt.putExtra("pay_result",payResult);
        // This screen stays open; it closes when a PayResultEvent arrives.
        startActivity(payResultInt);
    }

    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_action_1) {
            finish();
        }
    }

    /*******************************************************
     * ModifyPayType Part
     *******************************************************/
    @Override
    public void updatePayTypeStarted() {
        showLoadingDialog();
    }

    @Override
    public void updatePayTypeFailed(String errMsg) {
        hideLoadingDialog();
        // A null or empty message falls back to the generic data-error text.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        } else {
            ToastUtils.showShort(R.string.common_data_error);
        }
        // Clearing both flags stops a later signing success from starting Alipay after this
        // failure.
        setPayStartReset();
    }

    @Override
    public void updatePayTypeSuccess() {
        hideLoadingDialog();
        payType = true;
        // If signing already succeeded, Alipay starts now; otherwise alipaySignSuccess will start
        // it.
        if (sign) {
            performAlipay();
        }
    }

    /*******************************************************
     * alipaySign Part
     *******************************************************/
    @Override
    public void alipaySignStarted() {
        showLoadingDialog();
    }

    @Override
    public void alipaySignFailed(String errMsg) {
        hideLoadingDialog();
        // Resets the flags so a pay-type success still in flight cannot trigger Alipay.
        setPayStartReset();
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        } else {
            ToastUtils.showShort(R.string.common_data_error);
        }
    }

    @Override
    public void alipaySignSuccess(String mOrderInfo) {
        hideLoadingDialog();
        orderInfo = mOrderInfo;
        sign = true;
        // Starts Alipay only if the pay-type update has already succeeded.
        if (payType) {
            performAlipay();
        }
    }

    private void performAlipay() {
        // Guards against a success callback that carried no order string.
        if (orderInfo == null || orderInfo.isEmpty()) {
            ToastUtils.showShort(R.string.common_data_error);
            return;
        }
        AliPayTools.aliPay(this, orderInfo, new OnRequestListener() {
            @Override
            public void onSuccess(String msg) {
                performToPayResult(1, true);
            }

            @Override
            public void onError(String err) {
                // Error codes "5000", "6001" and "6002" only reset the flags so the user can tap
                // again, the last two with a toast; any other code opens the result screen as a
                // failure.
                if ("5000".equals(err)) {
                    setPayStartReset();
                } else if ("6001".equals(err)) {
                    ToastUtils.showShort(R.string.common_pay_cancle);
                    setPayStartReset();
                } else if ("6002".equals(err)) {
                    ToastUtils.showShort(R.string.common_network_error);
                    setPayStartReset();
                } else {
                    performToPayResult(1, false);
                }
            }
        });
    }

    /*******************************************************
     * WeChatSign Part
     *******************************************************/
    @Override
    public void weChatSignStarted() {
        showLoadingDialog();
    }

    @Override
    public void weChatSignFailed(String errMsg) {
        hideLoadingDialog();
        setPayStartReset();
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.showShort(errMsg);
        } else {
            ToastUtils.showShort(R.string.common_data_error);
        }
    }

    @Override
    public void weChatSignSuccess(GetPrepareWechatPayResponse mGetPrepareWechatPayResponse) {
        hideLoadingDialog();
        // Launches WeChat immediately; the sign flag is not used on this path.
        performWeChatPay(mGetPrepareWechatPayResponse);
    }

    private void performWeChatPay(GetPrepareWechatPayResponse mGetPrepareWechatPayResponse) {
        try {
            // Every field comes from the response's data object, so a missing data object throws
            // and is handled by the catch below.
            WechatPayTools.wechatPayApp(this,
                    mGetPrepareWechatPayResponse.getData().getAppid(),
                    mGetPrepareWechatPayResponse.getData().getPartnerid(),
                    mGetPrepareWechatPayResponse.getData().getPrepayid(),
                    mGetPrepareWechatPayResponse.getData().getNoncestr(),
                    mGetPrepareWechatPayResponse.getData().getPackageX(),
                    mGetPrepareWechatPayResponse.getData().getTimestamp(),
                    mGetPrepareWechatPayResponse.getData().getSign(),
                    new onRequestListener() {
                        @Override
                        public void onSuccess(String msg) {
                            performToPayResult(2, true);
                        }

                        @Override
                        public void onError(String err) {
                            AppLog.e("performWeChatPay==>>" + err);
                            performToPayResult(2, false);
                        }

                        @Override
                        public void onCancel(String err) {
                            // Cancelling only shows a toast: no result screen opens and the flags
                            // are left as they are.
                            ToastUtils.showShort(R.string.common_pay_cancle);
                        }
                    });
        } catch (Exception e) {
            // Reuses the sign-failure handling, which hides the loading dialog, resets the flags
            // and shows the response's message or the generic error.
            weChatSignFailed(mGetPrepareWechatPayResponse.getErrMsg());
        }
    }

    /**
     * Delivered on the main thread, so finishing from here is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatRespEvent(BaseResp event) {
        AppLog.e("errCode:" + event.errCode + ",errStr:" + event.errStr);
        WechatPay.getInstance().onResp(event.errCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a payment app, so a half-finished Alipay
        // attempt needs a fresh tap.
        setPayStartReset();
    }

    private void setPayStartReset() {
        sign = false;
        payType = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
