/*
 * Builds command lists for reading and writing a device's reactive power control settings over
 * BLE, and decodes the hex replies into one shared PowerControlModel that the screen observes
 * through LiveData. getReadCmd queues five reads, and each reply is handed to the matching parse
 * method, which cuts fixed four-digit hex fields out of the reply and stores them as scaled
 * display strings. The user's edits come back through the setters, which write into that same
 * model instance. getWriteCmd then validates the form items and turns the model back into hex
 * payloads. The branches it takes depend on the enable bits in referenceVoltageEnable and on the
 * selected mode.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the only PowerControlModel instance, so parsing, editing and encoding all work on the same
 * object.
 */
public class BleStoreUsPowerControlViewModel extends BaseConnectionViewModel {
    /**
     * Mutated in place by every parse and setter; the LiveData below posts this same reference
     * each time rather than a copy.
     */
    private final PowerControlModel powerControlModel = new PowerControlModel();
    /**
     * setValue is LiveData's main-thread update, so every method here that posts must be called on
     * the main thread.
     */
    private final MutableLiveData<PowerControlModel> _powerControlModel = new MutableLiveData<>();
    public LiveData<PowerControlModel> powerControlModelLiveData = _powerControlModel;


    // 功率控制模式列表
    public List<ValueBean> getModeList(Context context) {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(PowerControlModel.MODE_CAPACITIVE_REACTIVE_POWER, context.getString(R.string.local_capacitive_reactive_power)));
        list.add(new ValueBean(PowerControlModel.MODE_INDUCTIVE_REACTIVE_POWER, context.getString(R.string.local_inductive_reactive_power)));
        list.add(new ValueBean(PowerControlModel.MODE_CAPACITIVE_POWER_FACTOR, context.getString(R.string.local_capacitive_power_factor)));
        list.add(new ValueBean(PowerControlModel.MODE_INDUCTIVE_POWER_FACTOR, context.getString(R.string.local_inductive_power_factor)));
        list.add(new ValueBean(PowerControlModel.MODE_VOLTAGE_REACTIVE_POWER_CURVE, context.getString(R.string.local_curve_1_mode)));
        list.add(new ValueBean(PowerControlModel.MODE_POWER_FACTOR_CURVE, context.getString(R.string.local_curve_2_mode)));
        list.add(new ValueBean(PowerControlModel.MODE_REACTIVE_POWER, context.getString(R.string.local_power_reactive_regulation)));
        list.add(new ValueBean(PowerControlModel.MODE_OFF, context.getString(R.string.local_off)));
        return list;
    }

    /**
     * Each SendDataBean gets the same parameter string as both its key and its payload, so a read
     * carries no extra data.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();


        // funL is read first so the bit 12 update in getWriteCmd starts from the device's current
        // flags.
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L, BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L));
        // PARAM_2 is queued before PARAM_1 because parsePowerControlParam1 checks bit 7 of
        // referenceVoltageEnable, which parsePowerControlParam2 fills; if PARAM_1's reply were
        // handled first, mode 5 would not be turned into 99.
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2));

        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_1, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_3, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_3));
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_4, BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_4));

        return list;
    }

    /**
     * Returns commands in send order: the enable flags, then the safety flags, then, only when bit
     * 15 is set, the mode and the mode's own values. An empty list means validation failed.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> mItems) {
        // Any item whose checkData is false aborts the whole write; an empty mItems passes
        // straight through.
        for (InfoItem item : mItems) {
            if (item.checkData()) {
                continue;
            }
            // An empty list signals a failed check, so no partial write is built.
            return new ArrayList<>();
        }
        // The enable word is always written first and includes bit 7, which the device uses to
        // tell mode 99 from plain mode 5.
        List<SendDataBean> list = new ArrayList<>();
        // 使能标志位
        list.add(new SendDataBean(
                BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1,
                BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_1
                        + LocalUtils.tenTo16(powerControlModel.getReferenceVoltageEnable())));

        // 无功功率控制标志位同步到安规功能标志
        if (powerControlModel.isReactivePowerControlEnable()) {
            // Bit 12 of the safety flags mirrors bit 15 of the enable word. The other funL bits
            // are sent back exactly as parseSafetyFunL last read them.
            powerControlModel.funL = Utils.setBitOne(powerControlModel.funL, 12);
        } else {
            powerControlModel.funL = Utils.setBitZero(powerControlModel.funL, 12);
        }
        // This is written even when reactive control is off, so turning control off clears bit 12
        // on the device as well.
        list.add(new SendDataBean(
                BleStoreParam.STORE_US_SET_SAFETY_FUN_FLAG_L,
                BleStoreParam.STORE_US_SET_SAFETY_FUN_FLAG_L
                        + LocalUtils.tenTo16(powerControlModel.funL)));


        // 无功控制

        if (powerControlModel.isReactivePowerControlEnable()) {
            // 功率模式处理
            if (powerControlModel.isReactivePower()) {
                // The payload is four zero fields followed by eight P points and then eight Q
                // points. Each series repeats its outermost value: p3', p3', p2', p1', p1, p2, p3,
                // p3.
                list.add(new SendDataBean(
                        BleStoreParam.STORE_US_SET_REACTIVE_POWER_MODE_PARAM_1,
                        BleStoreParam.STORE_US_SET_REACTIVE_POWER_MODE_PARAM_1

                                + LocalUtils.tenTo16(0)
                                + LocalUtils.tenTo16(0)

                                + LocalUtils.tenTo16(0)
                                + LocalUtils.tenTo16(0)

                                + powerControlModel.p3Pi.getSendValue()
                                + powerControlModel.p3Pi.getSendValue()

                                + powerControlModel.p2Pi.getSendValue()
                                + powerControlModel.p1Pi.getSendValue()
                                + powerControlModel.p1.getSendValue()
                                + powerControlModel.p2.getSendValue()
                                + powerControlModel.p3.getSendValue()
                                + powerControlModel.p3.getSendValue()

                                + powerControlModel.q3Pi.getSendValue()
                                + powerControlModel.q3Pi.getSendValue()
                                + powerControlModel.q2Pi.getSendValue()
                                + powerControlModel.q1Pi.getSendValue()
                                + powerControlModel.q1.getSendValue()
                                + powerControlModel.q2.getSendValue()
                                + powerControlModel.q3.getSendValue()
                                + powerControlModel.q3.getSendValue()

                ));
                // 功率模式：设备侧以曲线模式配合标志位第7位表示
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_MODE,
                        BleStoreParam.STORE_US_SET_POWER_CONTROL_MODE
                                + LocalUtils.tenTo16(PowerControlModel.MODE_POWER_FACTOR_CURVE)));
                // Mode 99 is never sent as a code. The early return skips the generic mode write
                // below, so the device receives 5 plus bit 7 instead.
                return list;
            }

            // 功率控制模式
            list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_MODE,
                    BleStoreParam.STORE_US_SET_POWER_CONTROL_MODE
                            + LocalUtils.tenTo16(powerControlModel.getMode())));

            // 感性无功功率
            if (powerControlModel.isInductiveReactivePower()) {
                // getInductiveValue sends tenths: for example "50.0" is sent as 500.
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER,
                        BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER
                                + LocalUtils.tenTo16(powerControlModel.getInductiveValue())));

                // 美国低压机型
                if (powerControlModel.isUsLowVolt) {
                    // Low-voltage models also get a fixed pair, 600 then -600, written after the
                    // chosen value.
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW,
                            BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW
                                    + LocalUtils.tenTo16(600)
                                    + LocalUtils.tenTo16(-600)));

                }
                // Each single-value mode returns right after its own writes, so no later branch
                // runs.
                return list;
            } else if (powerControlModel.isCapacitiveReactivePower()) {
                // Shares the reactive-power command with the inductive branch; only the sign range
                // of the stored value differs.
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER,
                        BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER
                                + LocalUtils.tenTo16(powerControlModel.getCapacitiveValue())));
                if (powerControlModel.isUsLowVolt) {
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW,
                            BleStoreParam.STORE_US_SET_POWER_CONTROL_REACTIVE_POWER_LOW
                                    + LocalUtils.tenTo16(600)
                                    + LocalUtils.tenTo16(-600)));
                }
                return list;
            } else if (powerControlModel.isCapacitivePowerFactor()) {
                // Power factors are sent in thousandths: for example "-0.9" is sent as -900.
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR,
                        BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR
                                + LocalUtils.tenTo16(powerControlModel.getCapacitiveFactorValue())));
                if (powerControlModel.isUsLowVolt) {
                    // Low-voltage models get the fixed pair 800 and -800 for the power factor
                    // modes.
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW,
                            BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW
                                    + LocalUtils.tenTo16(800)
                                    + LocalUtils.tenTo16(-800)));
                }
                return list;
            } else if (powerControlModel.isInductivePowerFactor()) {
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR,
                        BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR
                                + LocalUtils.tenTo16(powerControlModel.getInductiveFactorValue())));
                if (powerControlModel.isUsLowVolt) {
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW,
                            BleStoreParam.STORE_US_SET_POWER_CONTROL_POWER_FACTOR_LOW
                                    + LocalUtils.tenTo16(800)
                                    + LocalUtils.tenTo16(-800)));
                }
                return list;
            } else if (powerControlModel.isVoltageReactivePowerCurve()) {
                // 电压-无功功率曲线
                if (powerControlModel.isUsLowVolt) {
                    // One packet with the same field layout that parsePowerControlParam3 reads. It
                    // holds refVolt, response time, three zero fields, eight X points and eight Y
                    // points, then the delay. The four stored points of each axis are padded to
                    // eight by repeating the last one, so each list must already hold its entries.
                    list.add(new SendDataBean(
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_LOW,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_LOW

                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltValue())
                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltRespTimeValue())

                                    + LocalUtils.tenTo16(0) + LocalUtils.tenTo16(0) + LocalUtils.tenTo16(0)
                                    + powerControlModel.getVoltXListValue()
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltXList.get(powerControlModel.voltXList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltXList.get(powerControlModel.voltXList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltXList.get(powerControlModel.voltXList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltXList.get(powerControlModel.voltXList.size() - 1)) * 10))
                                    + powerControlModel.getVoltYListValue()
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltYList.get(powerControlModel.voltYList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltYList.get(powerControlModel.voltYList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltYList.get(powerControlModel.voltYList.size() - 1)) * 10))
                                    + LocalUtils.tenTo16((int) (Float.parseFloat(powerControlModel.voltYList.get(powerControlModel.voltYList.size() - 1)) * 10))

                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltTimeDelayValue())
                    ));
                    return list;
                } else {
                    // Other devices take the same curve as five separate commands: reference
                    // voltage, response time, all X points, all Y points, then the delay.
                    list.add(new SendDataBean(
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_2,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_2
                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltValue())));
                    list.add(new SendDataBean(
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_3,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_3
                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltRespTimeValue())));
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_4,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_4
                                    + powerControlModel.getVoltXListValue()));
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_5,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_5
                                    + powerControlModel.getVoltYListValue()));
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_6,
                            BleStoreParam.STORE_US_SET_VOLTAGE_REACTIVE_POWER_CURVE_6
                                    + LocalUtils.tenTo16(powerControlModel.getRefVoltTimeDelayValue())));
                    return list;
                }

            } else if (powerControlModel.isPowerFactorCurve()) {
                // 功率-功率因数曲线
                list.add(new SendDataBean(BleStoreParam.STORE_US_SET_POWER_FACTOR_CURVE_PARAM_1,
                        BleStoreParam.STORE_US_SET_POWER_FACTOR_CURVE_PARAM_1
                                + powerControlModel.getPowerListValue()));
            }
        }

        // Reached for mode 5 (after adding its curve), for mode 6 or any other unmatched code (the
        // mode write only), and when bit 15 is clear (only the two flag writes).
        return list;
    }

    /**
     * Reply fields start at character 6 and are four hex digits each. The mode is at 6..10, a
     * reactive value at 10..14 and a power factor at 22..26.
     */
    public void parsePowerControlParam1(String msg) {
        // Parsed as unsigned hex: for example "0005" gives mode "5".
        int mode = Integer.parseInt(msg.substring(6, 10), 16);
        powerControlModel.mode = String.valueOf(mode);
        // Mode 5 with bit 7 set is shown as the app-only mode 99, the reverse of the mapping in
        // getWriteCmd.
        if (powerControlModel.isPowerFactorCurve()) {
            if (powerControlModel.isReactivePowerModeEnable()) {
                powerControlModel.mode = PowerControlModel.MODE_REACTIVE_POWER;
            }

        } else if (powerControlModel.isCapacitiveReactivePower()) {
            // The model's setter parses hex, unlike this view model's setter of the same name,
            // which takes typed text.
            powerControlModel.setCapacitiveValue(msg.substring(10, 14));
        } else if (powerControlModel.isInductiveReactivePower()) {
            powerControlModel.setInductiveValue(msg.substring(10, 14));
        } else if (powerControlModel.isCapacitivePowerFactor()) {
            // The factor is divided by 1000: for example 0x0384 is 900, which is stored as "0.9".
            powerControlModel.setCapacitiveFactor(msg.substring(22, 26));
        } else if (powerControlModel.isInductivePowerFactor()) {
            powerControlModel.setInductiveFactor(msg.substring(22, 26));
        }
        // Posting happens after every parse, so observers may see a model that only part of the
        // replies have filled so far.
        _powerControlModel.setValue(powerControlModel);

    }

    /**
     * Stores the whole 16-bit word, so bits 15, 11 and 7 all come from this one field.
     */
    public void parsePowerControlParam2(String msg) {
        // 参考电压值使能
        powerControlModel.referenceVoltageEnable = Integer.parseInt(msg.substring(6, 10), 16);
        _powerControlModel.setValue(powerControlModel);

    }

    /**
     * Offsets 14..26 are the three zero fields and are skipped. Only the first four of the eight X
     * points (26..42) and of the eight Y points (58..74) are kept, and the delay sits at 90..94.
     */
    public void parsePowerControlParam3(String msg) {
        powerControlModel.setRefVolt(msg.substring(6, 10));
        powerControlModel.setRefVoltRespTime(msg.substring(10, 14));

        // Clearing first keeps each list at exactly four entries across repeated reads; setVoltX
        // and setVoltY rely on that size.
        powerControlModel.voltXList.clear();
        for (int i = 0; i < 4; i++) {
            powerControlModel.addVoltX(msg.substring(26 + 4 * i, 30 + 4 * i));
        }
        powerControlModel.voltYList.clear();
        for (int i = 0; i < 4; i++) {
            powerControlModel.addVoltY(msg.substring(58 + 4 * i, 62 + 4 * i));
        }
        // The delay is in tenths: for example 0x0032 is 50, which is stored as "5.0".
        powerControlModel.setRefVoltTimeDelay(msg.substring(90, 94));
        _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Fills sixteen power points from 6..70. The same reply is then read again for the P and Q
     * series, so the two decodings overlap.
     */
    public void parsePowerControlParam4(String msg) {
        powerControlModel.powerList.clear();
        for (int i = 0; i < 16; i++) {
            powerControlModel.addPower(msg.substring(6 + 4 * i, 10 + 4 * i));
        }

        // The P series starts at offset 10 and the Q series 32 characters later, which is eight
        // four-digit fields on. Each is handed to parasStringData in the order passed.
        String substring = msg.substring(10);
        parasStringData(substring, powerControlModel.p3Pi, powerControlModel.p2Pi, powerControlModel.p1Pi, powerControlModel.p1, powerControlModel.p2, powerControlModel.p3);
        substring = msg.substring(10 + 32);
        parasStringData(substring, powerControlModel.q3Pi, powerControlModel.q2Pi, powerControlModel.q1Pi, powerControlModel.q1, powerControlModel.q2, powerControlModel.q3);
        _powerControlModel.setValue(powerControlModel);


    }

    /**
     * The whole flag word is kept so getWriteCmd can change bit 12 and send the other bits back
     * unchanged.
     */
    public void parseSafetyFunL(String msg) {
        powerControlModel.funL = Integer.parseInt(msg.substring(6, 10), 16);
        _powerControlModel.setValue(powerControlModel);
    }


    /**
     * Selecting 99 sets bit 7 and any other mode clears it, keeping the flag consistent with the
     * mode before getWriteCmd runs.
     */
    public void setMode(String mode) {
        powerControlModel.mode = mode;
        powerControlModel.setReactivePowerModeEnable(PowerControlModel.MODE_REACTIVE_POWER.equals(mode));
        _powerControlModel.setValue(powerControlModel);
    }

    /**
     * This and the following plain setters store typed decimal text without posting, so observers
     * are not notified until some other update posts.
     */
    public void setCapacitiveValue(String mValue) {
        powerControlModel.capacitiveValue = mValue;
    }

    public void setInductiveValue(String mValue) {
        powerControlModel.inductiveValue = mValue;
    }

    public void setCapacitiveFactor(String mValue) {
        powerControlModel.capacitiveFactor = mValue;
    }

    public void setInductiveFactor(String mValue) {
        powerControlModel.inductiveFactor = mValue;
    }

    /**
     * Changes only bit 11 and posts the model; the other bits stay as read.
     */
    public void setReferenceVoltageEnable(boolean isEnable) {
        powerControlModel.setReferenceVoltageEnable(isEnable);
        _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Bit 15 decides whether getWriteCmd sends anything beyond the two flag writes.
     */
    public void setReactivePowerControlEnable(boolean isEnable) {
        powerControlModel.setReactivePowerControlEnable(isEnable);
        _powerControlModel.setValue(powerControlModel);
    }

    public void setRefVolt(String mValue) {
        powerControlModel.refVolt = mValue;
    }

    public void setRefVoltRespTime(String mValue) {
        powerControlModel.refVoltRespTime = mValue;
    }

    public void setRefVoltTimeDelay(String mValue) {
        powerControlModel.refVoltTimeDelay = mValue;
    }

    /**
     * List.set needs an index below the current size, which is four after parsePowerControlParam3;
     * before any read it throws.
     */
    public void setVoltX(int index, String value) {
        powerControlModel.voltXList.set(index, value);

    }

    public void setVoltY(int index, String value) {
        powerControlModel.voltYList.set(index, value);
    }

    /**
     * The index must be below sixteen, the size that parsePowerControlParam4 leaves the list at.
     */
    public void setPower(int index, String value) {
        powerControlModel.powerList.set(index, value);
    }

    /**
     * Holds values as display strings, and its getters scale them back to device integers.
     * isUsLowVolt is read once from BleDataManager when the model is built, which is when the view
     * model is built, so device info must already be available then.
     */
    final static class PowerControlModel {
        // 参考电压值
        public static final String REF_VOLT_MAX = "400";
        public static final String REF_VOLT_MIN = "0";
        // 参考电压响应时间
        public static final String REF_VOLT_RESP_TIME_MAX = "500";
        public static final String REF_VOLT_RESP_TIME_MIN = "0";
        // 参考电压时间限制
        public static final String REF_VOLT_TIME_DELAY_MAX = "500";
        public static final String REF_VOLT_TIME_DELAY_MIN = "0";
        // x列表
        public static final String VOLT_X_MAX = "400";
        public static final String VOLT_X_MIN = "0";
        // y列表
        public static final String VOLT_Y_MAX = "100";
        public static final String VOLT_Y_MIN = "-100";
        // 功率列表
        public static final String POWER_MAX = "100";
        public static final String POWER_MIN = "-100";
        // 容性无功功率
        public static final String CAPACITIVE_VALUE_MAX = "0";
        public static final String CAPACITIVE_VALUE_MIN = "-100";
        // 感性无功功率
        public static final String INDUCTIVE_VALUE_MAX = "100";
        public static final String INDUCTIVE_VALUE_MIN = "0";
        // 容性功率因数
        public static final String CAPACITIVE_FACTOR_MAX = "-0.8";
        public static final String CAPACITIVE_FACTOR_MIN = "-1";
        // 感性功率因数
        public static final String INDUCTIVE_FACTOR_MAX = "1";
        public static final String INDUCTIVE_FACTOR_MIN = "0.8";
        /**
         * Mode codes are compared as strings, and each is parsed by tenTo16 only when it is
         * written.
         */
        public static final String MODE_CAPACITIVE_REACTIVE_POWER = "0";
        public static final String MODE_INDUCTIVE_REACTIVE_POWER = "1";
        public static final String MODE_CAPACITIVE_POWER_FACTOR = "2";
        public static final String MODE_INDUCTIVE_POWER_FACTOR = "3";
        public static final String MODE_VOLTAGE_REACTIVE_POWER_CURVE = "4";
        public static final String MODE_POWER_FACTOR_CURVE = "5";
        /**
         * App-only code: it never reaches the device, because getWriteCmd replaces it with 5 plus
         * bit 7.
         */
        public static final String MODE_REACTIVE_POWER = "99";
        public static final String MODE_OFF = "6";


        // 控制模式
        public String mode;
        // 使能标志位（第15位无功控制，第11位参考电压，第7位功率模式）
        public int referenceVoltageEnable;
        //是否是美国低压模块
        public boolean isUsLowVolt = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        // 容性无功功率
        public String capacitiveValue;
        // 感性无功功率
        public String inductiveValue;
        // 容性功率因数
        public String capacitiveFactor;
        // 感性功率因数
        public String inductiveFactor;
        // 参考电压值
        public String refVolt;
        // 参考电压响应时间
        public String refVoltRespTime;
        // 参考电压限制时间
        public String refVoltTimeDelay;
        /**
         * Holds X points as decimal strings in volts-per-tenth scaling: for example raw 2400 is
         * stored as "240.0".
         */
        public List<String> voltXList = new ArrayList<>();
        public List<String> voltYList = new ArrayList<>();

        /**
         * Holds sixteen points once parsePowerControlParam4 has run; setPower and
         * getPowerListValue depend on that size.
         */
        public List<String> powerList = new ArrayList<>();

        /**
         * The primed P values range from -100 to 0 and the plain P values from 0 to 100. Q is the
         * other way round, with primed Q from 0 to 100 and plain Q from -100 to 0.
         */
        public StringValue
                p1Pi = StringValue.Builder.aStringValue().name("P1'").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),
                p2Pi = StringValue.Builder.aStringValue().name("P2'").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),
                p3Pi = StringValue.Builder.aStringValue().name("P3'").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),

                p1 = StringValue.Builder.aStringValue().name("P1").mp(-1).min("0").max("100").unit("%").build(),
                p2 = StringValue.Builder.aStringValue().name("P2").mp(-1).min("0").max("100").unit("%").build(),
                p3 = StringValue.Builder.aStringValue().name("P3").mp(-1).min("0").max("100").unit("%").build(),

                q1 = StringValue.Builder.aStringValue().name("Q1").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),
                q2 = StringValue.Builder.aStringValue().name("Q2").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),
                q3 = StringValue.Builder.aStringValue().name("Q3").mp(-1).min("-100").max("0").negativeInput().unit("%").build(),

                q1Pi = StringValue.Builder.aStringValue().name("Q1'").mp(-1).min("0").max("100").unit("%").build(),
                q2Pi = StringValue.Builder.aStringValue().name("Q2'").mp(-1).min("0").max("100").unit("%").build(),
                q3Pi = StringValue.Builder.aStringValue().name("Q3'").mp(-1).min("0").max("100").unit("%").build();
        /**
         * Only bit 12 of this word is changed by this code.
         */
        public int funL;

        public PowerControlModel() {

        }

        /**
         * Bit 15 of the enable word turns reactive control on or off.
         */
        public boolean isReactivePowerControlEnable() {
            return Utils.isBitOne(referenceVoltageEnable, 15);
        }

        public void setReactivePowerControlEnable(boolean enable) {
            if (enable) {
                referenceVoltageEnable = Utils.setBitOne(referenceVoltageEnable, 15);
            } else {
                referenceVoltageEnable = Utils.setBitZero(referenceVoltageEnable, 15);
            }
        }

        public boolean isReferenceVoltageEnable() {
            return Utils.isBitOne(referenceVoltageEnable, 11);
        }

        public void setReferenceVoltageEnable(boolean enable) {
            if (enable) {
                referenceVoltageEnable = Utils.setBitOne(referenceVoltageEnable, 11);
            } else {
                referenceVoltageEnable = Utils.setBitZero(referenceVoltageEnable, 11);
            }
        }

        public boolean isCapacitiveReactivePower() {
            return MODE_CAPACITIVE_REACTIVE_POWER.equals(mode);
        }

        public boolean isInductiveReactivePower() {
            return MODE_INDUCTIVE_REACTIVE_POWER.equals(mode);
        }

        public boolean isCapacitivePowerFactor() {
            return MODE_CAPACITIVE_POWER_FACTOR.equals(mode);
        }

        public boolean isInductivePowerFactor() {
            return MODE_INDUCTIVE_POWER_FACTOR.equals(mode);
        }

        public boolean isVoltageReactivePowerCurve() {
            return MODE_VOLTAGE_REACTIVE_POWER_CURVE.equals(mode);
        }

        public boolean isPowerFactorCurve() {
            return MODE_POWER_FACTOR_CURVE.equals(mode);
        }

        public boolean isReactivePower() {
            return MODE_REACTIVE_POWER.equals(mode);
        }

        public String getMode() {
            return mode;
        }


        public int getReferenceVoltageEnable() {
            return referenceVoltageEnable;
        }

        public void setReactivePowerModeEnable(boolean enable) {
            if (enable) {
                referenceVoltageEnable = Utils.setBitOne(referenceVoltageEnable, 7);
            } else {
                referenceVoltageEnable = Utils.setBitZero(referenceVoltageEnable, 7);
            }
        }

        public boolean isReactivePowerModeEnable() {
            return Utils.isBitOne(referenceVoltageEnable, 7);
        }

        /**
         * Reverses setCapacitiveValue: for example "-25.0" becomes -250.
         */
        public int getCapacitiveValue() {
            return (int) (Float.parseFloat(capacitiveValue) * 10);
        }

        public void setCapacitiveValue(String mValue) {
            // Goes through LocalUtils.int16To10 instead of Integer.parseInt(…, 16), matching the
            // capacitive range that goes below zero (-100 to 0).
            this.capacitiveValue = String.valueOf(Integer.parseInt(LocalUtils.int16To10(mValue)) / 10f);
        }

        public int getInductiveValue() {
            return (int) (Float.parseFloat(inductiveValue) * 10);

        }

        public void setInductiveValue(String mValue) {
            // Plain hex parse, matching the range 0 to 100: for example 0x01F4 is 500, stored as
            // "50.0".
            this.inductiveValue = String.valueOf(Integer.parseInt(mValue, 16) / 10f);
        }

        public int getCapacitiveFactorValue() {
            return (int) (Float.parseFloat(capacitiveFactor) * 1000);
        }

        public void setCapacitiveFactor(String mValue) {
            // Same conversion as for the capacitive value, but in thousandths, for the range -1 to
            // -0.8.
            this.capacitiveFactor = String.valueOf(Integer.parseInt(LocalUtils.int16To10(mValue)) / 1000f);
        }

        public int getInductiveFactorValue() {
            return (int) (Float.parseFloat(inductiveFactor) * 1000);

        }

        public void setInductiveFactor(String mValue) {
            this.inductiveFactor = String.valueOf(Integer.parseInt(mValue, 16) / 1000f);
        }

        public int getRefVoltValue() {
            return (int) (Float.parseFloat(refVolt) * 10);
        }

        public void setRefVolt(String mValue) {
            this.refVolt = String.valueOf(Integer.parseInt(mValue, 16) / 10f);
        }

        public int getRefVoltRespTimeValue() {
            // Reverses setRefVoltRespTime: for example "0.5" gives 0.5 × 1000 / 20 = 25.
            return (int) (Float.parseFloat(refVoltRespTime) * 1000 / 20f);
        }

        public void setRefVoltRespTime(String mValue) {
            // The raw count is multiplied by 20 and divided by 1000: for example 25 becomes "0.5".
            this.refVoltRespTime = String.valueOf(Integer.parseInt(mValue, 16) * 20 / 1000f);
        }

        public int getRefVoltTimeDelayValue() {
            // Sends tenths: for example "5.0" becomes 50.
            return (int) (Float.parseFloat(refVoltTimeDelay) *10);
        }

        public void setRefVoltTimeDelay(String mValue) {
            this.refVoltTimeDelay = String.valueOf(Integer.parseInt(mValue, 16) / 10f);
        }

        public void addVoltX(String mValue) {
            // Plain hex parse, matching X's range of 0 to 400.
            this.voltXList.add(String.valueOf(Integer.parseInt(mValue, 16) / 10f));
        }

        /**
         * Concatenates one tenTo16 field per point in list order, with no separators.
         */
        public String getVoltXListValue() {
            StringBuilder result = new StringBuilder();
            for (String value : voltXList) {
                result.append(LocalUtils.tenTo16((int) (Float.parseFloat(value) * 10)));
            }
            return result.toString();
        }


        public void addVoltY(String mValue) {
            // Y can be negative (-100 to 100), so it uses the same conversion as the capacitive
            // value.
            mValue = LocalUtils.int16To10(mValue);

            this.voltYList.add(String.valueOf(Integer.parseInt(mValue) / 10f));
        }

        public String getVoltYListValue() {
            StringBuilder result = new StringBuilder();
            for (String value : voltYList) {
                result.append(LocalUtils.tenTo16((int) (Float.parseFloat(value) * 10)));
            }
            return result.toString();
        }

        public void addPower(String mValue) {
            // Power points can also be negative, so they are converted the same way.
            mValue = LocalUtils.int16To10(mValue);
            this.powerList.add(String.valueOf(Integer.parseInt(mValue) / 10f));
        }

        /**
         * Encodes all sixteen points in tenths, in list order, as the payload of the power factor
         * curve write.
         */
        public String getPowerListValue() {
            StringBuilder result = new StringBuilder();
            for (String value : powerList) {
                result.append(LocalUtils.tenTo16((int) (Float.parseFloat(value) * 10)));
            }
            return result.toString();
        }
    }

}
