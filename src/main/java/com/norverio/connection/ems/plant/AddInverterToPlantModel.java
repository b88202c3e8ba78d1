/*
 * Holds the per-screen state for adding inverters to a plant; the fragment edits it and the view
 * model reads it when saving.
 */
package com.norverio.connection.ems.plant;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 添加逆变器到电站
 */
public class AddInverterToPlantModel {

    public boolean ifCmDevice;
    public String plantUid;
    public boolean showModuleSn;
    public List<AddInverterInfoBean> addInverterInfoBeanList = new ArrayList<>();
    public String systemPower = "";
    public String moduleSn = "";

    /**
     * True only for a non-CM plant with no module SN shown.
     */
    public boolean isWithSystemPower() {
        return !ifCmDevice && !showModuleSn;
    }

    public static class AddInverterInfoBean {
        public String deviceSn;
        public String aliases;
        public String ratedPower;
    }
}
