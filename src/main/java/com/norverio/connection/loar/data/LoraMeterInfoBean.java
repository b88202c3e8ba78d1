/*
 * Reads a device type and sub type from a hex reply, dropping the first six characters before
 * parsing.
 */
package com.norverio.connection.loar.data;

import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.IntValue;

public class LoraMeterInfoBean {
    private IntValue deviceType = IntValue.Builder.anIntValue().build();
    private IntValue subType = IntValue.Builder.anIntValue().build();

    public void parseData(String realData) {
        try {
            // A null or too-short reply throws here. The catch leaves both values unchanged and,
            // unlike the index bean, logs nothing.
            String realDataInfo = realData.substring(6);
            IHexValue.parasStringData(
                    realDataInfo
                    ,deviceType
                    ,subType
            );
        }catch (Exception e){

        }
    }

    public IntValue getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(IntValue deviceType) {
        this.deviceType = deviceType;
    }

    public IntValue getSubType() {
        return subType;
    }

    public void setSubType(IntValue subType) {
        this.subType = subType;
    }
}
