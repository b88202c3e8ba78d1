/*
 * Loads and saves the meter wiring settings held in its EManagerWiringInfoModel from one of two
 * sources: a cloud API when a cloud device serial is stored, otherwise direct commands to the
 * device. getData copies wire mode, CT channel and CT ratio into the model and then calls
 * refreshData to redraw. saveInfo converts the model back and writes it. Both paths show the
 * loading dialog while a request runs. exCheckData adds the custom-ratio rule to the base checks.
 */
package com.norverio.connection.sep.wiring;

import android.annotation.SuppressLint;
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
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerWiringViewModel extends BaseEmsViewModel<EManagerWiringInfoModel> {

    /**
     * Fired only by the device save path. The cloud save shows its own toast instead.
     */
    public SingleLiveEvent<Void> setMeterSuccess = new SingleLiveEvent<>();

    /**
     * 该设备的数据是否来自于云端
     */
    public boolean isFromNet() {
        // Only the stored cloud serial decides the source. Any non-empty serial selects the cloud
        // path.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @SuppressLint("CheckResult")
    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getSepWiringMode(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(schedulingModeBaseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // A response counts as success only with error code "0" and a data body.
                        // Otherwise the server message is toasted if present, and the model stays
                        // unchanged.
                        if ("0".equals(schedulingModeBaseResponse.getError_code()) && schedulingModeBaseResponse
                                .getData() != null) {

                            dataModel.wiringMode.setValue(schedulingModeBaseResponse.getData().getWire());
                            dataModel.ctChannel.setValue(schedulingModeBaseResponse.getData().getCt());

                            dataModel.ctRatio.setValue(schedulingModeBaseResponse.getData().getCtRatio());
                            // An empty display text means the stored code matched no preset. The
                            // selector then switches to custom and, when the stored value is
                            // numeric, the custom field is formatted from ten times that value, so
                            // a stored 30 gives 300.0 before formatting.
                            if (TextUtils.isEmpty(dataModel.ctRatio.getDisplayValue())) {
                                dataModel.ctRatio.setValue(EManagerWiringInfoModel.CT_RATIO_CUSTOM);
                                if (Utils.isNumeric(schedulingModeBaseResponse.getData().getCtRatio())) {
                                    dataModel.ctRatioCustom.setValue(Utils.convertByPattern(String.valueOf
                                            (Float.parseFloat(schedulingModeBaseResponse.getData().getCtRatio()) * 10)));
                                }
                            }

                            // Redraws only on success, so a failed load leaves the earlier values
                            // on screen.
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(schedulingModeBaseResponse.getError_msg())) {
                                ToastUtils.showShort(schedulingModeBaseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // The device path has no subscription hook, so the dialog is shown before the command.
            // On success, setData reads the config from EmsDataManager rather than from the
            // callback argument.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, emsConfigBean -> {
                        loadingDialogState.hideLoadingDialog();
                        setData();
                    }
                    , () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {

            // The ratio is sent only for an outer CT and stays empty otherwise. A custom ratio is
            // integer-divided by 10, so 300 becomes "30", while a preset sends its code directly.
            String i_ratioValue = "";
            if (dataModel.isOuterCt()) {
                if (dataModel.isCtRatioCustom()) {
                    i_ratioValue = String.valueOf(Integer.parseInt(dataModel.ctRatioCustom.getValue()) / 10);
                } else {
                    i_ratioValue = dataModel.ctRatio.getValue();
                }
            }

            EmsNetUtils.saveSepWiringMode(EmsDataManager.getInstance().getCloudEmsSn(),
                            dataModel.ctChannel.getValue(),
                            dataModel.isOuterCt(),
                            i_ratioValue,
                            dataModel.wiringMode.getValue()
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(homeActiveInfoBeanBaseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(homeActiveInfoBeanBaseResponse.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(homeActiveInfoBeanBaseResponse.getError_msg())) {
                                ToastUtils.showShort(homeActiveInfoBeanBaseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Builds a parameter bean holding only the meter section, with the same ratio
            // conversion as the cloud path. For an inner CT no ratio is set.
            EmsParamBean paramBean = new EmsParamBean();
            EmsParamBean.MeterBean meterBean = new EmsParamBean.MeterBean();
            meterBean.setWire(dataModel.wiringMode.getValue());
            meterBean.setCt(dataModel.ctChannel.getValue());
            if (dataModel.isOuterCt()) {
                if (dataModel.isCtRatioCustom()) {
                    meterBean.setI_ratio(String.valueOf(Integer.parseInt(dataModel.ctRatioCustom.getValue()) / 10));
                } else {
                    meterBean.setI_ratio(dataModel.ctRatio.getValue());
                }
            }
            paramBean.setMeter(meterBean);

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setMeterType(context, new EmsConfigBean(paramBean), () -> {
                        loadingDialogState.hideLoadingDialog();
                        // Updates the cached meter settings once the device accepts the write, so
                        // later reads from the cache match.
                        EmsDataManager.getInstance().setMeterType(meterBean);

                        setMeterSuccess.call();
                    }
                    , () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }

    /**
     * Copies the cached meter config into the model with the same custom-ratio fallback as the
     * cloud path. Without a config or meter section the model keeps its values. The screen is
     * refreshed either way.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();

        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getMeter() != null) {
            dataModel.wiringMode.setValue(emsConfigBean.getParam().getMeter().getWire());
            dataModel.ctChannel.setValue(emsConfigBean.getParam().getMeter().getCt());
            dataModel.ctRatio.setValue(emsConfigBean.getParam().getMeter().getI_ratio());
            if (TextUtils.isEmpty(dataModel.ctRatio.getDisplayValue())) {
                dataModel.ctRatio.setValue(EManagerWiringInfoModel.CT_RATIO_CUSTOM);
                if (Utils.isNumeric(emsConfigBean.getParam().getMeter().getI_ratio())) {
                    dataModel.ctRatioCustom.setValue(Utils.convertByPattern(String.valueOf(Float.parseFloat
                            (emsConfigBean.getParam().getMeter().getI_ratio()) * 10)));
                }
            }
        }

        refreshData();
    }

    @Override
    public boolean exCheckData() {
        // Only a custom ratio on an outer CT is checked, and it must be a multiple of 10 since
        // saving divides it by 10. For example, 305 leaves remainder 5 and is rejected with a
        // toast, while 300 passes to the base checks.
        if (dataModel.isOuterCt()) {
            if (dataModel.isCtRatioCustom() && dataModel.isCtRatioCustom()) {
                float ctRatioCustom = Float.parseFloat(dataModel.ctRatioCustom.getValue());
                //必须为10的倍数
                if (ctRatioCustom % 10 > 0) {
                    ToastUtils.showShort(R.string.local_error_ct_ratio_tip);
                    return false;
                }
            }
        }
        return super.exCheckData();
    }

}
