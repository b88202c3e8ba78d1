/*
 * Loads one meter's readings, picked by dataModel.sn, into the model's observable fields, then
 * calls refreshData. The data comes from one of three sources: a cloud request when a cloud EMS
 * serial is set, a local meter command chosen by meter kind (grid, PV, or grid then PV), or a
 * two-step read chain driven through the base class. Grid-side values go into the plain fields and
 * second-way or PV values into the Ct-suffixed fields. In the read chain, getReadCmd asks for the
 * meter data type ids, getExReadCmd answers that reply with a MeterInfo request whose ids depend
 * on isReadM003, and parseReadData copies the reply into the model.
 */
package com.norverio.connection.sep.meter.business;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmanagerMeterInfoBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type argument gives dataModel, which holds the meter serial and every field filled below;
 * the base class sends the commands from getReadCmd and getExReadCmd and routes their replies.
 */
public class EManagerBusinessMeterInfoViewModel extends BaseSendViewModel<EManagerBusinessMeterInfoModel> {

    /**
     * TextUtils.isEmpty counts null as empty, so this is true only when a non-empty cloud EMS
     * serial is stored; getData uses it to choose the cloud request over local commands.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * The checks run in order and the first match returns, so the cloud path wins over every local
     * meter kind and export-limit wins over PV. If the serial matches none of the kinds, nothing
     * is requested and no dialog is shown.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getMeterData(dataModel.sn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs the error code to be the string "0" and a non-null data
                        // object. Otherwise the server message is shown only when non-empty, so a
                        // failure with no message leaves just the dialog closed.
                        if ("0".equals(baseResponse.getError_code()) && null != baseResponse.getData()) {
                            dataModel.totalActivePower.setValue(baseResponse.getData().getTotalGridPower());
                            dataModel.totalReactivePower.setValue(baseResponse.getData().getTotalQPower());
                            dataModel.totalSaleEnergy.setValue(baseResponse.getData().getReverseTotalCharge());
                            dataModel.totalBuyEnergy.setValue(baseResponse.getData().getTotalPositiveCharge());
                            dataModel.gridFreq.setValue(baseResponse.getData().getFreq());
                            dataModel.powerL1.setValue(baseResponse.getData().getAPhasePower());
                            dataModel.currL1.setValue(baseResponse.getData().getAPhaseCurr());
                            dataModel.voltL1.setValue(baseResponse.getData().getAPhaseVolt());
                            dataModel.powerL2.setValue(baseResponse.getData().getBPhasePower());
                            dataModel.currL2.setValue(baseResponse.getData().getBPhaseCurr());
                            dataModel.voltL2.setValue(baseResponse.getData().getBPhaseVolt());
                            dataModel.powerL3.setValue(baseResponse.getData().getCPhasePower());
                            dataModel.currL3.setValue(baseResponse.getData().getCPhaseCurr());
                            dataModel.voltL3.setValue(baseResponse.getData().getCPhaseVolt());

                            // Second-way values fill the Ct fields. Sale takes the positive charge
                            // and buy takes the reverse charge here, the opposite of the grid side
                            // above, which matches the PV mapping in getPvMeterInfo.
                            dataModel.totalActivePowerCt.setValue(baseResponse.getData().getTotalGridPowerSecondWay());
                            dataModel.totalReactivePowerCt.setValue(baseResponse.getData().getTotalQPowerSecondWay());
                            dataModel.totalSaleEnergyCt.setValue(baseResponse.getData().getTotalPositiveChargeSecondWay());
                            dataModel.totalBuyEnergyCt.setValue(baseResponse.getData().getReverseTotalChargeSecondWay());
                            dataModel.gridFreqCt.setValue(baseResponse.getData().getFreqSecondWay());
                            dataModel.powerL1Ct.setValue(baseResponse.getData().getAPhasePowerSecondWay());
                            dataModel.currL1Ct.setValue(baseResponse.getData().getAPhaseCurrSecondWay());
                            dataModel.voltL1Ct.setValue(baseResponse.getData().getAPhaseVoltSecondWay());
                            dataModel.powerL2Ct.setValue(baseResponse.getData().getBPhasePowerSecondWay());
                            dataModel.currL2Ct.setValue(baseResponse.getData().getBPhaseCurrSecondWay());
                            dataModel.voltL2Ct.setValue(baseResponse.getData().getBPhaseVoltSecondWay());
                            dataModel.powerL3Ct.setValue(baseResponse.getData().getCPhasePowerSecondWay());
                            dataModel.currL3Ct.setValue(baseResponse.getData().getCPhaseCurrSecondWay());
                            dataModel.voltL3Ct.setValue(baseResponse.getData().getCPhaseVoltSecondWay());
                            // Power factor, per-phase frequency and today's energy are filled only
                            // for the grid side; the Ct side has no such fields in either source.
                            dataModel.totalPowerFactor.setValue(baseResponse.getData().getTotalPowerfactor());
                            dataModel.todaySaleEnergy.setValue(baseResponse.getData().getTodayExpEp());
                            dataModel.todayBuyEnergy.setValue(baseResponse.getData().getTodayImpEp());
                            dataModel.powerFactorL1.setValue(baseResponse.getData().getPhase1Powerfactor());
                            dataModel.frequencyL1.setValue(baseResponse.getData().getFreqA());
                            dataModel.powerFactorL2.setValue(baseResponse.getData().getPhase2Powerfactor());
                            dataModel.frequencyL2.setValue(baseResponse.getData().getFreqB());
                            dataModel.powerFactorL3.setValue(baseResponse.getData().getPhase3Powerfactor());
                            dataModel.frequencyL3.setValue(baseResponse.getData().getFreqC());
                            // Called once after all setValue calls so the view refreshes with a
                            // full set of values.
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // Any request or mapping error closes the dialog and shows the generic
                        // local-data error, not the server's message.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        if (EManagerBusinessMeterInfoModel.isExportLimitMeter(dataModel.sn)) {
            loadingDialogState.showLoadingDialog();
            // The callback only closes the dialog. It runs even when the meter data is null,
            // because getGridMeterInfo always calls it.
            getGridMeterInfo(context, data -> loadingDialogState.hideLoadingDialog());
            return;
        }
        if (EManagerBusinessMeterInfoModel.isPvtMeter(dataModel.sn)) {
            loadingDialogState.showLoadingDialog();
            getPvMeterInfo(context, data -> loadingDialogState.hideLoadingDialog());
            return;
        }
        if (EManagerBusinessMeterInfoModel.isExportLimitAndPvMeter(dataModel.sn)) {
            loadingDialogState.showLoadingDialog();
            // The PV command starts inside the grid callback, so the two commands run one after
            // the other. The dialog stays open until the PV callback runs.
            getGridMeterInfo(context, data -> getPvMeterInfo(context, d -> loadingDialogState.hideLoadingDialog()));
        }
    }

    /**
     * Issues the "GRID" meter command and copies the result into the grid-side fields, including
     * power factor, per-phase frequency and today's energy.
     */
    private void getGridMeterInfo(Context context, ICallback<EmanagerMeterInfoBean.MeterDataBean> callback) {
        getMeterInfo(context, "GRID", data -> {
            // Null data leaves the previous values in place but still reaches the callback below,
            // so the caller can close its dialog or chain the next request.
            if (null != data) {
                dataModel.totalActivePower.setValue(data.getTotal_grid_power());
                dataModel.totalReactivePower.setValue(data.getTotal_qpower());
                dataModel.totalSaleEnergy.setValue(data.getReverse_total_charge());
                dataModel.totalBuyEnergy.setValue(data.getTotal_positive_charge());
                dataModel.gridFreq.setValue(data.getFreq());
                dataModel.powerL1.setValue(data.getA_phasePower());
                dataModel.currL1.setValue(data.getA_phaseCurr());
                dataModel.voltL1.setValue(data.getA_phaseVolt());
                dataModel.powerL2.setValue(data.getB_phasePower());
                dataModel.currL2.setValue(data.getB_phaseCurr());
                dataModel.voltL2.setValue(data.getB_phaseVolt());
                dataModel.powerL3.setValue(data.getC_phasePower());
                dataModel.currL3.setValue(data.getC_phaseCurr());
                dataModel.voltL3.setValue(data.getC_phaseVolt());
                dataModel.totalPowerFactor.setValue(data.getTotal_powerFactor());
                dataModel.todaySaleEnergy.setValue(data.getDay_reverse_charge());
                dataModel.todayBuyEnergy.setValue(data.getDay_positive_charge());
                dataModel.powerFactorL1.setValue(data.getA_powerFactor());
                dataModel.frequencyL1.setValue(data.getA_frequency());
                dataModel.powerFactorL2.setValue(data.getB_powerFactor());
                dataModel.frequencyL2.setValue(data.getB_frequency());
                dataModel.powerFactorL3.setValue(data.getC_powerFactor());
                dataModel.frequencyL3.setValue(data.getC_frequency());
                refreshData();
            }
            callback.action(data);
        });
    }

    /**
     * Issues the "PV" meter command and fills only the Ct fields. It covers totals, frequency and
     * per-phase power, current and voltage, with no power factor or today's energy.
     */
    private void getPvMeterInfo(Context context, ICallback<EmanagerMeterInfoBean.MeterDataBean> callback) {
        getMeterInfo(context, "PV", data -> {
            if (null != data) {
                dataModel.totalActivePowerCt.setValue(data.getTotal_grid_power());
                dataModel.totalReactivePowerCt.setValue(data.getTotal_qpower());
                // Positive charge goes to sale and reverse charge to buy, the reverse of the grid
                // mapping, matching the cloud second-way mapping.
                dataModel.totalSaleEnergyCt.setValue(data.getTotal_positive_charge());
                dataModel.totalBuyEnergyCt.setValue(data.getReverse_total_charge());
                dataModel.gridFreqCt.setValue(data.getFreq());
                dataModel.powerL1Ct.setValue(data.getA_phasePower());
                dataModel.currL1Ct.setValue(data.getA_phaseCurr());
                dataModel.voltL1Ct.setValue(data.getA_phaseVolt());
                dataModel.powerL2Ct.setValue(data.getB_phasePower());
                dataModel.currL2Ct.setValue(data.getB_phaseCurr());
                dataModel.voltL2Ct.setValue(data.getB_phaseVolt());
                dataModel.powerL3Ct.setValue(data.getC_phasePower());
                dataModel.currL3Ct.setValue(data.getC_phaseCurr());
                dataModel.voltL3Ct.setValue(data.getC_phaseVolt());
                refreshData();
            }
            callback.action(data);
        });
    }

    /**
     * Passes only the nested meter data to the callback. The failure branch does not call the
     * callback; it closes the dialog itself and shows the local-data error.
     */
    private void getMeterInfo(Context context, String cmdMeterId, ICallback<EmanagerMeterInfoBean.MeterDataBean> callback) {
        EmsCmdManager.getMeterInfo(context, cmdMeterId,
                value -> callback.action(value.getMeterData()),
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        // The "MeterDataType" key tags this request; getExReadCmd matches the same key on the
        // reply to send the follow-up request.
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // An M003 meter needs only the Ct data type id. Otherwise both the grid and Ct data type
        // ids are requested.
        if (dataModel.isReadM003()) {
            sendDataBeanList.add(SendDataBean.emsReadDataId("MeterDataType", DataIdBean.as(dataModel.sn, dataModel.meterDataTypeCt)));
        } else {
            sendDataBeanList.add(SendDataBean.emsReadDataId("MeterDataType", DataIdBean.as(dataModel.sn, dataModel.meterDataType, dataModel.meterDataTypeCt)));
        }
        return sendDataBeanList;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // Runs on the data type reply and builds the MeterInfo request. M003 uses its own id list;
        // otherwise the grid ids come first, followed by the Ct ids. Other reply keys go to the
        // base class.
        if ("MeterDataType".equals(receiveDataBean.getFunKey())) {
            List<DataIdBean.IdBean> idList = new ArrayList<>();
            if (dataModel.isReadM003()) {
                idList.addAll(dataModel.getMeterDataM003());
            } else {
                idList.addAll(dataModel.getMeterDataM002());
                idList.addAll(dataModel.getMeterDataCtM002());
            }
            List<SendDataBean> sendDataBeanList = new ArrayList<>();
            // Tagged "MeterInfo" so parseReadData picks up the reply.
            sendDataBeanList.add(SendDataBean.emsReadDataId("MeterInfo", DataIdBean.as(dataModel.sn, idList)));
            return sendDataBeanList;
        }
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // An "EmsInfo" reply only updates the two total energy fields and leaves the live readings
        // untouched.
        if ("EmsInfo".equals(receiveDataBean.getFunKey())) {
            parseIdData(receiveDataBean.getReadingDeviceBean(), dataModel.totalSaleEnergy, dataModel.totalBuyEnergy);
            refreshData();
        } else if ("MeterInfo".equals(receiveDataBean.getFunKey())) {
            // One field list serves every meter type: grid, Ct, then M003 fields. The ids actually
            // requested differ by isReadM003 in getExReadCmd, so a change to those id lists means
            // checking this list and its order too.
            parseIdData(receiveDataBean.getReadingDeviceBean(), dataModel.totalActivePower, dataModel.totalReactivePower, dataModel.gridFreq,
                    dataModel.powerL1, dataModel.currL1, dataModel.voltL1, dataModel.powerL2, dataModel.currL2, dataModel.voltL2,
                    dataModel.powerL3, dataModel.currL3, dataModel.voltL3, dataModel.totalSaleEnergy, dataModel.totalBuyEnergy,
                    dataModel.totalActivePowerCt, dataModel.totalReactivePowerCt, dataModel.gridFreqCt,
                    dataModel.powerL1Ct, dataModel.currL1Ct, dataModel.voltL1Ct, dataModel.powerL2Ct, dataModel.currL2Ct, dataModel.voltL2Ct,
                    dataModel.powerL3Ct, dataModel.currL3Ct, dataModel.voltL3Ct, dataModel.totalSaleEnergyCt, dataModel.totalBuyEnergyCt,
                    dataModel.totalActivePowerM003, dataModel.totalReactivePowerM003, dataModel.gridFreqM003,
                    dataModel.powerL1M003, dataModel.currL1M003, dataModel.voltL1M003, dataModel.powerL2M003, dataModel.currL2M003,
                    dataModel.voltL2M003, dataModel.powerL3M003, dataModel.currL3M003, dataModel.voltL3M003,
                    dataModel.totalSaleEnergyM003, dataModel.totalBuyEnergyM003);
            refreshData();
        }
    }
}
