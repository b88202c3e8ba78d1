/*
 * Builds the settings menu for one storage device and publishes it as LiveData for the screen to
 * show. getData either shows content at once when deviceSn is already set, or reads the serial
 * number over Bluetooth, stores it in deviceSn and then calls init. init clears and refills one
 * reused list and posts it. Each menu entry holds a Runnable that opens another screen, passing
 * connectType and deviceSn as route extras. The firmware upgrade entry is added only for network
 * connections.
 */
package com.norverio.storage.param_setting;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.utils.CmdUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamSettingViewModel extends BaseStorageViewModel {

    /**
     * 设备sn
     */
    public String deviceSn;

    /**
     * Backing list, reused across calls; init clears it and sets this same instance on _paramList,
     * so observers get the same list object each time.
     */
    private final List<ParamListItem> paramListItemList = new ArrayList<>();

    private final MutableLiveData<List<ParamListItem>> _paramList = new MutableLiveData<>();

    /**
     * Read-only view of _paramList for observers; only this class writes new values.
     */
    public LiveData<List<ParamListItem>> paramListLiveData = _paramList;

    /**
     * Rebuilds the whole menu from scratch, so calling it again replaces earlier entries rather
     * than duplicating them. setValue requires the main thread, and each label is resolved through
     * the current top activity, so one must exist. The lambdas read deviceSn and connectType when
     * tapped, not when built, so later changes to either field reach the navigation.
     */
    public void init() {
        paramListItemList.clear();
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_plant_device_info), R.drawable.storage_icon_detail,
                () -> ARouter.getInstance().build("/storage/DeviceInfoActivity")
                        .withInt("connect_type", connectType)
                        .withString("device_sn", deviceSn).navigation()));
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_alarm_message), R.drawable.storage_icon_alarm,
                () -> ARouter.getInstance().build("/storage/AlarmMessageActivity")
                        .withInt("connect_type", connectType)
                        .withString("device_sn", deviceSn).navigation()));
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_work_mode), R.drawable.storage_icon_work_mode,
                () -> RouteUtil.forwardStorageWorkMode(deviceSn, connectType)));
        // Unlike the other routes, the network setting route passes only connect_type, without
        // device_sn.
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_network_setting), R.drawable.storage_icon_network,
                () -> ARouter.getInstance().build("/storage/NetworkSettingActivity")
                        .withInt("connect_type", connectType).navigation()));
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_power_setting), R.drawable.storage_icon_power,
                () -> ARouter.getInstance().build("/storage/PowerSettingActivity")
                        .withInt("connect_type", connectType).withString("device_sn", deviceSn).navigation()));
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_battery_setting), R.drawable.storage_icon_battery,
                () -> ARouter.getInstance().build("/storage/BatterySettingActivity")
                        .withInt("connect_type", connectType)
                        .withString("device_sn", deviceSn).navigation()));
        // With a network connection the list has 8 entries, otherwise 7, and time setting comes
        // last in both cases.
        if (isConnectByNet()) {
            paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_firmware_upgrade), R.drawable.storage_icon_upgrade,
                    () -> ARouter.getInstance().build("/storage/UpgradeActivity")
                            .withString("device_sn", deviceSn).navigation()));
        }
        paramListItemList.add(ParamListItem.itemAction(ActivityUtils.getTopActivity().getString(R.string.common_time_setting), R.drawable.storage_icon_time_zone,
                () -> ARouter.getInstance().build("/storage/TimeSettingActivity")
                        .withInt("connect_type", connectType)
                        .withString("device_sn", deviceSn).navigation()));

        _paramList.setValue(paramListItemList);
    }

    @Override
    public void getData() {
        // A known serial skips the Bluetooth read; init is not called on this path.
        if (!TextUtils.isEmpty(deviceSn)) {
            lceState.showContent();
            return;
        }

        getDataFromBluetooth();
    }

    @Override
    protected void getDataFromNet() {

    }

    @Override
    protected void getDataFromBluetooth() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(CmdFactory.GET_DEVICE_SN));
        // Sends a single read command; onReceive parses each reply, and onTimeOut or onFinish ends
        // the loading state.
        CmdSendManager.getInstance().read(cmdList, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean bean, String value) {
                CmdUtils.catchException(() -> {
                    if (CmdFactory.GET_DEVICE_SN.equals(bean.funKey)) {
                        // Skips the first six characters of the hex reply, keeps the next 40
                        // (characters 6 to 45), trims them and converts the hex to text. A reply
                        // shorter than 46 characters throws inside substring, and catchException
                        // contains it, leaving deviceSn unchanged.
                        deviceSn = LocalUtils.convertHexToString(value.substring(6, 46).trim());
                    }
                });
            }

            @Override
            public void onTimeOut() {
                // On timeout the loading state ends, but init is not called, so the list stays as
                // it was.
                lceState.showContent();
            }

            @Override
            public void onFinish() {
                lceState.showContent();
                // Runs after the reply is handled, so the entries' lambdas can read the serial
                // stored in onReceive.
                init();
            }
        });
    }

}
