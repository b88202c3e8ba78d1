/*
 * Manages the reactive power settings of a BLE-connected store device. It builds the read
 * requests, parses the hex responses into one shared ReactivePowerModel, and builds write command
 * lists from that same model. The setters and parsers change the single model instance in place
 * and then republish it through a MutableLiveData, so observers always receive the same object.
 * parseData1, parseData2 and parseData19 fill the fields that getCmdList1 to getCmdList5 later
 * encode, so a read should complete before a write. Each field is parsed and sent with the same
 * multiplier.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BLeDefaultReactivePowerViewModel extends BaseConnectionViewModel {
    /**
     * There is one model instance for the life of the view model. Every setter and parser edits it
     * in place, so getReactivePowerModel and the LiveData expose the same object.
     */
    private final ReactivePowerModel reactivePowerModel = new ReactivePowerModel();
    /**
     * The LiveData starts with the model so observers have a value before any response arrives.
     * Calling setValue again with the unchanged reference is what notifies observers after each
     * in-place edit, and as LiveData requires, it must run on the main thread.
     */
    private final MutableLiveData<ReactivePowerModel> _reactivePowerModel = new MutableLiveData<>(reactivePowerModel);
    public LiveData<ReactivePowerModel> reactivePowerModelLiveData = _reactivePowerModel;


    /**
     * Builds three read requests with no payload; both constructor arguments are the same
     * constant.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> beanList = new ArrayList<>();
        beanList.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1));
        beanList.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21, BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21));
        beanList.add(new SendDataBean(BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6, BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6));
        return beanList;
    }


    public List<SendDataBean> getCmdList1() {
        List<SendDataBean> beanList = new ArrayList<>();
        // The whole enable word is encoded, not just bit 12, so the other bits loaded by
        // parseData1 go back unchanged. Without a prior parseData1, every other bit is sent as
        // zero because the int starts at 0.
        String reactivePowerState = LocalUtils.tenTo16(reactivePowerModel.reactivePowerEnable);
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1 + reactivePowerState));
        return beanList;
    }

    /**
     * Builds the fixed power factor group: the mode first, then the cos setpoint, its delay and
     * its time constant. Each multiplier matches the one the parsers use for the same field, for
     * example -3f on both sides for cosPowerFactorSetting. Changing one side alone shifts the
     * value the device receives.
     */
    public List<SendDataBean> getCmdList2() {
        List<SendDataBean> beanList = new ArrayList<>();
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + LocalUtils.tenTo16(reactivePowerModel.mode)));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.cosPowerFactorSetting, -3f))));
        // cosDelayTime is filled by parseData19, not parseData2, so until that response is parsed
        // this field is still null.
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.cosDelayTime, 0.02f))));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.cosTauValue, 0.02f))));
        return beanList;
    }

    /**
     * Builds the fixed reactive power group in the same pattern as getCmdList2: mode first, then
     * the setpoint with -1f, and the time constant and delay with 0.02f.
     */
    public List<SendDataBean> getCmdList3() {
        List<SendDataBean> beanList = new ArrayList<>();
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + LocalUtils.tenTo16(reactivePowerModel.mode)));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.fixSettingReactivePower, -1f))));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.fixTauValue, 0.02f))));
        // fixDelayTime also comes only from parseData19.
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.fixDelayTime, 0.02f))));
        return beanList;
    }

    /**
     * Builds the Q(U) curve group. PARAM_12 and PARAM_13 each pack four node values into one
     * command by concatenating their encodings in node order 1 to 4. The payload is therefore
     * positional, and reordering the terms would swap nodes.
     */
    public List<SendDataBean> getCmdList4() {
        List<SendDataBean> beanList = new ArrayList<>();
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + LocalUtils.tenTo16(reactivePowerModel.mode)));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.voltNode1, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.voltNode2, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.voltNode3, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.voltNode4, -1f))
        ));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.reactivePowerNode1, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.reactivePowerNode2, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.reactivePowerNode3, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.reactivePowerNode4, -1f))
        ));
        // quDelayTime is read from offset 130 and quTauValue from offset 46 in parseData2, with
        // the same 0.02f multiplier used here.
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.quDelayTime, 0.02f))));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16 + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.quTauValue, 0.02f))));
        return beanList;
    }

    /**
     * Builds the power factor curve group. It packs three pf nodes with -3f and three power nodes
     * with -1f, each set into one command in node order.
     */
    public List<SendDataBean> getCmdList5() {
        List<SendDataBean> beanList = new ArrayList<>();
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6 + LocalUtils.tenTo16(reactivePowerModel.mode)));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_22, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_22
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.pfNode1, -3f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.pfNode2, -3f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.pfNode3, -3f))
        ));
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_23, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_23
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.powerNode1, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.powerNode2, -1f))
                + LocalUtils.tenTo16(Utils.getSendValueWithMp(reactivePowerModel.powerNode3, -1f))
        ));
        // Unlike the other fields, the time constant is a StringValue that carries its own 0.02
        // multiplier, so its payload comes from getSendValue rather than tenTo16.
        beanList.add(new SendDataBean(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_9, BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_9 + reactivePowerModel.powerFactorRespTimeConstant.getSendValue()));
        return beanList;
    }


    /**
     * Returns the live instance. Direct edits through it are not published to observers until a
     * setter or parser calls setValue.
     */
    public ReactivePowerModel getReactivePowerModel() {
        return reactivePowerModel;
    }

    /**
     * Toggles only bit 12 of the enable word and leaves the other bits as read.
     */
    public void setReactivePowerEnable(boolean enable) {
        reactivePowerModel.setReactivePowerEnable(enable);
        _reactivePowerModel.setValue(reactivePowerModel);
    }


    /**
     * Turning the Q(U) curve on selects mode 4, and turning it off selects 6 (MODE_OFF). Because
     * mode is a single value, enabling replaces any fixed or power factor mode, and disabling
     * clears whichever mode was active.
     */
    public void setVoltReactiveRespEnable(boolean enable) {
        reactivePowerModel.mode = Integer.parseInt(enable ? "4" : "6");
        _reactivePowerModel.setValue(reactivePowerModel);
    }

    /**
     * Works like setVoltReactiveRespEnable but with mode 5 for the power factor curve. Disabling
     * also falls back to 6 whatever mode was set.
     */
    public void setPowerFactorEnable(boolean enable) {
        reactivePowerModel.mode = Integer.parseInt(enable ? "5" : "6");
        _reactivePowerModel.setValue(reactivePowerModel);
    }

    /**
     * Accepts the codes from getFixModeList and getCosModeList; for example, "3" sets mode 3,
     * which makes isCosModeEnable and isInductivePowerFactor true. A non-numeric string throws
     * NumberFormatException before the model is touched.
     */
    public void setMode(String mode) {
        reactivePowerModel.mode = Integer.parseInt(mode);
        _reactivePowerModel.setValue(reactivePowerModel);
    }

    public void parseData1(String data) {
        // The first six characters are skipped, and characters 6 to 9 hold the enable word as four
        // hex digits; for example, "1000" parses to 4096.
        reactivePowerModel.reactivePowerEnable = Integer.parseInt(data.substring(6, 10), 16);
        _reactivePowerModel.setValue(reactivePowerModel);
    }


    // Offsets are character positions in the hex response string
    public void parseData2(String data) {
        // Each field is four hex characters read from offset 6, with gaps such as 42 to 46, 50 to
        // 62 and 78 to 94 skipped. For example, "0004" at 6..10 gives mode 4, the Q(U) curve. The
        // string must be at least 202 characters long, or substring throws. Fields before the
        // failing one stay changed but are not published, because setValue is never reached.
        reactivePowerModel.mode = Integer.parseInt(data.substring(6, 10), 16);

        reactivePowerModel.fixSettingReactivePower = Utils.parseStringValueWithMp(data.substring(10, 14), -1f);

        // The variant with true is used for the limits and the curve node values, and the plain
        // variant for setpoints and times. The two kinds must not be swapped when adding fields.
        reactivePowerModel.maxInductiveReactivePower = Utils.parseStringValueWithMp(data.substring(14, 18), -1f, true);
        reactivePowerModel.maxCapacitiveReactivePower = Utils.parseStringValueWithMp(data.substring(18, 22), -1f, true);
        reactivePowerModel.cosPowerFactorSetting = Utils.parseStringValueWithMp(data.substring(22, 26), -3f);
        reactivePowerModel.minPerceptualFactor = Utils.parseStringValueWithMp(data.substring(26, 30), -3f, true);
        reactivePowerModel.minCapacitiveFactor = Utils.parseStringValueWithMp(data.substring(30, 34), -3f, true);
        reactivePowerModel.fixTauValue = Utils.parseStringValueWithMp(data.substring(34, 38), 0.02f);
        reactivePowerModel.cosTauValue = Utils.parseStringValueWithMp(data.substring(38, 42), 0.02f);
        reactivePowerModel.quTauValue = Utils.parseStringValueWithMp(data.substring(46, 50), 0.02f);

        reactivePowerModel.voltNode1 = Utils.parseStringValueWithMp(data.substring(62, 66), -1f);
        reactivePowerModel.voltNode2 = Utils.parseStringValueWithMp(data.substring(66, 70), -1f);
        reactivePowerModel.voltNode3 = Utils.parseStringValueWithMp(data.substring(70, 74), -1f);
        reactivePowerModel.voltNode4 = Utils.parseStringValueWithMp(data.substring(74, 78), -1f);

        reactivePowerModel.reactivePowerNode1 = Utils.parseStringValueWithMp(data.substring(94, 98), -1f, true);
        reactivePowerModel.reactivePowerNode2 = Utils.parseStringValueWithMp(data.substring(98, 102), -1f, true);
        reactivePowerModel.reactivePowerNode3 = Utils.parseStringValueWithMp(data.substring(102, 106), -1f, true);
        reactivePowerModel.reactivePowerNode4 = Utils.parseStringValueWithMp(data.substring(106, 110), -1f, true);

        reactivePowerModel.quDelayTime = Utils.parseStringValueWithMp(data.substring(130, 134), 0.02f);
        // The StringValue decodes the hex itself with its 0.02 multiplier and its fixed 0 to 60 s
        // range.
        reactivePowerModel.powerFactorRespTimeConstant.setHexValue(data.substring(154, 158));
        reactivePowerModel.powerNode1 = Utils.parseStringValueWithMp(data.substring(158, 162), -1f, true);
        reactivePowerModel.powerNode2 = Utils.parseStringValueWithMp(data.substring(162, 166), -1f, true);
        reactivePowerModel.powerNode3 = Utils.parseStringValueWithMp(data.substring(166, 170), -1f, true);
        reactivePowerModel.pfNode1 = Utils.parseStringValueWithMp(data.substring(190, 194), -3f, true);
        reactivePowerModel.pfNode2 = Utils.parseStringValueWithMp(data.substring(194, 198), -3f, true);
        reactivePowerModel.pfNode3 = Utils.parseStringValueWithMp(data.substring(198, 202), -3f, true);

        _reactivePowerModel.setValue(reactivePowerModel);
    }

    public void parseData19(String data) {
        // These two delays come from a separate response at offsets 6 and 10. getCmdList2 and
        // getCmdList3 send them, so this response should be parsed before those lists are built.
        reactivePowerModel.fixDelayTime = Utils.parseStringValueWithMp(data.substring(6, 10), 0.02f);
        reactivePowerModel.cosDelayTime = Utils.parseStringValueWithMp(data.substring(10, 14), 0.02f);

        _reactivePowerModel.setValue(reactivePowerModel);
    }


    /**
     * A mutable holder shared by the parsers and the command builders. A single int, mode, covers
     * every strategy, and the is and get helpers work out which group is active by comparing
     * String.valueOf(mode) with the code constants.
     */
    static final class ReactivePowerModel {
        public int reactivePowerEnable;

        public static final String MODE_OFF = "6";
        public static final String MODE_CAPACITIVE_REACTIVE_POWER = "0";
        public static final String MODE_INDUCTIVE_REACTIVE_POWER = "1";
        public static final String MODE_CAPACITIVE_POWER_FACTOR = "2";
        public static final String MODE_INDUCTIVE_POWER_FACTOR = "3";
        public static final String MODE_VOLTAGE_REACTIVE_POWER_CURVE = "4";
        public static final String MODE_POWER_FACTOR_CURVE = "5";

        public int mode;
        /**
         * The enable flag lives in bit 12 of the word read by parseData1.
         */
        public boolean isReactivePowerEnable() {
            return Utils.isBitOne(reactivePowerEnable, 12);
        }
        public void setReactivePowerEnable(boolean enable) {
            if (enable) {
                reactivePowerEnable = Utils.setBitOne(reactivePowerEnable, 12);
            } else {
                reactivePowerEnable = Utils.setBitZero(reactivePowerEnable, 12);
            }
        }



        public String fixSettingReactivePower;
        public String maxInductiveReactivePower;
        public String maxCapacitiveReactivePower;
        public String cosPowerFactorSetting;
        public String minPerceptualFactor;
        public String minCapacitiveFactor;
        public String fixTauValue;
        public String cosTauValue;

        /**
         * Gives the picker the mode only when it is 2 or 3; any other mode shows as MODE_OFF, so
         * mode 4 yields "6".
         */
        public String getCosMode() {
            if (isCosModeEnable()) {
                return String.valueOf(mode);
            } else {
                return MODE_OFF;
            }
        }
        public boolean isCosModeEnable() {
            return MODE_CAPACITIVE_POWER_FACTOR.equals(String.valueOf(mode)) || MODE_INDUCTIVE_POWER_FACTOR.equals(String.valueOf(mode));
        }
        public boolean isCapacitivePowerFactor() {
            return MODE_CAPACITIVE_POWER_FACTOR.equals(String.valueOf(mode));
        }
        public boolean isInductivePowerFactor() {
            return MODE_INDUCTIVE_POWER_FACTOR.equals(String.valueOf(mode));
        }

        /**
         * Gives the picker the mode only when it is 0 or 1; otherwise it returns MODE_OFF, so mode
         * 5 yields "6".
         */
        public String getFixMode() {
            if (isFixModeEnable()) {
                return String.valueOf(mode);
            } else  {
                return MODE_OFF;
            }
        }
        public boolean isFixModeEnable() {
            return MODE_CAPACITIVE_REACTIVE_POWER.equals(String.valueOf(mode)) || MODE_INDUCTIVE_REACTIVE_POWER.equals(String.valueOf(mode));
        }
        public boolean isCapacitiveReactivePower() {
            return MODE_CAPACITIVE_REACTIVE_POWER.equals(String.valueOf(mode));
        }
        public boolean isInductiveReactivePower() {
            return MODE_INDUCTIVE_REACTIVE_POWER.equals(String.valueOf(mode));
        }


        public String voltReactiveRespTimeConstant;

        public String quTauValue;

        public String voltNode1;
        public String voltNode2;
        public String voltNode3;
        public String voltNode4;

        public String reactivePowerNode1;
        public String reactivePowerNode2;
        public String reactivePowerNode3;
        public String reactivePowerNode4;
        /**
         * Mode 4 is the only value that reports the Q(U) curve as enabled.
         */
        public boolean isVoltReactiveRespEnable() {
            return MODE_VOLTAGE_REACTIVE_POWER_CURVE.equals(String.valueOf(mode));
        }

        public String quDelayTime;

        public StringValue powerFactorRespTimeConstant;
        {
            // Runs each time a model is constructed, which happens when the view model is created.
            // The label lookup needs ActivityUtils.getTopActivity to return an activity at that
            // moment.
            powerFactorRespTimeConstant = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_response_time_constant)).mp(0.02f).min("0").max("60").unit("s").build();
        }

        public String powerNode1;
        public String powerNode2;
        public String powerNode3;
        /**
         * Mode 5 is the only value that reports the power factor curve as enabled.
         */
        public boolean isPowerFactorEnable() {
            return MODE_POWER_FACTOR_CURVE.equals(String.valueOf(mode));
        }

        public String pfNode1;
        public String pfNode2;
        public String pfNode3;


        /**
         * Filled only by parseData19 at offset 6.
         */
        public String fixDelayTime;

        /**
         * Filled only by parseData19 at offset 10.
         */
        public String cosDelayTime;

    }


    /**
     * The codes "0" and "1" match MODE_CAPACITIVE_REACTIVE_POWER and
     * MODE_INDUCTIVE_REACTIVE_POWER. getFixMode only ever returns one of these three codes.
     */
    public List<ValueBean> getFixModeList(Context context) {
        List<ValueBean> modeList = new ArrayList<>();
        modeList.add(new ValueBean("0", context.getString(R.string.local_fix_q_cap)));
        modeList.add(new ValueBean("1", context.getString(R.string.local_fix_q_ind)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_OFF, context.getString(R.string.local_off)));
        return modeList;
    }

    /**
     * The codes "2" and "3" match the two power factor mode constants. getCosMode only ever
     * returns one of these three codes.
     */
    public List<ValueBean> getCosModeList(Context context) {
        List<ValueBean> modeList = new ArrayList<>();
        modeList.add(new ValueBean("2", context.getString(R.string.local_cos_fix_cap)));
        modeList.add(new ValueBean("3", context.getString(R.string.local_cos_fix_ind)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_OFF, context.getString(R.string.local_off)));
        return modeList;
    }



}
