/*
 * Reads live PV, battery, grid and total-power registers from the device, together with a
 * function-flag word, and turns them into the real-data model for the diagnosis page.
 * getReadCmdList defines the keyed requests. parseReceiveReadData routes each reply by its key
 * into the shared RealDataCache, and setRealData copies display values from that cache into a
 * RealDataBean. The function-flag reply can change the battery current multiplier held in the
 * cache.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.RealDataCache;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

public class AsiaAfricaRealData extends BaseRealDataMethod<RealDataCache> {

    public AsiaAfricaRealData(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The function-flag request is listed first and is keyed by BleStoreParam's main-menu key
        // for this device type. Its reply is handled by the last branch of parseReceiveReadData.
        sendDataBeans.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));
        sendDataBeans.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 12)));
        sendDataBeans.add(new SendDataBean("real_data_hs2_battery", ModbusCmdFactory.readCmd("4069", 7)));
        sendDataBeans.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 21)));
        // This request is a literal command string rather than one built by ModbusCmdFactory. Its
        // reply feeds the total-power branch below.
        sendDataBeans.add(new SendDataBean("real_data_power_info", "010340A0000E"));
        return sendDataBeans;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, RealDataCache data) {
        if ("real_data_power_info".equals(bean.getFunKey())) {
            // Each branch skips the first six characters of the reply and hands the rest to
            // parasStringData, which fills the listed cache fields by position. Null entries hold
            // places whose values this cache does not keep. Here fourteen slots are given, with
            // the load, PV, battery and grid totals at positions 1, 6, 7 and 14.
            parasStringData(bean.getData().substring(6), data.loadCacheData.totalPower, null, null,
                    null, null, data.pvCacheData.totalPower, data.batteryCacheData.totalBatPower,
                    null, null, null, null, null, null, data.gridCacheData.totalPower);
        } else if ("real_data_hs2_pv".equals(bean.getFunKey())) {
            // There are twelve slots for the twelve requested registers: volt, current and power
            // for PV strings 1 to 4 in turn.
            parasStringData(bean.getData().substring(6), data.pvCacheData.pv1Volt, data.pvCacheData.pv1Curr, data.pvCacheData.pv1Power,
                    data.pvCacheData.pv2Volt, data.pvCacheData.pv2Curr, data.pvCacheData.pv2Power,
                    data.pvCacheData.pv3Volt, data.pvCacheData.pv3Curr, data.pvCacheData.pv3Power,
                    data.pvCacheData.pv4Volt, data.pvCacheData.pv4Curr, data.pvCacheData.pv4Power);
        } else if ("real_data_hs2_battery".equals(bean.getFunKey())) {
            // There are seven slots for the seven requested battery registers. The current fields
            // here are the ones whose multiplier the function-flag branch can change.
            parasStringData(bean.getData().substring(6), data.batteryCacheData.batVolt, data.batteryCacheData.batCurr,
                    data.batteryCacheData.batControllerCurr1, data.batteryCacheData.batControllerCurr2, data.batteryCacheData.batPower,
                    data.batteryCacheData.batTempC, data.batteryCacheData.batEnergyPercent);
        } else if ("real_data_hs2_grid".equals(bean.getFunKey())) {
            // There are twenty-one slots for the twenty-one requested registers. Phases R, S and T
            // each contribute volt, current and power, with nulls between them, so moving one
            // argument shifts every later field.
            parasStringData(bean.getData().substring(6), data.gridCacheData.rGridVolt, data.gridCacheData.rGridCurr,
                    null, null, data.gridCacheData.rGridPower,
                    null, null, data.gridCacheData.sGridVolt, data.gridCacheData.sGridCurr,
                    null, null, data.gridCacheData.sGridPower,
                    null, null, data.gridCacheData.tGridVolt, data.gridCacheData.tGridCurr,
                    null, null, data.gridCacheData.tGridPower, null, null);
        } else if (BleStoreParam.getFunFlagMainMenu().equals(bean.getFunKey())) {
            //功能位决定蓄电池电流的倍率
            int mp = Integer.parseInt(bean.getData().substring(10, 14), 16);
            // The flag word is the four hex characters at offsets 10 to 13 of the reply; for
            // example, "0012" parses to 18. When StoreFunFlagUtils accepts it, the battery current
            // multiplier is set to 1; otherwise the multiplier stays as it was.
            if (StoreFunFlagUtils.isSupportBatteryCurrMp1(mp)) {
                data.batteryCacheData.changeCurrMp(1);
            }
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        realData.deviceTypeCode = param.deviceTypeCode;
        realData.pvList.clear();
        // Only the first two PV strings reach the list. A PV count of 0 gives an empty list, 1
        // gives string 1, and 2 or more gives strings 1 and 2.
        if (param.getPvNum() >= 1) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getDisplayValue(),
                    data.pvCacheData.pv1Curr.getDisplayValue(),
                    data.pvCacheData.pv1Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 2) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getDisplayValue(),
                    data.pvCacheData.pv2Curr.getDisplayValue(),
                    data.pvCacheData.pv2Power.getDisplayValue()));
        }
        // Battery, R-phase grid and the four totals are copied as display values rather than raw
        // values.
        realData.batPower = data.batteryCacheData.batPower.getDisplayValue();
        realData.batSoc = data.batteryCacheData.batEnergyPercent.getDisplayValue();
        realData.rGridVolt = data.gridCacheData.rGridVolt.getDisplayValue();
        realData.rGridCurr = data.gridCacheData.rGridCurr.getDisplayValue();
        realData.rGridPower = data.gridCacheData.rGridPower.getDisplayValue();
        realData.totalLoadPower = data.loadCacheData.totalPower.getDisplayValue();
        realData.totalPvPower = data.pvCacheData.totalPower.getDisplayValue();
        realData.totalBatPower = data.batteryCacheData.totalBatPower.getDisplayValue();
        realData.totalGridPower = data.gridCacheData.totalPower.getDisplayValue();
    }
}
