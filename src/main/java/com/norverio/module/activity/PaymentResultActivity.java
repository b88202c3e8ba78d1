/*
 * Shows the outcome of a payment that arrives in the launching intent under "pay_result", then
 * posts a PayResultEvent on the EventBus. initViews reads the extra into mPayResult, initData
 * fills in the result icon, button labels, amount and payment method from it, and onClick uses the
 * same field to pick the next screen. If reading the extra throws, a data-error toast is shown and
 * neither rendering nor the event happens.
 */
package com.norverio.module.activity;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleActivityPaymentResultBinding;
import com.norverio.module.event.PayResultEvent;
import com.norverio.module.response.PayResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果信息
 */
public class PaymentResultActivity extends BaseActivity<ModuleActivityPaymentResultBinding> {

    /**
     * Set once in initViews and then read by both initData and onClick; stays null when the extra
     * is absent.
     */
    private PayResult mPayResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivAction1.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_pay_result);

        // A failing cast returns early, leaving the layout defaults and posting no event. A
        // missing extra gives null rather than an exception, so initData draws nothing but the
        // event is still posted.
        try {
            mPayResult = (PayResult) getIntent().getSerializableExtra("pay_result");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.common_data_error);
            return;
        }

        initData();

        // Posted after rendering whenever the extra was read without error; it carries no payload,
        // only the signal that a result screen was shown.
        EventBus.getDefault().post(new PayResultEvent());
    }


    private void initData() {
        // With no result, every view keeps its layout default.
        if (mPayResult != null) {
            if (mPayResult.getPayResult()) {
                mViewBinding.ivPayResult.setImageResource(R.mipmap.paysuccess_icon);
                mViewBinding.bnt1.setText(R.string.common_check_order);
                mViewBinding.bnt2.setText(R.string.common_complete);
                // The amount is turned into a string with + "" before being formatted into the
                // pay-count text.
                mViewBinding.tvPayCount.setText(getString(R.string.common_my_order_pay_count, mPayResult.getPayCount() + ""));

            } else {
                mViewBinding.ivPayResult.setImageResource(R.mipmap.payfailures_icon);
                mViewBinding.bnt1.setText(R.string.common_re_pay);
                mViewBinding.bnt2.setText(R.string.common_back_order);
                mViewBinding.tvPayCount.setText(R.string.common_pay_failed);
            }

            // Only codes 1 and 2 are mapped; any other value leaves tvPayType as the layout set
            // it.
            switch (mPayResult.getPayType()) {
                case 1: {
                    mViewBinding.tvPayType.setText(R.string.common_alipay);
                    break;
                }

                case 2: {
                    mViewBinding.tvPayType.setText(R.string.common_wechat_pay);
                    break;
                }
            }
        }
    }


    @Override
    public void setListeners() {
        super.setListeners();
        // All three views share onClick, which tells them apart by view id; debouncing drops rapid
        // repeat taps.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivAction1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.bnt1, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.bnt2, this::onClick);
    }

    /**
     * Each branch finishes this screen, after launching the next one when a pay result is
     * present. bnt_1 opens order detail in either outcome. bnt_2 opens the order list on success
     * and order detail on failure.
     */
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_action_1) {
            finish();
        } else if (mPayResult == null && (id == R.id.bnt_1 || id == R.id.bnt_2)) {
            finish();
        } else if (id == R.id.bnt_1) {
            if (mPayResult.getPayResult()) {
                OrderDetailActivity.launch(this, mPayResult.getId());
            } else {
                OrderDetailActivity.launch(this, mPayResult.getId());
            }

            finish();
        } else if (id == R.id.bnt_2) {
            if (mPayResult.getPayResult()) {
                MyOrderActivity.launch(this);
            } else {
                OrderDetailActivity.launch(this, mPayResult.getId());
            }

            finish();
        }
    }
}
