/*
 * Reads live PV and grid registers from the device and fills the diagnosis page's real-data model
 * with up to twelve PV strings and three grid phases. getReadCmdList issues four keyed Modbus
 * reads, and parseReceiveReadData stores each reply into the shared C6RealDataCache according to
 * its key. Replies with any other key are ignored. setRealData later copies raw cache values into
 * a RealDataBean and turns on its PV and grid sections.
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

public class C6EmsRealData extends BaseRealDataMethod<C6RealDataCache> {


    public C6EmsRealData(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // Each key ties a request to its branch in parseReceiveReadData. The two PV blocks are 18
        // registers each: three per string for six strings.
        sendDataBeans.add(new SendDataBean("diagnosis_pv_1_6", ModbusCmdFactory.readCmd("6045", 18)));
        sendDataBeans.add(new SendDataBean("diagnosis_pv_7_12", ModbusCmdFactory.readCmd("6063", 18)));
        sendDataBeans.add(new SendDataBean("diagnosis_grid", ModbusCmdFactory.readCmd("6022", 18)));
        // Only two registers are read here, and the parser treats them as one combined value.
        sendDataBeans.add(new SendDataBean("diagnosis_total_power", ModbusCmdFactory.readCmd("601D", 2)));
        return sendDataBeans;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, C6RealDataCache data) {
        if ("diagnosis_total_power".equals(bean.getFunKey())) {
            // The eight characters after the first six are the two requested registers. They are
            // parsed together as one long-based value into the total PV power, and any characters
            // after them are ignored.
            data.pvCacheData.pvPower.setValue(Utils.parseStringValueWithMpLong(bean.getData().substring(6, 14), 0.0F));
        } else if ("diagnosis_grid".equals(bean.getFunKey())) {
            // There are eighteen slots for eighteen registers, six per phase: volt, current,
            // frequency, an unused slot, power and another unused slot, for L1, L2 and L3 in turn.
            // Slots are filled by position, so any change in the register layout must shift these
            // arguments as well.
            parasStringData(bean.getData().substring(6), data.gridCacheData.voltL1, data.gridCacheData.currL1, data.gridCacheData.freqL1, null, data.gridCacheData.powerL1,
                    null, data.gridCacheData.voltL2, data.gridCacheData.currL2, data.gridCacheData.freqL2, null, data.gridCacheData.powerL2,
                    null, data.gridCacheData.voltL3, data.gridCacheData.currL3, data.gridCacheData.freqL3, null, data.gridCacheData.powerL3,
                    null);
        } else if ("diagnosis_pv_1_6".equals(bean.getFunKey())) {
            // There are six PV strings of volt, current and power, in string order. Strings 7 to
            // 12 use the same layout from the second block.
            parasStringData(bean.getData().substring(6), data.pvCacheData.voltPv1, data.pvCacheData.currPv1, data.pvCacheData.powerPv1,
                    data.pvCacheData.voltPv2, data.pvCacheData.currPv2, data.pvCacheData.powerPv2,
                    data.pvCacheData.voltPv3, data.pvCacheData.currPv3, data.pvCacheData.powerPv3,
                    data.pvCacheData.voltPv4, data.pvCacheData.currPv4, data.pvCacheData.powerPv4,
                    data.pvCacheData.voltPv5, data.pvCacheData.currPv5, data.pvCacheData.powerPv5,
                    data.pvCacheData.voltPv6, data.pvCacheData.currPv6, data.pvCacheData.powerPv6);
        } else if ("diagnosis_pv_7_12".equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), data.pvCacheData.voltPv7, data.pvCacheData.currPv7, data.pvCacheData.powerPv7,
                    data.pvCacheData.voltPv8, data.pvCacheData.currPv8, data.pvCacheData.powerPv8,
                    data.pvCacheData.voltPv9, data.pvCacheData.currPv9, data.pvCacheData.powerPv9,
                    data.pvCacheData.voltPv10, data.pvCacheData.currPv10, data.pvCacheData.powerPv10,
                    data.pvCacheData.voltPv11, data.pvCacheData.currPv11, data.pvCacheData.powerPv11,
                    data.pvCacheData.voltPv12, data.pvCacheData.currPv12, data.pvCacheData.powerPv12);
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        // Every field below is copied with getValue, so the bean receives the cache's raw values
        // rather than display forms.
        realData.deviceTypeCode = param.deviceTypeCode;
        //PV
        realData.showDevicePvInfo = true;
        // Total PV power comes from the two-register total read, not from summing the individual
        // strings.
        realData.totalPvPower = data.pvCacheData.pvPower.getValue();
        // The list is rebuilt on each call, with one entry per string up to the PV count, in
        // string order. For example, a count of 3 gives strings 1, 2 and 3. A count of 0 leaves
        // the list empty, and counts above 12 still stop at string 12.
        realData.pvList.clear();
        if (param.getPvNum() >= 1) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv1.getValue(),
                    data.pvCacheData.currPv1.getValue(),
                    data.pvCacheData.powerPv1.getValue()));
        }
        if (param.getPvNum() >= 2) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv2.getValue(),
                    data.pvCacheData.currPv2.getValue(),
                    data.pvCacheData.powerPv2.getValue()));
        }
        if (param.getPvNum() >= 3) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv3.getValue(),
                    data.pvCacheData.currPv3.getValue(),
                    data.pvCacheData.powerPv3.getValue()));
        }
        if (param.getPvNum() >= 4) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv4.getValue(),
                    data.pvCacheData.currPv4.getValue(),
                    data.pvCacheData.powerPv4.getValue()));
        }
        if (param.getPvNum() >= 5) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv5.getValue(),
                    data.pvCacheData.currPv5.getValue(),
                    data.pvCacheData.powerPv5.getValue()));
        }
        if (param.getPvNum() >= 6) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv6.getValue(),
                    data.pvCacheData.currPv6.getValue(),
                    data.pvCacheData.powerPv6.getValue()));
        }
        // Strings 7 to 12 come from the second PV read block, so they hold data only after that
        // reply has been parsed.
        if (param.getPvNum() >= 7) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv7.getValue(),
                    data.pvCacheData.currPv7.getValue(),
                    data.pvCacheData.powerPv7.getValue()));
        }
        if (param.getPvNum() >= 8) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv8.getValue(),
                    data.pvCacheData.currPv8.getValue(),
                    data.pvCacheData.powerPv8.getValue()));
        }
        if (param.getPvNum() >= 9) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv9.getValue(),
                    data.pvCacheData.currPv9.getValue(),
                    data.pvCacheData.powerPv9.getValue()));
        }
        if (param.getPvNum() >= 10) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv10.getValue(),
                    data.pvCacheData.currPv10.getValue(),
                    data.pvCacheData.powerPv10.getValue()));
        }
        if (param.getPvNum() >= 11) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv11.getValue(),
                    data.pvCacheData.currPv11.getValue(),
                    data.pvCacheData.powerPv11.getValue()));
        }
        if (param.getPvNum() >= 12) {
            realData.pvList.add(new PvModel(data.pvCacheData.voltPv12.getValue(),
                    data.pvCacheData.currPv12.getValue(),
                    data.pvCacheData.powerPv12.getValue()));
        }
        //GRID
        realData.showDeviceGridInfo = true;
        // Grid phases L1, L2 and L3 map to the R, S and T fields, and each phase also carries its
        // frequency.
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
