/*
 * Models one time slot of a template: start and end time, a policy code, and power and SOC as
 * text. changeTimePeriod reads a server TemplatesBean.TimeBean into a slot and changeTimeBean
 * writes one back, with TemplateModel calling them for each period. The SOC travels either as a
 * plain soc value or in a two-entry extParam list. Index 0 of that list holds the discharge SOC,
 * index 1 the charge SOC, and -1 means none.
 */
package com.norverio.connection.ems.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

import java.util.ArrayList;
import java.util.List;

public class TimeBasePeriod {
    public TimeModel startTime;
    public TimeModel endTime;

    /**
     * "chg" 充电  "dischg" 放电  "standby" 待机
     */
    public String policy;

    /**
     * 时间段功率
     */
    public String power;
    /**
     * SOC 时间段SOC
     */
    public String soc;

    /**
     * Turns a policy code into its localized label through the top activity; empty or unknown
     * codes give empty text.
     */
    public static String getPolicyString(String p) {
        if (TextUtils.isEmpty(p)) {
            return "";
        }
        switch (p) {
            case "chg":
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_charge);
            case "dischg":
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_discharge);
            case "standby":
                return ActivityUtils.getTopActivity().getString(R.string.local_policy_standby);
        }
        return "";
    }

    public boolean isChargePolicy() {
        return "chg".equals(policy);
    }

    public boolean isDisChargePolicy() {
        return "dischg".equals(policy);
    }


    public static TimeBasePeriod changeTimePeriod(EmsEnergyBean.TemplatesBean.TimeBean timeBean, boolean isK) {
        TimeBasePeriod period = new TimeBasePeriod();
        // "HH:mm" text is split on the colon, so "07:30" gives TimeModel(7, 30). Empty text or
        // text without a colon means 00:00, and non-numeric parts throw NumberFormatException.
        if (!TextUtils.isEmpty(timeBean.getStartTime()) && timeBean.getStartTime().contains(":")) {
            period.startTime = new TimeModel(Integer.parseInt(timeBean.getStartTime().split(":")[0]), Integer.parseInt(timeBean.getStartTime().split(":")[1]));
        } else {
            period.startTime = new TimeModel(0, 0);
        }

        if (!TextUtils.isEmpty(timeBean.getEndTime()) && timeBean.getEndTime().contains(":")) {
            period.endTime = new TimeModel(Integer.parseInt(timeBean.getEndTime().split(":")[0]), Integer.parseInt(timeBean.getEndTime().split(":")[1]));
        } else {
            period.endTime = new TimeModel(0, 0);
        }

        period.policy = timeBean.getMode();

        // For example, 1500 W with isK gives "1.5".
        if (isK) {
            float power = timeBean.getPcsPower() / 1000f;
            period.power = String.valueOf(power);
        } else {
            period.power = String.valueOf(timeBean.getPcsPower());
        }
        // Only charge and discharge periods take an SOC from extParam, from index 1 and index 0
        // respectively; -1 or a standby policy leaves it empty. For example, a "chg" period with
        // [-1, 80] gets "80".
        period.soc = "";
        if (timeBean.getExtParam() != null) {
            if (period.isChargePolicy() && timeBean.getExtParam().size() >= 2) {
                period.soc = "";
                if (timeBean.getExtParam().get(1) != -1) {
                    period.soc = String.valueOf(timeBean.getExtParam().get(1));
                }
            }
            if (period.isDisChargePolicy() && timeBean.getExtParam().size() >= 1) {
                period.soc = "";
                if (timeBean.getExtParam().get(0) != -1) {
                    period.soc = String.valueOf(timeBean.getExtParam().get(0));
                }
            }
        }

        // A plain soc field, when present, overrides anything read from extParam.
        if (timeBean.getSoc() != null) {
            period.soc = String.valueOf(timeBean.getSoc());
        }

        return period;
    }

    /**
     * Nothing SOC-related is written unless withTimeBaseSoc holds, and allSoc gates the SOC values
     * themselves. oldUI true writes the plain soc field. Otherwise extParam starts as [-1, -1] and
     * the SOC fills the entry for the policy, so a "dischg" period with soc "20" sends [20, -1].
     */
    public EmsEnergyBean.TemplatesBean.TimeBean changeTimeBean(boolean isK, boolean oldUI, boolean allSoc) {
        EmsEnergyBean.TemplatesBean.TimeBean bean = new EmsEnergyBean.TemplatesBean.TimeBean();
        bean.setStartTime(startTime.getTimeString());
        bean.setEndTime(endTime.getTimeString());
        bean.setMode(policy);


        // Empty power is left out. With isK, "1.5" is sent as 1500, truncated toward zero.
        if (!TextUtils.isEmpty(power)) {
            if (isK) {
                float p = Float.parseFloat(power) * 1000;
                bean.setPcsPower((int) p);
            } else {
                bean.setPcsPower(Integer.parseInt(power));
            }
        }
        if (TemplateModel.withTimeBaseSoc()) {
            if (oldUI) {
                if (allSoc) {
                    if (!TextUtils.isEmpty(soc)) {
                        bean.setSoc(Integer.parseInt(soc));
                    }
                }
            } else {
                List<Integer> socExtParam = new ArrayList<>();
                socExtParam.add(-1);
                socExtParam.add(-1);
                bean.setExtParam(socExtParam);
                if (allSoc) {
                    if (!TextUtils.isEmpty(soc)) {
                        if (isDisChargePolicy()) {
                            socExtParam.set(0, Integer.parseInt(soc));
                        }
                        if (isChargePolicy()) {
                            socExtParam.set(1, Integer.parseInt(soc));
                        }
                    }
                }
            }
        }

        return bean;
    }
}
