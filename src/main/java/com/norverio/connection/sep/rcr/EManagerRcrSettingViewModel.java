/*
 * Loads and saves RCR settings for the EMS, either through the cloud API or through device
 * commands. Cloud mode applies when a cloud EMS serial number is stored. getData fills dataModel,
 * including whether anti-reflux control is on, and then publishes the model. On devices that
 * support time-of-user export limits, it reads the anti-reflux config before the param config.
 * saveInfo writes the enable flag and the four levels. When anti-reflux control and RCR are both
 * on, saveInfo also turns anti-reflux control off, either with a second command or inside the same
 * param bean. Every successful save fires setRcrSuccess.
 */
package com.norverio.connection.sep.rcr;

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

public class EManagerRcrSettingViewModel extends BaseEmsViewModel<EManagerRcrSettingModel> {

    /**
     * Every load and save branches on this check, so the cloud serial number decides where data
     * comes from and goes to.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Fired once after any successful save. The fragment uses it to finish the setup step or to
     * reload.
     */
    public SingleLiveEvent<Void> setRcrSuccess = new SingleLiveEvent<>();


    public void getData(Context context, boolean showLoadingDialog) {
        if (isFromNet()) {
            if (showLoadingDialog) {
                loadingDialogState.showLoadingDialog();
            }
            EmsNetUtils.getRcrSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rcrSettingsResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // A response counts as usable only with error code "0" and non-null data.
                        // Otherwise the server message is shown, if there is one, and the model
                        // keeps its old values.
                        if (!"0".equals(rcrSettingsResponse.getError_code())
                                || rcrSettingsResponse.getData() == null) {
                            if (!TextUtils.isEmpty(rcrSettingsResponse.getError_msg())) {
                                ToastUtils.showShort(rcrSettingsResponse.getError_msg());
                            }
                            return;
                        }

                        dataModel.rcrEnable.setEnable(rcrSettingsResponse.getData().isRcrEnable());
                        dataModel.antiControlEnable = rcrSettingsResponse.getData().isAntiEnable();
                        dataModel.level1.setValue(rcrSettingsResponse.getData().getLevel1());
                        dataModel.level2.setValue(rcrSettingsResponse.getData().getLevel2());
                        dataModel.level3.setValue(rcrSettingsResponse.getData().getLevel3());
                        dataModel.level4.setValue(rcrSettingsResponse.getData().getLevel4());

                        // Publishes the updated model to its observers, which rebuild the item
                        // list.
                        _dataModel.setValue(dataModel);
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        if (showLoadingDialog) {
            loadingDialogState.showLoadingDialog();
        }

        // Here anti control is taken from the separate anti-reflux config. getParamConfig is then
        // called with true, so the param config cannot overwrite that value. A failure in the
        // first request stops the chain, and the param config is never read.
        if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
            EmsCmdManager.getAntiRefluxConfig(context, antiRefluxConfigBean -> {
                loadingDialogState.hideLoadingDialog();
                if (antiRefluxConfigBean.getAntiControl() != null) {
                    dataModel.antiControlEnable = antiRefluxConfigBean.getAntiControl().isEnable();
                }
                getParamConfig(context, true);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        } else {
            getParamConfig(context, false);
        }


    }

    /**
     * Reads the param config from the device, then takes the values from the config bean held by
     * EmsDataManager, not from the callback argument. If that bean or its param is missing, the
     * model is republished unchanged. Levels become strings through String.valueOf; for example,
     * level_1 = 5 becomes "5".
     */
    private void getParamConfig(Context context, boolean needGetAntiControlInfo) {
        EmsCmdManager.getParamConfig(context, paramBean -> {
            loadingDialogState.hideLoadingDialog();
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean == null || emsConfigBean.getParam() == null) {
                refreshData();
                return;
            }
            // Anti control is read from the param only when it was not already read from the
            // anti-reflux config.
            if (!needGetAntiControlInfo && emsConfigBean.getParam().getAntiControl() != null) {
                dataModel.antiControlEnable = emsConfigBean.getParam().getAntiControl().isEnable();
            }
            if (emsConfigBean.getParam().getRCR() != null) {
                EmsParamBean.RcrInfoBean rcrInfoBean = emsConfigBean.getParam().getRCR();
                dataModel.rcrEnable.setEnable(rcrInfoBean.isEnable());
                dataModel.level1.setValue(String.valueOf(rcrInfoBean.getLevel_1()));
                dataModel.level2.setValue(String.valueOf(rcrInfoBean.getLevel_2()));
                dataModel.level3.setValue(String.valueOf(rcrInfoBean.getLevel_3()));
                dataModel.level4.setValue(String.valueOf(rcrInfoBean.getLevel_4()));
            }
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    @Override
    public boolean exCheckData() {
        // When enabled, the levels must rise strictly from 1 to 4. For example, 10, 20, 30, 40
        // passes, but 10, 20, 20, 40 fails because level3 is not greater than level2. Every level
        // must parse as a number, or Double.parseDouble throws.
        if (dataModel.rcrEnable.isEnable()) {
            if (Double.parseDouble(dataModel.level4.getValue()) > Double.parseDouble(dataModel.level3.getValue())
                    && Double.parseDouble(dataModel.level3.getValue()) > Double.parseDouble(dataModel.level2.getValue())
                    && Double.parseDouble(dataModel.level2.getValue()) > Double.parseDouble(dataModel.level1.getValue())) {
                return true;
            }
            ToastUtils.showShort(R.string.local_rcr_tip);
            return false;
        }
        return super.exCheckData();
    }

    /**
     * True only when both features are on at once. This is the case that needs the warning dialog
     * and the anti-reflux shutdown.
     */
    public boolean needAntiControlCheck() {
        return dataModel.antiControlEnable && dataModel.rcrEnable.isEnable();
    }

    @Override
    public void saveInfo(Context context) {
        // The cloud save sends the level strings unchanged and shows the loading dialog as soon as
        // the request is subscribed.
        if (isFromNet()) {
            EmsNetUtils.saveRcrSettings(EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.rcrEnable.isEnable(),
                            dataModel.level1.getValue(),
                            dataModel.level2.getValue(),
                            dataModel.level3.getValue(),
                            dataModel.level4.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if (!"0".equals(baseResponse.getError_code())) {
                            if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                            return;
                        }
                        ToastUtils.showShort(R.string.local_set_success);
                        setRcrSuccess.call();
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        // In device mode the levels are filled only while RCR is enabled, and Integer.parseInt
        // needs whole-number text for each one.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.RcrInfoBean rcrInfoBean = new EmsParamBean.RcrInfoBean();
        emsParamBean.setRCR(rcrInfoBean);

        rcrInfoBean.setEnable(dataModel.rcrEnable.isEnable());
        if (dataModel.rcrEnable.isEnable()) {
            rcrInfoBean.setLevel_1(Integer.parseInt(dataModel.level1.getValue()));
            rcrInfoBean.setLevel_2(Integer.parseInt(dataModel.level2.getValue()));
            rcrInfoBean.setLevel_3(Integer.parseInt(dataModel.level3.getValue()));
            rcrInfoBean.setLevel_4(Integer.parseInt(dataModel.level4.getValue()));
        }

        // The two commands run in order: the param config first, then the anti-reflux config with
        // enable set to false. The second command starts only after the first succeeds, and a
        // failure at either step shows the set-failed toast without firing success.
        if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit() && needAntiControlCheck()) {
            //设置完回流功能后，需要展示提示，并关闭防逆流并保存到设备
            EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
            antiControlBean.setEnable(false);

            EmsAntiRefluxConfigBean.AntiConfigBean antiConfigBean = new EmsAntiRefluxConfigBean.AntiConfigBean();
            antiConfigBean.setAntiControl(antiControlBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
                EmsCmdManager.setAntiConfig(context, antiConfigBean, () -> {
                    loadingDialogState.hideLoadingDialog();
                    setRcrSuccess.call();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
            return;
        }
        // On devices without that support, anti control is turned off inside the same param bean,
        // so one command carries both changes.
        if (needAntiControlCheck()) {
            EmsParamBean.AntiControlBean antiControlBean = new EmsParamBean.AntiControlBean();
            antiControlBean.setEnable(false);
            emsParamBean.setAntiControl(antiControlBean);
        }
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setParamConfig(context, new EmsConfigBean(emsParamBean), () -> {
            loadingDialogState.hideLoadingDialog();
            setRcrSuccess.call();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });

    }
}
