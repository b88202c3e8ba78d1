/*
 * Loads and saves the DI setting by one of two routes, chosen on each call by whether a cloud EMS
 * serial is set. The network route goes through EmsNetUtils; the local route uses EmsCmdManager
 * plus the config cached in EmsDataManager. Loading fills dataModel and publishes it. Saving fires
 * setDrmSuccess once the write succeeds. A local save with an active DI function also turns DRM
 * off in the same write.
 */
package com.norverio.connection.sep.di;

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
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerDiSettingViewModel extends BaseEmsViewModel<EManagerDiSettingModel> {


    /**
     * Fired once per successful save; the fragment observes it to finish the flow or to reload.
     */
    public SingleLiveEvent<Void> setDrmSuccess = new SingleLiveEvent<>();

    /**
     * Checked again on every call, so load and save can take different routes if the serial
     * changes in between.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context, boolean showLoading) {
        if (isFromNet()) {
            if (showLoading) {
                loadingDialogState.showLoadingDialog();
            }
            // The DI request is always returned from flatMap, so it runs even when the safety
            // request reports an error. In that case safety simply stays unchanged.
            EmsNetUtils.getEmsSafety(EmsDataManager.getInstance().getCloudEmsSn()).flatMap(response -> {
                if ("0".equals(response.getError_code()) && response.getData() != null) {
                    // Each code goes through LocalUtils.tenTo16Two, and the two results are joined
                    // with the country code first.
                    String countryCode = LocalUtils.tenTo16Two(response.getData().getCountryCode());
                    String safetyCode = LocalUtils.tenTo16Two(response.getData().getSafetyCode());
                    dataModel.safety = countryCode + safetyCode;
                }
                return EmsNetUtils.getDiSettings(EmsDataManager.getInstance().getCloudEmsSn());
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(response -> {
                        // Hidden every time, even when showLoading was false and no dialog was
                        // shown.
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The integer becomes the option string; for example di0 = 1 gives "1"
                            // and selects the second option.
                            dataModel.diEnable.setValue(String.valueOf(response.getData().getDi0()));
                            _dataModel.setValue(dataModel);
                        } else {
                            // An error response with an empty message changes nothing and shows
                            // nothing.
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
            // The callback ignores its argument; setData() reads the config that EmsDataManager
            // has cached instead.
            EmsCmdManager.getParamConfig(context, emsParamBean -> {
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
        // With no config or param, both fields keep their earlier values, but the list is still
        // refreshed.
        if (emsConfigBean != null && emsConfigBean.getParam() != null) {
            if (emsConfigBean.getParam().getSafetyType() != null) {
                dataModel.safety = emsConfigBean.getParam().getSafetyType().getHexType();
            }
            if (emsConfigBean.getParam().getDI() != null) {
                EmsParamBean.DIBean di = emsConfigBean.getParam().getDI();
                dataModel.diEnable.setValue(String.valueOf(di.getDI0()));
            } else {
                // A missing DI block clears the choice, so a local save then stops with a failed
                // toast.
                dataModel.diEnable.setValue("");
            }
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // doOnSubscribe shows the dialog when the request starts. This route shows its own
            // success toast before firing the event.
            EmsNetUtils.saveDiSettings(EmsDataManager.getInstance().getCloudEmsSn(), Integer.parseInt(dataModel.diEnable.getValue())).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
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
            // Guards the Integer.parseInt below, which would throw on an empty value.
            if (TextUtils.isEmpty(dataModel.diEnable.getValue())) {
                ToastUtils.showShort(R.string.local_set_failed);
                return;
            }
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.DIBean di = new EmsParamBean.DIBean();
            emsParamBean.setDI(di);
            di.setDI0(Integer.parseInt(dataModel.diEnable.getValue()));
            // An active DI function switches DRM off
            if (!dataModel.isDiClose()) {
                EmsParamBean.DrmBean drm = new EmsParamBean.DrmBean();
                emsParamBean.setDRM(drm);
                drm.setEnable(false);
            }
            loadingDialogState.showLoadingDialog();
            // DI, and DRM off when included, are sent in one param config write; success fires the
            // event without a toast here.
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
