/*
 * Lets the user choose a router from a Wi-Fi list screen, enter its password, and send
 * station-mode settings to a device over BluFi, then polls the device status until it reports a
 * station connection. On start it registers with EventBus, asks the device for its current status
 * to prefill the SSID and password, and sends two AT read queries through SendHelper whose replies
 * arrive in receive(). Configure results and status replies come back as main-thread EventBus
 * events. The isConfig flag decides whether a status reply prefills the form or counts as the
 * check after a configure, and time counts retries. When hosted by an IBaseInitActivity, back and
 * complete move through that activity's steps; otherwise back finishes the host.
 */
package com.norverio.connection.loar.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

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
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.FragmentLoarInitWifiSettingLibBinding;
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
public class LoraInitWifiSettingFragment extends BaseViewBindingFragment<FragmentLoarInitWifiSettingLibBinding> implements IReceiveCallback, IBaseInitFragment {

    /**
     * Host wizard, set through showData; null when the fragment stands alone, which selects the
     * single Save button layout in initView.
     */
    private IBaseInitActivity iBaseInitActivity;
    /**
     * True from startConfigWifi until endConfig, so status replies in that window are treated as
     * connection checks rather than prefill data.
     */
    private boolean isConfig;
    /**
     * Marks that a status request is outstanding; a successful reply with isConfig false then
     * fills the form.
     */
    private boolean isRequestStatus;
    /**
     * Retry counter for status polling, reset to 0 when a configure starts and after the retry
     * limit is hit.
     */
    private int time;
    private SendHelper sendHelper;
    private String method = "";
    /**
     * Filled from the module's SINFO reply in receive.
     */
    private String moduleVersion = "";
    private String moduleSn = "";
    /**
     * Network picked on the list screen; null until a pick, which makes the BSSID sent empty.
     */
    private WifiBean wifiBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_wifi_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> back());
        // Request code 666 is the one onActivityResult matches to read the picked network.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRouteName, view -> startActivityForResult(new Intent(requireContext(), WifiListActivity.class), 666));
        ClickUtils.applySingleDebouncing(mViewBinding.ivWifi, view -> startActivityForResult(new Intent(requireContext(), WifiListActivity.class), 666));
        ClickUtils.applySingleDebouncing(mViewBinding.ivPsd, view -> passwordType());
        // Depends on showData having run before initView; otherwise the standalone layout is used
        // even inside a wizard.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveConfig());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> back());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveConfig());
        }

        // The tips appear only when a BLE device is known and DeviceTypeUtil classes its name as a
        // micro inverter.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null && DeviceTypeUtil.isMicroInverter(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            mViewBinding.tvTip1.setVisibility(View.VISIBLE);
            mViewBinding.tvTip2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTip1.setVisibility(View.GONE);
            mViewBinding.tvTip2.setVisibility(View.GONE);
        }

        // With isConfig still false, the status reply to this request prefills the SSID and
        // password fields.
        requestStatus();
        getNetworkMode();
    }

    private void getNetworkMode() {
        List<SendDataBean> data = new ArrayList<>();
        // The function key equals the command text, so receive can tell the two replies apart by
        // getFunKey.
        data.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        data.add(SendDataBean.at("0AT+MMODE?", "0AT+MMODE?"));
        sendHelper.readData(data);
    }

    /**
     * The counter rises before the delayed check, so a reply failing with time reaching 11 ends
     * the attempt: at most ten re-requests, one second apart, then endConfig and the failure
     * dialog.
     */
    private void reGetBluFiStatus() {
        time = time + 1;
        AppLog.d("请求配置状态次数：" + time);
        mHandler.postDelayed(() -> {
            if (time > 10) {
                time = 0;
                endConfig();
                posNotice();
            } else {
                requestStatus();
            }
        }, 1000);
    }


    /**
     * The positive button's handler is empty; only the negative button acts, calling complete to
     * move past this step.
     */
    private void posNotice() {
        new GoodAlertDialog(requireContext()).builder()
                .setTitle(R.string.local_module_connect_wifi_failed_if_continue)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_continues, view -> {
                })
                .setNegativeButton(R.string.local_dialog_cancle, view -> complete())
                .show();
    }

    /**
     * Toggles on the current input type, and resets the selection to the end of the text after
     * each switch so the cursor stays after the last character.
     */
    private void passwordType() {
        if (mViewBinding.etWifiPwd.getInputType() != (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            mViewBinding.ivPsd.setImageResource(R.drawable.psd_show);
            mViewBinding.etWifiPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        } else {
            mViewBinding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
            mViewBinding.etWifiPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                wifiBean = (WifiBean) data.getSerializableExtra("result");
                if (wifiBean != null) {
                    mViewBinding.tvRouteName.setText(wifiBean.getSsid());
                    // A new pick clears any typed or prefilled password, since it belonged to the
                    // previous network.
                    mViewBinding.etWifiPwd.setText("");
                    String mCapabilities = wifiBean.getCapabilities();
                    if (mCapabilities.contains("WPA")) {
                        method = "1";
                        // WPA type encryption mode
                    } else if (mCapabilities.contains("WEP")) {
                        method = "2";
                        // WEP type encryption method
                    } else if (mCapabilities.contains("WPA2")) {
                        method = "2";
                        //WPA2 type encryption method
                    } else {
                        method = "0";// no password
                    }
                }
            }
        }
    }

    /**
     * The SSID comes from the route text view, which holds either a picked network or the
     * prefilled one; only an empty SSID blocks saving, and an empty password is allowed.
     */
    public void saveConfig() {
        String ssid = mViewBinding.tvRouteName.getText().toString().trim();
        String pwd = mViewBinding.etWifiPwd.getText().toString().trim();
        String bssid = wifiBean == null ? "" : wifiBean.getBssid();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        startConfigWifi(bssid, ssid, pwd);
    }

    private void startConfigWifi(String bssid, String ssid, String pwd) {
        // Setting isConfig and zeroing time here means later status replies are judged as
        // connection checks with a fresh retry budget.
        isConfig = true;
        time = 0;
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);// mode change to sta
        params.setStaBSSID(bssid);// add bssid
        // The SSID is sent as bytes in the platform default charset.
        params.setStaSSIDBytes(ssid.getBytes());
        params.setStaPassword(TextUtils.isEmpty(pwd) ? "" : pwd);
        // Soft-AP fields are zeroed or null because only station mode is requested.
        params.setSoftAPSecurity(0);
        params.setSoftAPSSID(null);
        params.setSoftAPPAssword(null);
        params.setSoftAPChannel(0);
        params.setSoftAPMaxConnection(0);
        showLoadingProgress(R.string.local_is_loading);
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
     * Returns the phone's current Wi-Fi frequency in MHz, or -1 when the WifiManager is missing,
     * Wi-Fi is off or there is no connection info.
     */
    private int getConnectionFrequncy() {
        WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager) {
            // Make sure the wifi is open
            if (!wifiManager.isWifiEnabled()) {
                return -1;
            }
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            if (null == wifiinfo) {
                return -1;
            }
            return wifiinfo.getFrequency();
        } else {
            return -1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigureResultEvent(OnConfigureResultEvent event) {
        if (!event.isResult()) {
            endConfig();
            ToastUtils.showShort(R.string.local_config_failed);
            return;
        }
        showLoadingProgress(R.string.local_config_success_and_check_zhe_wifi_status);
        mHandler.postDelayed(() -> {
            requestStatus();
        }, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusResponseEvent(OnDeviceStatusResponseEvent event) {
        try {
            // Any failed status reply retries, including the prefill request made at start, so ten
            // straight failures there also bring up the failure dialog.
            if (!event.isResult()) {
                reGetBluFiStatus();
                return;
            }
            if (isConfig) {
                // On a reported station connection it waits 15 seconds before closing the spinner,
                // saving the operate time for the device's serial numbers with code 2, and
                // advancing.
                if (event.getBlufiStatusResponse().isStaConnectWifi()) {
                    mHandler.postDelayed(() -> {
                        endConfig();
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);
                        complete();
                    }, 15000);
                } else {
                    reGetBluFiStatus();
                }
            } else if (isRequestStatus) {
                BlufiStatusResponse response = event.getBlufiStatusResponse();
                mViewBinding.tvRouteName.setText(response.getStaSSID());
                mViewBinding.etWifiPwd.setText(response.getStaPassword());
            }
            // Cleared after every successful reply, so only the first reply after a request
            // prefills the form.
            isRequestStatus = false;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed custom-data post matters here; success needs no action.
        if (!event.isResult()) {
            endConfig();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event stops the configure attempt and hides its spinner, without a message.
        endConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            if (receiveBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveBean.isRead()) {
                sendHelper.receiveRead(receiveBean, result -> {
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    // error
                    if (receiveBean.getData().toUpperCase().contains("ERROR")) {
                        hideProgress();
                        return;
                    }
                    if ("0AT+SINFO?".equals(receiveBean.getFunKey())) {
                        // BluFiUtils extracts the JSON payload marked by the 0JSON= prefix before
                        // Gson maps it onto BluFiMainInfo.
                        String json = BluFiUtils.parseNormalJsonData("0JSON=", receiveBean.getData());
                        Gson gson = new Gson();
                        BluFiMainInfo info = gson.fromJson(json, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        // Missing module information leaves the previous version and serial values
                        // untouched.
                        if (info == null || info.getModuleinformation() == null) {
                            return;
                        }
                        moduleVersion = info.getModuleinformation().getFirmwareversion();
                        moduleSn = info.getModuleinformation().getSerialnumber();
                    } else if ("0AT+MMODE?".equals(receiveBean.getFunKey())) {
                        // The module mode is only logged.
                        AppLog.d("模式:" + BluFiUtils.parseNormalReceiveCustomData("0+MMODE=", receiveBean.getData()));
                    }
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @Override
    public void showData(IBaseInitActivity activity) {
        this.iBaseInitActivity = activity;
    }

    /**
     * Moves to the previous wizard step, or finishes the host screen when there is no wizard.
     */
    protected void back() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Advances only inside a wizard; when standalone, nothing happens.
     */
    protected void complete() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.next();
        }
    }

    /**
     * Frequencies strictly between 4900 and 5900 MHz count as 5 GHz, so 5180 gives true and 2412
     * gives false.
     */
    private boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }
}
