/*
 * Shows the battery optimization figures for one inverter, whose serial comes from the
 * "inverter_sn" extra. One load in the view model feeds both the status layout, through lceState,
 * and the tip and capacity texts, through optimizationInfoModelLiveData. The status layout's retry
 * button runs the same load again.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.battery.databinding.BatteryActivityOptimizationBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.web.WebViewActivity;
import com.norverio.common.utils.ClickUtils;

public class BatteryOptimizationActivity extends BaseActivity {
    private BatteryOptimizationViewModel mViewModel;
    private BatteryActivityOptimizationBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityOptimizationBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BatteryOptimizationViewModel.class);
        // Set before the first load below, so that request carries the serial.
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_optimization);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // tipsUrl is read from the current model at click time, not when the listener is attached.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSee, v -> WebViewActivity.launch(this, mViewModel.optimizationInfoModelLiveData.getValue().tipsUrl));
        mViewBinding.layoutStatus.setClickListener((type, retryListener) -> {
            mViewModel.getBatteryOptimizationInformation();
            return null;
        });
        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, status -> {
            if (status == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == status) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        // The load starts before the data observer is registered. LiveData still hands the latest
        // value to an observer added later, so no result is lost.
        mViewModel.getBatteryOptimizationInformation();
        mViewModel.optimizationInfoModelLiveData.observe(this, infoModel -> {
            if (infoModel != null) {
                // GONE rather than INVISIBLE, so the tip area takes no space when isShowTips is
                // false.
                mViewBinding.layoutTip.setVisibility(infoModel.isShowTips ? View.VISIBLE:View.GONE);
                mViewBinding.tvMaximumChargingCapacity.setText(infoModel.maximumBatteryCapacity);
                mViewBinding.tvMaximumDischargeDepth.setText(infoModel.maximumDischargeDepth);
            }
        });
    }
}
