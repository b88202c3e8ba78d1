/*
 * Reads up to six PV strings, three grid phases and a two-register total PV power from the device,
 * then maps them into a RealDataBean with the PV and grid sections enabled. getReadCmdList
 * supplies the keyed requests. parseReceiveReadData routes each reply by function key into the
 * shared C6RealDataCache, and setRealData copies the cached strings into the bean.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.C6RealDataCache;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class R6EmsRealData extends BaseRealDataMethod<C6RealDataCache> {

    public R6EmsRealData(DiagnosisParam param){
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Eighteen registers from 6045 give three values per string for six strings.
        list.add(new SendDataBean("diagnosis_pv_1_6",ModbusCmdFactory.readCmd("6045",18)));
        // Eighteen registers from 6022 give six per phase; parseReceiveReadData maps each one
        // positionally.
        list.add(new SendDataBean("diagnosis_grid",ModbusCmdFactory.readCmd("6022",18)));
        // Two registers from 601D hold the total PV power, read together as one value.
        list.add(new SendDataBean("diagnosis_total_power",ModbusCmdFactory.readCmd("601D",2)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, C6RealDataCache data) {
        if ("diagnosis_total_power".equals(bean.getFunKey())) {
            // Characters 6 to 14 cover both registers, eight characters in all, which are parsed
            // as one long. Taking only 6 to 10 would drop the second register.
            data.pvCacheData.pvPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(6, 14), 0));
        }else if ("diagnosis_grid".equals(bean.getFunKey())){
            // Per phase the order is voltage, current, frequency, none, power, none, for 18
            // arguments against 18 registers. Null marks the places with no target.
            parasStringData(bean.getData().substring(6),
                    data.gridCacheData.voltL1,data.gridCacheData.currL1,data.gridCacheData.freqL1,null,data.gridCacheData.powerL1,null,
                    data.gridCacheData.voltL2,data.gridCacheData.currL2,data.gridCacheData.freqL2,null,data.gridCacheData.powerL2,null,
                    data.gridCacheData.voltL3,data.gridCacheData.currL3,data.gridCacheData.freqL3,null,data.gridCacheData.powerL3,null);
        }else if ("diagnosis_pv_1_6".equals(bean.getFunKey())){
            // Eighteen targets line up with the eighteen registers, three per string from string 1
            // to string 6.
            parasStringData(bean.getData().substring(6),
                    data.pvCacheData.voltPv1,data.pvCacheData.currPv1,data.pvCacheData.powerPv1,data.pvCacheData.voltPv2,data.pvCacheData.currPv2,data.pvCacheData.powerPv2,
                    data.pvCacheData.voltPv3,data.pvCacheData.currPv3,data.pvCacheData.powerPv3,data.pvCacheData.voltPv4,data.pvCacheData.currPv4,data.pvCacheData.powerPv4,
                    data.pvCacheData.voltPv5,data.pvCacheData.currPv5,data.pvCacheData.powerPv5,data.pvCacheData.voltPv6,data.pvCacheData.currPv6,data.pvCacheData.powerPv6);
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        realData.deviceTypeCode = param.deviceTypeCode;
        realData.showDevicePvInfo = true;
        realData.totalPvPower = data.pvCacheData.pvPower.getValue();
        // The list is cleared, then filled with one entry per configured string up to six: pvNum 4
        // gives four, and any value above six still gives six.
        realData.pvList.clear();
        if (param.getPvNum()>=1)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv1.getValue(),data.pvCacheData.currPv1.getValue(),data.pvCacheData.powerPv1.getValue()));
        if (param.getPvNum()>=2)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv2.getValue(),data.pvCacheData.currPv2.getValue(),data.pvCacheData.powerPv2.getValue()));
        if (param.getPvNum()>=3)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv3.getValue(),data.pvCacheData.currPv3.getValue(),data.pvCacheData.powerPv3.getValue()));
        if (param.getPvNum()>=4)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv4.getValue(),data.pvCacheData.currPv4.getValue(),data.pvCacheData.powerPv4.getValue()));
        if (param.getPvNum()>=5)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv5.getValue(),data.pvCacheData.currPv5.getValue(),data.pvCacheData.powerPv5.getValue()));
        if (param.getPvNum()>=6)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv6.getValue(),data.pvCacheData.currPv6.getValue(),data.pvCacheData.powerPv6.getValue()));
        // Neither a total grid power nor load or battery fields are set here, and their show flags
        // are left untouched.
        realData.showDeviceGridInfo = true;
        // Phases L1, L2 and L3 map onto the r, s and t fields, each with frequency as well as
        // voltage, current and power.
        realData.rGridVolt = data.gridCacheData.voltL1.getValue();
        realData.rGridCurr = data.gridCacheData.currL1.getValue();
        realData.rGridPower = data.gridCacheData.powerL1.getValue();
        realData.rGridFreq = data.gridCacheData.freqL1.getValue();
        realData.sGridVolt = data.gridCacheData.voltL2.getValue();
        realData.sGridCurr = data.gridCacheData.currL2.getValue();
        realData.sGridPower = data.gridCacheData.powerL2.getValue();
        realData.sGridFreq = data.gridCacheData.freqL2.getValue();
        realData.tGridVolt = data.gridCacheData.voltL3.getValue();
        realData.tGridCurr = data.gridCacheData.currL3.getValue();
        realData.tGridPower = data.gridCacheData.powerL3.getValue();
        realData.tGridFreq = data.gridCacheData.freqL3.getValue();
    }
}
