/*
 * Shows the details of a communication module connected over BLE: base info, plus Wi-Fi, Ethernet
 * and 4G sections unless opened in off-grid mode. getModuleInfo sends an AT query while connected
 * and shows a loading dialog. The reply comes back as an EventBus NotifyDataEvent, which is parsed
 * with Gson into BluFiMainInfo and passed to refreshData to fill the views. The activity registers
 * with EventBus in initViews and unregisters in onDestroy. Error, result and exit events hide the
 * loading dialog, show a toast or close the screen.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.CustomerUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.EthBean;
import com.norverio.connection.blufi.model.ModemBean;
import com.norverio.connection.blufi.model.WifiBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.ActivityBlufiModuleDetailLibBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiModuleDetailActivity extends BaseActivity<ActivityBlufiModuleDetailLibBinding> {
    /**
     * Read from the launching intent in initViews; when true, the network sections stay hidden and
     * refreshData skips them.
     */
    private boolean offGridSetting = false;

    /**
     * Opens the screen in normal mode, with the network sections shown.
     */
    public static void launch(Activity activity) {
        launch(activity, false);
    }

    public static void launch(Activity activity, boolean offGridSetting) {
        Intent intent = new Intent(activity, BluFiModuleDetailActivity.class);
        // The extra key must match the one read in initViews, or the flag falls back to false.
        intent.putExtra("off_grid_setting", offGridSetting);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registration happens here, so the event handlers below only receive events after the
        // views are set up; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        offGridSetting = intent.getBooleanExtra("off_grid_setting", false);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_communication_module);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // The settings icon is shown when no BLE device is known or the device name is not
        // recognised as a micro inverter. For micro inverters it stays in its layout default
        // state.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null || !DeviceTypeUtil.isMicroInverter(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_setting);
            // Debounced so a double tap opens the settings screen only once; it passes on the same
            // off-grid flag.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> BluFiSettingActivity.launch(BluFiModuleDetailActivity.this, offGridSetting));
        }
        // These start hidden in off-grid mode and are never shown later, because refreshData only
        // touches them when offGridSetting is false.
        mViewBinding.layoutEthInfo.viewBlufiModuleEthInfo.setVisibility(offGridSetting ? View.GONE : View.VISIBLE);
        mViewBinding.layoutWifiInfo.viewBlufiModuleWifiInfo.setVisibility(offGridSetting ? View.GONE : View.VISIBLE);
        mViewBinding.layout4gInfo.viewBlufiModule4gInfo.setVisibility(offGridSetting ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; getModuleInfo shows its own loading dialog
            // while the query runs.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getModuleInfo();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so the data is refreshed after returning from the settings
        // screen as well as on first display.
        getModuleInfo();
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void getModuleInfo() {
        // When not connected, nothing is sent and no loading dialog appears, so the views keep
        // their current values.
        if (BleFunManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            SendManager.getInstance().sendAtCmd("0AT+SINFO?");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (!event.isException()) {
            // The loading dialog is hidden for every non-exception event, even one that is not a
            // reply to this screen's query.
            hideLoadingProgress();
            try {
                // Replies are only applied while this activity is in front; events that arrive
                // while another screen is on top are dropped, and onResume queries again.
                if (ActivityManager.getInstance().getCurrentActivity() instanceof BluFiModuleDetailActivity) {
                    if (event.getData().startsWith("0JSON=")) {
                        // The string returned for the "0JSON=" prefix is parsed as the module info
                        // JSON. A parse failure is caught below and only logged, so the views keep
                        // their old values.
                        String data = BluFiUtils.parseNormalJsonData("0JSON=", event.getData());
                        AppLog.d("模块详情:" + data);
                        BluFiMainInfo info = new Gson().fromJson(data, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        refreshData(info);
                    }
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        } else {
            hideLoadingProgress();
        }
    }

    /**
     * Each section has its own try block, so a failure in one, such as a null module information
     * object, is logged and the next section is still filled. Empty values are shown as "N/A". A
     * null info leaves all views unchanged.
     */
    private void refreshData(BluFiMainInfo info) {
        String NA = "N/A";
        if (info != null) {
            try {
                mViewBinding.layoutBaseInfo.tvModuleSerialNumber.setText(TextUtils.isEmpty(info.getModuleinformation().getSerialnumber())?NA:info.getModuleinformation().getSerialnumber());
                // The model name is passed through CustomerUtils.changeModuleName before display,
                // unlike the other base fields.
                mViewBinding.layoutBaseInfo.tvModuleModel.setText(TextUtils.isEmpty(info.getModuleinformation().getModel())?NA:CustomerUtils.changeModuleName(info.getModuleinformation().getModel()));
                mViewBinding.layoutBaseInfo.tvProductCode.setText(TextUtils.isEmpty(info.getModuleinformation().getProductcode())?NA:info.getModuleinformation().getProductcode());
                mViewBinding.layoutBaseInfo.tvFirmwareVersion.setText(TextUtils.isEmpty(info.getModuleinformation().getFirmwareversion())?NA:info.getModuleinformation().getFirmwareversion());
                mViewBinding.layoutBaseInfo.tvHardwareVersion.setText(TextUtils.isEmpty(info.getModuleinformation().getHardwareversion())?NA:info.getModuleinformation().getHardwareversion());
                mViewBinding.layoutBaseInfo.tvWorkMode.setText(TextUtils.isEmpty(info.getModuleinformation().getWorkmode())?NA:info.getModuleinformation().getWorkmode());
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
        // In off-grid mode only the base info is refreshed.
        if (!offGridSetting) {
            if (info != null) {
                try {
                    // A missing wifi object hides the whole Wi-Fi section rather than showing
                    // "N/A" rows. The Ethernet and 4G sections below follow the same rule.
                    if (info.getModuleinformation().getWifi() != null) {
                        mViewBinding.layoutWifiInfo.viewBlufiModuleWifiInfo.setVisibility(View.VISIBLE);
                        WifiBean wifiBean = info.getModuleinformation().getWifi();
                        // Link status goes through getLinkString, so it may be shown translated
                        // rather than raw.
                        mViewBinding.layoutWifiInfo.tvWifiLink.setText(getLinkString(wifiBean.getLink()));
                        mViewBinding.layoutWifiInfo.tvWifiMacAddr.setText(TextUtils.isEmpty(wifiBean.getMacaddr())?NA:wifiBean.getMacaddr());
                        mViewBinding.layoutWifiInfo.tvWifiIp.setText(TextUtils.isEmpty(wifiBean.getIp())?NA:wifiBean.getIp());
                        mViewBinding.layoutWifiInfo.tvWifiMask.setText(TextUtils.isEmpty(wifiBean.getMask())?NA:wifiBean.getMask());
                        mViewBinding.layoutWifiInfo.tvWifiGateway.setText(TextUtils.isEmpty(wifiBean.getGateway())?NA:wifiBean.getGateway());
                        mViewBinding.layoutWifiInfo.tvWifiRouterSsid.setText(TextUtils.isEmpty(wifiBean.getRouterssid())?NA:wifiBean.getRouterssid());
                        mViewBinding.layoutWifiInfo.tvWifiRouterBssid.setText(TextUtils.isEmpty(wifiBean.getRouterbssid())?NA:wifiBean.getRouterbssid());
                        mViewBinding.layoutWifiInfo.tvWifiRouterSingal.setText(TextUtils.isEmpty(wifiBean.getRoutersignal())?NA:wifiBean.getRoutersignal());
                    } else {
                        mViewBinding.layoutWifiInfo.viewBlufiModuleWifiInfo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
            if (info != null) {
                try {
                    if (info.getModuleinformation().getEth() != null) {
                        mViewBinding.layoutEthInfo.viewBlufiModuleEthInfo.setVisibility(View.VISIBLE);
                        EthBean ethBean = info.getModuleinformation().getEth();
                        mViewBinding.layoutEthInfo.tvEthLink.setText(getLinkString(ethBean.getLink()));
                        mViewBinding.layoutEthInfo.tvEthMacAddr.setText(TextUtils.isEmpty(ethBean.getMacaddr())?NA:ethBean.getMacaddr());
                        mViewBinding.layoutEthInfo.tvEthMacIp.setText(TextUtils.isEmpty(ethBean.getIp())?NA:ethBean.getIp());
                        mViewBinding.layoutEthInfo.tvEthMask.setText(TextUtils.isEmpty(ethBean.getMask())?NA:ethBean.getMask());
                        mViewBinding.layoutEthInfo.tvEthGateway.setText(TextUtils.isEmpty(ethBean.getGateway())?NA:ethBean.getGateway());
                    } else {
                        mViewBinding.layoutEthInfo.viewBlufiModuleEthInfo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
            if (info != null) {
                try {
                    if (info.getModuleinformation().getModem() != null) {
                        mViewBinding.layout4gInfo.viewBlufiModule4gInfo.setVisibility(View.VISIBLE);
                        ModemBean modemBean = info.getModuleinformation().getModem();
                        mViewBinding.layout4gInfo.tv4gLink.setText(getLinkString(modemBean.getLink()));
                        mViewBinding.layout4gInfo.tv4gMacAddr.setText(TextUtils.isEmpty(modemBean.getMacaddr())?NA:modemBean.getMacaddr());
                        mViewBinding.layout4gInfo.tv4gIp.setText(TextUtils.isEmpty(modemBean.getIp())?NA:modemBean.getIp());
                        mViewBinding.layout4gInfo.tv4gMask.setText(TextUtils.isEmpty(modemBean.getMask())?NA:modemBean.getMask());
                        mViewBinding.layout4gInfo.tv4gGateway.setText(TextUtils.isEmpty(modemBean.getGateway())?NA:modemBean.getGateway());
                        mViewBinding.layout4gInfo.tv4gNetwork.setText(TextUtils.isEmpty(modemBean.getNetwork())?NA:modemBean.getNetwork());
                        mViewBinding.layout4gInfo.tv4gSingal.setText(TextUtils.isEmpty(modemBean.getSignal())?NA:modemBean.getSignal());
                        mViewBinding.layout4gInfo.tv4gOperator.setText(TextUtils.isEmpty(modemBean.getOperator())?NA:modemBean.getOperator());
                        mViewBinding.layout4gInfo.tv4gImei.setText(TextUtils.isEmpty(modemBean.getImei())?NA: modemBean.getImei());
                        mViewBinding.layout4gInfo.tv4gCcid.setText(TextUtils.isEmpty(modemBean.getCcid())?NA: modemBean.getCcid());
                        mViewBinding.layout4gInfo.tv4gErrorCode.setText(TextUtils.isEmpty(modemBean.getErrCode())?NA:modemBean.getErrCode());
                        // The error code row is only visible while the modem link is "down",
                        // compared case-insensitively; its text is still set in either case.
                        mViewBinding.layout4gInfo.tv4gErrorCode.setVisibility("down".equalsIgnoreCase(modemBean.getLink())?View.VISIBLE:View.GONE);
                        mViewBinding.layout4gInfo.tvCellId.setText(TextUtils.isEmpty(modemBean.getCellId())?NA:modemBean.getCellId());
                        mViewBinding.layout4gInfo.tvArfCn.setText(TextUtils.isEmpty(modemBean.getArfCn())?NA: modemBean.getArfCn());
                        mViewBinding.layout4gInfo.tvBand.setText(TextUtils.isEmpty(modemBean.getBand())?NA: modemBean.getBand());
                        // Cell ID, ARFCN and band rows are shown only when the connected device
                        // name is an M2 device. With no device, they are hidden.
                        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null && DeviceTypeUtil.isM2Device(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                            mViewBinding.layout4gInfo.layoutCellId.setVisibility(View.VISIBLE);
                            mViewBinding.layout4gInfo.layoutArfCn.setVisibility(View.VISIBLE);
                            mViewBinding.layout4gInfo.layoutBand.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.layout4gInfo.layoutCellId.setVisibility(View.GONE);
                            mViewBinding.layout4gInfo.layoutArfCn.setVisibility(View.GONE);
                            mViewBinding.layout4gInfo.layoutBand.setVisibility(View.GONE);
                        }
                    } else {
                        mViewBinding.layout4gInfo.viewBlufiModule4gInfo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed result is handled: the loading dialog is closed and a data error toast is
        // shown. A successful result is ignored here.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideLoadingProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other exit modes leave it open.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is required; otherwise the finished activity stays subscribed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns "N/A" for null or empty input. When Customer.isEkdHome() is true, "up" becomes
     * "aktiv" and "down" becomes "inaktiv", case-insensitively. Any other value is returned
     * unchanged, for example "UP" becomes "aktiv" but "unknown" stays "unknown".
     */
    private  String getLinkString(String link){
        if(TextUtils.isEmpty(link))return "N/A";
        if(Customer.isEkdHome()){
            if("down".equalsIgnoreCase(link)){
                return "inaktiv";
            }
            if("up".equalsIgnoreCase(link)){
                return "aktiv";
            }
        }
        return link;
    }
}
