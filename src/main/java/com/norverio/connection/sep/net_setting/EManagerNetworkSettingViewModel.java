/*
 * Moves network settings between the device and the model. getData requests the parameter config,
 * and on success setData copies each section of the cached EmsConfigBean into the model and
 * refreshes the view. saveData builds a new EmsParamBean holding only the base section and the
 * section for the selected mode, then sends it. A successful save fires setNetworkSuccess, which
 * the fragment observes. The loading dialog is shown before each request and hidden in the
 * callbacks.
 */
package com.norverio.connection.sep.net_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;

public class EManagerNetworkSettingViewModel extends BaseEmsViewModel<EManagerNetworkSettingModel> {
    /**
     * Set by the fragment before any load. In init mode, an empty network type from the device is
     * changed to Wi-Fi in setData.
     */
    public boolean isInit;
    /**
     * Fires once for each successful save; the payload is Void.
     */
    public SingleLiveEvent<Void> setNetworkSuccess = new SingleLiveEvent<>();

    /**
     * On success the model is filled first and then callBack runs. On failure an error toast shows
     * and callBack is never run.
     */
    public void getData(Context context, Runnable callBack) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            setData();
            if (callBack != null) {
                callBack.run();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Reads the shared EmsDataManager cache rather than the callback's bean. Each section is
     * checked on its own, so a missing section leaves the fields it covers with their previous
     * values.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
            EmsParamBean.BaseBean baseBean = emsConfigBean.getParam().getBase();
            dataModel.netMode.setValue(baseBean.getNetworkType());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getModule4G() != null) {
            EmsParamBean.Module4GBean module4GBean = emsConfigBean.getParam().getModule4G();
            dataModel.apn.setValue(module4GBean.getApn());
            dataModel.apnUser.setValue(module4GBean.getApnUser());
            dataModel.apnPwd.setValue(module4GBean.getApnPwd());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getNetwork() != null) {
            EmsParamBean.NetworkBean networkBean = emsConfigBean.getParam().getNetwork();
            dataModel.dhcp.setEnable(networkBean.isLan1EnableDhcp());
            dataModel.mask.setValue(networkBean.getLan1Mask());
            dataModel.ip.setValue(networkBean.getLan1Ip());
            dataModel.gateway.setValue(networkBean.getLan1Gw());
            dataModel.dns.setValue(networkBean.getLan1Dns());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
            EmsParamBean.WifiInfoBean wifi = emsConfigBean.getParam().getWifi();
            dataModel.wifiSsid.setValue(wifi.getSsid());
            dataModel.wifiPwd.setValue(wifi.getPassword());
            dataModel.dhcpWifi.setEnable(wifi.isEnableDhcp());
            dataModel.maskWifi.setValue(wifi.getNetmask());
            dataModel.ipWifi.setValue(wifi.getIp());
            dataModel.gatewayWifi.setValue(wifi.getGateway());
            dataModel.dnsWifi.setValue(wifi.getDns());
        }
        // Outside init mode an empty type stays empty, and only the selector is shown.
        if (isInit && TextUtils.isEmpty(dataModel.netMode.getValue())) {
            dataModel.netMode.setValue("wifi");
        }
        // Rebuilds the view only after every section has been copied, so the rows match the final
        // mode and switch states.
        refreshData();
    }

    public void saveData(Context context) {
        // Only the base section and the selected mode's section are set; all other sections stay
        // unset in the request. If no mode matches, no request is sent and no message appears.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.BaseBean baseBean = new EmsParamBean.BaseBean();
        emsParamBean.setBase(baseBean);
        if (dataModel.isEth()) {
            baseBean.setNetworkType("ethernet");
            EmsParamBean.NetworkBean networkBean = new EmsParamBean.NetworkBean();
            // In DHCP mode only the "DHCP" mode is sent and the four address fields are left out.
            // "HAND" sends the IP, mask, gateway and DNS typed into the form.
            if (dataModel.dhcp.isEnable()) {
                networkBean.setLan1Mode("DHCP");
            } else {
                networkBean.setLan1Mode("HAND");
                networkBean.setLan1Ip(dataModel.ip.getValue());
                networkBean.setLan1Mask(dataModel.mask.getValue());
                networkBean.setLan1Gw(dataModel.gateway.getValue());
                networkBean.setLan1Dns(dataModel.dns.getValue());
            }
            emsParamBean.setNetwork(networkBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();
                setNetworkSuccess.call();
                // Only the Ethernet branch records an operation time, passing the connected
                // device's SN list and the value 2.
                RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(), 2);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        } else if (dataModel.is4G()) {
            baseBean.setNetworkType("4G");
            EmsParamBean.Module4GBean module4GBean = new EmsParamBean.Module4GBean();
            module4GBean.setApn(dataModel.apn.getValue());
            module4GBean.setApnUser(dataModel.apnUser.getValue());
            module4GBean.setApnPwd(dataModel.apnPwd.getValue());
            emsParamBean.setModule4G(module4GBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> setNetworkSuccess.call(), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        } else if (dataModel.isWifi()) {
            baseBean.setNetworkType("wifi");
            EmsParamBean.WifiInfoBean wifiBean = new EmsParamBean.WifiInfoBean();
            emsParamBean.setWifi(wifiBean);
            wifiBean.setSsid(dataModel.wifiSsid.getValue());
            // A null or empty password is sent as an empty string, not left unset.
            if (TextUtils.isEmpty(dataModel.wifiPwd.getValue())) {
                //密码为空不给
                wifiBean.setPassword("");
            } else {
                wifiBean.setPassword(dataModel.wifiPwd.getValue());
            }
            if (dataModel.dhcpWifi.isEnable()) {
                wifiBean.setMode("DHCP");
            } else {
                wifiBean.setMode("HAND");
                wifiBean.setIp(dataModel.ipWifi.getValue());
                wifiBean.setNetmask(dataModel.maskWifi.getValue());
                wifiBean.setGateway(dataModel.gatewayWifi.getValue());
                wifiBean.setDns(dataModel.dnsWifi.getValue());
            }
            loadingDialogState.showLoadingDialog();
            // Wi-Fi is the only branch that passes an extra argument, 20 * 1000 = 20000, to
            // setParamConfig.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), 20 * 1000, () -> setNetworkSuccess.call(), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
