/*
 * Read-only holder for one collector. Nothing in the class assigns its fields, so values arrive
 * only by filling the private fields directly, and any field left out stays null or 0.
 */
package com.norverio.common.data.module;

/**
 * PV optimizer collector as the device list sends it, with its optimizer and transceiver counts.
 */
public class CollectorBean {
    private String deviceSn;
    private String devicePic;
    private String deviceName;
    private int alarmNum;
    /**
     * Both counts default to 0 when the reply omits them, which reads the same as a collector with
     * no optimizers or transceivers.
     */
    private int optimizerCnt;
    private int transceiverCnt;
    private String pushType;
    private String brandName;
    private String brandId;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getAlarmNum() {
        return alarmNum;
    }

    public int getOptimizerCnt() {
        return optimizerCnt;
    }

    public int getTransceiverCnt() {
        return transceiverCnt;
    }

    public String getPushType() {
        return pushType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandId() {
        return brandId;
    }
}
