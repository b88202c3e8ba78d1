/*
 * Extends the real-time page with a device title and a settings entry. initView replaces the
 * generic title with the serial, and a lookup in the plant's device list may then swap in the
 * device name. initData binds the Bluetooth address to the serial when the intent carries one,
 * starts the name lookup, then lets the parent load the data. An EditDeviceNameEvent repeats the
 * lookup so that a rename updates the title.
 */
package com.norverio.storage.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.EditDeviceNameEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Page of one mobile storage unit (route /storage/EnergyStorageDetailActivity, extras device_sn,
 * bluetooth_uid and connect_type): its real-time data under its name, and its settings.
 */
@EventBusBinding
public class EnergyStorageDetailActivity extends DataRealTimeActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Overwrites the title the parent set just before; the serial stays shown until
        // getDeviceName finds a name.
        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceSn);
        mViewBinding.layoutTitle.ivRight.setImageResource(R.mipmap.common_icon_setting);
        mViewBinding.layoutTitle.ivRight.setVisibility(View.VISIBLE);
        // The settings icon opens parameter setting with the same serial and connect type this
        // page was opened with.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivRight,
                view -> RouteUtil.forwardParamSetting(mViewModel.deviceSn, mViewModel.connectType));
    }

    @Override
    protected void initData() {
        String bluetoothUid = getIntent().getStringExtra("bluetooth_uid");
        // Bound before super.initData, so the address is linked to the serial before the first
        // data request is made.
        if (!TextUtils.isEmpty(bluetoothUid)) {
            //绑定序列号和蓝牙地址
            CmdSendManager.getInstance().setBluetoothUid(bluetoothUid, mViewModel.deviceSn);
        }
        getDeviceName();
        super.initData();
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
                            // There is no break: if several entries match, the last one with a
                            // non-empty name wins.
                            if (TextUtils.equals(bean.getDeviceSn(), mViewModel.deviceSn) && !TextUtils.isEmpty(bean.getDeviceName())) {
                                mViewBinding.layoutTitle.tvTitle.setText(bean.getDeviceName());
                            }
                        }
                    }
                });
    }

    /**
     * Any rename event starts a fresh lookup. The event's contents are not read, so a rename of
     * some other device refreshes this title too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceNameEvent(EditDeviceNameEvent event) {
        getDeviceName();
    }
}
