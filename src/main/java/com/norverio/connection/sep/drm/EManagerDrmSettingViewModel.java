/*
 * Loads the DRM and anti-control flags and saves DRM while keeping related settings in step. The
 * route depends on whether a cloud EMS serial is set. Turning DRM on in a local save also writes
 * DI0 = 0. If anti control is on as well, it is turned off too. That happens either with a second
 * anti-reflux command after the param write, or inside the same param write, depending on
 * isSupportTimeOfUserExportLimit().
 */
package com.norverio.connection.sep.drm;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerDrmSettingViewModel extends BaseEmsViewModel<EManagerDrmSettingModel> {


    /**
     * Fired after a successful save; the fragment observes it.
     */
    public SingleLiveEvent<Void> setDrmSuccess = new SingleLiveEvent<>();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context, boolean showLoading) {
        if (isFromNet()) {
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            // One network response carries both the DRM flag and the anti-control flag.
            EmsNetUtils.getDrmSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.drmEnable.setEnable(response.getData().isDrmEnable());
                            dataModel.antiControlEnable = response.getData().isAntiEnable();
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            // When supported, the anti-reflux config is read first. The dialog is hidden once it
            // returns, so the param read that follows runs without one.
            if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
                EmsCmdManager.getAntiRefluxConfig(context, antiRefluxResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if (antiRefluxResponse.getAntiControl() != null) {
                        dataModel.antiControlEnable = antiRefluxResponse.getAntiControl().isEnable();
                    }
                    // Passing true makes the anti-reflux value win over any anti control in the
                    // param config. This holds even when getAntiControl() was null, which leaves
                    // the earlier flag in place.
                    getParamConfig(context, true);
                }, () -> {
                    // If the anti-reflux read fails, the param config is not read and DRM keeps
                    // its earlier state.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
            } else {
                getParamConfig(context, false);
            }
        }
    }

    /**
     * Reads the cached config after a successful fetch. isAntiBeanSuccess false lets the param
     * config's anti control set antiControlEnable; true leaves that flag as already set.
     */
    private void getParamConfig(Context context, boolean isAntiBeanSuccess) {
        EmsCmdManager.getParamConfig(context, emsParamBean -> {
            loadingDialogState.hideLoadingDialog();
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null) {
                if (!isAntiBeanSuccess && emsConfigBean.getParam().getAntiControl() != null) {
                    dataModel.antiControlEnable = emsConfigBean.getParam().getAntiControl().isEnable();
                }
                if (emsConfigBean.getParam().getDRM() != null) {
                    EmsParamBean.DrmBean drmBean = emsConfigBean.getParam().getDRM();
                    dataModel.drmEnable.setEnable(drmBean.isEnable());
                }
            }
            // Refreshes even when no config or param was cached.
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * True only when both are on. For example, anti true with DRM false gives false, so the save
     * runs with no dialog and anti control untouched.
     */
    public boolean needAntiControlCheck() {
        return dataModel.antiControlEnable && dataModel.drmEnable.isEnable();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // The network save sends only the DRM flag; DI and anti control are not part of this
            // request.
            EmsNetUtils.saveDrmSettings(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.drmEnable.isEnable()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                loadingDialogState.hideLoadingDialog();
                if ("0".equals(response.getError_code())) {
                    ToastUtils.showShort(R.string.local_set_success);
                    setDrmSuccess.call();
                } else {
                    if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }
            }, throwable -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        } else {
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.DrmBean drm = new EmsParamBean.DrmBean();
            emsParamBean.setDRM(drm);
            drm.setEnable(dataModel.drmEnable.isEnable());
            // Enabling DRM switches the DI function off
            if (dataModel.drmEnable.isEnable()) {
                EmsParamBean.DIBean di = new EmsParamBean.DIBean();
                // Writes DI0 as 0, the same value as EManagerDiSettingModel.DI_CLOSE.
                di.setDI0(Integer.parseInt("0"));
                emsParamBean.setDI(di);
            }
            // The anti-reflux command is used only when the device supports it; otherwise anti
            // control is turned off inside the param config.
            if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit() && needAntiControlCheck()) {
                // Anti-reflux is disabled through its own config once the param config is saved
                EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
                antiControlBean.setEnable(false);
                EmsAntiRefluxConfigBean.AntiConfigBean antiConfigBean = new EmsAntiRefluxConfigBean.AntiConfigBean();
                antiConfigBean.setAntiControl(antiControlBean);
                loadingDialogState.showLoadingDialog();
                // setAntiConfig starts only after the param write succeeds. If the param write
                // fails, anti control is left unchanged. If the anti write fails, DRM and DI are
                // already written, but a failed toast is shown.
                EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> EmsCmdManager.setAntiConfig(context, antiConfigBean, () -> {
                    loadingDialogState.hideLoadingDialog();
                    setDrmSuccess.call();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                }), () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
            } else {
                // Here anti control is turned off in the same write as DRM, so one success or
                // failure covers everything.
                if (needAntiControlCheck()) {
                    EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
                    antiControlBean.setEnable(false);
                    emsParamBean.setAntiControl(antiControlBean);
                }
                loadingDialogState.showLoadingDialog();
                EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                    loadingDialogState.hideLoadingDialog();
                    setDrmSuccess.call();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
            }
        }
    }
}
