package com.norverio.connection.ble.bean.AcDataBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreProtectionParamBean;
import com.norverio.connection.net.response.ExpertProtectionResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid protection parameters of the AC-coupled inverter (0x3324, 17 registers, in the order of
 * the storage inverter's 17-register layout), handed to the screen in the form of the cloud's
 * protection parameters so both sources fill the same fields.
 */
public class BleAcProtectBean implements Serializable {
    private static final String[] NAMES = {"GridVolt10mHigh", "VoltHigh", "VoltLow", "FreqHigh", "FreqLow",
            "VoltHigh2", "VoltLow2", "FreqHigh2", "FreqLow2", "GridVoltHighTripTime", "GridVoltLowTripTime",
            "GridVoltHighTripTime2", "GridVoltLowTripTime2", "GridFreqHighTripTime", "GridFreqLowTripTime",
            "GridFreqHighTripTime2", "GridFreqLowTripTime2"};

    private final BleStoreProtectionParamBean params = new BleStoreProtectionParamBean();

    public void setProtectParam(String data) {
        params.setProtectParam(false, data);
    }

    public List<ExpertProtectionResponse.ProtectionParam> getACProtectionParam() {
        JsonObject json = new JsonObject();
        for (String name : NAMES) {
            String key = Character.toLowerCase(name.charAt(0)) + name.substring(1);
            BleStoreProtectionParamBean.Param param = params.param(name);
            json.addProperty(key + "Acturalvalue", param.value);
            json.addProperty(key + "Min", param.min);
            json.addProperty(key + "Max", param.max);
        }
        List<ExpertProtectionResponse.ProtectionParam> list = new ArrayList<>();
        list.add(new Gson().fromJson(json, ExpertProtectionResponse.ProtectionParam.class));
        return list;
    }
}
