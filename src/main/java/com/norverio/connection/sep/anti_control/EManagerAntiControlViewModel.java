/*
 * Loads and saves an energy manager's export-limit settings, using a cloud service when a cloud
 * serial number is stored and the local command channel otherwise. On the cloud path one response
 * fills the shared dataModel. On the local path the calls form a chain: device list, then the
 * anti-reflux config if time-of-use export limit is supported, then the parameter config, each
 * started from the previous step's success callback. Saving follows the same split, and a local
 * save ends by firing setAntiControlSuccess. Each step shows the loading dialog before its call
 * and hides it in both callbacks.
 */
package com.norverio.connection.sep.anti_control;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerAntiControlViewModel extends BaseEmsViewModel<EManagerAntiControlModel> {
    /**
     * Fired only when the local parameter write succeeds; a cloud save shows a toast instead and
     * never calls this event.
     */
    public SingleLiveEvent<Void> setAntiControlSuccess = new SingleLiveEvent<>();

    /**
     * A non-empty cloud serial selects cloud mode; getData, saveInfo, needCheckRcr and
     * needCheckDrm all branch on this result.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsAntiControl(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs the string error code "0" and non-null data. Otherwise the
                        // server message is shown if there is one, and if there is none the
                        // failure is silent apart from the dialog closing.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.isWithH1 = response.getData().hadOneH1Device();
                            dataModel.exportLimitEnable.setEnable(response.getData().isEnable());
                            dataModel.exportLimitMode.setValue(response.getData().getAntiMode());
                            dataModel.salePowerLimit.setValue(response.getData().getAnti());
                            dataModel.drmEnable = response.getData().isDrmEnable();
                            dataModel.rcrEnable = response.getData().isRcrEnable();

                            // An empty antiMax from the server leaves the previous maximum in
                            // place rather than clearing it.
                            if (!TextUtils.isEmpty(response.getData().getAntiMax())) {
                                dataModel.salePowerLimit.max = response.getData().getAntiMax();
                            }
                            // The model is changed in place first, and this single setValue then
                            // pushes the finished state to observers.
                            _dataModel.setValue(dataModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, error -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(context, deviceList -> {
                // Reset before the scan so a value from an earlier load cannot remain. The flag
                // becomes true if any inverter that is marked added has an H1 type code; for
                // example, two added inverters with one H1 among them give true.
                dataModel.isWithH1 = false;
                for (EmsDeviceBean bean : deviceList) {
                    if (bean.isInverter() && bean.isAdd()) {
                        dataModel.isWithH1 =
                                dataModel.isWithH1 || DeviceTypeUtil.isH1Device(bean.getDeviceTypeCode());
                    }
                }
                // The next step starts only after the device list has arrived; the failure
                // callback hides the dialog and stops the chain.
                getAntiRefluxConfig(context);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    private void getAntiRefluxConfig(Context context) {
        loadingDialogState.showLoadingDialog();
        // When supported, the anti-control values come from the anti-reflux config, and
        // getParamConfig is then called with isFilter true so that the parameter config cannot
        // overwrite them. Otherwise the parameter config supplies them.
        if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
            EmsCmdManager.getAntiRefluxConfig(context,
                    result -> {
                        loadingDialogState.hideLoadingDialog();
                        if (result.getAntiControl() != null) {
                            dataModel.exportLimitEnable.setEnable(result.getAntiControl().isEnable());
                            dataModel.salePowerLimit.setValue(String.valueOf(result.getAntiControl().getAnti()));
                            dataModel.exportLimitMode.setValue(String.valueOf(result.getAntiControl().getMode()));
                            dataModel.salePowerLimit.max = result.getAntiControl().getAntiMax();
                        }
                        // This first refresh shows the anti-reflux values before the parameter
                        // request returns; getParamConfig refreshes again afterwards.
                        refreshData();
                        getParamConfig(context, true);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        } else {
            getParamConfig(context, false);
        }
    }

    /**
     * isFilter true skips copying anti-control values; safety type, DRM and RCR are always taken
     * from the cached config whenever its param is present.
     */
    private void getParamConfig(Context context, boolean isFilter) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context, result -> {
            loadingDialogState.hideLoadingDialog();
            // The callback's result is not read; the values come from the config bean cached in
            // EmsDataManager.
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null) {
                if (!isFilter && emsConfigBean.getParam().getAntiControl() != null) {
                    EmsParamBean.AntiControlBean antiControl = emsConfigBean.getParam().getAntiControl();
                    dataModel.exportLimitEnable.setEnable(antiControl.isEnable());
                    dataModel.exportLimitMode.setValue(String.valueOf(antiControl.getMode()));
                    dataModel.salePowerLimit.setValue(String.valueOf(antiControl.getAnti()));
                    dataModel.salePowerLimit.max = antiControl.getAntiMax();
                }

                if (emsConfigBean.getParam().getSafetyType() != null) {
                    // The safety hex type decides, in needCheckRcr and needCheckDrm, whether this
                    // device has the RCR and DRM settings at all.
                    dataModel.safety = emsConfigBean.getParam().getSafetyType().getHexType();
                }

                if (emsConfigBean.getParam().getDRM() != null) {
                    dataModel.drmEnable = emsConfigBean.getParam().getDRM().isEnable();
                }

                if (emsConfigBean.getParam().getRCR() != null) {
                    dataModel.rcrEnable = emsConfigBean.getParam().getRCR().isEnable();
                }
            }

            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * True only when RCR applies, either by safety type or in cloud mode, and both RCR and the
     * export limit are enabled.
     */
    public boolean needCheckRcr() {
        if (EmsDataManager.getInstance().isEmanagerWithRcrSetting(dataModel.safety) || isFromNet()) {
            return dataModel.rcrEnable && dataModel.exportLimitEnable.isEnable();
        }
        return false;
    }

    public boolean needCheckDrm() {
        if (EmsDataManager.getInstance().isEmanagerWithDrmSetting(dataModel.safety) || isFromNet()) {
            return dataModel.drmEnable && dataModel.exportLimitEnable.isEnable();
        }
        return false;
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.saveEmsAntiControl(EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.exportLimitEnable.isEnable(), dataModel.salePowerLimit.getValue(),
                            dataModel.exportLimitMode.getValue(), dataModel.isWithH1)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, error -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // At most one of DRM and RCR is switched off per save, and DRM takes priority. For
            // example, with DRM, RCR and the export limit all enabled, only DRM is set false in
            // this bean.
            EmsParamBean emsParamBean = new EmsParamBean();
            if (needCheckDrm()) {
                EmsParamBean.DrmBean drmBean = new EmsParamBean.DrmBean();
                emsParamBean.setDRM(drmBean);
                drmBean.setEnable(false);
            } else if (needCheckRcr()) {
                EmsParamBean.RcrInfoBean rcr = new EmsParamBean.RcrInfoBean();
                emsParamBean.setRCR(rcr);
                rcr.setEnable(false);
            }
            EmsParamBean.AntiControlBean antiControl = new EmsParamBean.AntiControlBean();
            antiControl.setEnable(dataModel.exportLimitEnable.isEnable());
            // Mode and limit are sent only when there is no H1 inverter and the export limit is
            // on. Both strings must parse as integers, because Integer.parseInt throws on any
            // other text.
            if (!dataModel.isWithH1 && dataModel.exportLimitEnable.isEnable()) {
                antiControl.setMode(Integer.parseInt(dataModel.exportLimitMode.getValue()));
                antiControl.setAnti(Integer.parseInt(dataModel.salePowerLimit.getValue()));
            }

            // With time-of-use support, the anti-control setting goes in a separate setAntiConfig
            // call, and the parameter bean that follows carries only the DRM/RCR change. Without
            // it, anti-control rides inside the parameter bean as one call.
            if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
                loadingDialogState.showLoadingDialog();
                EmsAntiRefluxConfigBean.AntiConfigBean antiConfig = new EmsAntiRefluxConfigBean.AntiConfigBean();
                antiConfig.setAntiControl(antiControl);
                EmsCmdManager.setAntiConfig(context, antiConfig,
                        () -> setParamConfig(context, emsParamBean),
                        () -> {
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            } else {
                emsParamBean.setAntiControl(antiControl);
                setParamConfig(context, emsParamBean);
            }
        }
    }

    private void setParamConfig(Context context, EmsParamBean emsParamBean) {
        loadingDialogState.showLoadingDialog();
        // The parameter bean is wrapped in a new EmsConfigBean; success hides the dialog before
        // notifying the screen.
        EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
            loadingDialogState.hideLoadingDialog();
            setAntiControlSuccess.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }
}
