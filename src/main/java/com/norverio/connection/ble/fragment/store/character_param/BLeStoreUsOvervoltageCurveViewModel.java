/*
 * ViewModel for the overvoltage curve screen that converts between device registers and the text
 * shown in the list. One OvervoltageCurveModel is kept for the ViewModel's life: parseData and
 * parseSafetyFunL fill it from read replies and publish it, the screen's row callbacks overwrite
 * its display strings, and getWriteCmd encodes it back into write commands. Whether the device
 * counts as US low-voltage is fixed when the model is created. That flag picks the reads to send,
 * the bits that mean "enabled" and the layout of the write commands.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 响应延迟时间
 * s = value * 20ms
 * <p>
 * 电压点X2   0-400V
 * 电压点X3
 * 功率点Y2   0%-100%
 * 功率点Y3
 */
public class BLeStoreUsOvervoltageCurveViewModel extends BaseConnectionViewModel {

    /**
     * Each setX takes a 4-hex-digit register and stores a display string; each getXValue parses
     * the display string back into the register integer to write.
     */
    static final class OvervoltageCurveModel {

        /**
         * Limits are strings because InfoItem.editItem takes them as text.
         */
        public static final String RESP_DELAY_TIME_MIN = "0";
        public static final String RESP_DELAY_TIME_MAX = "500";
        public static final String VOLT_POINT_MIN = "0";
        public static final String VOLT_POINT_MAX = "400";
        public static final String POWER_POINT_MIN = "0";
        public static final String POWER_POINT_MAX = "100";

        public String respDelayTime;

        public String voltPointX2;

        public String voltPointX3;

        public String powerPointY2;

        public String powerPointY3;

        public int curveEnable;

        public int safetyFun;

        /**
         * Read once when the model is created; changing the connected device does not update it
         * for this ViewModel.
         */
        public boolean isUsLowVolt = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        /**
         * On low-voltage devices the curve is on only if bits 15 and 14 of curveEnable and bits 14
         * and 13 of safetyFun are all set; otherwise only bit 15 counts.
         */
        public boolean isCurveEnable() {
            if (isUsLowVolt) {
                return Utils.isBitOne(curveEnable, 15)
                        && Utils.isBitOne(curveEnable, 14)
                        && Utils.isBitOne(safetyFun, 14)
                        && Utils.isBitOne(safetyFun, 13);
            } else {
                return Utils.isBitOne(curveEnable, 15);
            }
        }

        /**
         * Only the enable bits listed here are changed, so the other bits of both words keep the
         * values last read from the device.
         */
        public void setCurveEnable(boolean enable) {
            if (isUsLowVolt) {
                if (enable) {
                    curveEnable = Utils.setBitOne(curveEnable, 15);
                    curveEnable = Utils.setBitOne(curveEnable, 14);
                    safetyFun = Utils.setBitOne(safetyFun, 14);
                    safetyFun = Utils.setBitOne(safetyFun, 13);
                } else {
                    curveEnable = Utils.setBitZero(curveEnable, 15);
                    curveEnable = Utils.setBitZero(curveEnable, 14);
                    safetyFun = Utils.setBitZero(safetyFun, 14);
                    safetyFun = Utils.setBitZero(safetyFun, 13);
                }
            } else {
                if (enable) {
                    curveEnable = Utils.setBitOne(curveEnable, 15);

                } else {
                    curveEnable = Utils.setBitZero(curveEnable, 15);
                }
            }
        }

        public int getCurveEnableValue() {
            return curveEnable;
        }

        public int getSafetyFunValue() {
            return safetyFun;
        }

        /**
         * Display seconds back to 20 ms units: "0.5" gives 0.5 * 1000 / 20 = 25. The cast
         * truncates, so "0.01" gives 0.5 and writes 0; null or non-numeric text throws.
         */
        public int getRespDelayTimeValue() {
            // s = value * 20ms
            return (int) (Float.parseFloat(respDelayTime) * 1000 / 20);
        }

        /**
         * Register "0019" is 25, and 25 * 20 / 1000.0 = 0.5, stored as "0.5".
         */
        public void setRespDelayTime(String value) {
            respDelayTime = String.valueOf((Integer.parseInt(value, 16) * 20) / 1000.0f);
        }

        /**
         * Volts to tenths of a volt, truncated by the cast: "230.5" gives 2305.
         */
        public int getVoltPointX2Value() {
            return (int) (Float.parseFloat(voltPointX2) * 10);
        }

        /**
         * Register "08FC" is 2300, which becomes "230.0" V.
         */
        public void setVoltPointX2(String value) {
            voltPointX2 = String.valueOf(Integer.parseInt(value, 16) / 10.0f);
        }

        public int getVoltPointX3Value() {
            return (int) (Float.parseFloat(voltPointX3) * 10);
        }

        public void setVoltPointX3(String value) {
            voltPointX3 = String.valueOf(Integer.parseInt(value, 16) / 10.0f);
        }

        /**
         * Percent to tenths of a percent: "100" gives 1000.
         */
        public int getPowerPointY2Value() {
            return (int) (Float.parseFloat(powerPointY2) * 10);
        }

        /**
         * Register "03E8" is 1000, which becomes "100.0" %.
         */
        public void setPowerPointY2(String value) {
            powerPointY2 = String.valueOf(Integer.parseInt(value, 16) / 10.0f);
        }

        public int getPowerPointY3Value() {
            return (int) (Float.parseFloat(powerPointY3) * 10);
        }

        public void setPowerPointY3(String value) {
            powerPointY3 = String.valueOf(Integer.parseInt(value, 16) / 10.0f);
        }

    }

    /**
     * The same instance is changed in place and set again on the LiveData, so observers always
     * receive this one object.
     */
    private final OvervoltageCurveModel overvoltageCurveModel = new OvervoltageCurveModel();

    private final MutableLiveData<OvervoltageCurveModel> _overvoltageCurveModel = new MutableLiveData<>();

    public LiveData<OvervoltageCurveModel> overvoltageCurveModelLiveData = _overvoltageCurveModel;

    /**
     * Each command uses the same constant as both function key and payload. The safety-flag read
     * is added only for low-voltage devices, and its reply is routed to parseSafetyFunL.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(BleStoreParam.STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM,
                BleStoreParam.STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM));
        if (overvoltageCurveModel.isUsLowVolt) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L,
                    BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L));
        }
        return cmdList;
    }

    /**
     * If any row fails its own checkData, an empty list is returned and the caller sends nothing.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> infoItems) {
        for (InfoItem infoItem : infoItems) {
            if (!infoItem.checkData()) {
                return new ArrayList<>();
            }
        }
        List<SendDataBean> cmdList = new ArrayList<>();
        if (overvoltageCurveModel.isUsLowVolt) {
            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_SET_SAFETY_FUN_FLAG_L,
                    BleStoreParam.STORE_US_SET_SAFETY_FUN_FLAG_L + LocalUtils.tenTo16(overvoltageCurveModel.getSafetyFunValue())));
            // The safety-flag word is written before the curve frame. The curve frame carries
            // enable and delay, the fixed values 1000 and 0, X2 twice and X3 six times, then Y2
            // twice and Y3 six times, each value passed through LocalUtils.tenTo16 and appended to
            // the command constant.
            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_LOW_PARAM,
                    BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_LOW_PARAM
                            + LocalUtils.tenTo16(overvoltageCurveModel.getCurveEnableValue())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getRespDelayTimeValue())
                            + LocalUtils.tenTo16(1000)
                            + LocalUtils.tenTo16(0)
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())

                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())

                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())

                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())));
        } else {
            // Other devices get three commands: enable with delay, then the X2/X3 pair, then the
            // Y2/Y3 pair.
            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_1,
                    BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_1
                            + LocalUtils.tenTo16(overvoltageCurveModel.getCurveEnableValue())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getRespDelayTimeValue())));

            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_2,
                    BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_2
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getVoltPointX3Value())));

            cmdList.add(new SendDataBean(BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_3,
                    BleStoreParam.STORE_US_SET_OVER_VOLTAGE_CURVE_PARAM_3
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY2Value())
                            + LocalUtils.tenTo16(overvoltageCurveModel.getPowerPointY3Value())));
        }
        return cmdList;
    }

    /**
     * These setters store the display text as typed, unlike the model's setters, which take hex
     * registers; nothing is published, so the list is not rebuilt.
     */
    public void setRespDelayTime(String value) {
        overvoltageCurveModel.respDelayTime = value;
    }

    public void setVoltPointX2(String value) {
        overvoltageCurveModel.voltPointX2 = value;
    }

    public void setVoltPointX3(String value) {
        overvoltageCurveModel.voltPointX3 = value;
    }

    public void setPowerPointY2(String value) {
        overvoltageCurveModel.powerPointY2 = value;
    }

    public void setPowerPointY3(String value) {
        overvoltageCurveModel.powerPointY3 = value;
    }

    public void setCurveEnable(boolean enable) {
        overvoltageCurveModel.setCurveEnable(enable);
    }

    /**
     * Reads 4-hex-digit fields from the reply at fixed character offsets: 6-10 enable word, 10-14
     * delay, 26-30 X2, 30-34 X3, 58-62 Y2, 62-66 Y3. A reply shorter than 66 characters throws
     * before anything is published.
     */
    public void parseData(String data) {
        overvoltageCurveModel.curveEnable = Integer.parseInt(data.substring(6, 10), 16);
        overvoltageCurveModel.setRespDelayTime(data.substring(10, 14));
        overvoltageCurveModel.setVoltPointX2(data.substring(26, 30));
        overvoltageCurveModel.setVoltPointX3(data.substring(30, 34));
        overvoltageCurveModel.setPowerPointY2(data.substring(58, 62));
        overvoltageCurveModel.setPowerPointY3(data.substring(62, 66));
        _overvoltageCurveModel.setValue(overvoltageCurveModel);
    }

    /**
     * Uses the same 6-10 offset as the enable word. On its own it publishes the model, so a reply
     * arriving before parseData yields rows built with null value fields.
     */
    public void parseSafetyFunL(String data) {
        overvoltageCurveModel.safetyFun = Integer.parseInt(data.substring(6, 10), 16);
        _overvoltageCurveModel.setValue(overvoltageCurveModel);
    }

}
