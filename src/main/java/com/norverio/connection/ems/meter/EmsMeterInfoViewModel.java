/*
 * Loads one meter's readings into the shared EmsMeterInfoModel from one of three sources. It sends
 * a cloud request when a cloud EMS serial is known and a local command otherwise, and it takes
 * pushed data through parseReadData. Each path copies fields of its reply into the model's beans
 * and then calls refreshData. The loading dialog is shown before a request and hidden on every
 * reply or failure. The paths fill different sets of beans, so beans a path does not set keep the
 * values from an earlier load.
 */
package com.norverio.connection.ems.meter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsMeterInfoBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsMeterInfoViewModel extends BaseEmsViewModel<EmsMeterInfoModel> {

    /**
     * 是否从网络请求数据
     */
    public boolean isFromNet() {
        // The source is decided on every call, so the same screen switches between cloud and local
        // loading if the cloud serial changes.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @SuppressLint("CheckResult")
    public void getData(Context context) {
        if (isFromNet()) {
            // The dialog is shown here and again when the subscription starts; both happen before
            // any reply arrives.
            loadingDialogState.showLoadingDialog();
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // so the model updates and refreshData below run there.
            EmsNetUtils.getMeterData(dataModel.sn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and a data body. Any other reply only hides
                        // the dialog and shows the server message if there is one.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The cloud reply sets no daily energies and no power factors.
                            dataModel.totalActivePower.setValue(response.getData().getTotalGridPower());
                            dataModel.totalReactivePower.setValue(response.getData().getTotalQPower());
                            dataModel.totalSaleEnergy.setValue(response.getData().getReverseTotalCharge());
                            dataModel.totalBuyEnergy.setValue(response.getData().getTotalPositiveCharge());
                            dataModel.gridFreq.setValue(response.getData().getFreq());
                            dataModel.powerL1.setValue(response.getData().getAPhasePower());
                            dataModel.currL1.setValue(response.getData().getAPhaseCurr());
                            dataModel.voltL1.setValue(response.getData().getAPhaseVolt());
                            dataModel.powerL2.setValue(response.getData().getBPhasePower());
                            dataModel.currL2.setValue(response.getData().getBPhaseCurr());
                            dataModel.voltL2.setValue(response.getData().getBPhaseVolt());
                            dataModel.powerL3.setValue(response.getData().getCPhasePower());
                            dataModel.currL3.setValue(response.getData().getCPhaseCurr());
                            dataModel.voltL3.setValue(response.getData().getCPhaseVolt());
                            // Called only after every bean is set, so the refresh sees all the new
                            // values at once.
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        // Request or parsing errors land here and show a generic data error
                        // message.
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The first callback handles a reply and the second a failure; both hide the dialog.
            EmsCmdManager.getEmsMeterInfo(context, dataModel.sn, ems_meter_info_bean -> {
                                loadingDialogState.hideLoadingDialog();
                                EmsMeterInfoBean.MeterDataBean meterDataBean = ems_meter_info_bean.getMeterData();
                                // A reply without meter data hides the dialog and changes nothing.
                                if (meterDataBean != null) {
                                    dataModel.totalActivePower.setValue(meterDataBean.getTotal_grid_power());
                                    dataModel.totalReactivePower.setValue(meterDataBean.getTotal_qpower());
                                    dataModel.totalSaleEnergy.setValue(meterDataBean.getReverse_total_charge());
                                    dataModel.totalBuyEnergy.setValue(meterDataBean.getPositive_total_charge());
                                    dataModel.todaySaleEnergy.setValue(meterDataBean.getReverse_day_charge());
                                    dataModel.todayBuyEnergy.setValue(meterDataBean.getPositive_day_charge());
                                    dataModel.gridFreq.setValue(meterDataBean.getFreq());
                                    dataModel.powerL1.setValue(meterDataBean.getA_phasePower());
                                    dataModel.currL1.setValue(meterDataBean.getA_phaseCurr());
                                    dataModel.voltL1.setValue(meterDataBean.getA_phaseVolt());
                                    // Only this local path sets the three power factor beans.
                                    dataModel.powerFactorL1.setValue(meterDataBean.getA_powerFactor());
                                    dataModel.powerL2.setValue(meterDataBean.getB_phasePower());
                                    dataModel.currL2.setValue(meterDataBean.getB_phaseCurr());
                                    dataModel.voltL2.setValue(meterDataBean.getB_phaseVolt());
                                    dataModel.powerFactorL2.setValue(meterDataBean.getB_powerFactor());
                                    dataModel.powerL3.setValue(meterDataBean.getC_phasePower());
                                    dataModel.currL3.setValue(meterDataBean.getC_phaseCurr());
                                    dataModel.voltL3.setValue(meterDataBean.getC_phaseVolt());
                                    dataModel.powerFactorL3.setValue(meterDataBean.getC_powerFactor());
                                    refreshData();
                                }
                            }, () -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.show(R.string.local_data_error);
                            });
        }
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        // Pushed data with any other function key is ignored.
        if ("MeterInfo".equals(bean.getFunKey())) {
            Gson gson = new Gson();
            // Parses the pushed JSON into the same bean type the local command returns. If that
            // yields null, nothing is changed.
            EmsMeterInfoBean ems_meter_info_bean = gson.fromJson(bean.getData(), EmsMeterInfoBean.class);
            if (ems_meter_info_bean == null) {
                return;
            }
            EmsMeterInfoBean.MeterDataBean meterDataBean = ems_meter_info_bean.getMeterData();
            // Sets the same beans as the local reply except the three power factors, which keep
            // their previous values.
            if (meterDataBean != null) {
                dataModel.totalActivePower.setValue(meterDataBean.getTotal_grid_power());
                dataModel.totalReactivePower.setValue(meterDataBean.getTotal_qpower());
                dataModel.totalSaleEnergy.setValue(meterDataBean.getReverse_total_charge());
                dataModel.totalBuyEnergy.setValue(meterDataBean.getPositive_total_charge());
                dataModel.todaySaleEnergy.setValue(meterDataBean.getReverse_day_charge());
                dataModel.todayBuyEnergy.setValue(meterDataBean.getPositive_day_charge());
                dataModel.gridFreq.setValue(meterDataBean.getFreq());
                dataModel.powerL1.setValue(meterDataBean.getA_phasePower());
                dataModel.currL1.setValue(meterDataBean.getA_phaseCurr());
                dataModel.voltL1.setValue(meterDataBean.getA_phaseVolt());
                dataModel.powerL2.setValue(meterDataBean.getB_phasePower());
                dataModel.currL2.setValue(meterDataBean.getB_phaseCurr());
                dataModel.voltL2.setValue(meterDataBean.getB_phaseVolt());
                dataModel.powerL3.setValue(meterDataBean.getC_phasePower());
                dataModel.currL3.setValue(meterDataBean.getC_phaseCurr());
                dataModel.voltL3.setValue(meterDataBean.getC_phaseVolt());
                refreshData();
            }
        }
    }
}
