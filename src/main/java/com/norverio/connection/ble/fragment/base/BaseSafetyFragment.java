/*
 * Base for the setup fragments that choose a country and safety code, from entries SafeTypeUtil
 * loads in initView. It also shows an NPE switch that edits bit 14 of exFunMask, and formats a
 * certified version string. It can sync the device's server host and port through AT commands and
 * load and save the device time zone through the remote API. Shared state links these parts:
 * country_Code and saftyCode drive NPE visibility and the time-zone request, and ip and port,
 * filled by parseServerCmd, decide which server commands updateServerAndPort builds. For that to
 * work, initView must run before the dialogs, and the AT query reply should be parsed before
 * updateServerAndPort.
 */
package com.norverio.connection.ble.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.country.SelectCountryActivity;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.response.GetDeviceTimeZoneResponse;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bounding T to this binding gives every subclass the swNpe, layoutNpe, tvNpeStatus,
 * layoutTimeZone and tvTimeZone views used below.
 */
public abstract class BaseSafetyFragment<T extends FragmentBleInitSetLibBinding> extends BaseFragment<T> {
    protected String country_Code;
    protected String deviceSn = "";
    protected String saftyCode;
    protected String certifiedVersion;//过认证版本
    /**
     * The host and port the device last reported; both stay empty until parseServerCmd finds
     * server information.
     */
    private String ip = "";
    private String port = "";
    protected List<SafeTypeBean> safeTypeDataList;
    protected int funFlag5;
    private final List<ValueBean> timeZoneList = new ArrayList<>();//时区列表
    /**
     * Stays null until a server time-zone entry is marked selected or the user picks one.
     */
    private GetDeviceTimeZoneResponse.TimeZoneListBean selectTimeZone;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loaded once from the device's safe-type country code; every dialog and setSafety
        // searches this list, so it is null before initView.
        safeTypeDataList = SafeTypeUtil.getSafeTypeListByCountry(requireContext(), SafeTypeUtil.getDeviceSafeTypeCountryCode());
    }


    /**
     * 设置安规view
     */
    protected void showSafetyCodeDialog() {
        List<ValueBean> list = SafeTypeUtil.getSafeCodeByCountry(requireContext(), country_Code, safeTypeDataList);
        if (!list.isEmpty()) {
            // Stays -1 when neither the current code nor the default one (used only if its country
            // code is non-empty) is in the list. When several entries match, the last one wins.
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue().equals(saftyCode)) {
                    position = i;
                }
            }
            if (position == -1) {
                SafeTypeBean defaultSafeTypeBean = SafeTypeUtil.getDefaultSafeType(requireContext());
                if (!TextUtils.isEmpty(defaultSafeTypeBean.getCountryCode())) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getValue().equals(defaultSafeTypeBean.getSafeCode())) {
                            position = i;
                        }
                    }
                }
            }
            ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), list, position, (pos, data) -> {
                for (SafeTypeBean bean : safeTypeDataList) {
                    // A pick is applied only when both its safe code and the current country
                    // match, so the same code listed under another country is not taken.
                    if (data.getValue().equals(bean.getSafeCode()) && bean.getCountryCode().equals(country_Code)) {
                        setSafetyView(bean);
                        break;
                    }
                }
            }).show();
        }
    }

    /**
     * 设置国家view
     */
    protected void showCountryDialog() {
        // On a country pick, the first entry with that country code is applied, so its safe code
        // becomes saftyCode; time zones are then reloaded for the new country.
        SelectCountryActivity.launch(SafeTypeUtil.getSafeTypeCountry(requireContext(), safeTypeDataList), data -> {
            for (SafeTypeBean bean : safeTypeDataList) {
                if (data.getValue().equals(bean.getCountryCode())) {
                    setSafetyView(bean);
                    initTimeZoneView();
                    break;
                }
            }
        });
    }

    /**
     * 设置安规view
     */
    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        country_Code = safeTypeBean.getCountryCode();
        saftyCode = safeTypeBean.getSafeCode();
        // NPE visibility depends on country_Code, so the view is refreshed after every change.
        setNpeView();
    }

    /**
     * 设置安规view
     */
    protected void setSafety(String country, String safetyCode) {
        // There is no break, so setSafetyView runs once for each matching entry; with no match
        // nothing changes. Both arguments must be non-null because equals is called on them.
        for (SafeTypeBean bean : safeTypeDataList) {
            if (safetyCode.equals(bean.getSafeCode()) && country.equals(bean.getCountryCode())) {
                setSafetyView(bean);
            }
        }
    }

    protected void setCertifiedVersion(String dataStr) {
        if ("0000".equals(dataStr) || "FFFF".equalsIgnoreCase(dataStr)) {
            //如果是0000或者FFFF的value,则要转1.012展示
            certifiedVersion = "V" + "1.012";
            return;
        }
        // Any other value is read as hex thousandths: "03F4" = 1012 gives 1.012 and "V1.012". A
        // non-hex string throws NumberFormatException.
        float version = Integer.parseInt(dataStr, 16) / 1000f;
        certifiedVersion = "V" + version;
    }

    public boolean isShowCertifiedVersion() {
        return !TextUtils.isEmpty(certifiedVersion);
    }


    public boolean withNPE() {
        // Subclasses return true to allow the NPE row; the base class never shows it.
        return false;
    }

    protected boolean isShowNpeView() {
        if (withNPE()) {
            // Passes country_Code through LocalUtils.tenTo16Two before the safe-type check.
            return SafeTypeUtil.isIsraelSafeType( LocalUtils.tenTo16Two(country_Code));
        }
        return false;
    }

    protected boolean isSupportNPE() {
        return StoreFunFlagUtils.isSupportNPE(funFlag5);
    }

    protected int exFunMask;

    /**
     * 注意exFunMask先调用此方法初始化
     */
    protected void initExFunMaskView(int extFunMask) {
        this.exFunMask = extFunMask;
        mViewBinding.swNpe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setNpeView calls setChecked, which fires this listener without a press; this guard
            // keeps those programmatic calls from changing the mask or looping.
            if (!buttonView.isPressed()) {
                return;
            }
            // Only bit 14 of exFunMask is touched; the other bits are kept as set by
            // initExFunMaskView.
            exFunMask = isChecked ? Utils.setBitOne(exFunMask, 14) : Utils.setBitZero(exFunMask, 14);
            setNpeView();
        });
        setNpeView();
    }
    //NPE显示
    private void setNpeView() {
        if (isShowNpeView()) {
            mViewBinding.layoutNpe.setVisibility(View.VISIBLE);
            mViewBinding.swNpe.setChecked(Utils.isBitOne(exFunMask, 14));
            mViewBinding.tvNpeStatus.setText(mViewBinding.swNpe.isChecked() ? R.string.local_switch_on : R.string.local_switch_off);
        } else {
            mViewBinding.layoutNpe.setVisibility(View.GONE);
        }
    }
    protected int funMask3;
    /**
     * The mask is only stored here; nothing in this class reads it.
     */
    protected void setFunMask3(int extFunMask3) {
        this.funMask3 = extFunMask3;
    }

    /**
     * Four gates must pass in order: the server-change config flag, not EMS module logic, not a US
     * or M2 protocol device type, and a BluFi BLE link.
     */
    public boolean isSupportServerAtCmd() {
        if (!LocalFunConfig.isEnableChangeServer()) {
            return false;
        }
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            return false;
        }
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return false;
        }
        return BleFunManager.getInstance().isBluFiBle();
    }

    protected List<SendDataBean> getReadServerPortCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        if (isSupportServerAtCmd()) {
            // The reply to this query is meant for parseServerCmd.
            cmdList.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        }
        for (SendDataBean sendDataBean : cmdList) {
            // The query is optional, so its errors and timeouts are ignored without a toast.
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setIgnoreTimeOut(true);
        }
        return cmdList;
    }

    protected boolean parseServerCmd(ReceiveDataBean dataBean) {
        // Returns true for any reply with this prefix, even when the JSON holds no server
        // information; ip and port then keep their previous values. Returns false so the caller
        // can handle the reply some other way.
        if (dataBean.getData().startsWith("0JSON=")) {
            String jsonData = BluFiUtils.parseNormalJsonData("0JSON=", dataBean.getData());
            BluFiMainInfo bluFiMainInfo = new Gson().fromJson(jsonData, new TypeToken<BluFiMainInfo>() {
            }.getType());
            if (bluFiMainInfo != null && bluFiMainInfo.getServerinformation() != null) {
                ip = bluFiMainInfo.getServerinformation().getHost();
                port = String.valueOf(bluFiMainInfo.getServerinformation().getPort());
            }
            return true;
        }
        return  false;
    }

    public void updateServerAndPort(ICallback<List<SendDataBean>> callback) {
        if (!isSupportServerAtCmd()) {
            // The callback always receives a list, which is empty when the feature is unsupported
            // or the server lookup returns null, so the caller can go on either way.
            callback.action(new ArrayList<>());
            return;
        }
        RemoteUtils.getServerPort(deviceSn, ip, port, country_Code, serverBean -> {
            if (serverBean != null) {
                List<SendDataBean> list = new ArrayList<>();
                // An encrypted server writes the backup host and port, otherwise the main ones.
                // Commands are added only when both values are non-empty and differ from what the
                // device reported: if the server returns the same host and port, the list stays
                // empty.
                if (serverBean.isEncryptServer) {
                    if (!TextUtils.isEmpty(serverBean.backupServer) && !TextUtils.isEmpty(serverBean.backupPort)) {
                        if (!(serverBean.backupServer.equals(ip) && serverBean.backupPort.equals(port))) {
                            list.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + serverBean.backupServer));
                            list.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + serverBean.backupPort));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(serverBean.mainServer) && !TextUtils.isEmpty(serverBean.mainPort)) {
                        if (!(serverBean.mainServer.equals(ip) && serverBean.mainPort.equals(port))) {
                            list.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + serverBean.mainServer));
                            list.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + serverBean.mainPort));
                        }
                    }
                }
                for (SendDataBean sendDataBean : list) {
                    sendDataBean.setShowErrorToast(false);
                    sendDataBean.setIgnoreError(true);
                    sendDataBean.setIgnoreTimeOut(true);
                }
                callback.action(list);
                return;
            }
            callback.action(new ArrayList<>());
        });
    }

    public void setFunFlag5(int funFlag5) {
        this.funFlag5 = funFlag5;
    }

    protected void showTimeZoneView() {
        // The row shows only when time zones are loaded; the debounced click handler is registered
        // again on every call.
        if (!timeZoneList.isEmpty()) {
            mViewBinding.layoutTimeZone.setVisibility(View.VISIBLE);
            if (selectTimeZone != null) {
                mViewBinding.tvTimeZone.setText(Utils.getValue(selectTimeZone.getTimeZoneName()));
            } else {
                mViewBinding.tvTimeZone.setText("");
            }
            ClickUtils.applySingleDebouncing(mViewBinding.tvTimeZone, v -> {
                int position = -1;
                if (selectTimeZone != null) {
                    // Preselects the entry whose id matches the current selection, or none when it
                    // stays -1.
                    for (int i = 0; i < timeZoneList.size(); i++) {
                        if (timeZoneList.get(i).getValue().equals(selectTimeZone.getTimeZoneId())) {
                            position = i;
                        }
                    }
                }
                ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), timeZoneList, position, (pos, data) -> {
                    // A fresh bean is built from the pick, and saveTimeZone later sends its id.
                    selectTimeZone = new GetDeviceTimeZoneResponse.TimeZoneListBean();
                    selectTimeZone.setTimeZoneName(data.getName());
                    selectTimeZone.setTimeZoneId(data.getValue());
                    selectTimeZone.setSelected(true);
                    mViewBinding.tvTimeZone.setText(data.getName());
                }).show();
            });
        } else {
            mViewBinding.layoutTimeZone.setVisibility(View.GONE);
        }
    }

    protected void initTimeZoneView() {
        // Without a serial number nothing is fetched; the row shows whatever list is already
        // loaded and is hidden while it is empty.
        if (TextUtils.isEmpty(deviceSn)) {
            showTimeZoneView();
            return;
        }
        // getTimeZone returns without calling back when gotoType is not 1, so in that case
        // showTimeZoneView is not reached here and the row keeps its visibility.
        getTimeZone(deviceSn, country_Code, list -> {
            if (list != null) {
                // A null result keeps the previous list. A new one replaces it and does not clear
                // selectTimeZone; if several entries are marked selected, the last wins.
                timeZoneList.clear();
                for (GetDeviceTimeZoneResponse.TimeZoneListBean bean : list) {
                    if (bean.isSelected()) {
                        selectTimeZone = bean;
                    }
                    timeZoneList.add(new ValueBean(bean.getTimeZoneId(), bean.getTimeZoneName()));
                }
            }
            showTimeZoneView();
        });
    }

    protected void saveTimeZone() {
        // A save needs a serial number, a non-blank time-zone text and a selected entry with an
        // id.
        if (!TextUtils.isEmpty(deviceSn) && !TextUtils.isEmpty(mViewBinding.tvTimeZone.getText().toString().trim())) {
            if (selectTimeZone != null && !TextUtils.isEmpty(selectTimeZone.getTimeZoneId())) {
                saveTimeZone(deviceSn, selectTimeZone.getTimeZoneId());
            }
        }
    }

    private void getTimeZone(String deviceSn, String code,ICallback<List<GetDeviceTimeZoneResponse.TimeZoneListBean>> callback) {
        if (BleDataManager.getInstance().getGotoType() != 1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("countryCode", code);
        // Runs on an IO thread and calls back on the main thread: error code "0" gives the server
        // list, and any other code or a thrown error gives null.
        JsonHttpClient.getInstance().getRemoteApiService().getDeviceTimeZone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if ("0".equals(data.getError_code())) {
                        callback.action(data.getData().getTimeZoneList());
                    } else {
                        callback.action(null);
                    }
                }, throwable -> {
                    callback.action(null);
                });
    }

    private void saveTimeZone(String deviceSn, String timeZoneId) {
        if (BleDataManager.getInstance().getGotoType() != 1) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("timeZoneId", timeZoneId);
        // The response and any error are both ignored, so the caller gets no result.
        JsonHttpClient.getInstance().getRemoteApiService().saveDeviceTimeZone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                }, throwable -> {
                });
    }
}
