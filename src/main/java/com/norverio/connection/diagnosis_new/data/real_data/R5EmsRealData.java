/*
 * Reads PV string, grid phase and total PV power values from the device and maps them into a
 * RealDataBean with only the PV and grid sections enabled. Requests from getReadCmdList come back
 * through parseReceiveReadData, which dispatches on the function key and fills the shared
 * C6RealDataCache. setRealData then copies that cache into the bean.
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

public class R5EmsRealData extends BaseRealDataMethod<C6RealDataCache> {

    public R5EmsRealData(DiagnosisParam param){
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Nine registers from 0107 hold three values per PV string for three strings.
        list.add(new SendDataBean("diagnosis_pv_1_3", ModbusCmdFactory.readCmd("0107",9)));
        // Eighteen registers from 0116 hold six per phase for three phases.
        list.add(new SendDataBean("diagnosis_grid", ModbusCmdFactory.readCmd("0116",18)));
        // Reads a single register, so the reply carries one four-character value.
        list.add(new SendDataBean("diagnosis_total_power", ModbusCmdFactory.readCmd("0113",1)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, C6RealDataCache data) {
        if ("diagnosis_total_power".equals(bean.getFunKey())) {
            // One register spans characters 6 to 10; a wider value would need a larger read count.
            data.pvCacheData.pvPower.setValue(Utils.parseStringValueWithMp(bean.getData().substring(6, 10), 0));
        }else if ("diagnosis_grid".equals(bean.getFunKey())){
            // There are 18 arguments for 18 registers, with the per-phase order voltage, current,
            // frequency, none, power, none. Null marks the places with no target.
            parasStringData(bean.getData().substring(6),
                    data.gridCacheData.voltL1,data.gridCacheData.currL1,data.gridCacheData.freqL1,null,data.gridCacheData.powerL1,null,
                    data.gridCacheData.voltL2,data.gridCacheData.currL2,data.gridCacheData.freqL2,null,data.gridCacheData.powerL2,null,
                    data.gridCacheData.voltL3,data.gridCacheData.currL3,data.gridCacheData.freqL3,null,data.gridCacheData.powerL3,null);
        }else if ("diagnosis_pv_1_3".equals(bean.getFunKey())){
            // Nine targets, one per register in read order, match the nine-register request.
            parasStringData(bean.getData().substring(6),
                    data.pvCacheData.voltPv1,data.pvCacheData.currPv1,data.pvCacheData.powerPv1,data.pvCacheData.voltPv2,
                    data.pvCacheData.currPv2,data.pvCacheData.powerPv2,data.pvCacheData.voltPv3,data.pvCacheData.currPv3,data.pvCacheData.powerPv3);
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        realData.deviceTypeCode = param.deviceTypeCode;
        realData.showDevicePvInfo = true;
        realData.totalPvPower = data.pvCacheData.pvPower.getValue();
        // The list is cleared, then filled up to three strings: pvNum 2 gives two entries and
        // pvNum 5 still gives three.
        realData.pvList.clear();
        if (param.getPvNum()>=1)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv1.getValue(),data.pvCacheData.currPv1.getValue(),data.pvCacheData.powerPv1.getValue()));
        if (param.getPvNum()>=2)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv2.getValue(),data.pvCacheData.currPv2.getValue(),data.pvCacheData.powerPv2.getValue()));
        if (param.getPvNum()>=3)
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv3.getValue(),data.pvCacheData.currPv3.getValue(),data.pvCacheData.powerPv3.getValue()));
        // Neither total grid power nor the load and battery sections are set here, and their show
        // flags are left as they are.
        realData.showDeviceGridInfo = true;
        // Phases L1, L2 and L3 map onto the r, s and t fields.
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
