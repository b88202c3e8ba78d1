/*
 * Holds device settings read for diagnosis: device time, safety and country codes, and the
 * parallel role, count and mode. It also holds two plant lookups that callers set through the
 * setters. The getters answer plant questions from those lookups and return an empty string, 0 or
 * false while a lookup is unset.
 */
package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.response.GetDevicePlantInfoResponse;
import com.norverio.connection.net.response.GetPlantByEmsSnResponse;

public class OtherCacheData {
    public StringValue deviceTime = StringValue.Builder.aStringValue().build();
    public int deviceSafeCode;//是否镇流 0x1341 0 rw Norm Ana	0	正常 1	镇流
    public int deviceCountryCode;

    private GetDevicePlantInfoResponse devicePlantInfo;
    private GetPlantByEmsSnResponse getPlantByEmsSnResponse;
    //并联
    /* 并联角色            0x2C01            rw
        主机                0
        从机                1
    并联总数量      0x2C02            rw
        Get 0-5  Set 0-6    */
    public IntValue parallelId = IntValue.Builder.anIntValue().build();
    public IntValue parallelNumber = IntValue.Builder.anIntValue().build();
    //@描述 计划表并联模式0x634C* 00000000 rw 0：正常模式
    //1：简易并联
    //2：多机并联  (0/1/2)
    public IntValue parallelMode = IntValue.Builder.anIntValue().build();

    public void setDevicePlantInfo(GetDevicePlantInfoResponse devicePlantInfo) {
        this.devicePlantInfo = devicePlantInfo;
    }

    public void setGetPlantByEmsSnResponse(GetPlantByEmsSnResponse getPlantByEmsSnResponse) {
        this.getPlantByEmsSnResponse = getPlantByEmsSnResponse;
    }

    public String getPlantCountry() {
        if (devicePlantInfo == null) {
            return "";
        }
        return devicePlantInfo.getCountry();
    }

    public String getPlantCountryCode() {
        if (devicePlantInfo == null) {
            return "";
        }
        return devicePlantInfo.getCountryCode();
    }

    public String getPlantTime() {
        if (devicePlantInfo != null) {
            return devicePlantInfo.getPlantTime();
        }
        return "";
    }

    /**
     * A plant counts as created only when the plant info exists and its plant uid is non-empty.
     */
    public boolean isAlreadyCreatePlant() {
        return devicePlantInfo != null && !TextUtils.isEmpty(devicePlantInfo.getPlantUid());
    }

    /**
     * 读取逆变器并联模式
     */
    public boolean isDeviceOpenParallel() {
        // Any non-zero mode, simple or multi-machine, counts as parallel.
        return parallelMode.getValue() != 0;
    }

    public boolean isPlantOpenParallel() {
        return devicePlantInfo != null && devicePlantInfo.isPlantOpenParallel();
    }

    /**
     * Counts the entries in the plant's device serial list; without plant info it returns 0.
     */
    public int getPlantDeviceNum() {
        if (devicePlantInfo != null) {
            return devicePlantInfo.getDeviceSnList().size();
        }
        return 0;
    }

    /**
     * True only when the EMS-serial lookup was set and returned a non-empty device list; an unset
     * lookup or a null list gives false.
     */
    public boolean isDeviceNotCreatePlant() {
        return getPlantByEmsSnResponse != null && getPlantByEmsSnResponse.getDeviceList() != null
                && !getPlantByEmsSnResponse.getDeviceList().isEmpty();
    }
}
