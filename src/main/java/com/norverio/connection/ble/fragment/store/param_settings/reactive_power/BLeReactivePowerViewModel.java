/*
 * Holds the whole reactive power screen in one mutable model shared by reads, user edits and five
 * section saves. getReadCmd queues eighteen reads, and each parseDataN decodes one reply into
 * model fields and republishes the same model object. The four setters change the enable bit or
 * the single mode and also republish. Each getCmdListN turns text fields back into register hex at
 * the scale used when they were read, and the mode-based sections put the mode word ahead of their
 * values. The country checks look up the connected device's safe type on every call.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reactive power control read register by register (0x4829 and 0x4858-0x4889). Each section of the
 * screen writes its own group; groups 2-5 start with the mode word. German safety types keep the
 * first power and power-factor nodes one register lower (0x487E, 0x4886).
 */
public class BLeReactivePowerViewModel extends BaseConnectionViewModel {
    /**
     * One instance lives for the whole view model, and every setValue passes it again, so
     * observers see it changed in place.
     */
    private final ReactivePowerModel reactivePowerModel = new ReactivePowerModel();
    private final MutableLiveData<ReactivePowerModel> _reactivePowerModel = new MutableLiveData<>(reactivePowerModel);
    public LiveData<ReactivePowerModel> reactivePowerModelLiveData = _reactivePowerModel;

    /**
     * The safe type is looked up on each call, so isGermany, isAustria and isSafeType50549 follow
     * whatever device BleDataManager currently holds.
     */
    private String getSafeType() {
        return BleDataManager.getInstance().getBleDeviceInfo().getSafeType();
    }

    public boolean isGermany() {
        return SafeTypeUtil.isGermanySafeType(getSafeType());
    }

    public boolean isAustria() {
        return SafeTypeUtil.isAustriaSafeType(getSafeType());
    }

    public boolean isSafeType50549() {
        return SafeTypeUtil.isSafeType50549(getSafeType());
    }

    /**
     * The first sixteen reads use the command as both key and payload.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_2));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_3));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_4));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_5));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_6));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_7));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_8));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_9));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_10));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_11));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_12));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_13));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_14));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_15));
        list.add(read(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_16));
        // The replies are matched on the key, so the German addresses go out under the same keys.
        list.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_17,
                isGermany() ? BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_17_DE : BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_17));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_18,
                isGermany() ? BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_18_DE : BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_18));
        return list;
    }

    /**
     * The key and the payload are the same text.
     */
    private static SendDataBean read(String cmd) {
        return new SendDataBean(cmd, cmd);
    }

    /**
     * The key is the bare command, and the payload appends the register hex to it.
     */
    private static SendDataBean write(String cmd, String data) {
        return new SendDataBean(cmd, cmd + data);
    }

    /**
     * Turns display text into a register value at scale mp and then into hex. The scales here are
     * -1f for powers and voltage nodes, -3f for power factors and 0.02f for times, matching the
     * parses.
     */
    private static String hex(String value, float mp) {
        return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, mp));
    }

    /**
     * The mode word is sent whole as an integer. Sections 2 to 5 each put it first, so their
     * values are queued after the new mode.
     */
    private SendDataBean modeCmd() {
        return write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_6, LocalUtils.tenTo16(reactivePowerModel.mode));
    }

    /**
     * Writes the enable word whole, with bit 12 set or cleared and every other bit as it was read.
     * More parameters follow only when the safe type is not 50549 and control is on. Austrian
     * types write output power with its delay and the two minimum factors, and other types write
     * the on/off power points and the maximum reactive powers. Both paths then add the response
     * time constant.
     */
    public List<SendDataBean> getCmdList1() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_1, LocalUtils.tenTo16(reactivePowerModel.reactivePowerEnable)));
        if (!isSafeType50549() && reactivePowerModel.isReactivePowerEnable()) {
            if (isAustria()) {
                // Austrian types reuse the PARAM_3 pair for pOut and the delay in place of the
                // power points, matching the Austrian branch of parseData3.
                list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_3, hex(reactivePowerModel.pOut, -1f)
                        + hex(reactivePowerModel.voltReactivePowerDelayTime, 0.02f)));
                list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_4, hex(reactivePowerModel.minPerceptualFactor, -3f)
                        + hex(reactivePowerModel.minCapacitiveFactor, -3f)));
            } else {
                list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_3, hex(reactivePowerModel.enablePowerPoint, -1f)
                        + hex(reactivePowerModel.turnOffPowerPoint, -1f)));
                list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_2, hex(reactivePowerModel.maxInductiveReactivePower, -1f)
                        + hex(reactivePowerModel.maxCapacitiveReactivePower, -1f)));
            }
            // This shares its register with quTauValue. parseData16 copies one read into both
            // fields, but sections 1 and 4 each write their own field, so the last section saved
            // decides the value.
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16, hex(reactivePowerModel.voltReactiveRespTimeConstant, 0.02f)));
        }
        return list;
    }

    /**
     * The cos section is active for mode 2 or 3. With any other mode only the mode word is
     * written.
     */
    public List<SendDataBean> getCmdList2() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (reactivePowerModel.isCosModeEnable()) {
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_7, hex(reactivePowerModel.cosPowerFactorSetting, -3f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_21, hex(reactivePowerModel.cosDelayTime, 0.02f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_8, hex(reactivePowerModel.cosTauValue, 0.02f)));
        }
        return list;
    }

    /**
     * The fixed reactive power section is active for mode 0 or 1. Otherwise only the mode word
     * goes out.
     */
    public List<SendDataBean> getCmdList3() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (reactivePowerModel.isFixModeEnable()) {
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_10, hex(reactivePowerModel.fixSettingReactivePower, -1f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_20, hex(reactivePowerModel.fixDelayTime, 0.02f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_11, hex(reactivePowerModel.fixTauValue, 0.02f)));
        }
        return list;
    }

    /**
     * Mode 4 writes the four voltage nodes and the four reactive power nodes as two blocks, then
     * the delay and the time constant.
     */
    public List<SendDataBean> getCmdList4() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (reactivePowerModel.isVoltReactiveRespEnable()) {
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_12, hex(reactivePowerModel.voltNode1, -1f)
                    + hex(reactivePowerModel.voltNode2, -1f) + hex(reactivePowerModel.voltNode3, -1f) + hex(reactivePowerModel.voltNode4, -1f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_13, hex(reactivePowerModel.reactivePowerNode1, -1f)
                    + hex(reactivePowerModel.reactivePowerNode2, -1f) + hex(reactivePowerModel.reactivePowerNode3, -1f)
                    + hex(reactivePowerModel.reactivePowerNode4, -1f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_5, hex(reactivePowerModel.quDelayTime, 0.02f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_16, hex(reactivePowerModel.quTauValue, 0.02f)));
        }
        return list;
    }

    /**
     * For mode 5, node 1 of both the power factor and the power goes to the German address on
     * German types, while nodes 2 and 3 use the shared addresses. Germany and 50549 also send the
     * response time constant.
     */
    public List<SendDataBean> getCmdList5() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(modeCmd());
        if (reactivePowerModel.isPowerFactorEnable()) {
            list.add(write(isGermany() ? BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_19_DE : BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_19,
                    hex(reactivePowerModel.pfNode1, -3f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_15, hex(reactivePowerModel.pfNode2, -3f) + hex(reactivePowerModel.pfNode3, -3f)));
            list.add(write(isGermany() ? BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_18_DE : BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_18,
                    hex(reactivePowerModel.powerNode1, -1f)));
            list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_14, hex(reactivePowerModel.powerNode2, -1f) + hex(reactivePowerModel.powerNode3, -1f)));
            if (isGermany() || isSafeType50549()) {
                // The hex here comes from the StringValue itself, built with scale 0.02 and a 0 to
                // 60 s range, rather than from hex().
                list.add(write(BleStoreParam.STORE_SET_REACTIVE_POWER_PARAM_9, reactivePowerModel.powerFactorRespTimeConstant.getSendValue()));
            }
        }
        return list;
    }

    /**
     * Gives edit code the live instance. Changes made through it are not published until a setter
     * or a parse posts.
     */
    public ReactivePowerModel getReactivePowerModel() {
        return reactivePowerModel;
    }

    /**
     * LiveData.setValue must run on the main thread. It republishes the same instance so observers
     * redraw.
     */
    private void post() {
        _reactivePowerModel.setValue(reactivePowerModel);
    }

    /**
     * Only bit 12 changes, and the other bits of the read word are kept for the write.
     */
    public void setReactivePowerEnable(boolean enable) {
        reactivePowerModel.setReactivePowerEnable(enable);
        post();
    }

    /**
     * All sections share the one mode field, so switching this off sets MODE_OFF (6), which also
     * reads as off for the cos, fixed and power factor sections.
     */
    public void setVoltReactiveRespEnable(boolean enable) {
        reactivePowerModel.mode = Integer.parseInt(enable ? ReactivePowerModel.MODE_VOLTAGE_REACTIVE_POWER_CURVE : ReactivePowerModel.MODE_OFF);
        post();
    }

    /**
     * Turning the curve on replaces whatever mode was set, so any cos or fixed mode is dropped as
     * well.
     */
    public void setPowerFactorEnable(boolean enable) {
        reactivePowerModel.mode = Integer.parseInt(enable ? ReactivePowerModel.MODE_POWER_FACTOR_CURVE : ReactivePowerModel.MODE_OFF);
        post();
    }

    /**
     * mode must be numeric text, such as a key from getFixModeList or getCosModeList; any other
     * text makes parseInt throw NumberFormatException.
     */
    public void setMode(String mode) {
        reactivePowerModel.mode = Integer.parseInt(mode);
        post();
    }

    /** Register values follow the 6-character reply header, 4 hex digits each. */
    private static String reg(String data, int index) {
        // For example, index 2 takes characters 14 to 18, the third register.
        return data.substring(6 + index * 4, 10 + index * 4);
    }

    public void parseData1(String data) {
        // The enable word is kept as an int so that bit 12 can be tested and changed while the
        // other bits are carried through to the write.
        reactivePowerModel.reactivePowerEnable = Integer.parseInt(reg(data, 0), 16);
        post();
    }

    public void parseData2(String data) {
        reactivePowerModel.maxInductiveReactivePower = Utils.parseStringValueWithMp(reg(data, 0), -1f, true);
        reactivePowerModel.maxCapacitiveReactivePower = Utils.parseStringValueWithMp(reg(data, 1), -1f, true);
        post();
    }

    public void parseData3(String data) {
        // The same register pair means different fields for Austrian types, so the branch has to
        // match the one in getCmdList1.
        if (isAustria()) {
            reactivePowerModel.pOut = Utils.parseStringValueWithMp(reg(data, 0), -1f);
            reactivePowerModel.voltReactivePowerDelayTime = Utils.parseStringValueWithMp(reg(data, 1), 0.02f);
        } else {
            reactivePowerModel.enablePowerPoint = Utils.parseStringValueWithMp(reg(data, 0), -1f);
            reactivePowerModel.turnOffPowerPoint = Utils.parseStringValueWithMp(reg(data, 1), -1f);
        }
        post();
    }

    public void parseData4(String data) {
        reactivePowerModel.minPerceptualFactor = Utils.parseStringValueWithMp(reg(data, 0), -3f, true);
        reactivePowerModel.minCapacitiveFactor = Utils.parseStringValueWithMp(reg(data, 1), -3f, true);
        post();
    }

    public void parseData5(String data) {
        reactivePowerModel.quDelayTime = Utils.parseStringValueWithMp(reg(data, 0), 0.02f);
        post();
    }

    public void parseData6(String data) {
        // The mode word is read whole, and the section checks compare its decimal text with the
        // MODE_ keys.
        reactivePowerModel.mode = Integer.parseInt(reg(data, 0), 16);
        post();
    }

    public void parseData7(String data) {
        reactivePowerModel.cosPowerFactorSetting = Utils.parseStringValueWithMp(reg(data, 0), -3f);
        post();
    }

    public void parseData8(String data) {
        reactivePowerModel.cosTauValue = Utils.parseStringValueWithMp(reg(data, 0), 0.02f);
        post();
    }

    public void parseData9(String data) {
        // The raw hex is handed to the StringValue to decode, unlike the text fields, which are
        // decoded here.
        reactivePowerModel.powerFactorRespTimeConstant.setHexValue(reg(data, 0));
        post();
    }

    public void parseData10(String data) {
        reactivePowerModel.fixSettingReactivePower = Utils.parseStringValueWithMp(reg(data, 0), -1f);
        post();
    }

    public void parseData11(String data) {
        reactivePowerModel.fixTauValue = Utils.parseStringValueWithMp(reg(data, 0), 0.02f);
        post();
    }

    public void parseData12(String data) {
        reactivePowerModel.voltNode1 = Utils.parseStringValueWithMp(reg(data, 0), -1f);
        reactivePowerModel.voltNode2 = Utils.parseStringValueWithMp(reg(data, 1), -1f);
        reactivePowerModel.voltNode3 = Utils.parseStringValueWithMp(reg(data, 2), -1f);
        reactivePowerModel.voltNode4 = Utils.parseStringValueWithMp(reg(data, 3), -1f);
        post();
    }

    public void parseData13(String data) {
        reactivePowerModel.reactivePowerNode1 = Utils.parseStringValueWithMp(reg(data, 0), -1f, true);
        reactivePowerModel.reactivePowerNode2 = Utils.parseStringValueWithMp(reg(data, 1), -1f, true);
        reactivePowerModel.reactivePowerNode3 = Utils.parseStringValueWithMp(reg(data, 2), -1f, true);
        reactivePowerModel.reactivePowerNode4 = Utils.parseStringValueWithMp(reg(data, 3), -1f, true);
        post();
    }

    public void parseData14(String data) {
        reactivePowerModel.powerNode2 = Utils.parseStringValueWithMp(reg(data, 0), -1f, true);
        reactivePowerModel.powerNode3 = Utils.parseStringValueWithMp(reg(data, 1), -1f, true);
        post();
    }

    public void parseData15(String data) {
        reactivePowerModel.pfNode2 = Utils.parseStringValueWithMp(reg(data, 0), -3f, true);
        reactivePowerModel.pfNode3 = Utils.parseStringValueWithMp(reg(data, 1), -3f, true);
        post();
    }

    public void parseData16(String data) {
        // One register: the Q(U) response time constant shown in sections 1 and 4.
        reactivePowerModel.quTauValue = Utils.parseStringValueWithMp(reg(data, 0), 0.02f);
        // The same text goes into both fields, so sections 1 and 4 start out equal after a read.
        reactivePowerModel.voltReactiveRespTimeConstant = reactivePowerModel.quTauValue;
        post();
    }

    public void parseData17(String data) {
        // On German types this reply comes from the lower German address, which was sent under the
        // same key.
        reactivePowerModel.powerNode1 = Utils.parseStringValueWithMp(reg(data, 0), -1f, true);
        post();
    }

    public void parseData18(String data) {
        // Like parseData17, on German types this reads the lower German address under the shared
        // key.
        reactivePowerModel.pfNode1 = Utils.parseStringValueWithMp(reg(data, 0), -3f, true);
        post();
    }

    /**
     * Modes 0 to 5 each select one control strategy and 6 means off. Every section check below
     * reads the one mode field, so at most one mode-based section is active at a time.
     */
    static final class ReactivePowerModel {
        public static final String MODE_OFF = "6";
        public static final String MODE_CAPACITIVE_REACTIVE_POWER = "0";
        public static final String MODE_INDUCTIVE_REACTIVE_POWER = "1";
        public static final String MODE_CAPACITIVE_POWER_FACTOR = "2";
        public static final String MODE_INDUCTIVE_POWER_FACTOR = "3";
        public static final String MODE_VOLTAGE_REACTIVE_POWER_CURVE = "4";
        public static final String MODE_POWER_FACTOR_CURVE = "5";

        /**
         * This holds the whole enable word, not just the bit.
         */
        public int reactivePowerEnable;
        public int mode;

        public String pOut;
        public String voltReactivePowerDelayTime;
        public String minPerceptualFactor;
        public String minCapacitiveFactor;
        public String enablePowerPoint;
        public String turnOffPowerPoint;
        public String maxInductiveReactivePower;
        public String maxCapacitiveReactivePower;
        public String voltReactiveRespTimeConstant;

        public String cosPowerFactorSetting;
        public String cosDelayTime;
        public String cosTauValue;

        public String fixSettingReactivePower;
        public String fixDelayTime;
        public String fixTauValue;

        public String voltNode1;
        public String voltNode2;
        public String voltNode3;
        public String voltNode4;
        public String reactivePowerNode1;
        public String reactivePowerNode2;
        public String reactivePowerNode3;
        public String reactivePowerNode4;
        public String quDelayTime;
        public String quTauValue;

        public String pfNode1;
        public String pfNode2;
        public String pfNode3;
        public String powerNode1;
        public String powerNode2;
        public String powerNode3;
        /**
         * Its label comes from the top activity's resources when the model is built.
         */
        public StringValue powerFactorRespTimeConstant = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_response_time_constant))
                .mp(0.02f).min("0").max("60").unit("s").build();

        /** Bit 12 of 0x4829 switches reactive power control; the other bits are kept. */
        public boolean isReactivePowerEnable() {
            return Utils.isBitOne(reactivePowerEnable, 12);
        }

        public void setReactivePowerEnable(boolean enable) {
            reactivePowerEnable = enable ? Utils.setBitOne(reactivePowerEnable, 12) : Utils.setBitZero(reactivePowerEnable, 12);
        }

        public boolean isCosModeEnable() {
            // Compares decimal text: mode 3 gives "3", which matches MODE_INDUCTIVE_POWER_FACTOR.
            return MODE_CAPACITIVE_POWER_FACTOR.equals(String.valueOf(mode)) || MODE_INDUCTIVE_POWER_FACTOR.equals(String.valueOf(mode));
        }

        public String getCosMode() {
            // Any mode outside the cos pair maps to MODE_OFF so the cos picker shows off; for
            // example, mode 4 gives "6".
            return isCosModeEnable() ? String.valueOf(mode) : MODE_OFF;
        }

        public boolean isFixModeEnable() {
            return MODE_CAPACITIVE_REACTIVE_POWER.equals(String.valueOf(mode)) || MODE_INDUCTIVE_REACTIVE_POWER.equals(String.valueOf(mode));
        }

        public String getFixMode() {
            // Any mode outside the fixed pair maps to MODE_OFF; for example, mode 5 gives "6".
            return isFixModeEnable() ? String.valueOf(mode) : MODE_OFF;
        }

        public boolean isVoltReactiveRespEnable() {
            return MODE_VOLTAGE_REACTIVE_POWER_CURVE.equals(String.valueOf(mode));
        }

        public boolean isPowerFactorEnable() {
            return MODE_POWER_FACTOR_CURVE.equals(String.valueOf(mode));
        }
    }

    public List<ValueBean> getFixModeList(Context context) {
        // The keys are the MODE_ values, so a pick can go straight to setMode. MODE_OFF is offered
        // as the last option.
        List<ValueBean> modeList = new ArrayList<>();
        modeList.add(new ValueBean(ReactivePowerModel.MODE_CAPACITIVE_REACTIVE_POWER, context.getString(R.string.local_fix_q_cap)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_INDUCTIVE_REACTIVE_POWER, context.getString(R.string.local_fix_q_ind)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_OFF, context.getString(R.string.local_off)));
        return modeList;
    }

    public List<ValueBean> getCosModeList(Context context) {
        // As with the fixed list, picking MODE_OFF here sets the shared mode to off for every
        // section.
        List<ValueBean> modeList = new ArrayList<>();
        modeList.add(new ValueBean(ReactivePowerModel.MODE_CAPACITIVE_POWER_FACTOR, context.getString(R.string.local_cos_fix_cap)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_INDUCTIVE_POWER_FACTOR, context.getString(R.string.local_cos_fix_ind)));
        modeList.add(new ValueBean(ReactivePowerModel.MODE_OFF, context.getString(R.string.local_off)));
        return modeList;
    }
}
