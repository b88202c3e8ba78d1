/*
 * Shows the settings screen for the device whose serial arrives as the device_sn extra, with two
 * tabs for heater 1 and heater 2. initView wires the back button and both tab labels. initData
 * reads the serial and opens tab 1. Each tab selection restyles both labels and puts a newly built
 * WaterHeaterPlantFragment, given the serial and the heater number, into fl_container.
 */
package com.norverio.water_heater.device;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityWaterHeaterSettingBinding;
import com.norverio.water_heater.fragment.WaterHeaterPlantFragment;

public class WaterHeaterSettingActivity extends BaseActivity {

    private StorageActivityWaterHeaterSettingBinding mViewBinding;

    private String deviceSn;

    /**
     * Each field refers to the fragment most recently built for its tab. It is replaced on every
     * selection of that tab.
     */
    private WaterHeaterPlantFragment waterHeaterFragment1;
    private WaterHeaterPlantFragment waterHeaterFragment2;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityWaterHeaterSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_storage_setting));
        // Debounced clicks keep a quick double tap from running finish or selectTab twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvDevice1, view -> {
            selectTab(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDevice2, view -> {
            selectTab(2);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before selectTab, because the fragment's arguments copy deviceSn when the tab is
        // built. If the extra is missing, the value is null and the fragment receives null.
        deviceSn = getIntent().getStringExtra("device_sn");
        selectTab(1);
    }

    /**
     * Every call builds a new fragment, even for the tab already shown, so tapping the current tab
     * reloads it. Any index other than 1 or 2 does nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 1:
                mViewBinding.tvDevice1.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvDevice1.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                mViewBinding.tvDevice2.setBackground(null);
                mViewBinding.tvDevice2.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                waterHeaterFragment1 = new WaterHeaterPlantFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("device_sn", deviceSn);
                bundle1.putInt("heater_num", 1);
                waterHeaterFragment1.setArguments(bundle1);
                FragmentUtils.replace(getSupportFragmentManager(), waterHeaterFragment1, R.id.fl_container);
                break;
            case 2:
                mViewBinding.tvDevice2.setBackgroundResource(R.drawable.common_bg_white_16);
                mViewBinding.tvDevice2.setTextColor(ContextCompat.getColor(this, R.color.common_181D27));
                mViewBinding.tvDevice1.setBackground(null);
                mViewBinding.tvDevice1.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                waterHeaterFragment2 = new WaterHeaterPlantFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("device_sn", deviceSn);
                bundle2.putInt("heater_num", 2);
                waterHeaterFragment2.setArguments(bundle2);
                FragmentUtils.replace(getSupportFragmentManager(), waterHeaterFragment2, R.id.fl_container);
                break;
        }
    }
}
