/*
 * Loads the current power cap for a plant and device into an editable field and checks the entered
 * value through the view model on save. The screen closes with a toast once the view model reports
 * that the save succeeded.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityUpperPowerSettingBinding;

/**
 * Power cap setting of AI saving: the maximum power bought from the grid, within the range the
 * server gives.
 */
public class UpperPowerSettingActivity extends BaseActivity {
    private EnergyActivityUpperPowerSettingBinding mViewBinding;
    private UpperPowerSettingViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityUpperPowerSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(UpperPowerSettingViewModel.class);
        // Hands the view model's ldState to the base class for its loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_power_cap_setting);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewModel.buyPowerLimit.observe(this, bean -> {
            // A null value is ignored, leaving the fields as they were.
            if (bean == null) return;
            mViewBinding.etPower.setText(bean.getMaxBuyPower());
            mViewBinding.tvUnit.setText(bean.getUnit());
            // For a minimum of 0 and a maximum of 50, the range reads "[0~50]".
            mViewBinding.tvRange.setText("[" + bean.getMinPower() + "~" + bean.getMaxPower() + "]");
        });
        mViewModel.saveSuccessEvent.observe(this, unused -> {
            ToastUtils.show(R.string.common_save_success);
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // A null Editable is treated as empty text, and surrounding spaces are trimmed before
            // validation.
            String power = mViewBinding.etPower.getText() == null ? "" : mViewBinding.etPower.getText().toString().trim();
            // Rejected input only shows a toast; no request is sent and the screen stays open.
            if (!mViewModel.isPowerValid(power)) {
                ToastUtils.show(R.string.common_power_cap_out_of_range);
                return;
            }
            mViewModel.updateMaxBuyPower(power);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the current limit, which the buyPowerLimit observer fills into the form.
        mViewModel.getBuyPowerLimit();
    }
}
