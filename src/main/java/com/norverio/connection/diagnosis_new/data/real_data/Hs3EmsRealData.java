/*
 * Reads live PV, grid, total-power and battery values from the device and maps them into a
 * RealDataBean for display. getReadCmdList builds the keyed read requests. Each reply goes to
 * parseReceiveReadData, which picks a branch by the reply's function key and writes parsed strings
 * into the shared RealDataCache. setRealData later copies the cached values into the bean. A
 * request key must equal a branch key exactly, or no branch handles its reply.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.BatteryCacheData;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.RealDataCache;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * RealDataCache is the cache type that parseReceiveReadData fills and that setRealData reads
 * through the inherited data field.
 */
public class Hs3EmsRealData extends BaseRealDataMethod<RealDataCache> {

    public Hs3EmsRealData(DiagnosisParam param){
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Each request pairs a key with a start register and a register count;
        // parseReceiveReadData dispatches on that key.
        List<SendDataBean> list = new ArrayList<>();
        // Twelve registers feed the twelve PV targets in the pv branch, three per string for four
        // strings.
        list.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071",12)));//4071--407C 光伏功率
        list.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031",21)));//4031--4045 电网
        // Fourteen registers run from 40A0 to 40AD; the power branch reads only the first, sixth
        // and last of them.
        list.add(new SendDataBean("real_data_hs2_power", ModbusCmdFactory.readCmd("40A0",14)));//40A0--40AD 总
        // A prebuilt command from BleStoreParam is used here instead of one from readCmd.
        list.add(new SendDataBean("real_data_hs2_battery_info", BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, RealDataCache data) {
        if ("real_data_hs2_pv".equals(bean.getFunKey())) {
            // Parsing starts at index 6, the first register value, and each following argument
            // takes one register in read order.
            parasStringData(bean.getData().substring(6), data.pvCacheData.pv1Volt, data.pvCacheData.pv1Curr, data.pvCacheData.pv1Power,
                    data.pvCacheData.pv2Volt, data.pvCacheData.pv2Curr, data.pvCacheData.pv2Power, data.pvCacheData.pv3Volt, data.pvCacheData.pv3Curr, data.pvCacheData.pv3Power,
                    data.pvCacheData.pv4Volt, data.pvCacheData.pv4Curr, data.pvCacheData.pv4Power);
        }else if ("real_data_hs2_battery_info".equals(bean.getFunKey())){
            // Eight characters, two registers' worth, hold the battery power as one long value;
            // the same string later becomes batPower.
            String battPower = Utils.parseStringValueWithMpLong(bean.getData().substring(22,30),0,true);
            long value = Long.parseLong(battPower);
            // The sign of the power sets the direction code: -350 gives "-1", 120 gives "1" and 0
            // gives "0". getBatDirectionString turns the code into text in setRealData.
            data.batteryCacheData.batDirection.setValue(value<0? "-1" :
                    (value>0? "1" :
                            "0")
            );
            // State of charge is the next four characters, parsed with a -2 multiplier argument,
            // where the power fields pass 0.
            data.batteryCacheData.batEnergyPercent.setValue(Utils.parseStringValueWithMp(bean.getData().substring(30,34),-2));
            data.batteryCacheData.batPower.setValue(battPower);
        }else if ("real_data_hs2_power".equals(bean.getFunKey())){
            // Each register is four characters from index 6, so index 6 is 40A0 (load), index 26
            // is 40A5 (PV) and index 58 is 40AD (grid). The PV value set here becomes
            // totalPvPower.
            data.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMp(bean.getData().substring(6,10),0,true));
            data.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMp(bean.getData().substring(26,30),0,true));
            data.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMp(bean.getData().substring(58,62),0,true));
        }else if ("real_data_hs2_power_high".equals(bean.getFunKey())){
            data.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(82,86)
                    +bean.getData().substring(6,10),0,true));
            data.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(86,90)
                    +bean.getData().substring(26,30),0,true));
            data.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(90,94)
                    +bean.getData().substring(30,34),0,true));
            data.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(94,98)
                    +bean.getData().substring(58,62),0,true));
        }else if ("real_data_hs2_grid".equals(bean.getFunKey())){
            // There are 21 arguments for 21 registers, seven per phase. Voltage, current and power
            // take the first, second and fifth places, and null fills the places with no target.
            parasStringData(bean.getData().substring(6),
                    data.gridCacheData.rGridVolt,data.gridCacheData.rGridCurr,null,null,
                    data.gridCacheData.rGridPower,null,null,data.gridCacheData.sGridVolt,data.gridCacheData.sGridCurr,null,null,
                    data.gridCacheData.sGridPower,null,null,data.gridCacheData.tGridVolt,data.gridCacheData.tGridCurr,null,null,
                    data.gridCacheData.tGridPower,null,null);
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        // Values come from the inherited data cache, so they reflect whichever replies have been
        // parsed so far.
        realData.deviceTypeCode = param.deviceTypeCode;
        realData.showDevicePvInfo = true;
        realData.totalPvPower = data.pvCacheData.totalPower.getValue();
        // The list is cleared first so that repeated calls do not stack entries. Then one PvModel
        // is added per configured string, up to four: pvNum 2 gives two, pvNum 6 still gives four
        // and pvNum 0 leaves the list empty.
        realData.pvList.clear();
        if (param.getPvNum()>=1)
            realData.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getValue(),data.pvCacheData.pv1Curr.getValue(),data.pvCacheData.pv1Power.getValue()));
        if (param.getPvNum()>=2)
            realData.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getValue(),data.pvCacheData.pv2Curr.getValue(),data.pvCacheData.pv2Power.getValue()));
        if (param.getPvNum()>=3)
            realData.pvList.add(new PvModel(data.pvCacheData.pv3Volt.getValue(),data.pvCacheData.pv3Curr.getValue(),data.pvCacheData.pv3Power.getValue()));
        if (param.getPvNum()>=4)
            realData.pvList.add(new PvModel(data.pvCacheData.pv4Volt.getValue(),data.pvCacheData.pv4Curr.getValue(),data.pvCacheData.pv4Power.getValue()));
        realData.showDeviceBatteryInfo = true;
        realData.batPower = data.batteryCacheData.batPower.getValue();
        realData.batSoc = data.batteryCacheData.batEnergyPercent.getValue();
        realData.batDirection = BatteryCacheData.getBatDirectionString(data.batteryCacheData.batDirection.getValue());
        realData.showDeviceGridInfo = true;
        // The total grid power comes from the power reply, while the per-phase values come from
        // the grid reply.
        realData.totalGridPower = data.gridCacheData.totalPower.getValue();
        realData.rGridVolt = data.gridCacheData.rGridVolt.getValue();
        realData.rGridCurr = data.gridCacheData.rGridCurr.getValue();
        realData.rGridPower = data.gridCacheData.rGridPower.getValue();
        realData.sGridVolt = data.gridCacheData.sGridVolt.getValue();
        realData.sGridCurr = data.gridCacheData.sGridCurr.getValue();
        realData.sGridPower = data.gridCacheData.sGridPower.getValue();
        realData.tGridVolt = data.gridCacheData.tGridVolt.getValue();
        realData.tGridCurr = data.gridCacheData.tGridCurr.getValue();
        realData.tGridPower = data.gridCacheData.tGridPower.getValue();
        realData.showDeviceLoadInfo = true;
        realData.totalLoadPower = data.loadCacheData.totalPower.getValue();
    }
}
