/*
 * Collects live inverter readings for diagnosis. It builds a batch of requests: two feature-flag
 * queries, a set of Modbus register reads and one AT query. Each reply is decoded into a shared
 * RealDataCache, chosen by the function key the request was built with. getReadCmdList and
 * parseReceiveReadData must therefore use the same key strings, since replies are matched only on
 * those keys. The two flag replies change how battery current is scaled in the cache, and they are
 * listed before the register reads. setRealData then copies the cache's display strings into a
 * RealDataBean, working out the S and T on-grid currents from power and voltage.
 */
package com.norverio.connection.diagnosis_new.data.real_data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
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
import java.util.Locale;

/**
 * Fills a RealDataCache. The inherited param supplies the device type code and the number of PV
 * strings.
 */
public class H2_15_30RealData extends BaseRealDataMethod<RealDataCache> {
    public H2_15_30RealData(DiagnosisParam param) {
        super(param);
    }

    /**
     * Each entry pairs a function key with a request. ModbusCmdFactory.readCmd takes a hex start
     * register and a register count. Each count here must equal the number of targets the matching
     * branch of parseReceiveReadData passes, because that branch slices the reply at four hex
     * characters per register.
     */
    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_FUN_FLAG));
        // This request is written as a literal hex frame rather than built by ModbusCmdFactory.
        // Its reply is read only for the parallel flag.
        list.add(new SendDataBean("real_data_hs2_parallel", "010336610003"));
        // 0xc is 12 registers: voltage, current and power for each of four PV strings, in that
        // order.
        list.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 0xc)));
        list.add(new SendDataBean("real_data_hs2_battery", ModbusCmdFactory.readCmd("4069", 0x7)));
        list.add(new SendDataBean("real_data_hs2_battery2", ModbusCmdFactory.readCmd("5101", 0x6)));
        // 0x15 is 21 registers, seven per phase in R, S, T order. Within each phase, only voltage,
        // current and the fifth register (power) are kept.
        list.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 0x15)));
        // 0x34 is 52 registers: 23 for meter A, then 23 for meter B, then six high words used for
        // the meter power values.
        list.add(new SendDataBean("real_data_hs2_meter", ModbusCmdFactory.readCmd("A038", 0x34)));
        list.add(new SendDataBean("real_data_hs2_load_on_grid", ModbusCmdFactory.readCmd("408D", 0x8)));
        list.add(new SendDataBean("real_data_hs2_load_off_grid", ModbusCmdFactory.readCmd("4055", 0x12)));
        // This AT query is answered with JSON text rather than register data; the module branch
        // below parses it.
        list.add(SendDataBean.at("real_data_hs2_module", "0AT+SINFO?"));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, RealDataCache realDataCache) {
        if ("real_data_hs2_parallel".equals(receiveDataBean.getFunKey())) {
            // Characters 14 to 18 are the third register. They are parsed in radix 10, and any
            // non-zero value marks the system as parallel.
            realDataCache.isParallel = Integer.parseInt(receiveDataBean.getData().substring(14, 18)) != 0;
        } else if ("real_data_hs2_pv".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), realDataCache.pvCacheData.pv1Volt, realDataCache.pvCacheData.pv1Curr, realDataCache.pvCacheData.pv1Power, realDataCache.pvCacheData.pv2Volt, realDataCache.pvCacheData.pv2Curr, realDataCache.pvCacheData.pv2Power, realDataCache.pvCacheData.pv3Volt, realDataCache.pvCacheData.pv3Curr, realDataCache.pvCacheData.pv3Power, realDataCache.pvCacheData.pv4Volt, realDataCache.pvCacheData.pv4Curr, realDataCache.pvCacheData.pv4Power);
        } else if ("real_data_hs2_battery".equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), realDataCache.batteryCacheData.batVolt, realDataCache.batteryCacheData.batCurr, realDataCache.batteryCacheData.batControllerCurr1, realDataCache.batteryCacheData.batControllerCurr2, realDataCache.batteryCacheData.batPower, realDataCache.batteryCacheData.batTempC, realDataCache.batteryCacheData.batEnergyPercent);
        } else if ("real_data_hs2_battery2".equals(receiveDataBean.getFunKey())) {
            // Six registers. Power takes two registers (eight characters, 6 to 14), then voltage,
            // current, SOC and temperature take one each. The last slice ends at 30 = 6 + 6 × 4.
            realDataCache.batteryCacheData.batPower2.setHexValue(receiveDataBean.getData().substring(6, 14));
            realDataCache.batteryCacheData.batVolt2.setHexValue(receiveDataBean.getData().substring(14, 18));
            realDataCache.batteryCacheData.batCurr2.setHexValue(receiveDataBean.getData().substring(18, 22));
            realDataCache.batteryCacheData.batEnergyPercent2.setHexValue(receiveDataBean.getData().substring(22, 26));
            realDataCache.batteryCacheData.batTempC2.setHexValue(receiveDataBean.getData().substring(26, 30));
        } else if ("real_data_hs2_grid".equals(receiveDataBean.getFunKey())) {
            // Each argument position stands for one register, and a null position consumes its
            // register without storing it. Adding a field means replacing a null, not inserting an
            // argument; otherwise every later register shifts.
            parasStringData(receiveDataBean.getData().substring(6), realDataCache.gridCacheData.rGridVolt, realDataCache.gridCacheData.rGridCurr, null, null, realDataCache.gridCacheData.rGridPower, null, null, realDataCache.gridCacheData.sGridVolt, realDataCache.gridCacheData.sGridCurr, null, null, realDataCache.gridCacheData.sGridPower, null, null, realDataCache.gridCacheData.tGridVolt, realDataCache.gridCacheData.tGridCurr, null, null, realDataCache.gridCacheData.tGridPower, null, null);
        } else if ("real_data_hs2_meter".equals(receiveDataBean.getFunKey())) {
            // The first call covers meter A's 23 registers. The next call starts at 98 = 6 + 23 ×
            // 4, which is the start of meter B's block.
            parasStringData(receiveDataBean.getData().substring(6), null, null, null, null, null, realDataCache.meterCacheData.meterAVolt1, realDataCache.meterCacheData.meterACurr1, null, null, null, null, realDataCache.meterCacheData.meterAVolt2, realDataCache.meterCacheData.meterACurr2, null, null, null, null, realDataCache.meterCacheData.meterAVolt3, realDataCache.meterCacheData.meterACurr3, null, null, null, null);
            parasStringData(receiveDataBean.getData().substring(98), null, null, null, null, null, realDataCache.meterCacheData.meterBVolt1, realDataCache.meterCacheData.meterBCurr1, null, null, null, null, realDataCache.meterCacheData.meterBVolt2, realDataCache.meterCacheData.meterBCurr2, null, null, null, null, realDataCache.meterCacheData.meterBVolt3, realDataCache.meterCacheData.meterBCurr3, null, null, null, null);
            // Each power value is 32 bits: a high word from the tail registers plus a low word
            // from inside the meter block. For meterAPower1, the high word is register 46 (190 = 6
            // + 46 × 4) and the low word is register 7 (34 = 6 + 7 × 4), giving eight hex
            // characters.
            realDataCache.meterCacheData.meterAPower1.setHexValue(receiveDataBean.getData().substring(190, 194) + receiveDataBean.getData().substring(34, 38));
            realDataCache.meterCacheData.meterAPower2.setHexValue(receiveDataBean.getData().substring(194, 198) + receiveDataBean.getData().substring(58, 62));
            realDataCache.meterCacheData.meterAPower3.setHexValue(receiveDataBean.getData().substring(198, 202) + receiveDataBean.getData().substring(78, 82));
            realDataCache.meterCacheData.meterBPower1.setHexValue(receiveDataBean.getData().substring(202, 206) + receiveDataBean.getData().substring(126, 130));
            realDataCache.meterCacheData.meterBPower2.setHexValue(receiveDataBean.getData().substring(206, 210) + receiveDataBean.getData().substring(150, 154));
            realDataCache.meterCacheData.meterBPower3.setHexValue(receiveDataBean.getData().substring(210, 214) + receiveDataBean.getData().substring(170, 174));
        } else if ("real_data_hs2_load_on_grid".equals(receiveDataBean.getFunKey())) {
            // Eight registers. S and T have no current register in this reply, so setRealData
            // computes their currents.
            parasStringData(receiveDataBean.getData().substring(6), realDataCache.loadCacheData.rOnGridOutVolt, realDataCache.loadCacheData.rOnGridOutCurr, realDataCache.loadCacheData.rOnGridOutFreq, realDataCache.loadCacheData.rOnGridOutPowerWatt, realDataCache.loadCacheData.sOnGridOutVolt, realDataCache.loadCacheData.sOnGridOutPowerWatt, realDataCache.loadCacheData.tOnGridOutVolt, realDataCache.loadCacheData.tOnGridOutPowerWatt);
        } else if ("real_data_hs2_load_off_grid".equals(receiveDataBean.getFunKey())) {
            // 18 registers, six per phase: voltage, current, frequency, the Dvi value, power in
            // watts, then power in VA.
            parasStringData(receiveDataBean.getData().substring(6), realDataCache.loadCacheData.rOutVolt, realDataCache.loadCacheData.rOutCurr, realDataCache.loadCacheData.rOutFreq, realDataCache.loadCacheData.rOutDvi, realDataCache.loadCacheData.rOutPowerWatt, realDataCache.loadCacheData.rOutPowerVA, realDataCache.loadCacheData.sOutVolt, realDataCache.loadCacheData.sOutCurr, realDataCache.loadCacheData.sOutFreq, realDataCache.loadCacheData.sOutDvi, realDataCache.loadCacheData.sOutPowerWatt, realDataCache.loadCacheData.sOutPowerVA, realDataCache.loadCacheData.tOutVolt, realDataCache.loadCacheData.tOutCurr, realDataCache.loadCacheData.tOutFreq, realDataCache.loadCacheData.tOutDvi, realDataCache.loadCacheData.tOutPowerWatt, realDataCache.loadCacheData.tOutPowerVA);
        } else if ("real_data_hs2_module".equals(receiveDataBean.getFunKey())) {
            // The marker and the raw reply go to BluFiUtils to get the JSON text. Gson then maps
            // that text onto BluFiMainInfo, and the result updates the module signal data.
            String moduleJson = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            BluFiMainInfo moduleDataBean = new Gson().fromJson(moduleJson, new TypeToken<BluFiMainInfo>() {
            }.getType());
            realDataCache.moduleCacheData.parseSignalData(moduleDataBean, true);
        } else if (BleStoreParam.getFunFlagMainMenu().equals(receiveDataBean.getFunKey())) {
            // The flag word is the second register (characters 10 to 14), parsed as hex. When
            // StoreFunFlagUtils reports support, the first battery's current takes multiplier mode
            // 1.
            int flag = Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16);
            if (StoreFunFlagUtils.isSupportBatteryCurrMp1(flag)) {
                realDataCache.batteryCacheData.changeCurrMp(1);
            }
        } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_FUN_FLAG.equals(receiveDataBean.getFunKey())) {
            // The first register of the battery-group flag reply controls the second battery's
            // current, which is read from register 5101, through changeCurr2Mp.
            int flag = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            if (StoreFunFlagUtils.is5100SupportBatteryCurrMp1(flag)) {
                realDataCache.batteryCacheData.changeCurr2Mp(1);
            }
        }
    }

    @Override
    protected void setRealData(RealDataBean realData) {
        realData.deviceTypeCode = param.deviceTypeCode;
        realData.isParallel = data.isParallel;
        realData.moduleSignal = data.moduleCacheData.getModuleSignal();
        realData.pvList.clear();
        // One PvModel is added for each configured PV string. A count above four still gives four
        // entries, and a count of zero or less leaves the list empty.
        if (param.getPvNum() >= 1) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv1Volt.getDisplayValue(), data.pvCacheData.pv1Curr.getDisplayValue(), data.pvCacheData.pv1Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 2) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv2Volt.getDisplayValue(), data.pvCacheData.pv2Curr.getDisplayValue(), data.pvCacheData.pv2Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 3) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv3Volt.getDisplayValue(), data.pvCacheData.pv3Curr.getDisplayValue(), data.pvCacheData.pv3Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 4) {
            realData.pvList.add(new PvModel(data.pvCacheData.pv4Volt.getDisplayValue(), data.pvCacheData.pv4Curr.getDisplayValue(), data.pvCacheData.pv4Power.getDisplayValue()));
        }
        realData.batVolt = data.batteryCacheData.batVolt.getDisplayValue();
        realData.batCurrent = data.batteryCacheData.batCurr.getDisplayValue();
        realData.batPower = data.batteryCacheData.batPower.getDisplayValue();
        realData.batTemp = data.batteryCacheData.batTempC.getDisplayValue();
        realData.batSoc = data.batteryCacheData.batEnergyPercent.getDisplayValue();
        // Always true for this device, so the screen shows the second battery values filled in
        // below.
        realData.isMultiBattery = true;
        realData.batVolt2 = data.batteryCacheData.batVolt2.getDisplayValue();
        realData.batCurrent2 = data.batteryCacheData.batCurr2.getDisplayValue();
        realData.batPower2 = data.batteryCacheData.batPower2.getDisplayValue();
        realData.batTemp2 = data.batteryCacheData.batTempC2.getDisplayValue();
        realData.batSoc2 = data.batteryCacheData.batEnergyPercent2.getDisplayValue();
        realData.rGridVolt = data.gridCacheData.rGridVolt.getDisplayValue();
        realData.rGridCurr = data.gridCacheData.rGridCurr.getDisplayValue();
        realData.rGridPower = data.gridCacheData.rGridPower.getDisplayValue();
        realData.sGridVolt = data.gridCacheData.sGridVolt.getDisplayValue();
        realData.sGridCurr = data.gridCacheData.sGridCurr.getDisplayValue();
        realData.sGridPower = data.gridCacheData.sGridPower.getDisplayValue();
        realData.tGridVolt = data.gridCacheData.tGridVolt.getDisplayValue();
        realData.tGridCurr = data.gridCacheData.tGridCurr.getDisplayValue();
        realData.tGridPower = data.gridCacheData.tGridPower.getDisplayValue();
        realData.rOutVolt = data.loadCacheData.rOutVolt.getDisplayValue();
        realData.rOutCurr = data.loadCacheData.rOutCurr.getDisplayValue();
        realData.rOutPower = data.loadCacheData.rOutPowerWatt.getDisplayValue();
        realData.sOutVolt = data.loadCacheData.sOutVolt.getDisplayValue();
        realData.sOutCurr = data.loadCacheData.sOutCurr.getDisplayValue();
        realData.sOutPower = data.loadCacheData.sOutPowerWatt.getDisplayValue();
        realData.tOutVolt = data.loadCacheData.tOutVolt.getDisplayValue();
        realData.tOutCurr = data.loadCacheData.tOutCurr.getDisplayValue();
        realData.tOutPower = data.loadCacheData.tOutPowerWatt.getDisplayValue();
        realData.rOnGridOutVolt = data.loadCacheData.rOnGridOutVolt.getDisplayValue();
        realData.rOnGridOutCurr = data.loadCacheData.rOnGridOutCurr.getDisplayValue();
        realData.rOnGridOutPower = data.loadCacheData.rOnGridOutPowerWatt.getDisplayValue();
        realData.sOnGridOutVolt = data.loadCacheData.sOnGridOutVolt.getDisplayValue();
        realData.sOnGridOutPower = data.loadCacheData.sOnGridOutPowerWatt.getDisplayValue();
        realData.tOnGridOutVolt = data.loadCacheData.tOnGridOutVolt.getDisplayValue();
        realData.tOnGridOutPower = data.loadCacheData.tOnGridOutPowerWatt.getDisplayValue();

        // Current is power divided by voltage, using the raw getValue strings rather than display
        // strings. For example, 2300 and 230 give "10.00A". Locale.US keeps the decimal separator
        // a dot.
        try {
            realData.sOnGridOutCurr = String.format(Locale.US, "%.2fA", Double.parseDouble(data.loadCacheData.sOnGridOutPowerWatt.getValue()) / Double.parseDouble(data.loadCacheData.sOnGridOutVolt.getValue()));
            realData.tOnGridOutCurr = String.format(Locale.US, "%.2fA", Double.parseDouble(data.loadCacheData.tOnGridOutPowerWatt.getValue()) / Double.parseDouble(data.loadCacheData.tOnGridOutVolt.getValue()));
        } catch (Exception exception) {
            realData.sOnGridOutCurr = "0A";
            realData.tOnGridOutCurr = "0A";
        }

        //电表
        realData.gridMeterVolt1 = data.meterCacheData.meterAVolt1.getDisplayValue();
        // Meter A, the first block of the meter reply, fills the three grid meter phases.
        realData.gridMeterCurr1 = data.meterCacheData.meterACurr1.getDisplayValue();
        realData.gridMeterPower1 = data.meterCacheData.meterAPower1.getDisplayValue();

        realData.gridMeterVolt2 = data.meterCacheData.meterAVolt2.getDisplayValue();
        realData.gridMeterCurr2 = data.meterCacheData.meterACurr2.getDisplayValue();
        realData.gridMeterPower2 = data.meterCacheData.meterAPower2.getDisplayValue();

        realData.gridMeterVolt3 = data.meterCacheData.meterAVolt3.getDisplayValue();
        realData.gridMeterCurr3 = data.meterCacheData.meterACurr3.getDisplayValue();
        realData.gridMeterPower3 = data.meterCacheData.meterAPower3.getDisplayValue();

        //Pv表
        realData.pvMeterVolt1 = data.meterCacheData.meterBVolt1.getDisplayValue();
        // Meter B, the second block of the meter reply, fills the three PV meter phases.
        realData.pvMeterCurr1 = data.meterCacheData.meterBCurr1.getDisplayValue();
        realData.pvMeterPower1 = data.meterCacheData.meterBPower1.getDisplayValue();

        realData.pvMeterVolt2 = data.meterCacheData.meterBVolt2.getDisplayValue();
        realData.pvMeterCurr2 = data.meterCacheData.meterBCurr2.getDisplayValue();
        realData.pvMeterPower2 = data.meterCacheData.meterBPower2.getDisplayValue();

        realData.pvMeterVolt3 = data.meterCacheData.meterBVolt3.getDisplayValue();
        realData.pvMeterCurr3 = data.meterCacheData.meterBCurr3.getDisplayValue();
        realData.pvMeterPower3 = data.meterCacheData.meterBPower3.getDisplayValue();
    }

}
