/*
 * Holds the live readings shown for an EMS site. These cover per-phase values for a grid meter and
 * a PV meter, register reads for each inverter kept in a map by serial number, generator values
 * for three phases, and parallel-system totals. Each reading is a preconfigured holder, either a
 * data id with a label and unit or a register address with read options, which other code fills
 * and displays. The config given through setParam and setDevices drives isShowDiesel and the meter
 * serial lookups, and these return false or an empty string until it is set. Online checks are
 * delegated to the shared meter check helper. Building an instance resolves string resources
 * through ActivityUtils.getTopActivity(), so it must happen while an activity is available.
 */
package com.norverio.connection.diagnosis_new.data;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterCheckHelper;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.sep.meter.business.EManagerBusinessMeterInfoModel;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EMS实时数据缓存
 */
public class EmsRealDataCache {

    /**
     * Data ids for one meter's per-phase readings; gridMeterInfo and pvMeterInfo each hold their
     * own instance. Every field resolves its label from the top activity when the instance is
     * built. The three phases share one label per quantity, so only the field, not the label,
     * tells which phase a value belongs to.
     */
    public static final class MeterInfo {
        /**
         * L1相功率
         */
        public DataIdBean.IdBean powerL1 = DataIdBean.IdBean.Builder.aIdBean("11").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
        /**
         * L1相电压
         */
        public DataIdBean.IdBean voltL1 = DataIdBean.IdBean.Builder.aIdBean("4").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
        /**
         * L1相电流
         */
        public DataIdBean.IdBean currL1 = DataIdBean.IdBean.Builder.aIdBean("7").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
        /**
         * L2相功率
         */
        public DataIdBean.IdBean powerL2 = DataIdBean.IdBean.Builder.aIdBean("12").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
        /**
         * L2相电压
         */
        public DataIdBean.IdBean voltL2 = DataIdBean.IdBean.Builder.aIdBean("5").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
        /**
         * L2相电流
         */
        public DataIdBean.IdBean currL2 = DataIdBean.IdBean.Builder.aIdBean("8").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
        /**
         * L3相功率
         */
        public DataIdBean.IdBean powerL3 = DataIdBean.IdBean.Builder.aIdBean("13").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();
        /**
         * L3相电压
         */
        public DataIdBean.IdBean voltL3 = DataIdBean.IdBean.Builder.aIdBean("6").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();
        /**
         * L3相电流
         */
        public DataIdBean.IdBean currL3 = DataIdBean.IdBean.Builder.aIdBean("9").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();
        /**
         * Power factor for L1, L2 and L3 uses ids 23, 24 and 25 in phase order and is built with
         * an empty unit instead of a physical one.
         */
        public DataIdBean.IdBean powerFactorL1 = DataIdBean.IdBean.Builder.aIdBean("23").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
        public DataIdBean.IdBean powerFactorL2 = DataIdBean.IdBean.Builder.aIdBean("24").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
        public DataIdBean.IdBean powerFactorL3 = DataIdBean.IdBean.Builder.aIdBean("25").name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_value)).unit("").build();
        /**
         * Frequency per phase uses ids 27, 28 and 29, again in L1 to L3 order.
         */
        public DataIdBean.IdBean freqL1 = DataIdBean.IdBean.Builder.aIdBean("27").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();
        public DataIdBean.IdBean freqL2 = DataIdBean.IdBean.Builder.aIdBean("28").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();
        public DataIdBean.IdBean freqL3 = DataIdBean.IdBean.Builder.aIdBean("29").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();
    }

    /**
     * Register reads for one inverter, held in inverterInfoMap under its serial number. Fields are
     * grouped by prefix (c6, ch2, r5, r6Storage, hs2, h2_15_30), and each group has its own
     * addresses and read options. Every instance builds all groups whatever the device.
     */
    public static final class InverterInfo {

        /**
         * Two-register reads taken as long. The three error codes sit at addresses two apart
         * (6014, 6016, 6018), matching the addressValueLength of 2 that each one spans.
         */
        public StringValue c6TotalPvPower = StringValue.Builder.aStringValue().address("601D").addressValueLength(2).mp(0).longInput().build();/* total pv power */
        public StringValue c6ErrorCode1 = StringValue.Builder.aStringValue().address("6014").addressValueLength(2).mp(0).longInput().build();/* error Code 1 */
        public StringValue c6ErrorCode2 = StringValue.Builder.aStringValue().address("6016").addressValueLength(2).mp(0).longInput().build();/* error Code 2 */
        public StringValue c6ErrorCode3 = StringValue.Builder.aStringValue().address("6018").addressValueLength(2).mp(0).longInput().build();/* error Code 3 */

        /**
         * Unlike the c6 power read, these two-register power reads also set negativeInput.
         */
        public StringValue ch2TotalPvPower = StringValue.Builder.aStringValue().address("7BFC").addressValueLength(2).mp(0).longInput().negativeInput().build();/* total pv power */
        public StringValue ch2TotalBatteryPower = StringValue.Builder.aStringValue().address("7BFE").addressValueLength(2).mp(0).longInput().negativeInput().build();/* total battery power */
        /**
         * Single-register read with no addressValueLength or longInput, unlike the power reads
         * around it.
         */
        public StringValue ch2BatterySoc = StringValue.Builder.aStringValue().address("7B88").mp(-2).build();/* battery soc */
        /**
         * The display value is derived from the raw register value: "0" gives "3", "1" gives "2",
         * "-1" gives "1", and anything else gives "4". For example, a raw "1" is shown as "2". A
         * null value matches none of the equals checks and also lands on "4".
         */
        public StringValue ch2BatteryDirection = StringValue.Builder.aStringValue().address("7BEF").mp(0).negativeInput().iDisplayValue(value -> {
            try {
                if ("0".equals(value.getValue())) {
                    return "3";
                } else if ("1".equals(value.getValue())) {
                    return "2";
                } else if ("-1".equals(value.getValue())) {
                    return "1";
                }
            } catch (Exception ignore) {
            }
            // Fallback both for unmatched values and for any exception swallowed by the catch
            // above.
            return "4";
        }).build();
        public StringValue ch2ErrorCode1 = StringValue.Builder.aStringValue().address("7B05").addressValueLength(2).mp(0).longInput().build();/* error Code 1 */
        public StringValue ch2ErrorCode2 = StringValue.Builder.aStringValue().address("7B07").addressValueLength(2).mp(0).longInput().build();/* error Code 2 */
        public StringValue ch2ErrorCode3 = StringValue.Builder.aStringValue().address("7B09").addressValueLength(2).mp(0).longInput().build();/* error Code 3 */

        /**
         * The r5 power read is a single register without longInput, unlike the two-register power
         * reads of c6 and ch2.
         */
        public StringValue r5TotalPvPower = StringValue.Builder.aStringValue().address("0113").addressValueLength(1).mp(0).build();/* total pv power */
        public StringValue r5ErrorCode1 = StringValue.Builder.aStringValue().address("0101").addressValueLength(2).mp(0).longInput().build();/* error Code 1 */
        public StringValue r5ErrorCode2 = StringValue.Builder.aStringValue().address("0103").addressValueLength(2).mp(0).longInput().build();/* error Code 2 */
        public StringValue r5ErrorCode3 = StringValue.Builder.aStringValue().address("0105").addressValueLength(2).mp(0).longInput().build();/* error Code 3 */

        /**
         * The r6Storage group reads the same addresses as the hs2 group below (40A5, 4005, 4007,
         * 4009), but it keeps its own holders, so values stored for one group never overwrite the
         * other.
         */
        public StringValue r6StorageTotalPvPower = StringValue.Builder.aStringValue().address("40A5").mp(0).negativeInput().build();/* total pv power */
        public StringValue r6StorageErrorCode1 = StringValue.Builder.aStringValue().address("4005").addressValueLength(2).mp(0).longInput().build();/* error Code 1 */
        public StringValue r6StorageErrorCode2 = StringValue.Builder.aStringValue().address("4007").addressValueLength(2).mp(0).longInput().build();/* error Code 2 */
        public StringValue r6StorageErrorCode3 = StringValue.Builder.aStringValue().address("4009").addressValueLength(2).mp(0).longInput().build();/* error Code 3 */

        public StringValue hs2TotalPvPower = StringValue.Builder.aStringValue().address("40A5").mp(0).negativeInput().build();/* total pv power */
        public StringValue hs2TotalBatteryPower = StringValue.Builder.aStringValue().address("40A6").mp(0).negativeInput().build();/* total battery power */
        public StringValue hs2BatterySoc = StringValue.Builder.aStringValue().address("406F").mp(-2).build();/* battery soc */
        /**
         * Same mapping as ch2BatteryDirection, but applied to register 4096: "0" to "3", "1" to
         * "2", "-1" to "1", otherwise "4".
         */
        public StringValue hs2BatteryDirection = StringValue.Builder.aStringValue().address("4096").mp(0).negativeInput().iDisplayValue(value -> {
            try {
                if ("0".equals(value.getValue())) {
                    return "3";
                } else if ("1".equals(value.getValue())) {
                    return "2";
                } else if ("-1".equals(value.getValue())) {
                    return "1";
                }
            } catch (Exception ignore) {
            }
            return "4";
        }).build();
        public StringValue hs2ErrorCode1 = StringValue.Builder.aStringValue().address("4005").addressValueLength(2).mp(0).longInput().build();/* error Code 1 */
        public StringValue hs2ErrorCode2 = StringValue.Builder.aStringValue().address("4007").addressValueLength(2).mp(0).longInput().build();/* error Code 2 */
        public StringValue hs2ErrorCode3 = StringValue.Builder.aStringValue().address("4009").addressValueLength(2).mp(0).longInput().build();/* error Code 3 */

        /**
         * Extra single-register reads for hs2, all with negativeInput. hs2funFlag4 is the value
         * that isSupportHighDataBit parses.
         */
        public StringValue hs2TotalPvPowerH = StringValue.Builder.aStringValue().address("40B4").mp(0).negativeInput().build();/* pv power H */
        public StringValue hs2funFlag4 = StringValue.Builder.aStringValue().address("4020").mp(0).negativeInput().build();/* funFlag4 */
        public StringValue hs2TotalBatteryPowerH = StringValue.Builder.aStringValue().address("40B5").mp(0).negativeInput().build();/* battery power H */
        /**
         * 是否支持读取高位数据
         * {@link com.norverio.connection.utils.StoreFunFlagUtils#isSupportHighDataBit(int)}
         */
        public boolean isSupportHighDataBit() {
            // Parses the flag value as an int and passes it to StoreFunFlagUtils. A value that is
            // unread, empty or non-numeric makes parseInt throw, and the catch turns that into
            // false.
            try {
                return StoreFunFlagUtils.isSupportHighDataBit(Integer.parseInt(hs2funFlag4.getValue()));
            } catch (Exception ignore) {
            }
            return false;
        }

        /**
         * Group battery power is a two-register signed long read. Its stored value also drives
         * h2_15_30groupBatteryDirection below.
         */
        public StringValue h2_15_30groupBatteryTotalPower = StringValue.Builder.aStringValue().address("0404").addressValueLength(2).mp(0).longInput().negativeInput().build();/* group battery total power */
        public StringValue h2_15_30groupBatterySoc = StringValue.Builder.aStringValue().address("0406").mp(-2).build();
        /**
         * No address is set here. The display value comes from the sign of
         * h2_15_30groupBatteryTotalPower, read when the lambda runs, and it uses the same codes as
         * the register-based directions. For example, "-1500" gives "1", "0" gives "3", "800"
         * gives "2", and an unread or unparsable power gives "4". The power field must therefore
         * be filled before this value is displayed.
         */
        public StringValue h2_15_30groupBatteryDirection = StringValue.Builder.aStringValue().mp(0).negativeInput().iDisplayValue(value -> {
            try {
                long batteryPower = Long.parseLong(h2_15_30groupBatteryTotalPower.getValue());
                if (batteryPower == 0) {
                    return "3";
                } else if (batteryPower > 0) {
                    return "2";
                } else if (batteryPower < 0) {
                    return "1";
                }
            } catch (Exception ignore) {
            }
            return "4";
        }).build();
    }

    /**
     * Private config written only through setParam and setDevices. isShowDiesel, getGridMeterSn
     * and getPvMeterSn read it.
     */
    private final EmsConfigBean emsConfigBean = new EmsConfigBean();
    /**
     * EMS电表检测
     */
    public EmsMeterCheckHelper emsMeterCheckHelper = new EmsMeterCheckHelper();
    /**
     * Each meter gets its own MeterInfo, so the same data ids are held twice, once for the grid
     * meter and once for the PV meter.
     */
    public MeterInfo gridMeterInfo = new MeterInfo();
    public MeterInfo pvMeterInfo = new MeterInfo();

    /**
     * Starts empty; nothing in this class adds entries. Callers put one InverterInfo per device
     * serial number.
     */
    public Map<String/*devSn*/, InverterInfo> inverterInfoMap = new HashMap<>();

    /**
     * 发电机
     */
    public DataIdBean.IdBean genVoltR = DataIdBean.IdBean.Builder.aIdBean("142").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();/*发电机相电压_R*/
    /**
     * Generator readings for phases R, S and T use ids 142-145, 147-150 and 152-155. Each block
     * runs in voltage, current, frequency, power order.
     */
    public DataIdBean.IdBean genCurrR = DataIdBean.IdBean.Builder.aIdBean("143").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();/*发电机相电流_R*/
    public DataIdBean.IdBean genFreqR = DataIdBean.IdBean.Builder.aIdBean("144").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();/*发电机频率_R*/
    public DataIdBean.IdBean genPowerR = DataIdBean.IdBean.Builder.aIdBean("145").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();/*发电机有功功率_R*/

    public DataIdBean.IdBean genVoltS = DataIdBean.IdBean.Builder.aIdBean("147").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();/*发电机相电压_S*/
    public DataIdBean.IdBean genCurrS = DataIdBean.IdBean.Builder.aIdBean("148").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();/*发电机相电流_S*/
    public DataIdBean.IdBean genFreqS = DataIdBean.IdBean.Builder.aIdBean("149").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();/*发电机频率_S*/
    public DataIdBean.IdBean genPowerS = DataIdBean.IdBean.Builder.aIdBean("150").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();/*发电机有功功率_S*/

    public DataIdBean.IdBean genVoltT = DataIdBean.IdBean.Builder.aIdBean("152").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build();/*发电机相电压_T*/
    public DataIdBean.IdBean genCurrT = DataIdBean.IdBean.Builder.aIdBean("153").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build();/*发电机相电流_T*/
    public DataIdBean.IdBean genFreqT = DataIdBean.IdBean.Builder.aIdBean("154").name(ActivityUtils.getTopActivity().getString(R.string.local_frequency)).unit("Hz").build();/*发电机频率_T*/
    public DataIdBean.IdBean genPowerT = DataIdBean.IdBean.Builder.aIdBean("155").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();/*发电机有功功率_T*/

    /**
     * Parallel-system totals carry only an id and a unit with no resolved label, so unlike the
     * fields above they do not touch the top activity.
     */
    public DataIdBean.IdBean parallelInvPower = DataIdBean.IdBean.Builder.aIdBean("92").unit("W").build();
    public DataIdBean.IdBean parallelLoadPower = DataIdBean.IdBean.Builder.aIdBean("45").unit("W").build();
    public DataIdBean.IdBean parallelPvPower = DataIdBean.IdBean.Builder.aIdBean("39").unit("W").build();
    public DataIdBean.IdBean parallelGridPower = DataIdBean.IdBean.Builder.aIdBean("44").unit("W").build();
    public DataIdBean.IdBean totalGenPower = DataIdBean.IdBean.Builder.aIdBean("93").unit("W").build();
    public DataIdBean.IdBean parallelBatPower = DataIdBean.IdBean.Builder.aIdBean("40").unit("W").build();
    public DataIdBean.IdBean parallelBatSoc = DataIdBean.IdBean.Builder.aIdBean("41").unit("W").build();

    /**
     * Stores the parameter block in the shared config, where isShowDiesel reads its genControl.
     */
    public void setParam(EmsParamBean emsParamBean) {
        emsConfigBean.setParam(emsParamBean);
    }

    /**
     * Replaces the device list scanned by getGridMeterSn and getPvMeterSn. Both return an empty
     * string while getDevices() is null.
     */
    public void setDevices(List<EmsDeviceBean> devices) {
        emsConfigBean.setDevices(devices);
    }

    /**
     * Returns true only when the param and its genControl are both set and the type, turned into
     * text by String.valueOf, equals "1". A type of 1 and a type of "1" both pass, and any other
     * value gives false.
     */
    public boolean isShowDiesel() {
        if (emsConfigBean.getParam() == null || emsConfigBean.getParam().getGenControl() == null) {
            return false;
        }
        return "1".equals(String.valueOf(emsConfigBean.getParam().getGenControl().getType()));
    }

    /**
     * Delegates to the phase-check info held by emsMeterCheckHelper. That field is public, so
     * replacing it changes which data answers this call.
     */
    public boolean isDeviceOnline(String sn) {
        return emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(sn);
    }

    /**
     * Filters the given serials through the same online check used by isDeviceOnline, keeping
     * input order and any duplicates. An empty list gives an empty result, and a null list throws
     * NullPointerException from the loop.
     */
    public List<String> getOnlineInverter(List<String> allInverter) {
        List<String> result = new ArrayList<>();
        for (String invSn : allInverter) {
            if (emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(invSn)) {
                result.add(invSn);
            }
        }
        return result;
    }


    /**
     * Returns the serial of the first device, in device-list order, that is both a meter and added
     * and that passes the grid check. The check depends on the inverter: when
     * EmsConstants.isEManagerR(invSn) holds, EManagerBusinessMeterInfoModel.isContainGridMeter is
     * used; otherwise EmsMeterInfoModel.isExportLimitMeter is used.
     */
    public String getGridMeterSn(String invSn) {
        if (emsConfigBean.getDevices() != null) {
            for (EmsDeviceBean deviceBean : emsConfigBean.getDevices()) {
                if (deviceBean.isMeter() && deviceBean.isAdd()) {
                    if (EmsConstants.isEManagerR(invSn)) {
                        if (EManagerBusinessMeterInfoModel.isContainGridMeter(deviceBean.getSn())) {
                            return deviceBean.getSn();
                        }
                    } else {
                        if (EmsMeterInfoModel.isExportLimitMeter(deviceBean.getSn())) {
                            return deviceBean.getSn();
                        }
                    }
                }
            }
        }
        // An empty string, not null, means no grid meter was found or the device list is unset.
        return "";
    }

    /**
     * Same scan as getGridMeterSn but with the PV checks: isContainPvMeter when isEManagerR(invSn)
     * holds, and isPvtMeter otherwise. The first match wins, and an empty string is returned if
     * none matches.
     */
    public String getPvMeterSn(String invSn) {
        if (emsConfigBean.getDevices() != null) {
            for (EmsDeviceBean deviceBean : emsConfigBean.getDevices()) {
                if (deviceBean.isMeter() && deviceBean.isAdd()) {
                    if (EmsConstants.isEManagerR(invSn)) {
                        if (EManagerBusinessMeterInfoModel.isContainPvMeter(deviceBean.getSn())) {
                            return deviceBean.getSn();
                        }
                    } else {
                        if (EmsMeterInfoModel.isPvtMeter(deviceBean.getSn())) {
                            return deviceBean.getSn();
                        }
                    }
                }
            }
        }
        return "";
    }
}
