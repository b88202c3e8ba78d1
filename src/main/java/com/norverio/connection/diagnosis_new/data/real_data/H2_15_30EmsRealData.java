/*
 * Reads real-time PV, grid, battery and power values and maps them into a RealDataBean. The
 * initial commands read PV, grid, a function-flag register and battery totals. The power block is
 * not in that list; exReadCmdWhenReceive requests it once the flag reply arrives, and the flag
 * decides its width and key. parseReceiveReadData cuts each reply by fixed character offsets into
 * the RealDataCache, and setRealData copies the cache into the model for up to four PV strings.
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
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class H2_15_30EmsRealData extends BaseRealDataMethod<RealDataCache> {
    public H2_15_30EmsRealData(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 12)));
        list.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 21)));
        // This one-register read is what triggers the power request. Without it, neither power key
        // is ever sent.
        list.add(new SendDataBean("real_data_hs2_fun_flag_4", ModbusCmdFactory.readCmd("4020", 1)));
        list.add(new SendDataBean("real_data_hs2_battery_info", BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean data) {
        if ("real_data_hs2_fun_flag_4".equals(data.getFunKey())) {
            List<SendDataBean> list = new ArrayList<>();
            // Characters 6-10 are the single register after the six-character header, read as a
            // hex number; for example, "0004" gives 4.
            int flag = Integer.parseInt(data.getData().substring(6, 10), 16);
            // the flag decides whether the power values carry a high word
            if (StoreFunFlagUtils.isSupportHighDataBit(flag)) {
                // The 23 registers cover the 14 low words plus the high words at registers 19-22
                // that the power_high branch uses.
                list.add(new SendDataBean("real_data_hs2_power_high", ModbusCmdFactory.readCmd("40A0", 23)));
            } else {
                list.add(new SendDataBean("real_data_hs2_power", ModbusCmdFactory.readCmd("40A0", 14)));
            }
            return list;
        }
        // Replies under any other key get the base class's follow-up commands.
        return super.exReadCmdWhenReceive(data);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean data, RealDataCache realDataCache) {
        if ("real_data_hs2_pv".equals(data.getFunKey())) {
            // Twelve registers, three per string (voltage, current and power), which matches the
            // count of 12 in the read command.
            parasStringData(data.getData().substring(6),
                            realDataCache.pvCacheData.pv1Volt, realDataCache.pvCacheData.pv1Curr, realDataCache.pvCacheData.pv1Power,
                            realDataCache.pvCacheData.pv2Volt, realDataCache.pvCacheData.pv2Curr, realDataCache.pvCacheData.pv2Power,
                            realDataCache.pvCacheData.pv3Volt, realDataCache.pvCacheData.pv3Curr, realDataCache.pvCacheData.pv3Power,
                            realDataCache.pvCacheData.pv4Volt, realDataCache.pvCacheData.pv4Curr, realDataCache.pvCacheData.pv4Power);

        } else if ("real_data_hs2_battery_info".equals(data.getFunKey())) {
            // Only the sign of this 32-bit value is kept as the direction: a negative value stores
            // "-1", zero stores "0" and a positive value stores "1".
            long direction = Long.parseLong(Utils.parseStringValueWithMpLong(data.getData().substring(22, 30), 0F, true));
            realDataCache.batteryCacheData.batDirection.setValue(direction < 0 ? "-1" : (direction > 0 ? "1" : "0"));
            realDataCache.batteryCacheData.batEnergyPercent.setValue(Utils.parseStringValueWithMp(data.getData().substring(30, 34), -2F));

        } else if ("real_data_hs2_power".equals(data.getFunKey())) {
            // These are single-register values: load at register 0, PV at 5, battery at 6 and grid
            // at 13 ((58 - 6) / 4). The last one ends at character 62, the end of a 14-register
            // reply.
            realDataCache.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMp(data.getData().substring(6, 10), 0F, true));
            realDataCache.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMp(data.getData().substring(26, 30), 0F, true));
            realDataCache.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMp(data.getData().substring(30, 34), 0F, true));
            realDataCache.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMp(data.getData().substring(58, 62), 0F, true));

        } else if ("real_data_hs2_power_high".equals(data.getFunKey())) {
            // The high word from registers 19-22 goes in front of the matching low word from the
            // first block. For load, "0001" + "86A0" forms "000186A0" as one 32-bit field.
            realDataCache.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(82, 86) + data.getData().substring(6, 10), 0F, true));
            realDataCache.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(86, 90) + data.getData().substring(26, 30), 0F, true));
            realDataCache.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(90, 94) + data.getData().substring(30, 34), 0F, true));
            realDataCache.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(94, 98) + data.getData().substring(58, 62), 0F, true));

        } else if ("real_data_hs2_grid".equals(data.getFunKey())) {
            // Seven registers per phase, 21 in all: voltage and current, two skipped, one register
            // of power, then two more skipped. Frequency is not read here.
            parasStringData(data.getData().substring(6),
                            realDataCache.gridCacheData.rGridVolt, realDataCache.gridCacheData.rGridCurr, null, null,
                            realDataCache.gridCacheData.rGridPower, null, null,
                            realDataCache.gridCacheData.sGridVolt, realDataCache.gridCacheData.sGridCurr, null, null,
                            realDataCache.gridCacheData.sGridPower, null, null,
                            realDataCache.gridCacheData.tGridVolt, realDataCache.gridCacheData.tGridCurr, null, null,
                            realDataCache.gridCacheData.tGridPower, null, null);
        }
    }

    @Override
    protected void setRealData(RealDataBean model) {
        model.deviceTypeCode = param.deviceTypeCode;
        model.showDevicePvInfo = true;
        model.totalPvPower = data.pvCacheData.totalPower.getValue();
        model.pvList.clear();
        // This reply carries only four PV strings, so a getPvNum() above 4 still yields four
        // entries.
        if (param.getPvNum() >= 1)
            model.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getValue(), data.pvCacheData.pv1Curr.getValue(), data.pvCacheData.pv1Power.getValue()));
        if (param.getPvNum() >= 2)
            model.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getValue(), data.pvCacheData.pv2Curr.getValue(), data.pvCacheData.pv2Power.getValue()));
        if (param.getPvNum() >= 3)
            model.pvList.add(new PvModel(data.pvCacheData.pv3Volt.getValue(), data.pvCacheData.pv3Curr.getValue(), data.pvCacheData.pv3Power.getValue()));
        if (param.getPvNum() >= 4)
            model.pvList.add(new PvModel(data.pvCacheData.pv4Volt.getValue(), data.pvCacheData.pv4Curr.getValue(), data.pvCacheData.pv4Power.getValue()));

        model.showDeviceBatteryInfo = true;
        model.batPower = data.batteryCacheData.batPower.getValue();
        model.batSoc = data.batteryCacheData.batEnergyPercent.getValue();
        model.batDirection = BatteryCacheData.getBatDirectionString(data.batteryCacheData.batDirection.getValue());

        // This class never sets per-phase grid frequency, so those model fields keep whatever they
        // held before.
        model.showDeviceGridInfo = true;
        model.totalGridPower = data.gridCacheData.totalPower.getValue();
        model.rGridVolt = data.gridCacheData.rGridVolt.getValue();
        model.rGridCurr = data.gridCacheData.rGridCurr.getValue();
        model.rGridPower = data.gridCacheData.rGridPower.getValue();
        model.sGridVolt = data.gridCacheData.sGridVolt.getValue();
        model.sGridCurr = data.gridCacheData.sGridCurr.getValue();
        model.sGridPower = data.gridCacheData.sGridPower.getValue();
        model.tGridVolt = data.gridCacheData.tGridVolt.getValue();
        model.tGridCurr = data.gridCacheData.tGridCurr.getValue();
        model.tGridPower = data.gridCacheData.tGridPower.getValue();

        // Only total load power is set, because this class requests no per-phase load data.
        model.showDeviceLoadInfo = true;
        model.totalLoadPower = data.loadCacheData.totalPower.getValue();
    }
}
