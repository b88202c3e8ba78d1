/*
 * Polls a hybrid inverter for PV, battery, grid, meter, load and communication-module data and
 * turns the replies into a display bean. getReadCmdList queues a function-flag read, a
 * parallel-mode read, six Modbus register blocks and an AT query to the module, each tagged with a
 * key. parseReceiveReadData matches each reply by key and decodes it into the shared
 * RealDataCache. The function-flag reply can call changeCurrMp on the battery cache. setRealData
 * copies cached display values into a RealDataBean, derives two phase currents, and reflects only
 * replies already parsed.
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

public class Hs2RealData extends BaseRealDataMethod<RealDataCache> {

    public Hs2RealData(DiagnosisParam param) {
        super(param);
    }

    /**
     * Keys must match the strings tested in parseReceiveReadData. The parallel-mode read is a
     * literal command string rather than one built by readCmd. The module query goes out as an AT
     * command through SendDataBean.at, not as Modbus. The 52-register meter read is cut at fixed
     * offsets, so changing its count changes what every offset in the meter branch points to.
     */
    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //功能标志
        list.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(param.deviceTypeCode)));
        //获取并口模式
        list.add(new SendDataBean("real_data_hs2_parallel", "010336610003"));
        //PV数据
        list.add(new SendDataBean("real_data_hs2_pv", ModbusCmdFactory.readCmd("4071", 12)));
        //电池数据
        list.add(new SendDataBean("real_data_hs2_battery", ModbusCmdFactory.readCmd("4069", 7)));
        //电网数据
        list.add(new SendDataBean("real_data_hs2_grid", ModbusCmdFactory.readCmd("4031", 21)));
        //CT+pv数据
        list.add(new SendDataBean("real_data_hs2_meter", ModbusCmdFactory.readCmd("A038", 52)));
        //并离网
        list.add(new SendDataBean("real_data_hs2_load_on_grid", ModbusCmdFactory.readCmd("408D", 8)));
        //离网
        list.add(new SendDataBean("real_data_hs2_load_off_grid", ModbusCmdFactory.readCmd("4055", 18)));
        //读取模块信号
        list.add(SendDataBean.at("real_data_hs2_module", "0AT+SINFO?"));
        return list;
    }

    /**
     * Register data starts after the six-hex-character Modbus header, and each register is four
     * hex characters, so offset = 6 + 4 × register index. The meter reply is read as two blocks of
     * 23 registers: grid-side from offset 6 and PV-side from offset 98, since (98 - 6) / 4 = 23.
     * In each block only the volts and currents at indices 5, 6, 11, 12, 17 and 18 are kept.
     * Registers 46 to 51, at offsets 190 to 214, then supply the leading four hex digits of the
     * six meter power values.
     */
    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, RealDataCache cacheData) {
        if ("real_data_hs2_parallel".equals(receiveDataBean.getFunKey())) {
            // Slice (14,18) is the third register of the reply; any value other than 0 marks the
            // inverter as parallel. Integer.parseInt is given no radix here, so the four
            // characters are read as decimal digits.
            cacheData.isParallel = Integer.parseInt(receiveDataBean.getData().substring(14, 18)) != 0;
        } else if ("real_data_hs2_pv".equals(receiveDataBean.getFunKey())) {
            // Twelve targets match the twelve PV registers from 0x4071: volts, current and power
            // for each of four strings.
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
        } else if ("real_data_hs2_battery".equals(receiveDataBean.getFunKey())) {
            // Seven targets cover registers 0x4069 to 0x406F. The last of them, SOC, is the same
            // register Hs2EmsRealData reads on its own.
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.batteryCacheData.batVolt,
                    cacheData.batteryCacheData.batCurr,
                    cacheData.batteryCacheData.batControllerCurr1,
                    cacheData.batteryCacheData.batControllerCurr2,
                    cacheData.batteryCacheData.batPower,
                    cacheData.batteryCacheData.batTempC,
                    cacheData.batteryCacheData.batEnergyPercent);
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
        } else if ("real_data_hs2_meter".equals(receiveDataBean.getFunKey())) {
            // 电网数据
            parasStringData(receiveDataBean.getData().substring(6),
                    null,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterAVolt1,
                    cacheData.meterCacheData.meterACurr1,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterAVolt2,
                    cacheData.meterCacheData.meterACurr2,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterAVolt3,
                    cacheData.meterCacheData.meterACurr3,
                    null,
                    null,
                    null,
                    null);
            //pv电压
            parasStringData(receiveDataBean.getData().substring(98),
                    null,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterBVolt1,
                    cacheData.meterCacheData.meterBCurr1,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterBVolt2,
                    cacheData.meterCacheData.meterBCurr2,
                    null,
                    null,
                    null,
                    null,
                    cacheData.meterCacheData.meterBVolt3,
                    cacheData.meterCacheData.meterBCurr3,
                    null,
                    null,
                    null,
                    null);
            //电网功率
            cacheData.meterCacheData.meterAPower1.setHexValue(receiveDataBean.getData().substring(190, 194)
                    + receiveDataBean.getData().substring(34, 38));
            // The first meter power joined register 46 (offset 190) with register 7 (offset 34), a
            // null slot of the grid-side block. This one joins register 47 with register 13
            // (offset 58). The next joins register 48 with register 18 (offset 78). Each result is
            // eight hex characters, tail register first.
            cacheData.meterCacheData.meterAPower2.setHexValue(receiveDataBean.getData().substring(194, 198)
                    + receiveDataBean.getData().substring(58, 62));
            cacheData.meterCacheData.meterAPower3.setHexValue(receiveDataBean.getData().substring(198, 202)
                    + receiveDataBean.getData().substring(78, 82));

            //pv功率
            cacheData.meterCacheData.meterBPower1.setHexValue(receiveDataBean.getData().substring(202, 206)
                    + receiveDataBean.getData().substring(126, 130));
            // PV-side powers follow the same pattern in the second block. The first joined
            // register 49 with register 30 (offset 126), this one joins register 50 with register
            // 36 (offset 150), and the next joins register 51 with register 41 (offset 170).
            cacheData.meterCacheData.meterBPower2.setHexValue(receiveDataBean.getData().substring(206, 210)
                    + receiveDataBean.getData().substring(150, 154));
            cacheData.meterCacheData.meterBPower3.setHexValue(receiveDataBean.getData().substring(210, 214)
                    + receiveDataBean.getData().substring(170, 174));


        } else if ("real_data_hs2_load_on_grid".equals(receiveDataBean.getFunKey())) {
            // Eight targets match the eight on-grid load registers from 0x408D. The S and T phases
            // carry only volts and watts, which is why setRealData derives their currents.
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.loadCacheData.rOnGridOutVolt,
                    cacheData.loadCacheData.rOnGridOutCurr,
                    cacheData.loadCacheData.rOnGridOutFreq,
                    cacheData.loadCacheData.rOnGridOutPowerWatt,
                    cacheData.loadCacheData.sOnGridOutVolt,
                    cacheData.loadCacheData.sOnGridOutPowerWatt,
                    cacheData.loadCacheData.tOnGridOutVolt,
                    cacheData.loadCacheData.tOnGridOutPowerWatt);
        } else if ("real_data_hs2_load_off_grid".equals(receiveDataBean.getFunKey())) {
            // Eighteen targets match the registers from 0x4055, six per phase: volts, current,
            // frequency, Dvi, watts and VA.
            parasStringData(receiveDataBean.getData().substring(6),
                    cacheData.loadCacheData.rOutVolt,
                    cacheData.loadCacheData.rOutCurr,
                    cacheData.loadCacheData.rOutFreq,
                    cacheData.loadCacheData.rOutDvi,
                    cacheData.loadCacheData.rOutPowerWatt,
                    cacheData.loadCacheData.rOutPowerVA,
                    cacheData.loadCacheData.sOutVolt,
                    cacheData.loadCacheData.sOutCurr,
                    cacheData.loadCacheData.sOutFreq,
                    cacheData.loadCacheData.sOutDvi,
                    cacheData.loadCacheData.sOutPowerWatt,
                    cacheData.loadCacheData.sOutPowerVA,
                    cacheData.loadCacheData.tOutVolt,
                    cacheData.loadCacheData.tOutCurr,
                    cacheData.loadCacheData.tOutFreq,
                    cacheData.loadCacheData.tOutDvi,
                    cacheData.loadCacheData.tOutPowerWatt,
                    cacheData.loadCacheData.tOutPowerVA);
        } else if ("real_data_hs2_module".equals(receiveDataBean.getFunKey())) {
            // The module's AT reply holds its JSON after the 0JSON= marker; that text is extracted
            // here and decoded with Gson into BluFiMainInfo.
            String jsonStr = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            BluFiMainInfo bluFiMainInfo = new Gson().fromJson(jsonStr, new TypeToken<BluFiMainInfo>() {
            }.getType());
            // The signal parsed here is what setRealData later reads back with getModuleSignal.
            cacheData.moduleCacheData.parseSignalData(bluFiMainInfo, true);
        } else if (BleStoreParam.getFunFlagMainMenu().equals(receiveDataBean.getFunKey())) {
            // Register 1 of the function-flag reply, slice (10,14), is parsed as hex. When
            // StoreFunFlagUtils reports support for that flag word, changeCurrMp(1) is applied to
            // the battery cache.
            if (StoreFunFlagUtils.isSupportBatteryCurrMp1(Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16))) {
                cacheData.batteryCacheData.changeCurrMp(1);
            }
        }
    }

    /**
     * Every copied field uses getDisplayValue. The derived S and T on-grid currents instead read
     * raw getValue strings, because those must parse as numbers.
     */
    @Override
    protected void setRealData(RealDataBean realDataBean) {
        realDataBean.deviceTypeCode = param.deviceTypeCode;
        realDataBean.isParallel = data.isParallel;

        realDataBean.moduleSignal = data.moduleCacheData.getModuleSignal();

        // Clearing first keeps repeated calls from duplicating entries. One PvModel is added per
        // string up to four, and none when getPvNum is 0 or less.
        realDataBean.pvList.clear();
        if (param.getPvNum() >= 1) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv1Volt.getDisplayValue(),
                    data.pvCacheData.pv1Curr.getDisplayValue(),
                    data.pvCacheData.pv1Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 2) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv2Volt.getDisplayValue(),
                    data.pvCacheData.pv2Curr.getDisplayValue(),
                    data.pvCacheData.pv2Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 3) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv3Volt.getDisplayValue(),
                    data.pvCacheData.pv3Curr.getDisplayValue(),
                    data.pvCacheData.pv3Power.getDisplayValue()));
        }
        if (param.getPvNum() >= 4) {
            realDataBean.pvList.add(new PvModel(
                    data.pvCacheData.pv4Volt.getDisplayValue(),
                    data.pvCacheData.pv4Curr.getDisplayValue(),
                    data.pvCacheData.pv4Power.getDisplayValue()));
        }
        //电池
        realDataBean.batVolt = data.batteryCacheData.batVolt.getDisplayValue();
        realDataBean.batCurrent = data.batteryCacheData.batCurr.getDisplayValue();
        realDataBean.batPower = data.batteryCacheData.batPower.getDisplayValue();
        realDataBean.batTemp = data.batteryCacheData.batTempC.getDisplayValue();
        realDataBean.batSoc = data.batteryCacheData.batEnergyPercent.getDisplayValue();
        //电网
        realDataBean.rGridVolt = data.gridCacheData.rGridVolt.getDisplayValue();
        realDataBean.rGridCurr = data.gridCacheData.rGridCurr.getDisplayValue();
        realDataBean.rGridPower = data.gridCacheData.rGridPower.getDisplayValue();
        realDataBean.sGridVolt = data.gridCacheData.sGridVolt.getDisplayValue();
        realDataBean.sGridCurr = data.gridCacheData.sGridCurr.getDisplayValue();
        realDataBean.sGridPower = data.gridCacheData.sGridPower.getDisplayValue();
        realDataBean.tGridVolt = data.gridCacheData.tGridVolt.getDisplayValue();
        realDataBean.tGridCurr = data.gridCacheData.tGridCurr.getDisplayValue();
        realDataBean.tGridPower = data.gridCacheData.tGridPower.getDisplayValue();
        //离网
        realDataBean.rOutVolt = data.loadCacheData.rOutVolt.getDisplayValue();
        realDataBean.rOutCurr = data.loadCacheData.rOutCurr.getDisplayValue();
        realDataBean.rOutPower = data.loadCacheData.rOutPowerWatt.getDisplayValue();
        realDataBean.sOutVolt = data.loadCacheData.sOutVolt.getDisplayValue();
        realDataBean.sOutCurr = data.loadCacheData.sOutCurr.getDisplayValue();
        realDataBean.sOutPower = data.loadCacheData.sOutPowerWatt.getDisplayValue();
        realDataBean.tOutVolt = data.loadCacheData.tOutVolt.getDisplayValue();
        realDataBean.tOutCurr = data.loadCacheData.tOutCurr.getDisplayValue();
        realDataBean.tOutPower = data.loadCacheData.tOutPowerWatt.getDisplayValue();
        //并离网
        realDataBean.rOnGridOutVolt = data.loadCacheData.rOnGridOutVolt.getDisplayValue();
        realDataBean.rOnGridOutCurr = data.loadCacheData.rOnGridOutCurr.getDisplayValue();
        realDataBean.rOnGridOutPower = data.loadCacheData.rOnGridOutPowerWatt.getDisplayValue();
        realDataBean.sOnGridOutVolt = data.loadCacheData.sOnGridOutVolt.getDisplayValue();
        realDataBean.sOnGridOutPower = data.loadCacheData.sOnGridOutPowerWatt.getDisplayValue();
        realDataBean.tOnGridOutVolt = data.loadCacheData.tOnGridOutVolt.getDisplayValue();
        realDataBean.tOnGridOutPower = data.loadCacheData.tOnGridOutPowerWatt.getDisplayValue();
        //计算电流
        try {
            // S and T on-grid currents are not read from the device, so each is computed as power
            // divided by voltage. Locale.US gives two decimals with a dot separator; for example,
            // 2300 W over 230 V gives 10.00A.
            realDataBean.sOnGridOutCurr = String.format(Locale.US, "%.2fA", Double.parseDouble(data.loadCacheData.sOnGridOutPowerWatt.getValue()) / Double.parseDouble(data.loadCacheData.sOnGridOutVolt.getValue()));
            realDataBean.tOnGridOutCurr = String.format(Locale.US, "%.2fA", Double.parseDouble(data.loadCacheData.tOnGridOutPowerWatt.getValue()) / Double.parseDouble(data.loadCacheData.tOnGridOutVolt.getValue()));
        } catch (Exception e) {
            // A value that won't parse as a number lands here, and both phases are set to 0A even
            // if only one of them failed.
            realDataBean.sOnGridOutCurr = "0A";
            realDataBean.tOnGridOutCurr = "0A";
        }
        //电表
        realDataBean.gridMeterVolt1 = data.meterCacheData.meterAVolt1.getDisplayValue();
        // Meter A fields fill the grid meter entries and meter B fields the PV meter entries,
        // matching the grid-side and PV-side halves of the 0xA038 block.
        realDataBean.gridMeterCurr1 = data.meterCacheData.meterACurr1.getDisplayValue();
        realDataBean.gridMeterPower1 = data.meterCacheData.meterAPower1.getDisplayValue();
        realDataBean.gridMeterVolt2 = data.meterCacheData.meterAVolt2.getDisplayValue();
        realDataBean.gridMeterCurr2 = data.meterCacheData.meterACurr2.getDisplayValue();
        realDataBean.gridMeterPower2 = data.meterCacheData.meterAPower2.getDisplayValue();
        realDataBean.gridMeterVolt3 = data.meterCacheData.meterAVolt3.getDisplayValue();
        realDataBean.gridMeterCurr3 = data.meterCacheData.meterACurr3.getDisplayValue();
        realDataBean.gridMeterPower3 = data.meterCacheData.meterAPower3.getDisplayValue();
        realDataBean.pvMeterVolt1 = data.meterCacheData.meterBVolt1.getDisplayValue();
        realDataBean.pvMeterCurr1 = data.meterCacheData.meterBCurr1.getDisplayValue();
        realDataBean.pvMeterPower1 = data.meterCacheData.meterBPower1.getDisplayValue();
        realDataBean.pvMeterVolt2 = data.meterCacheData.meterBVolt2.getDisplayValue();
        realDataBean.pvMeterCurr2 = data.meterCacheData.meterBCurr2.getDisplayValue();
        realDataBean.pvMeterPower2 = data.meterCacheData.meterBPower2.getDisplayValue();
        realDataBean.pvMeterVolt3 = data.meterCacheData.meterBVolt3.getDisplayValue();
        realDataBean.pvMeterCurr3 = data.meterCacheData.meterBCurr3.getDisplayValue();
        realDataBean.pvMeterPower3 = data.meterCacheData.meterBPower3.getDisplayValue();
    }
}
