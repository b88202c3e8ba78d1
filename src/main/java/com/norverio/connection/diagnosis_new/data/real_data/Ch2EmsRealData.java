/*
 * Reads real-time PV, battery, grid and load values and fills a RealDataBean for display.
 * getReadCmdList names each read with a function key. Each reply returns to parseReceiveReadData
 * under that key and is cut, by fixed character offsets into its hex data, into the RealDataCache
 * passed in. setRealData later copies the inherited data cache into the model. The off-grid load
 * read and the per-phase output fields in setRealData both depend on param.isEmsDiagnosis(), so
 * the two checks must change together.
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

public class Ch2EmsRealData extends BaseRealDataMethod<RealDataCache> {
    public Ch2EmsRealData(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Each key added here needs a matching branch in parseReceiveReadData; this class ignores
        // a reply whose key has no branch there.
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("real_data_ch2_pv", BleStoreParam.STORE_GET_CH2_PV_INFO));
        // 28 registers from 7BF2 give 112 hex characters after the six-character header. The power
        // branch reads four 32-bit fields from this block, and the last one ends at character 6 +
        // 112 = 118.
        list.add(new SendDataBean("real_data_ch2_power", ModbusCmdFactory.readCmd("7BF2", 28)));
        list.add(new SendDataBean("real_data_ch2_battery_soc", ModbusCmdFactory.readCmd("7B88", 1)));
        list.add(new SendDataBean("real_data_ch2_battery_direction", ModbusCmdFactory.readCmd("7BEF", 1)));
        list.add(new SendDataBean("real_data_ch2_grid", BleStoreParam.STORE_GET_CH2_GRID_info));
        // The off-grid load reply is requested only outside EMS diagnosis. setRealData skips the
        // per-phase output fields under the same condition, so this method never assigns those
        // model fields in EMS mode.
        if (!param.isEmsDiagnosis()) {
            list.add(new SendDataBean("real_data_ch2_load_off_grid", BleStoreParam.STORE_GET_CH2_LOAD_INFO));
        }
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean data, RealDataCache realDataCache) {
        // Every branch drops the first six characters of the reply before counting registers, so
        // character 6 + 4n is the start of register n.
        if ("real_data_ch2_battery_direction".equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), realDataCache.batteryCacheData.batDirection);

        } else if ("real_data_ch2_battery_soc".equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), realDataCache.batteryCacheData.batEnergyPercent);

        } else if ("real_data_ch2_power".equals(data.getFunKey())) {
            // Each field is eight characters, one 32-bit value over two registers. Load comes from
            // registers 0-1, PV total from 10-11 ((46 - 6) / 4 = 10), battery from 12-13 and grid
            // from 26-27.
            realDataCache.loadCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(6, 14), 0F, true));
            realDataCache.pvCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(46, 54), 0F, true));
            realDataCache.batteryCacheData.batPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(54, 62), 0F, true));
            realDataCache.gridCacheData.totalPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(110, 118), 0F, true));

        } else if ("real_data_ch2_pv".equals(data.getFunKey())) {
            // Each PV string takes four registers: voltage, current and a 32-bit power. PV1 power
            // sits at registers 2-3 (characters 14-22), and each further string moves 16
            // characters, so PV8 power lands at 126-134, which is register 30.
            realDataCache.pvCacheData.pv1Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(14, 22), 0F));
            realDataCache.pvCacheData.pv2Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(30, 38), 0F));
            realDataCache.pvCacheData.pv3Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(46, 54), 0F));
            realDataCache.pvCacheData.pv4Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(62, 70), 0F));
            realDataCache.pvCacheData.pv5Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(78, 86), 0F));
            realDataCache.pvCacheData.pv6Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(94, 102), 0F));
            realDataCache.pvCacheData.pv7Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(110, 118), 0F));
            realDataCache.pvCacheData.pv8Power.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(126, 134), 0F));
            // The two null slots after each voltage and current line up with the power registers
            // already read as 32-bit values above, so those positions are not written again here.
            parasStringData(data.getData().substring(6),
                            realDataCache.pvCacheData.pv1Volt, realDataCache.pvCacheData.pv1Curr, null, null,
                            realDataCache.pvCacheData.pv2Volt, realDataCache.pvCacheData.pv2Curr, null, null,
                            realDataCache.pvCacheData.pv3Volt, realDataCache.pvCacheData.pv3Curr, null, null,
                            realDataCache.pvCacheData.pv4Volt, realDataCache.pvCacheData.pv4Curr, null, null,
                            realDataCache.pvCacheData.pv5Volt, realDataCache.pvCacheData.pv5Curr, null, null,
                            realDataCache.pvCacheData.pv6Volt, realDataCache.pvCacheData.pv6Curr, null, null,
                            realDataCache.pvCacheData.pv7Volt, realDataCache.pvCacheData.pv7Curr, null, null,
                            realDataCache.pvCacheData.pv8Volt, realDataCache.pvCacheData.pv8Curr, null, null);

        } else if ("real_data_ch2_grid".equals(data.getFunKey())) {
            // Each phase spans nine registers: voltage, current and frequency, then six more.
            // Power is a 32-bit value at registers 4-5 of its phase, so R starts at character 22,
            // S at 22 + 36 = 58 and T at 94.
            realDataCache.gridCacheData.rGridPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(22, 30), 0F));
            realDataCache.gridCacheData.sGridPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(58, 66), 0F));
            realDataCache.gridCacheData.tGridPower.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(94, 102), 0F));
            // Only voltage, current and frequency are taken through parasStringData. The null
            // positions include the power registers set just above.
            parasStringData(data.getData().substring(6),
                            realDataCache.gridCacheData.rGridVolt, realDataCache.gridCacheData.rGridCurr, realDataCache.gridCacheData.rGridFreq, null, null, null, null, null, null,
                            realDataCache.gridCacheData.sGridVolt, realDataCache.gridCacheData.sGridCurr, realDataCache.gridCacheData.sGridFreq, null, null, null, null, null, null,
                            realDataCache.gridCacheData.tGridVolt, realDataCache.gridCacheData.tGridCurr, realDataCache.gridCacheData.tGridFreq, null, null, null, null, null, null);

        } else if ("real_data_ch2_load_off_grid".equals(data.getFunKey())) {
            // Each phase spans eight registers. Watt power sits at registers 4-5 and VA power at
            // registers 6-7 of its phase, so the S phase shifts every offset by 32 characters (22
            // to 54) and T by 64.
            realDataCache.loadCacheData.rOutPowerWatt.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(22, 30), 0F));
            realDataCache.loadCacheData.rOutPowerVA.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(30, 38), 0F));
            realDataCache.loadCacheData.sOutPowerWatt.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(54, 62), 0F));
            realDataCache.loadCacheData.sOutPowerVA.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(62, 70), 0F));
            realDataCache.loadCacheData.tOutPowerWatt.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(86, 94), 0F));
            realDataCache.loadCacheData.tOutPowerVA.setValue(Utils.parseStringValueWithMpLong(data.getData().substring(94, 102), 0F));

            // The fourth slot of each phase goes into the Dvi field. The remaining four nulls
            // cover the watt and VA registers parsed above.
            parasStringData(data.getData().substring(6),
                            realDataCache.loadCacheData.rOutVolt, realDataCache.loadCacheData.rOutCurr, realDataCache.loadCacheData.rOutFreq, realDataCache.loadCacheData.rOutDvi, null, null, null, null,
                            realDataCache.loadCacheData.sOutVolt, realDataCache.loadCacheData.sOutCurr, realDataCache.loadCacheData.sOutFreq, realDataCache.loadCacheData.sOutDvi, null, null, null, null,
                            realDataCache.loadCacheData.tOutVolt, realDataCache.loadCacheData.tOutCurr, realDataCache.loadCacheData.tOutFreq, realDataCache.loadCacheData.tOutDvi, null, null, null, null);
        }
    }

    @Override
    protected void setRealData(RealDataBean model) {
        // Values come from the inherited data cache as earlier parses left it. A field whose reply
        // has not yet arrived gives whatever the cache currently holds.
        model.deviceTypeCode = param.deviceTypeCode;
        model.showDevicePvInfo = true;
        model.totalPvPower = data.pvCacheData.totalPower.getValue();
        // The list is rebuilt on each call. A getPvNum() of 0 or less leaves it empty, and values
        // above 8 still give only eight entries; for example, 3 yields PV1 to PV3.
        model.pvList.clear();
        if (param.getPvNum() >= 1)
            model.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getValue(), data.pvCacheData.pv1Curr.getValue(), data.pvCacheData.pv1Power.getValue()));
        if (param.getPvNum() >= 2)
            model.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getValue(), data.pvCacheData.pv2Curr.getValue(), data.pvCacheData.pv2Power.getValue()));
        if (param.getPvNum() >= 3)
            model.pvList.add(new PvModel(data.pvCacheData.pv3Volt.getValue(), data.pvCacheData.pv3Curr.getValue(), data.pvCacheData.pv3Power.getValue()));
        if (param.getPvNum() >= 4)
            model.pvList.add(new PvModel(data.pvCacheData.pv4Volt.getValue(), data.pvCacheData.pv4Curr.getValue(), data.pvCacheData.pv4Power.getValue()));
        if (param.getPvNum() >= 5)
            model.pvList.add(new PvModel(data.pvCacheData.pv5Volt.getValue(), data.pvCacheData.pv5Curr.getValue(), data.pvCacheData.pv5Power.getValue()));
        if (param.getPvNum() >= 6)
            model.pvList.add(new PvModel(data.pvCacheData.pv6Volt.getValue(), data.pvCacheData.pv6Curr.getValue(), data.pvCacheData.pv6Power.getValue()));
        if (param.getPvNum() >= 7)
            model.pvList.add(new PvModel(data.pvCacheData.pv7Volt.getValue(), data.pvCacheData.pv7Curr.getValue(), data.pvCacheData.pv7Power.getValue()));
        if (param.getPvNum() >= 8)
            model.pvList.add(new PvModel(data.pvCacheData.pv8Volt.getValue(), data.pvCacheData.pv8Curr.getValue(), data.pvCacheData.pv8Power.getValue()));

        model.showDeviceBatteryInfo = true;
        model.batPower = data.batteryCacheData.batPower.getValue();
        model.batSoc = data.batteryCacheData.batEnergyPercent.getValue();
        // BatteryCacheData turns the stored direction code into display text.
        model.batDirection = BatteryCacheData.getBatDirectionString(data.batteryCacheData.batDirection.getValue());

        model.showDeviceGridInfo = true;
        // The grid total comes from the power block, while per-phase grid power comes from the
        // separate grid reply.
        model.totalGridPower = data.gridCacheData.totalPower.getValue();
        model.rGridVolt = data.gridCacheData.rGridVolt.getValue();
        model.rGridCurr = data.gridCacheData.rGridCurr.getValue();
        model.rGridPower = data.gridCacheData.rGridPower.getValue();
        model.rGridFreq = data.gridCacheData.rGridFreq.getValue();

        model.sGridVolt = data.gridCacheData.sGridVolt.getValue();
        model.sGridCurr = data.gridCacheData.sGridCurr.getValue();
        model.sGridPower = data.gridCacheData.sGridPower.getValue();
        model.sGridFreq = data.gridCacheData.sGridFreq.getValue();

        model.tGridVolt = data.gridCacheData.tGridVolt.getValue();
        model.tGridCurr = data.gridCacheData.tGridCurr.getValue();
        model.tGridPower = data.gridCacheData.tGridPower.getValue();
        model.tGridFreq = data.gridCacheData.tGridFreq.getValue();

        model.showDeviceLoadInfo = true;
        // Total load power comes from the power block and is set in every mode. Only the per-phase
        // output values depend on the off-grid load read.
        model.totalLoadPower = data.loadCacheData.totalPower.getValue();
        if (!param.isEmsDiagnosis()) {
            model.rOutVolt = data.loadCacheData.rOutVolt.getValue();
            model.rOutCurr = data.loadCacheData.rOutCurr.getValue();
            model.rOutPower = data.loadCacheData.rOutPowerWatt.getValue();
            model.rOutFreq = data.loadCacheData.rOutFreq.getValue();

            model.sOutVolt = data.loadCacheData.sOutVolt.getValue();
            model.sOutCurr = data.loadCacheData.sOutCurr.getValue();
            model.sOutPower = data.loadCacheData.sOutPowerWatt.getValue();
            model.sOutFreq = data.loadCacheData.sOutFreq.getValue();

            model.tOutVolt = data.loadCacheData.tOutVolt.getValue();
            model.tOutCurr = data.loadCacheData.tOutCurr.getValue();
            model.tOutPower = data.loadCacheData.tOutPowerWatt.getValue();
            model.tOutFreq = data.loadCacheData.tOutFreq.getValue();
        }
    }
}
