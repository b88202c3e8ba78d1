/*
 * Configures a module's Wi-Fi station over BluFi. On start it asks for device status to fill in
 * the current SSID and password, and it queries module info and network mode to decide whether the
 * IP-setting button is shown. The user picks a network from WifiListActivity, and saveConfig sends
 * the station settings. Configure and status results arrive as EventBus events on the main thread.
 * After a successful configure, status is polled once per second until the station reports it is
 * connected or the retry limit is passed; then finishedConfig acts on initType. The isConfig,
 * isRequestStatus and time fields decide how each status event is handled.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.ActivityBlufiConfigSetLibBinding;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.activity.WifiListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class BluFiConfigActivity extends BaseViewBindingActivity<ActivityBlufiConfigSetLibBinding> implements IReceiveCallback {

    /**
     * Decides what happens after success: 1 opens the device main page and closes this screen, 2
     * stays here, and any other value closes this screen. It is saved in instance state, so
     * recreation keeps it.
     */
    private int initType;

    private WifiBean wifiBean;
    /**
     * True from startConfigWifi until endConfig. It decides whether a status response counts as a
     * poll result or as the current settings to show.
     */
    private boolean isConfig;
    /**
     * Set by requestStatus and cleared once a successful status response has been handled. Only
     * then does a status fill the fields.
     */
    private boolean isRequestStatus;

    /**
     * Counts status retries. It is reset when a configuration starts and when the retry limit is
     * exceeded.
     */
    private int time;


    /**
     * Sends the SINFO and MMODE queries; their replies arrive through receive.
     */
    private SendHelper sendHelper;

    /**
     * Security code taken from the chosen network's capabilities in onActivityResult.
     */
    private String method = "";
    /**
     * Filled from the SINFO reply and checked when the MMODE reply arrives. Both stay empty until
     * SINFO is parsed, which is why SINFO is queued first in getNetworkMode.
     */
    private String moduleVersion = "";
    private String moduleSn = "";

    /**
     * Stores the int under the same extra key that initViews reads and onSaveInstanceState writes.
     */
    public static void launch(Activity activity, int firmwareUpgrade) {
        Intent starter = new Intent(activity, BluFiConfigActivity.class)
                .putExtra("BLUFI_GOTO_CONFIG_WIFI_TYPE", firmwareUpgrade);
        activity.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Unregistered in onDestroy. The @Subscribe handlers below get BluFi results only between
        // these two calls.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_wifi_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Both the route name and the Wi-Fi icon open the network list with request code 666, the
        // code onActivityResult checks for.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRouteName, v -> WifiListActivity.launchForResult(this, 666));
        ClickUtils.applySingleDebouncing(mViewBinding.ivWifi, v -> WifiListActivity.launchForResult(this, 666));
        ClickUtils.applySingleDebouncing(mViewBinding.ivPsd, v -> passwordType());
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, v -> saveConfig());

        // Asks the module for its IP mode. A reply starting with 0+IPMode= within 2000 ms opens
        // the detail screen; a timeout shows a prompt to update the module software.
        ClickUtils.applySingleDebouncing(mViewBinding.bntIpSet, view->{
            MessageUtils.message(this)
                    .onCompletion(this::hideProgress)
                    .onStart(this::showProgress)
                    .cmd(AtStringCmd.create("0AT+IPMode?"))
                    .matchingRule((messageBean, dataPacket) -> messageBean.getData().startsWith("0+IPMode="))
                    .overtimeTime(2000)
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .receiver(new IReceive.ResponseMsgResult() {

                        @Override
                        public void onReceive(ResponseMsg responseMsg) {
                            BluFiSetDetailActivity.launch(mContext, "5003");
                        }

                        @Override
                        public void onOvertime(DataPacket dataPacket) {
                            ToastUtils.showShort(R.string.local_please_update_module_software);
                        }
                    })
                    .enqueue();
        });

        // A recreated activity reads initType from saved state instead of the intent; 0 is the
        // fallback either way.
        if (savedInstanceState == null) {
            initType = getIntent().getIntExtra("BLUFI_GOTO_CONFIG_WIFI_TYPE", 0);
        } else {
            initType = savedInstanceState.getInt("BLUFI_GOTO_CONFIG_WIFI_TYPE", 0);
        }
        AppLog.d("initType:" + initType);
        // The two tips are shown only for micro-inverter devices and are hidden when no device is
        // known.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null
                && DeviceTypeUtil.isMicroInverter(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            mViewBinding.tvTip1.setVisibility(View.VISIBLE);
            mViewBinding.tvTip2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTip1.setVisibility(View.GONE);
            mViewBinding.tvTip2.setVisibility(View.GONE);
        }
        requestStatus();
        getNetworkMode();
    }

    private void getNetworkMode() {

        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        sendDataBeans.add(SendDataBean.at("0AT+MMODE?", "0AT+MMODE?"));
        sendHelper.readData(sendDataBeans);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("BLUFI_GOTO_CONFIG_WIFI_TYPE", initType);
    }

    private void reGetBluFiStatus() {
        // The counter goes up before the delay and is checked inside it. Failures 1 to 10 each ask
        // for status again after 1000 ms. The 11th resets the count, stops configuring and asks
        // the user whether to continue.
        time++;
        AppLog.d("请求配置状态次数：" + time);
        mHandler.postDelayed(() -> {
            if (time > 10) {
                time = 0;
                endConfig();
                posNotice();
                return;
            }
            requestStatus();
        }, 1000);
    }

    private void posNotice() {
        // Continue only closes the dialog and leaves the user here; cancel runs finishedConfig as
        // if configuring had finished.
        new GoodAlertDialog(this)
                .builder()
                .setTitle(R.string.local_module_connect_wifi_failed_if_continue)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_continues, v -> {
                })
                .setNegativeButton(R.string.local_dialog_cancle, v -> finishedConfig())
                .show();
    }

    private void passwordType() {
        // 144 is TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the value set in this branch, so any other
        // input type counts as hidden and is switched to visible. Both branches move the cursor to
        // the end.
        if (mViewBinding.etWifiPwd.getInputType() != 144) {
            mViewBinding.ivPsd.setImageResource(R.drawable.psd_show);
            mViewBinding.etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        } else {
            // 隐藏密码
            mViewBinding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
            mViewBinding.etWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 666 result with data is used. Choosing a network also clears the
        // password field.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            wifiBean = (WifiBean) data.getSerializableExtra("result");
            if (wifiBean == null) {
                return;
            }
            mViewBinding.tvRouteName.setText(wifiBean.getSsid());
            mViewBinding.etWifiPwd.setText("");
            String capabilities = wifiBean.getCapabilities();
            // For example, capabilities "[WPA2-PSK-CCMP][ESS]" contain "WPA", so method becomes
            // "1"; with neither WPA nor WEP it is "0".
            if (capabilities.contains("WPA")) {
                method = "1";
            } else if (capabilities.contains("WEP")) {
                method = "2";
            } else if (capabilities.contains("WPA2")) {
                method = "2";
            } else {
                method = "0";
            }

        }
    }

    public void saveConfig() {
        String ssid = mViewBinding.tvRouteName.getText().toString().trim();
        String pwd = mViewBinding.etWifiPwd.getText().toString().trim();
        // With no network chosen from the list, for example when the SSID came from device status,
        // the BSSID is sent empty.
        String bssid = wifiBean == null ? "" : wifiBean.getBssid();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        startConfigWifi(bssid, ssid, pwd);
    }

    private void startConfigWifi(String bssid, String ssid, String password) {
        // Marks the configuring phase and resets the retry count before the request is sent, so
        // later status responses are treated as polls.
        isConfig = true;
        time = 0;
        BlufiConfigureParams params = new BlufiConfigureParams();
        // Station-only settings: the SSID goes as bytes in the platform default charset, an empty
        // password as "", and every soft-AP field is zero or null.
        params.setOpMode(1);
        params.setStaBSSID(bssid);
        byte[] ssidBytes = ssid.getBytes();
        params.setStaSSIDBytes(ssidBytes);
        if (TextUtils.isEmpty(password)) {
            params.setStaPassword("");
        } else {
            params.setStaPassword(password);
        }
        params.setSoftAPSecurity(0);
        params.setSoftAPSSID(null);
        params.setSoftAPPAssword(null);
        params.setSoftAPChannel(0);
        params.setSoftAPMaxConnection(0);
        showLoadingProgress(R.string.local_is_loading);
        // The outcome comes back as OnConfigureResultEvent.
        BluFiManager.getInstance().configure(params);
    }

    private void endConfig() {
        isConfig = false;
        hideLoadingProgress();
    }

    private void requestStatus() {
        isRequestStatus = true;
        BluFiManager.getInstance().requestDeviceStatus();
    }


    /**
     * 是否是 5G 频段
     */
    private boolean is5GHz(int freq) {
        // Open range in MHz: 5180 gives true, 2437 gives false.
        return freq > 4900 && freq < 5900;
    }

    /**
     * Returns -1 when the Wi-Fi service is missing, Wi-Fi is off or there is no connection info;
     * otherwise the current frequency in MHz.
     */
    private int getConnectionFrequncy() {
        Context appContext = this.getApplicationContext();
        WifiManager mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            if (!mWifiManager.isWifiEnabled()) {
                return -1;
            }
            WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                return -1;
            }
            return connectionInfo.getFrequency();
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigureResultEvent(OnConfigureResultEvent event) {
        // A failed configure stops loading. A successful one waits 3000 ms before the first status
        // check, which starts the polling in onDeviceStatusResponseEvent.
        if (!event.isResult()) {
            endConfig();
            ToastUtils.showShort(R.string.local_config_failed);
            return;
        }
        showLoadingProgress(R.string.local_config_success_and_check_zhe_wifi_status);
        mHandler.postDelayed(this::requestStatus, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusResponseEvent(OnDeviceStatusResponseEvent event) {
        try {
            // A failed status response is retried through the counter in both phases. Returning
            // here leaves isRequestStatus unchanged.
            if (!event.isResult()) {
                reGetBluFiStatus();
                return;
            }
            if (isConfig) {
                BlufiStatusResponse response = event.getBlufiStatusResponse();
                // While configuring, only a station that reports being connected ends the loop.
                // The operate time is saved for the device serials, and finishedConfig decides
                // where to go.
                if (response.isStaConnectWifi()) {
                    endConfig();
                    RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);
                    ToastUtils.showShort(R.string.local_config_success);
                    finishedConfig();
                } else {
                    reGetBluFiStatus();
                }
            } else {
                // Outside configuring, a requested status fills the fields with the SSID and
                // password the module currently holds.
                if (isRequestStatus) {
                    BlufiStatusResponse blufiStatusResponse = event.getBlufiStatusResponse();
                    mViewBinding.tvRouteName.setText(blufiStatusResponse.getStaSSID());
                    mViewBinding.etWifiPwd.setText(blufiStatusResponse.getStaPassword());
                }
            }
            isRequestStatus = false;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed post ends configuring; success needs nothing here.
        if (!event.isResult()) {
            endConfig();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event ends configuring and hides the loader without a message.
        endConfig();
    }

    /**
     * 配置完成 需要如何动作
     */
    private void finishedConfig() {

        AppLog.d("finishedConfig,initType:" + initType);
        // Opening the main page and then finishing means back does not return to this screen.
        if (initType == 1) {
            // 跳转到设备主页
            BluFIDeviceMainActivity.launch(mContext);
            finish();
        } else if (initType == 2) {
            // 停留在当前页面
        } else {
            // 其他情况关闭当前页面
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only exit mode 2 closes this screen.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, not an auto-repeat, drops the link when initType is 1. The default
        // back handling runs in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (initType == 1) {
                // 断开连接
                BleFunManager.getInstance().disconnectGatt(3);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void receive(ReceiveDataBean bean) {

        try {
            // Error codes and timeouts hide the progress indicator before any parsing; only read
            // replies go further.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, response -> {
                    if (response == null) {
                        hideProgress();
                        return;
                    }
                    // ERROR in the raw reply, in any case, stops parsing.
                    if (bean.getData().toUpperCase().contains("ERROR")) {
                        hideProgress();
                        return;
                    }
                    if ("0AT+SINFO?".equals(bean.getFunKey())) {
                        // The SINFO reply holds JSON after the 0JSON= prefix. Version and serial
                        // are kept only when the module information block is present.
                        String json = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
                        BluFiMainInfo bluFiMainInfo = new Gson().fromJson(json, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        if (bluFiMainInfo != null && bluFiMainInfo.getModuleinformation() != null) {
                            moduleVersion = bluFiMainInfo.getModuleinformation().getFirmwareversion();
                            moduleSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
                        }
                    } else if ("0AT+MMODE?".equals(bean.getFunKey())) {
                        // The button changes only when the serial and version support IP setting.
                        // Then an "auto" mode hides it and an empty or other mode shows it;
                        // otherwise it keeps its current visibility.
                        String mode = BluFiUtils.parseNormalReceiveCustomData("0+MMODE=", bean.getData());
                        AppLog.d("模式:" + mode);
                        if (DeviceTypeUtil.isSupportIpSetting(moduleSn, moduleVersion)) {
                            if (!TextUtils.isEmpty(mode) && mode.contains("auto")) {
                                mViewBinding.bntIpSet.setVisibility(View.GONE);
                            } else {
                                mViewBinding.bntIpSet.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any parse failure is logged, and the progress indicator is hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
