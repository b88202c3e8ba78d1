/*
 * Holds a charge pile's identity and live readings decoded from two kinds of hex reply frame, and
 * turns them into display text, unit strings and status colors. parseBasicInfo fills the identity
 * fields and parseRunInfo fills the running fields. Both read at fixed hex-character offsets after
 * a six-character prefix and silently stop at the first failure, so fields already set keep their
 * new values and the rest stay as they were. The getters read only the fields, so their output
 * reflects whichever parse last ran.
 */
package com.norverio.connection.chargepile.data;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.chargepile.utils.ChargePileConstants;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

public class ChargePileBasicInfo {

    public static final int PHASE_SINGLE = 1;
    public static final int PHASE_THREE = 3;

    public String sn;
    public String type;
    public String softVer;
    public String hardVer;
    public int phase;//相位
    public long chargePowerMin;
    public long chargePowerMax;
    public int model;//型号
    //运行信息
    public int workMode;
    public int evMode;
    public String rVolt;
    public String rCurr;
    public String sVolt;
    public String sCurr;
    public String tVolt;
    public String tCurr;
    public String curChargePower;
    public String curChargeEnergy;
    public String totalChargeEnergy;
    public long errorCode;
    public int evTotalPower;
    public int evChargeTime;
    public int evCurEnergy;
    public int evTotalEnergy;
    public String evVoltR;
    public String evCurrR;
    public String evVoltS;
    public String evCurrS;
    public String evVoltT;
    public String evCurrT;

    //解析基础信息
    public void parseBasicInfo(String hex) {
        try {
            // The 64 hex characters become 32 characters of text, trimmed and with newlines
            // removed. The other text fields below are kept untrimmed.
            sn = LocalUtils.convertHexToString(hex.substring(6, 70)).trim().replaceAll("\n", "");
            type = LocalUtils.convertHexToString(hex.substring(70, 102));
            softVer = LocalUtils.convertHexToString(hex.substring(102, 122));
            hardVer = LocalUtils.convertHexToString(hex.substring(122, 142));
            phase = Integer.parseInt(hex.substring(142, 146), 16);
            // The minimum takes only four hex characters, so an int parse is enough before
            // widening to long. The maximum takes eight, and Long.parseLong is needed for values
            // above Integer.MAX_VALUE.
            chargePowerMin = Integer.parseInt(hex.substring(146, 150), 16);
            chargePowerMax = Long.parseLong(hex.substring(150, 158), 16);
            model = Integer.parseInt(hex.substring(158, 162), 16);
        } catch (Exception e) {
        }
    }

    //运行信息
    public void parseRunInfo(String hex) {
        try {
            workMode = Integer.parseInt(hex.substring(6, 10), 16);
            evMode = Integer.parseInt(hex.substring(10, 14), 16);
            // These are display strings with a unit appended. The same slices are stored again
            // below as bare numbers in evVoltR through evCurrT.
            rVolt = Utils.contactV(Utils.parseStringValueWithMp(hex.substring(14, 18), -1.0F));
            rCurr = Utils.contactA(Utils.parseStringValueWithMp(hex.substring(18, 22), -1.0F));
            sVolt = Utils.contactV(Utils.parseStringValueWithMp(hex.substring(22, 26), -1.0F));
            sCurr = Utils.contactA(Utils.parseStringValueWithMp(hex.substring(26, 30), -1.0F));
            tVolt = Utils.contactV(Utils.parseStringValueWithMp(hex.substring(30, 34), -1.0F));
            tCurr = Utils.contactA(Utils.parseStringValueWithMp(hex.substring(34, 38), -1.0F));
            curChargePower = Utils.contactW(Utils.parseStringValueWithMpLong(hex.substring(38, 46), 0.0F));
            // Hex characters 46 to 50 are skipped here and read below as evChargeTime.
            curChargeEnergy = Utils.contactWh(Utils.parseStringValueWithMpLong(hex.substring(50, 58), 0.0F));
            totalChargeEnergy = Utils.contactWh(Utils.parseStringValueWithMpLong(hex.substring(58, 66), 0.0F));

            String errorCodeLowHex = hex.substring(66, 74);
            String errorCodeHighHex = hex.substring(74, 82);
            // The low 32-bit word comes first in the frame, so the high word is placed in front
            // before parsing both as one 64-bit value.
            errorCode = Long.parseLong(errorCodeHighHex + errorCodeLowHex, 16);

            // This reuses the same power slice as curChargePower, but as a bare int without a
            // unit.
            evTotalPower = Integer.parseInt(Utils.parseStringValueWithMpLong(hex.substring(38, 46), 0.0F));
            evChargeTime = Integer.parseInt(Utils.parseStringValueWithMp(hex.substring(46, 50), 0.0F));
            evCurEnergy = Integer.parseInt(Utils.parseStringValueWithMpLong(hex.substring(50, 58), 0.0F));
            evTotalEnergy = Integer.parseInt(Utils.parseStringValueWithMpLong(hex.substring(58, 66), 0.0F));
            evVoltR = Utils.parseStringValueWithMp(hex.substring(14, 18), -1.0F);
            evCurrR = Utils.parseStringValueWithMp(hex.substring(18, 22), -1.0F);
            evVoltS = Utils.parseStringValueWithMp(hex.substring(22, 26), -1.0F);
            evCurrS = Utils.parseStringValueWithMp(hex.substring(26, 30), -1.0F);
            evVoltT = Utils.parseStringValueWithMp(hex.substring(30, 34), -1.0F);
            evCurrT = Utils.parseStringValueWithMp(hex.substring(34, 38), -1.0F);
        } catch (Exception e) {
        }
    }

    //是否是蓝科充电桩
    public boolean isLanKeChargePile() {
        return model == 2;
    }

    //相位
    public String getPhaseName(Context context) {
        if (PHASE_SINGLE == phase) {
            return context.getString(R.string.local_single_phase);
        } else if (PHASE_THREE == phase) {
            return context.getString(R.string.local_three_phase);
        }
        // Any phase value other than 1 or 3 gives an empty name.
        return "";
    }

    //是否是单相
    public boolean isSinglePhase() {
        return PHASE_SINGLE == phase;
    }

    //是否是三相
    public boolean isThreePhase() {
        return PHASE_THREE == phase;
    }

    /**
     * Formats the raw minimum through Utils.contactW, in the same way as getChargePowerMax.
     */
    public String getChargePowerMin() {
        return Utils.contactW(String.valueOf(chargePowerMin));
    }

    public String getChargePowerMax() {
        return Utils.contactW(String.valueOf(chargePowerMax));
    }

    public String getWorkModeString(Context context) {
        // Looks up the label in the ChargePileConstants work-mode list, keyed by workMode as a
        // string.
        return DataCommonBean.getSelectValue(ChargePileConstants.getWorkMode(), String.valueOf(workMode)).getName();
    }

    public String getEvModeString(Context context) {
        // Any nonzero error code outranks the reported state, so a pile that is charging but has
        // an error still reads as error.
        if (errorCode != 0) {
            return context.getString(R.string.local_charge_status_error);
        }
        // States 1 to 6 map to labels, and any other value yields an empty string.
        switch (evMode) {
            case 1:
                return context.getString(R.string.local_charge_status_can_use);
            case 2:
                return context.getString(R.string.local_charge_status_preparing);
            case 3:
                return context.getString(R.string.local_charge_status_charging);
            case 4:
                return context.getString(R.string.local_charge_status_pause);
            case 5:
                return context.getString(R.string.local_charge_status_suspend);
            case 6:
                return context.getString(R.string.local_charge_status_finish);
            default:
                return "";
        }
    }

    /**
     * This is the color counterpart of getEvModeString with the same error-first rule. States 2, 3
     * and 6 share one color, states 4 and 5 reuse the error color, and unknown states fall back to
     * translucent_bg.
     */
    public int getEvModeRes() {
        if (errorCode != 0) {
            return R.color.local_charge_F76560;
        }
        switch (evMode) {
            case 1:
                return R.color.local_charge_FAAD14;
            case 2:
                return R.color.local_charge_27D693;
            case 3:
                return R.color.local_charge_27D693;
            case 4:
                return R.color.local_charge_F76560;
            case 5:
                return R.color.local_charge_F76560;
            case 6:
                return R.color.local_charge_27D693;
            default:
                return R.color.translucent_bg;
        }
    }
}
