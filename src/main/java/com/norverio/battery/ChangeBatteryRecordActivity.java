/*
 * Shows the latest battery replacement for the battery and inverter named by the "bat_sn" and
 * "inverter_sn" extras. getRecord loads it and lceState switches the status layout.
 * recordModelLiveData fills the new and original serials and types and the replacement time. Retry
 * calls getRecord again.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.battery.databinding.BatteryActivityChangeBatteryRecordBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;

public class ChangeBatteryRecordActivity extends BaseActivity {
    private BatteryActivityChangeBatteryRecordBinding mViewBinding;
    private ChangeBatteryRecordViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityChangeBatteryRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChangeBatteryRecordViewModel.class);
        // Both serials are set here because the first getRecord call starts later in this same
        // method and reads them.
        mViewModel.batSn = getIntent().getStringExtra("bat_sn");
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_change_record);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutStatus.setClickListener((type, retryListener) -> {
            mViewModel.getRecord();
            return null;
        });
        // 0: loading, 3: error, otherwise content
        mViewModel.lceState.state.observe(this, status -> {
            if (status == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (status == 3) {
                mViewBinding.layoutStatus.showError();
            } else {
                mViewBinding.layoutStatus.showContent();
            }
        });
        // The load starts before the observer below is added; LiveData hands the latest value to
        // that observer once it is registered.
        mViewModel.getRecord();
        mViewModel.recordModelLiveData.observe(this, recordModel -> {
            // A null model leaves whatever texts are already shown in place.
            if (recordModel != null) {
                mViewBinding.tvChangeDeviceSn.setText(recordModel.batterySn);
                mViewBinding.tvChangeDeviceType.setText(recordModel.type);
                mViewBinding.tvOriginalDeviceSn.setText(recordModel.originalBatterySn);
                mViewBinding.tvOriginalDeviceType.setText(recordModel.originalType);
                mViewBinding.tvChangeTime.setText(recordModel.replaceTime);
            }
        });
    }
}
