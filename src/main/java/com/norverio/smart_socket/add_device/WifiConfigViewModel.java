/*
 * Holds the Wi-Fi form state for WifiConfigActivity and exchanges it with the socket through
 * CmdSendManager. One mutable WifiModel instance is shared: setSsid updates it and can republish
 * it, while setPassword updates it silently. getWifiInfo reads the device's "wifi" entry and
 * publishes its SSID; configWifi checks that the SSID is not blank, writes SSID and password with
 * a timeout of 30, and fires configWifiSuccessEvent when the write finishes.
 */
package com.norverio.smart_socket.add_device;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.connection.R;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.utils.CmdUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiConfigViewModel extends BaseViewModel {
    /**
     * Set by the activity from the "is_init" extra.
     */
    public boolean isInit;
    public String bluetoothUid;
    /**
     * Starts true, so the password opens masked.
     */
    private final MutableLiveData<Boolean> _hiddenPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenPasswordLiveData = _hiddenPassword;

    /**
     * The same instance is republished each time, so observers always receive this one object.
     */
    private final WifiModel wifiModel = new WifiModel();
    private final MutableLiveData<WifiModel> _wifiBean = new MutableLiveData<>(wifiModel);
    public LiveData<WifiModel> wifiBeanLiveData = _wifiBean;


    public SingleLiveEvent<Void> configWifiSuccessEvent = new SingleLiveEvent<>();


    /**
     * @description: 设置wifi名称
     */
    public void setSsid(String ssid, boolean isUp) {
        // With isUp false only the field changes and observers are not told.
        wifiModel.ssid = ssid;
        if (isUp) {
            _wifiBean.setValue(wifiModel);
        }
    }

    /**
     * @description: 设置wifi密码
     */
    public void setPassword(String password) {
        // Deliberately no LiveData post, so the EditText is not rewritten while the user types.
        wifiModel.pwd = password;
    }

    /**
     * @description: 获取WIFI信息
     */
    public void getWifiInfo(){
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(SmartSocketCmdParam.read("wifi"));
        CmdSendManager.getInstance().read(true, sendDataBeans, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean cmdBean) {
                super.onReceive(sendDataBean, cmdBean);
                CmdUtils.catchException(() -> {
                    if("wifi".equals(sendDataBean.funKey)) {
                        // Only the SSID is taken from the device; the password field keeps
                        // whatever the user typed.
                        setSsid(cmdBean.getWifi().getSsid(), true);
                    }
                }, () ->{});
            }

            @Override
            public void onTimeOut() { }
        });
    }

    /**
     * @description: 配置wifi
     */
    public void configWifi() {
        // Whitespace-only names count as empty: "   " shows the toast and sends nothing.
        if (TextUtils.isEmpty(wifiModel.ssid.toString().trim())) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
        SmartSocketCmdBean.WifiBean wifi =new SmartSocketCmdBean.WifiBean();
        smartSocketCmdBean.setWifi(wifi);
        wifi.setSsid(wifiModel.ssid);
        wifi.setPassword(wifiModel.pwd);
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        SendDataBean sendDataBean = SmartSocketCmdParam.write("wifi", smartSocketCmdBean);
        sendDataBean.setAtTimeOut(30);
        sendDataBeans.add(sendDataBean);
        CmdSendManager.getInstance().write(sendDataBeans, new CmdSendManager.ICmdCallback() {
            @Override
            public void onTimeOut() {  }

            @Override
            public void onFinish() {
                // onTimeOut does nothing, so only a finished write leads on to the connectivity
                // check.
                configWifiSuccessEvent.call();
            }
        });
    }

    public void setPasswordHidden(boolean hidden) {
        _hiddenPassword.setValue(hidden);
    }

    /**
     * Fields default to empty strings, so a fresh model shows blank fields.
     */
    public static final class WifiModel {
        public String ssid = "";
        public String pwd = "";
    }
}
