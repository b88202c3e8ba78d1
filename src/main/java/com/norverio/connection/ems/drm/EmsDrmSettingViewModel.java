/*
 * Loads and saves the DRM enable flag by one of two routes: the cloud HTTP API when a cloud EMS
 * serial number is stored, otherwise a local parameter command through EmsCmdManager. A loaded
 * value is written into dataModel.drmEnable and pushed to observers. A successful save fires
 * setDrmSuccess, which the screen observes to move on or reload. Each route hides the shared
 * loading dialog on both success and failure.
 */
package com.norverio.connection.ems.drm;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsDrmSettingViewModel extends BaseEmsViewModel<EmsDrmSettingModel> {

    /**
     * Fires once for each successful save and carries no payload.
     */
    public SingleLiveEvent<Void> setDrmSuccess = new SingleLiveEvent<>();

    /**
     * An empty or null cloud serial selects the local route in both getData and saveInfo.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context, boolean showLoading) {
        if (isFromNet()) {
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            EmsNetUtils.getDrmSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Only error code "0" with a non-null data body counts as success.
                                // Any other reply shows the server's message if it has one and
                                // leaves the switch unchanged.
                                if ("0".equals(response.getError_code())
                                        && response.getData() != null) {
                                    dataModel.drmEnable.setEnable(response.getData().isDrmEnable());
                                    _dataModel.setValue(dataModel);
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
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            // The callback's bean is not read; setData takes the config held by EmsDataManager
            // instead.
            EmsCmdManager.getParamConfig(context, emsConfigBean -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Any level of the config may be absent. With no DRM block the switch keeps its previous
        // value, but the screen is still refreshed.
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getDRM() != null) {
            EmsParamBean.DrmBean drmBen = emsConfigBean.getParam().getDRM();
            dataModel.drmEnable.setEnable(drmBen.isEnable());
        }

        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.saveDrmSettings(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.drmEnable.isEnable())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // On the cloud route the success toast is shown here, before
                                // setDrmSuccess fires.
                                if ("0".equals(response.getError_code())) {
                                    ToastUtils.showShort(R.string.local_set_success);
                                    setDrmSuccess.call();
                                } else {
                                    if (!TextUtils.isEmpty(response.getError_msg())) {
                                        ToastUtils.showShort(response.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
        } else {
            // The local route sends a new parameter bean whose only block is DRM, set to the
            // current switch value.
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.DrmBean drmBen = new EmsParamBean.DrmBean();
            emsParamBean.setDRM(drmBen);
            drmBen.setEnable(dataModel.drmEnable.isEnable());
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();
                // Unlike the cloud route, the local route fires setDrmSuccess without showing its
                // own toast.
                setDrmSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
