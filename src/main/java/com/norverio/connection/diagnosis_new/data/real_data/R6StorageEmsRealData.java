/*
 * Polls live readings from a storage device over Modbus and turns them into the values a diagnosis
 * screen shows. getReadCmdList defines three register reads, each tagged with a key.
 * parseReceiveReadData matches each reply to its read by that key and writes the decoded numbers
 * into the shared RealDataCache. setRealData then copies the PV and grid parts of that cache,
 * together with the device type, into a RealDataBean.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.RealDataCache;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache instance it fills is the inherited `data` field, and the device settings come from the
 * inherited `param`.
 */
public class R6StorageEmsRealData extends BaseRealDataMethod<RealDataCache> {
    public R6StorageEmsRealData(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Each read pairs a function key with a command; the key strings must match the ones
        // tested in parseReceiveReadData, or the reply is dropped.
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        //PV信息
        sendDataBeans.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 12)));
        //电池等的总功率
        sendDataBeans.add(new SendDataBean("real_data_hs2_power", ModbusCmdFactory.readCmd("40A0", 14)));
        //三相IV信息
        sendDataBeans.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 21)));
        return sendDataBeans;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, RealDataCache realData) {
        // Replies whose key matches none of the three branches leave the cache unchanged.
        if ("real_data_hs2_pv".equals(receiveDataBean.getFunKey())) {
            // The PV read covers 12 registers, so 12 targets follow in register order: voltage,
            // current and power for each of the four strings.
            parasStringData(receiveDataBean.getData().substring(6),
                    realData.pvCacheData.pv1Volt, realData.pvCacheData.pv1Curr, realData.pvCacheData.pv1Power,
                    realData.pvCacheData.pv2Volt, realData.pvCacheData.pv2Curr, realData.pvCacheData.pv2Power,
                    realData.pvCacheData.pv3Volt, realData.pvCacheData.pv3Curr, realData.pvCacheData.pv3Power,
                    realData.pvCacheData.pv4Volt, realData.pvCacheData.pv4Curr, realData.pvCacheData.pv4Power
            );
        } else if ("real_data_hs2_power".equals(receiveDataBean.getFunKey())) {
            // Each field is a four-character slice after the six-character prefix. Offset 6 is the
            // first field, 26 the sixth, 30 the seventh and 58 the fourteenth, the last of the 14
            // registers read.
            realData.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(6, 10), 0, true));
            realData.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(26, 30), 0, true));
            realData.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(30, 34), 0, true));
            realData.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(58, 62), 0, true));
        } else if ("real_data_hs2_grid".equals(receiveDataBean.getFunKey())) {
            // The grid read covers 21 registers, so 21 targets follow, seven per phase: voltage,
            // current, two nulls, power, two nulls. A null fills each position that has no cache
            // field here.
            parasStringData(receiveDataBean.getData().substring(6),
                    realData.gridCacheData.rGridVolt, realData.gridCacheData.rGridCurr, null, null, realData.gridCacheData.rGridPower, null, null,
                    realData.gridCacheData.sGridVolt, realData.gridCacheData.sGridCurr, null, null, realData.gridCacheData.sGridPower, null, null,
                    realData.gridCacheData.tGridVolt, realData.gridCacheData.tGridCurr, null, null, realData.gridCacheData.tGridPower, null, null
            );
        }
    }

    @Override
    protected void setRealData(RealDataBean realDataBean) {
        realDataBean.deviceTypeCode = param.deviceTypeCode;
        realDataBean.showDevicePvInfo = true;
        realDataBean.totalPvPower = data.pvCacheData.totalPower.getValue();
        // The list is cleared first so that repeated refreshes of the same bean do not stack up
        // duplicate PV entries.
        realDataBean.pvList.clear();
        // The PV entries follow the configured string count. For example, a count of 2 adds only
        // strings 1 and 2, a count of 0 leaves the list empty, and any count above 4 still adds
        // four.
        if (param.getPvNum() >= 1) {
            realDataBean.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getValue(), data.pvCacheData.pv1Curr.getValue(), data.pvCacheData.pv1Power.getValue()));
        }
        if (param.getPvNum() >= 2) {
            realDataBean.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getValue(), data.pvCacheData.pv2Curr.getValue(), data.pvCacheData.pv2Power.getValue()));
        }
        if (param.getPvNum() >= 3) {
            realDataBean.pvList.add(new PvModel(data.pvCacheData.pv3Volt.getValue(), data.pvCacheData.pv3Curr.getValue(), data.pvCacheData.pv3Power.getValue()));
        }
        if (param.getPvNum() >= 4) {
            realDataBean.pvList.add(new PvModel(data.pvCacheData.pv4Volt.getValue(), data.pvCacheData.pv4Curr.getValue(), data.pvCacheData.pv4Power.getValue()));
        }
        // The grid values come from two reads: the total from the power block and the per-phase
        // values from the grid block.
        realDataBean.showDeviceGridInfo = true;
        realDataBean.totalGridPower = data.gridCacheData.totalPower.getValue();
        realDataBean.rGridVolt = data.gridCacheData.rGridVolt.getValue();
        realDataBean.rGridCurr = data.gridCacheData.rGridCurr.getValue();
        realDataBean.rGridPower = data.gridCacheData.rGridPower.getValue();
        realDataBean.sGridVolt = data.gridCacheData.sGridVolt.getValue();
        realDataBean.sGridCurr = data.gridCacheData.sGridCurr.getValue();
        realDataBean.sGridPower = data.gridCacheData.sGridPower.getValue();
        realDataBean.tGridVolt = data.gridCacheData.tGridVolt.getValue();
        realDataBean.tGridCurr = data.gridCacheData.tGridCurr.getValue();
        realDataBean.tGridPower = data.gridCacheData.tGridPower.getValue();
    }
}
