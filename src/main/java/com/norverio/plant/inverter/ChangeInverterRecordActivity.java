/*
 * Shows the inverter replacement record for one plant and SN. The plant uid and inverter SN are
 * copied from the intent into the view model, and then getRecord loads the record. The view
 * model's load state switches the status layout between loading, error and content, and a tap on
 * that layout loads the record again. When a record arrives, its original and new device fields
 * fill the text views.
 */
package com.norverio.plant.inverter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityChangeInverterRecordBinding;

/**
 * 更换逆变器记录
 */
public class ChangeInverterRecordActivity extends BaseActivity {

    private PlantActivityChangeInverterRecordBinding mViewBinding;
    private ChangeInverterRecordViewModel mViewModel;


    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChangeInverterRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChangeInverterRecordViewModel.class);
        // Set before getRecord is first called below.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_change_record);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // A tap on the status layout calls getRecord again; returning null satisfies the
        // listener's return type.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getRecord();
            return null;
        });

        // 0：加载中，3：加载失败，其他：显示内容
        mViewModel.lceState.state.observe(this, integer -> {
            if (integer.intValue() == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (integer.intValue() == 3) {
                mViewBinding.layoutStatus.showError();
            } else {
                mViewBinding.layoutStatus.showContent();
            }
        });

        // Called once at start; later loads happen only through the tap handler above.
        mViewModel.getRecord();

        mViewModel.recordModelLiveData.observe(this, recordModel -> {
            // A null record leaves the fields as they were.
            if (recordModel != null) {
                mViewBinding.tvChangeTime.setText(recordModel.replaceTime);
                mViewBinding.tvOriginalDeviceSn.setText(recordModel.originalDeviceSn);
                mViewBinding.tvOriginalDeviceType.setText(recordModel.originalType);
                mViewBinding.tvOriginalDevicePower.setText(recordModel.originalPower);
                mViewBinding.tvChangeDeviceSn.setText(recordModel.deviceSn);
                mViewBinding.tvChangeDeviceType.setText(recordModel.type);
                mViewBinding.tvChangeDevicePower.setText(recordModel.power);
            }
        });

    }
}
