package com.norverio.storage.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.EditDeviceNameEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.adapter.DeviceDetailAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityEnergyStorageDetailBinding;
import com.norverio.storage.databinding.StorageLayoutPowerDataListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of one mobile storage unit (route /storage/EnergyStorageDetailActivity, extras device_sn,
 * bluetooth_uid and connect_type): its name and its real-time data, read from the unit over
 * Bluetooth or from the cloud by connect type.
 */
@EventBusBinding
public class EnergyStorageDetailActivity extends BaseActivity {
    private StorageActivityEnergyStorageDetailBinding mViewBinding;
    private DataRealTimeViewModel mViewModel;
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
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceSn);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.layoutTitle.ivRight.setImageResource(R.mipmap.common_icon_setting);
        mViewBinding.layoutTitle.ivRight.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivRight,
                view -> RouteUtil.forwardParamSetting(mViewModel.deviceSn, mViewModel.connectType));

        initList(mViewBinding.layoutBatteryData, R.string.common_battery_real_time_status, mBatteryAdapter);
        initList(mViewBinding.layoutInputData, R.string.common_storage_input, mInputAdapter);
        initList(mViewBinding.layoutOutputData, R.string.common_storage_output, mOutputAdapter);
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
        String bluetoothUid = getIntent().getStringExtra("bluetooth_uid");
        if (!TextUtils.isEmpty(bluetoothUid)) {
            //绑定序列号和蓝牙地址
            CmdSendManager.getInstance().setBluetoothUid(bluetoothUid, mViewModel.deviceSn);
        }
        getDeviceName();
        mViewModel.getData();
    }

    private void initList(StorageLayoutPowerDataListBinding layout, int titleRes, DeviceDetailAdapter adapter) {
        layout.tvTitle.setText(titleRes);
        layout.rvContent.setAdapter(adapter);
        layout.rvContent.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setRealTimeData(DataRealTimeViewModel.RealTimeModel model) {
        mViewBinding.tvChargePower.setText(model.totalChargePower);
        mViewBinding.tvChargePowerUnit.setText(model.totalChargePowerUnit);
        mViewBinding.tvDischargePower.setText(model.totalDischargePower);
        mViewBinding.tvDischargePowerUnit.setText(model.totalDischargePowerUnit);

        List<DeviceDetailInfoBean> battery = new ArrayList<>();
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_plant_battery_capacity), model.ratedPower));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_plant_battery_remain_power), model.remainPower));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_battery_voltage), model.batteryVolt));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_backup_time), model.getBackupTime()));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_charge_full_time), model.getChargeTime()));
        battery.add(new DeviceDetailInfoBean(getString(R.string.common_storage_output_mode), model.getOutputModeString()));
        mBatteryAdapter.setList(battery);

        List<DeviceDetailInfoBean> input = new ArrayList<>();
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ac_input_voltage), model.acInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ac_input_power), model.acInputPower));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ev_input_voltage), model.evInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_ev_input_power), model.evInputPower));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_pv_input_voltage), model.pvInputVolt));
        input.add(new DeviceDetailInfoBean(getString(R.string.common_storage_pv_input_power), model.pvInputPower));
        mInputAdapter.setList(input);

        List<DeviceDetailInfoBean> output = new ArrayList<>();
        output.add(new DeviceDetailInfoBean(getString(R.string.common_output_voltage), model.acOutputVolt));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_output_power), model.acOutputPower));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_frequency), model.acOutputFreq));
        output.add(new DeviceDetailInfoBean(getString(R.string.common_storage_dc_output_power), model.dcOutputPower));
        mOutputAdapter.setList(output);
    }

    /**
     * The unit's name as the selected plant's smart device list holds it; the title keeps the
     * serial when there is no plant or the list lacks the unit.
     */
    private void getDeviceName() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo == null) return;
        NetManager.getInstance().getSmartDeviceList(plantBasicInfo.getPlantUid())
                .startSub(new XYObserver<List<SmartDeviceBean>>(false) {
                    @Override
                    public void onSuccess(List<SmartDeviceBean> smartDeviceBeans) {
                        if (smartDeviceBeans == null) return;
                        for (SmartDeviceBean bean : smartDeviceBeans) {
                            if (TextUtils.equals(bean.getDeviceSn(), mViewModel.deviceSn) && !TextUtils.isEmpty(bean.getDeviceName())) {
                                mViewBinding.layoutTitle.tvTitle.setText(bean.getDeviceName());
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceNameEvent(EditDeviceNameEvent event) {
        getDeviceName();
    }
}
