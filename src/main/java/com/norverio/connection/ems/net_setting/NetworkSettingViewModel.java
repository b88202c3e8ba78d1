/*
 * Loads the device's network parameters into the screen's data model and writes a new
 * configuration back for one of three link types: ethernet, 4G or wifi. getData fetches the
 * parameter config through EmsCmdManager, then setData copies the base, SIM, network and wifi
 * sections from the config held by EmsDataManager into dataModel fields. saveData builds a fresh
 * EmsParamBean with the base section plus the section for the selected mode and sends it. When the
 * send succeeds, setNetworkSuccess carries the chosen network type to observers. checkWifiStatus
 * separately reads the wifi status into a CheckWifiStatusBean.
 */
package com.norverio.connection.ems.net_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetworkSettingViewModel extends BaseEmsViewModel<NetworkSettingModel> {


    /**
     * One-shot event holding the network type just written ("ethernet", "4G" or "wifi"); only the
     * success callbacks in saveData set it.
     */
    public SingleLiveEvent<String> setNetworkSuccess = new SingleLiveEvent<>();

    /**
     * Both callbacks hide the loading dialog first. On success the model is filled before success
     * runs, so the caller's runnable sees the refreshed fields; a null runnable is allowed.
     */
    public void getData(Context mContext,Runnable success){

        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(mContext, bean -> {
            loadingDialogState.hideLoadingDialog();
            setData();
            if (success != null){
                success.run();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });

    }

    /**
     * The callback is invoked on every outcome. With a wifi section, the finish and link-up flags
     * are both derived from its status, and errorCode carries the raw status. With no wifi
     * section, or on failure, it gets a default CheckWifiStatusBean.
     */
    public void checkWifiStatus(Context context, ICallback<NetworkSettingModel.CheckWifiStatusBean> callback){
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, bean -> {
            if (bean.getWifi() != null){
                NetworkSettingModel.CheckWifiStatusBean checkWifiStatusBean = new NetworkSettingModel.CheckWifiStatusBean();
                checkWifiStatusBean.connectFinish = EmsParamBean.WifiInfoBean.isSettingWifiFinish(bean.getWifi().getStatus());
                checkWifiStatusBean.connectSuccess = EmsParamBean.WifiInfoBean.isLinkUp(bean.getWifi().getStatus());
                checkWifiStatusBean.errorCode = bean.getWifi().getStatus();
                callback.action(checkWifiStatusBean);
                return;
            }
            callback.action(new NetworkSettingModel.CheckWifiStatusBean());
        }, () -> {
            callback.action(new NetworkSettingModel.CheckWifiStatusBean());
        });
    }

    /**
     * Reads the config from EmsDataManager, not from the bean passed to getData's callback. Each
     * section is applied on its own, so a missing section leaves its fields at their previous
     * values instead of clearing them.
     */
    private void setData(){
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
            EmsParamBean.BaseBean baseBean = emsConfigBean.getParam().getBase();
            dataModel.netMode.setValue(baseBean.getNetworkType());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getSIM() != null) {
            EmsParamBean.SIMBean simBean = emsConfigBean.getParam().getSIM();
            dataModel.apn.setValue(simBean.getApn());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getNetwork() != null) {
            EmsParamBean.NetworkBean networkBean = emsConfigBean.getParam().getNetwork();
            // Only LAN1 is mapped, and the static address fields are filled even when DHCP is on.
            dataModel.dhcp.setEnable(networkBean.isLan1EnableDhcp());
            dataModel.mask.setValue(networkBean.getLan1Mask());
            dataModel.ip.setValue(networkBean.getLan1Ip());
            dataModel.gateway.setValue(networkBean.getLan1Gw());
            dataModel.dns.setValue(networkBean.getLan1Dns());
        }
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
            EmsParamBean.WifiInfoBean wifiInfoBean = emsConfigBean.getParam().getWifi();
            dataModel.wifiSsid.setValue(wifiInfoBean.getSsid());
            dataModel.wifiPwd.setValue(wifiInfoBean.getPassword());

        }
        refreshData();
    }

    /**
     * The branches are checked in the order ethernet, 4G, wifi, and at most one runs. If the model
     * reports none of them, nothing is sent and no loading dialog appears.
     */
    public void saveData(Context mContext) {

        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.BaseBean baseBean = new EmsParamBean.BaseBean();
        emsParamBean.setBase(baseBean);
        if (dataModel.isEth()) {
            baseBean.setNetworkType("ethernet");
            EmsParamBean.NetworkBean networkBean = new EmsParamBean.NetworkBean();
            // With DHCP on, only the mode "DHCP" is sent and the static fields stay unset; "HAND"
            // sends IP, mask, gateway and DNS from the form.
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
            EmsCmdManager.setParamConfig(mContext, new EmsConfigBean(emsParamBean),
                    () -> {
                        setNetworkSuccess.setValue( baseBean.getNetworkType());
                        // After a successful ethernet or 4G write, the operation time is recorded
                        // for the connected device's serial list with the value 2. The wifi branch
                        // does not do this.
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(),2);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else if (dataModel.is4G()) {
            baseBean.setNetworkType("4G");
            EmsParamBean.SIMBean simBean = new EmsParamBean.SIMBean();
            simBean.setApn(dataModel.apn.getValue());
            emsParamBean.setSIM(simBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(mContext, new EmsConfigBean(emsParamBean),
                    () -> {
                        setNetworkSuccess.setValue(baseBean.getNetworkType());
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(),2);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else if (dataModel.isWifi()) {
            baseBean.setNetworkType("wifi");
            EmsParamBean.WifiInfoBean wifiInfoBean = new EmsParamBean.WifiInfoBean();
            emsParamBean.setWifi(wifiInfoBean);

            wifiInfoBean.setSsid(dataModel.wifiSsid.getValue());
            // A null or empty password is sent as an empty string rather than left null.
            if (TextUtils.isEmpty(dataModel.wifiPwd.getValue())) {
                wifiInfoBean.setPassword("");
            } else {
                wifiInfoBean.setPassword(dataModel.wifiPwd.getValue());
            }

            loadingDialogState.showLoadingDialog();
            // Unlike the other two branches, this call passes an extra 20 * 1000L (20000) argument
            // to setParamConfig.
            EmsCmdManager.setParamConfig(mContext, new EmsConfigBean(emsParamBean), 20*1000L,
                    () -> setNetworkSuccess.setValue(baseBean.getNetworkType()),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }

    /**
     * Case-sensitive match against the same "wifi" string that saveData writes; "WiFi" or null
     * gives false.
     */
    public boolean isWifi(String mode){
        return "wifi".equals(mode);
    }
}
