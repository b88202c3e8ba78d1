/*
 * Shows the live figures of one storage unit. initView creates the view model, gives it the
 * intent's connect type and serial, and observes its realTimeModel LiveData; each new model fills
 * the two energy totals and rebuilds three label/value lists for battery, input and output. Data
 * is requested once from initData and again on each pull-to-refresh. Subclasses extend both
 * initView and initData and reuse the protected binding and view model.
 */
package com.norverio.storage.detail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.smart_socket.adapter.DeviceDetailAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityEnergyStorageDetailBinding;
import com.norverio.storage.databinding.StorageLayoutPowerDataListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Real-time data of one mobile storage unit (route /storage/DataRealTimeActivity, extras device_sn
 * and connect_type): charge/discharge totals, battery, inputs and outputs, read from the unit over
 * Bluetooth or from the cloud by connect type.
 */
public class DataRealTimeActivity extends BaseActivity {
    /**
     * Protected so subclasses can change the title bar; assigned in getViewBinding.
     */
    protected StorageActivityEnergyStorageDetailBinding mViewBinding;
    /**
     * Created in initView; initData and the refresh listener call getData on it, so both depend on
     * initView having run first.
     */
    protected DataRealTimeViewModel mViewModel;
    /**
     * One adapter per section. initList binds each to its RecyclerView once, and every new model
     * refills it with a fresh list.
     */
    private final DeviceDetailAdapter mBatteryAdapter = new DeviceDetailAdapter();
    private final DeviceDetailAdapter mInputAdapter = new DeviceDetailAdapter();
    private final DeviceDetailAdapter mOutputAdapter = new DeviceDetailAdapter();

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityEnergyStorageDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DataRealTimeViewModel.class);
        mViewModel.setConnectType(getIntent());
        // The serial goes straight onto the field after the connect type is read from the intent;
        // a missing device_sn extra leaves it null.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // Ties the base activity's loading dialog to the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_real_time_data);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // The three sections share one layout: a title, a RecyclerView and a vertical
        // LinearLayoutManager.
        initList(mViewBinding.layoutBatteryData, R.string.common_battery_real_time_status, mBatteryAdapter);
        initList(mViewBinding.layoutInputData, R.string.common_storage_input, mInputAdapter);
        initList(mViewBinding.layoutOutputData, R.string.common_storage_output, mOutputAdapter);
        // Each emission replaces all three lists wholesale, so rows never pile up across
        // refreshes.
        mViewModel.realTimeModelLiveData.observe(this, this::setRealTimeData);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Closes at once; the loading dialog (network) or the read timeout (Bluetooth) shows progress.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load; it uses mViewModel, so it relies on initView having created it.
        mViewModel.getData();
    }

    /**
     * Sets a section title from a string resource and attaches its adapter with a vertical list
     * layout.
     */
    private void initList(StorageLayoutPowerDataListBinding layout, int titleRes, DeviceDetailAdapter adapter) {
        layout.tvTitle.setText(titleRes);
        layout.rvContent.setAdapter(adapter);
        layout.rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Most values are shown as the model holds them; backup time, time to full and output mode
     * come from the model's getters instead of raw fields.
     */
    private void setRealTimeData(DataRealTimeViewModel.RealTimeModel model) {
        mViewBinding.tvChargePower.setText(model.totalChargePower);
        mViewBinding.tvChargePowerUnit.setText(model.totalChargePowerUnit);
        mViewBinding.tvDischargePower.setText(model.totalDischargePower);
        mViewBinding.tvDischargePowerUnit.setText(model.totalDischargePowerUnit);

        // Six battery rows in fixed order: capacity, remaining energy, voltage, backup time, time
        // to full and output mode. Reordering the adds reorders the screen.
        List<DeviceDetailInfoBean> battery = new ArrayList<>();
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_plant_battery_capacity), model.ratedPower));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_plant_battery_remain_power), model.remainPower));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_battery_voltage), model.batteryVolt));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_backup_time), model.getBackupTime()));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_charge_full_time), model.getChargeTime()));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_output_mode), model.getOutputModeString()));
        mBatteryAdapter.setList(battery);

        // AC, EV and PV inputs, each shown as voltage then power.
        List<DeviceDetailInfoBean> input = new ArrayList<>();
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ac_input_voltage), model.acInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ac_input_power), model.acInputPower));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ev_input_voltage), model.evInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ev_input_power), model.evInputPower));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_pv_input_voltage), model.pvInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_pv_input_power), model.pvInputPower));
        mInputAdapter.setList(input);

        // AC output as voltage, power and frequency, then DC output, which has power only.
        List<DeviceDetailInfoBean> output = new ArrayList<>();
        output.add(new DeviceDetailInfoBean(getString(R.string.common_output_voltage), model.acOutputVolt));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_output_power), model.acOutputPower));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_frequency), model.acOutputFreq));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_storage_dc_output_power), model.dcOutputPower));
        mOutputAdapter.setList(output);
    }
}
