/*
 * Polls an energy-storage inverter over Modbus for PV, power, battery and grid readings and turns
 * the replies into a display bean. getReadCmdList builds five register reads, each tagged with a
 * key string. parseReceiveReadData matches each reply by that key and decodes it into the shared
 * RealDataCache. setRealData then copies the cached values into a RealDataBean, so it shows only
 * replies parsed before it runs.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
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

public class Hs2EmsRealData extends BaseRealDataMethod<RealDataCache> {

    public Hs2EmsRealData(DiagnosisParam param) {
        super(param);
    }

    /**
     * Each key string here must exactly match one tested in parseReceiveReadData, or its reply is
     * ignored. The register counts fix the reply lengths the parser indexes into: the 14-register
     * power block is cut into fixed slices, and the 21-register grid block lines up with the 21
     * targets passed for it, nulls included.
     */
    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //PV数据
        list.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 12)));
        //功率数据
        list.add(new SendDataBean("real_data_hs2_power", ModbusCmdFactory.readCmd("40A0", 14)));
        //电池SOC
        list.add(new SendDataBean("real_data_hs2_battery_soc", ModbusCmdFactory.readCmd("406F", 1)));
        //电池方向
        list.add(new SendDataBean("real_data_hs2_battery_direction", ModbusCmdFactory.readCmd("4096", 1)));
        //电网数据
        list.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 21)));
        return list;
    }

    /**
     * Every branch drops the first six hex characters of the reply, which are the address,
     * function and byte-count bytes of a Modbus read response. In the grid branch the nulls hold
     * the places of registers that are not stored, so the 21 targets stay in step with the 21
     * registers read.
     */
    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, RealDataCache cacheData) {
        if ("real_data_hs2_pv".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.pvCacheData.pv1Volt,
                    cacheData.pvCacheData.pv1Curr,
                    cacheData.pvCacheData.pv1Power,
                    cacheData.pvCacheData.pv2Volt,
                    cacheData.pvCacheData.pv2Curr,
                    cacheData.pvCacheData.pv2Power,
                    cacheData.pvCacheData.pv3Volt,
                    cacheData.pvCacheData.pv3Curr,
                    cacheData.pvCacheData.pv3Power,
                    cacheData.pvCacheData.pv4Volt,
                    cacheData.pvCacheData.pv4Curr,
                    cacheData.pvCacheData.pv4Power);
        } else if ("real_data_hs2_battery_direction".equals(receiveDataBean.getFunKey())) {
            //电池方向
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.batteryCacheData.batDirection);
        } else if ("real_data_hs2_battery_soc".equals(receiveDataBean.getFunKey())) {
            //电池SOC
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.batteryCacheData.batEnergyPercent);
        } else if ("real_data_hs2_power".equals(receiveDataBean.getFunKey())) {
            // Each register is four hex characters, so slice (6,10) is register 0, 0x40A0, stored
            // as total load power.
            cacheData.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(6, 10)
                    , 0f, true));
            // Slice (26,30): (26 - 6) / 4 = 5, so this is register 0x40A5, stored as total PV
            // power.
            cacheData.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(26, 30)
                    , 0f, true));
            // Slice (30,34) is register 6, 0x40A6, stored as battery power.
            cacheData.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(30, 34)
                    , 0f, true));
            // Slice (58,62) is register 13, 0x40AD, the last of the 14 read, stored as total grid
            // power; a reply shorter than 62 characters makes substring throw.
            cacheData.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(58, 62)
                    , 0f, true));
        } else if ("real_data_hs2_grid".equals(receiveDataBean.getFunKey())) {
            //电网
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.gridCacheData.rGridVolt,
                    cacheData.gridCacheData.rGridCurr,
                    null,
                    null,
                    cacheData.gridCacheData.rGridPower,
                    null,
                    null,
                    cacheData.gridCacheData.sGridVolt,
                    cacheData.gridCacheData.sGridCurr,
                    null,
                    null,
                    cacheData.gridCacheData.sGridPower,
                    null,
                    null,
                    cacheData.gridCacheData.tGridVolt,
                    cacheData.gridCacheData.tGridCurr,
                    null,
                    null,
                    cacheData.gridCacheData.tGridPower,
                    null,
                    null);
        }
    }

    /**
     * Reads raw cached values through getValue, whereas Hs2RealData uses getDisplayValue, and
     * turns on the PV, battery, grid and load sections.
     */
    @Override
    protected void setRealData(RealDataBean realDataBean) {
        realDataBean.deviceTypeCode = param.deviceTypeCode;

        realDataBean.showDevicePvInfo = true;
        realDataBean.totalPvPower = data.pvCacheData.totalPower.getValue();
        // Clearing first keeps repeated calls from appending duplicates. One PvModel is added per
        // string up to four, so a PV count of 0 or less leaves the list empty and a count above 4
        // still gives four.
        realDataBean.pvList.clear();
        if (param.getPvNum() >= 1) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv1Volt.getValue(),
                    data.pvCacheData.pv1Curr.getValue(),
                    data.pvCacheData.pv1Power.getValue()));
        }

        if (param.getPvNum() >= 2) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv2Volt.getValue(),
                    data.pvCacheData.pv2Curr.getValue(),
                    data.pvCacheData.pv2Power.getValue()));
        }
        if (param.getPvNum() >= 3) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv3Volt.getValue(),
                    data.pvCacheData.pv3Curr.getValue(),
                    data.pvCacheData.pv3Power.getValue()));
        }
        if (param.getPvNum() >= 4) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv4Volt.getValue(),
                    data.pvCacheData.pv4Curr.getValue(),
                    data.pvCacheData.pv4Power.getValue()));
        }

        realDataBean.showDeviceBatteryInfo = true;
        realDataBean.batPower = data.batteryCacheData.batPower.getValue();
        // The SOC register 0x406F read alone here is the last register of the seven-register
        // battery block that Hs2RealData reads from 0x4069.
        realDataBean.batSoc = data.batteryCacheData.batEnergyPercent.getValue();
        // The raw direction register is turned into text by BatteryCacheData.getBatDirectionString
        // instead of being passed on as a number.
        realDataBean.batDirection = BatteryCacheData.getBatDirectionString(data.batteryCacheData.batDirection.getValue());

        // Per-phase grid values come from the 0x4031 block, but the total comes from register
        // 0x40AD of the power block.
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

        // Load shows only the total from register 0x40A0; this class reads no per-phase load
        // registers.
        realDataBean.showDeviceLoadInfo = true;
        realDataBean.totalLoadPower = data.loadCacheData.totalPower.getValue();

    }
}
