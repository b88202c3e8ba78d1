/*
 * Displays one smart socket's status page and turns taps into view model calls or navigation to
 * related pages. initData reads the serial and Bluetooth id from the intent, registers both names
 * with CmdSendManager, then starts the first load. Every value pushed to smartDeviceDetail redraws
 * the channel icons, title, alarm badge and the state-dependent views in setPageView. onStart and
 * onStop arm and cancel the view model's periodic refresh, and onDestroy drops every Bluetooth
 * connection through DeviceScanManager.
 */
package com.norverio.smart_socket.device;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.device_control.CmdSendManager;
import com.norverio.device_control.DeviceScanManager;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartSocketPageBinding;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketPageActivity extends BaseActivity {
    private StorageActivitySmartSocketPageBinding mViewBinding;
    private SmartSocketPageViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartSocketPageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, so its model and refresh timer survive
        // configuration changes; initData relies on this assignment having already run.
        mViewModel = new ViewModelProvider(this).get(SmartSocketPageViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        // Detail, settings, timing and alarm pages all receive the serial plus the current channel
        // (1 Bluetooth, 2 network), so they talk to the device the same way this page does.
        ClickUtils.applySingleDebouncing(mViewBinding.clMoreData, v -> {
            RouteUtil.forwardSmartSocketDetail(mViewModel.deviceSn, mViewModel.getConnectType());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, v -> RouteUtil.forwardSmartSocketMoreSetting(mViewModel.deviceSn, mViewModel.getConnectType()));
        ClickUtils.applySingleDebouncing(mViewBinding.clTimeSet, v -> RouteUtil.forwardSmartSocketTimingSetting(mViewModel.deviceSn, mViewModel.getConnectType()));
        // Assumes a plant is selected; the scene list is keyed by the plant uid, not by this
        // socket's serial.
        ClickUtils.applySingleDebouncing(mViewBinding.clSmartSet, v -> RouteUtil.forwardSmartSceneList(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid()));
        ClickUtils.applySingleDebouncing(mViewBinding.ivWifi, v -> {
            // Switching channel publishes the new type at once, so the icons flip before the
            // reload started by changeConnectType returns data.
            mViewModel.changeConnectType(2);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivBluetooth, v -> {
            mViewModel.changeConnectType(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivOpen, v -> mViewModel.switchDeviceOn());
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit2, v -> {
            ARouter.getInstance()
                    .build("/smart_socket/SmartSocketAlarmActivity")
                    .withInt("connect_type", mViewModel.getConnectType())
                    .withString("device_sn", mViewModel.deviceSn)
                    .navigation();
        });
        // The view model always posts the same model instance, so this runs after every field
        // change and redraws the whole page rather than a diff.
        mViewModel.smartDeviceDetail.observe(this, smartDeviceDetail -> {
            if (smartDeviceDetail != null) {
                // Only one channel icon is shown as on; any connectType other than 1 counts as
                // Wi-Fi here.
                if (smartDeviceDetail.isConnectByBluetooth()) {
                    mViewBinding.ivWifi.setImageResource(R.mipmap.common_ic_smart_socket_wifi_off);
                    mViewBinding.ivBluetooth.setImageResource(R.mipmap.common_ic_smart_socket_bluetooth_on);
                } else {
                    mViewBinding.ivWifi.setImageResource(R.mipmap.common_ic_smart_socket_wifi_on);
                    mViewBinding.ivBluetooth.setImageResource(R.mipmap.common_ic_smart_socket_bluetooth_off);
                }
                mViewBinding.tvTitle.setText(smartDeviceDetail.deviceName);
                // The alarm entry and its count are hidden together, so the alarm page is
                // reachable only while the last load reported at least one alarm.
                if (smartDeviceDetail.alarmNum > 0) {
                    mViewBinding.ivEdit2.setVisibility(View.VISIBLE);
                    mViewBinding.tvNum.setVisibility(View.VISIBLE);
                    mViewBinding.tvNum.setText(String.valueOf(smartDeviceDetail.alarmNum));
                } else {
                    mViewBinding.ivEdit2.setVisibility(View.GONE);
                    mViewBinding.tvNum.setVisibility(View.GONE);
                }
                setPageView(smartDeviceDetail);
            }
        });
        // Sizes the spacer view to the status bar height so the header content starts below the
        // system bar.
        ViewGroup.LayoutParams lp = mViewBinding.viewStateBar.getLayoutParams();
        lp.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(lp);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(false);

        // The header is closed immediately instead of waiting for the request; progress is shown
        // by the loading dialog that getData(true) raises.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData(true);
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.bluetoothUid = getIntent().getStringExtra("bluetooth_uid");
        // The device may be matched during a scan either by its Bluetooth uid or by "SS:" plus the
        // serial, e.g. serial "A1" gives "SS:A1"; both are bound to the serial before any command
        // is sent.
        List<String> searchNameList = new ArrayList<>();
        searchNameList.add(mViewModel.bluetoothUid);
        searchNameList.add("SS:" + mViewModel.deviceSn);
        //绑定序列号和蓝牙地址
        CmdSendManager.getInstance().setBluetoothUid(searchNameList, mViewModel.deviceSn);
        // The first load shows a loading dialog; later timed refreshes pass false.
        mViewModel.getData(true);
    }

    /**
     * Picks one of three layouts: offline hides the switch and update time and shows the secondary
     * status text, on shows the on switch, and any other status, off included, uses the off switch
     * with offline-style artwork.
     */
    public void setPageView(SmartSocketPageViewModel.SmartSocketPageModel smartSocketDetailBean) {
        mViewBinding.tvOpenStatus.setText(smartSocketDetailBean.getDeviceStatusName(this));
        mViewBinding.tvTodayPower.setText(smartSocketDetailBean.getTodayEnergy());
        mViewBinding.tvMouthPower.setText(smartSocketDetailBean.getTotalEnergy());
        mViewBinding.tvPower.setText(smartSocketDetailBean.getPower());
        mViewBinding.ivWifiSignal.setImageResource(smartSocketDetailBean.getWifiSignalIconRes());
        // Over Bluetooth the time is stamped locally when monitoring data arrives; over the
        // network it is the server's update date.
        mViewBinding.tvTime.setText(getString(R.string.common_data_update_time) + ": " + smartSocketDetailBean.updateDate);
        // The Bluetooth path never sets isShowSmartAutoScene, so it keeps the last server value,
        // or 0 (hidden) if none was loaded.
        mViewBinding.clSmartSet.setVisibility(smartSocketDetailBean.isShowSmartAutoScene == 1 ? View.VISIBLE : View.GONE);
        if (smartSocketDetailBean.isOffline()) {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top_offline);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_offline);
            mViewBinding.ivOpen.setVisibility(View.GONE);
            mViewBinding.tvOpenStatus2.setVisibility(View.VISIBLE);
            mViewBinding.tvTime.setVisibility(View.GONE);
        } else if (smartSocketDetailBean.isDeviceOn()) {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_online);
            mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_on);
            mViewBinding.ivOpen.setVisibility(View.VISIBLE);
            mViewBinding.tvOpenStatus2.setVisibility(View.GONE);
            mViewBinding.tvTime.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.viewTop.setBackgroundResource(R.drawable.common_bg_smart_socket_top_offline);
            mViewBinding.ivSmartSocket.setImageResource(R.mipmap.common_bg_smart_socket_offline);
            mViewBinding.ivOpen.setImageResource(R.mipmap.common_ic_smart_socket_off);
            mViewBinding.ivOpen.setVisibility(View.VISIBLE);
            mViewBinding.tvOpenStatus2.setVisibility(View.GONE);
            mViewBinding.tvTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against onStart running before initView has created the view model.
        if (null != mViewModel) {
            mViewModel.startRefreshData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mViewModel) {
            mViewModel.stopRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Disconnecting here ends Bluetooth sessions opened while the page was shown, even if the
        // user had switched back to the network channel.
        DeviceScanManager.getInstance().disconnectAllDevice();
        super.onDestroy();
    }
}
