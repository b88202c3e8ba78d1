/*
 * Runs the meter information read for the fragment and decides between cloud and local mode from
 * whether a cloud LoRa serial is stored. In local mode it merges BluFi module info and model
 * updates into one LiveData. A read happens in two stages. The index command goes out first, and
 * when its reply arrives getExReadCmd returns the data commands for meters A, B and C. Each meter
 * reply is parsed into the helper, copied into the model's display values, and followed by
 * refreshData.
 */
package com.norverio.connection.loar.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class LoraMeterInfoViewModel extends BaseEmsViewModel<LoraMeterInfoModel> {

    /**
     * A null or empty cloud serial means local mode. Any non-empty value switches the whole screen
     * to cloud mode.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    @Override
    public LiveData<LoraMeterInfoModel> getDataModelLiveData() {
        // Cloud mode returns the base LiveData as is, with no BluFi info merged in.
        if (isFromNet()) {
            return _dataModel;
        } else {
            // A new mediator is built on every call, so each caller gets its own sources.
            MediatorLiveData<LoraMeterInfoModel> data = new MediatorLiveData<>();
            data.addSource(
                    LoraDataManager.getInstance().getBluFiMainInfoLiveData()
                    , new Observer<BluFiMainInfo>() {
                        @Override
                        public void onChanged(BluFiMainInfo bluFiMainInfo) {
                            // If the info or its module information is null, the header fields
                            // keep their old values, but the model is still re-emitted.
                            if (bluFiMainInfo != null && bluFiMainInfo.getModuleinformation() != null) {
                                ModuleinformationBean bean = bluFiMainInfo.getModuleinformation();
                                dataModel.model = bean.getModel();
                                dataModel.sn = bean.getSerialnumber();
                                // The meter name does not come from the device. It is always this
                                // string resource.
                                dataModel.meterName = ActivityUtils.getTopActivity().getString(R.string.local_meter_export_limit);
                            }
                            data.setValue(dataModel);
                        }
                    }
            );
            // Passes each model emitted by the base LiveData straight through.
            data.addSource(_dataModel, new Observer<LoraMeterInfoModel>() {
                @Override
                public void onChanged(LoraMeterInfoModel loraMeterInfoModel) {
                    data.setValue(loraMeterInfoModel);
                }
            });
            return data;
        }

    }

    public List<SendDataBean> getReadMeterInfoCmd() {
        List<SendDataBean> cmd = new ArrayList<>();
        // Only the index command is sent here, and the data commands follow from its reply.
        cmd.addAll(dataModel.loraMeterHelper.getLoraMeterIndexCmd());
        return cmd;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // An index reply yields the A, B and C data commands in that order. Any other key falls
        // back to the base behaviour.
        if (dataModel.loraMeterHelper.getLoraMeterIndexKey().equals(receiveDataBean.getFunKey())) {
            List<SendDataBean> cmd = new ArrayList<>();
            cmd.addAll(dataModel.loraMeterHelper.getMeterADataCmd());
            cmd.addAll(dataModel.loraMeterHelper.getMeterBDataCmd());
            cmd.addAll(dataModel.loraMeterHelper.getMeterCDataCmd());
            return cmd;
        }
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (dataModel.loraMeterHelper.getLoraMeterIndexKey().equals(receiveDataBean.getFunKey())) {
            // Parsing the index changes no display value and does not call refreshData.
            dataModel.loraMeterHelper.parseIndex(receiveDataBean.getData());
        } else if (dataModel.loraMeterHelper.getMeterADataKey().equals(receiveDataBean.getFunKey())) {
            dataModel.loraMeterHelper.parseMeterAData(receiveDataBean.getData());

            // Meter A supplies the grid totals and the L1 readings. Its activePowerR is shown as
            // L1 power.
            dataModel.totalSaleEnergy.setValue(dataModel.loraMeterHelper.getMeterADataBean().getTotalSaleEnergy());
            dataModel.todaySaleEnergy.setValue(dataModel.loraMeterHelper.getMeterADataBean().getTodaySaleEnergy());
            dataModel.totalBuyEnergy.setValue(dataModel.loraMeterHelper.getMeterADataBean().getTotalBuyEnergy());
            dataModel.todayBuyEnergy.setValue(dataModel.loraMeterHelper.getMeterADataBean().getTodayBuyEnergy());
            dataModel.totalActivePower.setValue(dataModel.loraMeterHelper.getMeterADataBean().getTotalActivePower());

            dataModel.powerL1.setValue(dataModel.loraMeterHelper.getMeterADataBean().getActivePowerR());
            dataModel.voltL1.setValue(dataModel.loraMeterHelper.getMeterADataBean().getVolt1());
            dataModel.currL1.setValue(dataModel.loraMeterHelper.getMeterADataBean().getCurrent1());

            // refreshData runs after each meter reply, so up to three times per full read.
            refreshData();
        } else if (dataModel.loraMeterHelper.getMeterBDataKey().equals(receiveDataBean.getFunKey())) {
            dataModel.loraMeterHelper.parseMeterBData(receiveDataBean.getData());

            // Meter B's sale energy figures are shown as PV energy, and its total active power as
            // PV power.
            dataModel.todayPvEnergy.setValue(dataModel.loraMeterHelper.getMeterBDataBean().getTodaySaleEnergy());
            dataModel.totalPvEnergy.setValue(dataModel.loraMeterHelper.getMeterBDataBean().getTotalSaleEnergy());
            dataModel.totalPvPower.setValue(dataModel.loraMeterHelper.getMeterBDataBean().getTotalActivePower());
            refreshData();
        } else if (dataModel.loraMeterHelper.getMeterCDataKey().equals(receiveDataBean.getFunKey())) {
            dataModel.loraMeterHelper.parseMeterCData(receiveDataBean.getData());

            // Meter C's buy energy figures become consumption, and its active power becomes load
            // power.
            dataModel.todayPowerConsumption.setValue(dataModel.loraMeterHelper.getMeterCDataBean().getTodayBuyEnergy());
            dataModel.totalPowerConsumption.setValue(dataModel.loraMeterHelper.getMeterCDataBean().getTotalBuyEnergy());
            dataModel.totalLoadPower.setValue(dataModel.loraMeterHelper.getMeterCDataBean().getTotalActivePower());
            refreshData();
        }
    }

    public void getData(Context context) {
    }

}
