/*
 * Loads the safety code for the multi-control screen, from the cloud when a cloud EMS serial is
 * set and otherwise from the device's parameter config, then builds the menu keys from it.
 * setMenuData and setSafety both rewrite the shared model and call refreshData. The static helpers
 * find added H1 inverters in the EMS config for the fragment's work-mode flow.
 */
package com.norverio.connection.sep.multi_control;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerMultiControlViewModel extends BaseEmsViewModel<EManagerMultiControlModel> {

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            String sn = EmsDataManager.getInstance().getCloudEmsSn();
            // The loading dialog is shown on subscribe and hidden in both result paths; the
            // response is handled on the main thread.
            EmsNetUtils.getEmsSafety(sn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Only error code "0" with data rebuilds the menu; other replies
                                // show the server message when there is one and leave the menu as
                                // it was.
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    String countryCode = LocalUtils.tenTo16Two(response.getData().getCountryCode());
                                    String safetyCode = LocalUtils.tenTo16Two(response.getData().getSafetyCode());
                                    // The country code and then the safety code, each passed
                                    // through LocalUtils.tenTo16Two, are joined into one safety
                                    // string.
                                    dataModel.safety = countryCode + safetyCode;
                                    setMenuData();
                                } else {
                                    if (!TextUtils.isEmpty(response.getError_msg())) {
                                        ToastUtils.showShort(response.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, emsParamBean -> {
                loadingDialogState.hideLoadingDialog();
                // Without a safety type the previous safety value stays, but the menu is still
                // rebuilt.
                if (emsParamBean.getSafetyType() != null) {
                    dataModel.safety = emsParamBean.getSafetyType().getHexType();
                }
                setMenuData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });

        }
    }

    public void setMenuData() {
        List<String> menuList = new ArrayList<>();
        // These three keys are always offered, and the conditional ones follow in DRM, RCR, G100
        // order; the fragment walks the stored list in order. For example, a safety where only DRM
        // applies gives safety, strategy, anti and DRM before filtering.
        menuList.add("REMOTE_NLM_SAFETY_SETTINGS");
        menuList.add("REMOTE_NLM_STRATEGY_SETTINGS");
        menuList.add("REMOTE_NLM_ANTI_SETTINGS");
        if (dataModel.withDrmSetting()) {
            menuList.add("REMOTE_NLM_DRM_SETTING");
        }
        if (dataModel.withRcrSetting()) {
            menuList.add("REMOTE_NLM_RCR");
        }
        if (dataModel.withG100Setting()) {
            menuList.add("REMOTE_NLM_G100");
        }

        dataModel.menuKeyList.clear();
        // The filtered result, not menuList, is stored, replacing any earlier keys.
        dataModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(menuList));

        refreshData();
    }

    public void setSafety(String safety) {
        dataModel.safety = safety;
        setMenuData();
    }

    /**
     * Returns the first device in config order that is added, is an inverter and is of H1 type, or
     * null when none match or the device list is null; getH1DeviceList applies the same test.
     */
    public static EmsDeviceBean getH1Device() {
        if (EmsDataManager.getInstance().getEmsConfigBean().getDevices() != null) {
            for (EmsDeviceBean emsDeviceBean : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                if (emsDeviceBean.isAdd() && emsDeviceBean.isInverter() && DeviceTypeUtil.isH1Device(emsDeviceBean.getDeviceTypeCode())) {
                    return emsDeviceBean;
                }
            }
        }
        return null;
    }

    public static List<EmsDeviceBean> getH1DeviceList() {
        List<EmsDeviceBean> h1DeviceList = new ArrayList<>();
        if (EmsDataManager.getInstance().getEmsConfigBean().getDevices() != null) {
            for (EmsDeviceBean emsDeviceBean : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                if (emsDeviceBean.isAdd() && emsDeviceBean.isInverter() && DeviceTypeUtil.isH1Device(emsDeviceBean.getDeviceTypeCode())) {
                    h1DeviceList.add(emsDeviceBean);
                }
            }
        }
        // Never null; empty when no device matches.
        return h1DeviceList;
    }
}
