/*
 * Reads and writes a device's voltage ride-through settings as BLE command strings, holding them
 * in one mutable VoltRideThroughModel that is re-published through LiveData after every change.
 * getReadCmd builds the query list, and each reply string is handed to the matching parse method,
 * which cuts four-character fields from index 6 onward into the model. UI toggles flip bits in the
 * model's two enable words. getWriteCmd turns the model back into set commands, adding the high,
 * low and zero groups only when their bits allow it. The voltage replies should be parsed after
 * the rated voltage, because their conversions take ratedVolt as an argument.
 */
package com.norverio.connection.ble.fragment.store.param_settings.volt_ridethrough;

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
 * Description: 电压穿越
 */
public class BLeVoltRideThroughViewModel extends BaseConnectionViewModel {

    /**
     * Field initializers create the single model and its LiveData; the constructor adds nothing.
     */
    public BLeVoltRideThroughViewModel() {
    }

    /**
     * Single model instance shared by every parse and set method. It is mutated in place and never
     * replaced, so anyone holding it through getVoltRideThroughModel or the LiveData sees later
     * changes.
     */
    private final VoltRideThroughModel voltRideThroughModel = new VoltRideThroughModel();
    /**
     * Seeded with the model so observers get a value as soon as they subscribe. setValue re-sends
     * the same instance each time, and LiveData still notifies because it does not compare values;
     * setValue must run on the main thread.
     */
    private final MutableLiveData<VoltRideThroughModel> _voltRideThroughModel = new MutableLiveData<>(voltRideThroughModel);
    public LiveData<VoltRideThroughModel> voltRideThroughModelLiveData = _voltRideThroughModel;

    /**
     * Returns the live instance. Writing its fields directly triggers no LiveData notification
     * until the next parse or set call.
     */
    public VoltRideThroughModel getVoltRideThroughModel() {
        return voltRideThroughModel;
    }

    //读取
    public List<SendDataBean> getReadCmd() {
        // Eight queries: rated voltage first, then parameters 1 to 7. If replies are handled in
        // this order, ratedVolt is filled before parseData4 and parseData6 use it.
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_5, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_5));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_6, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_6));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_7, BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_7));
        return list;
    }


    //设置
    public List<SendDataBean> getWriteCmd(List<InfoItem> infoItems) {
        // Values come from the model, not from infoItems; the items are only validated. One
        // failing item returns an empty list, so not even parameters 1 and 2 are sent. An empty
        // infoItems list passes.
        for (InfoItem infoItem : infoItems) {
            if (!infoItem.checkData()) {
                return new ArrayList<>();
            }
        }
        List<SendDataBean> list = new ArrayList<>();
        // Parameters 1 and 2 always go out and carry the whole enable words, including bits
        // toggled by the set methods and bits this screen never touches. Each payload is the set
        // constant followed by the tenTo16 output.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_1 + LocalUtils.tenTo16(voltRideThroughModel.voltEnable)));
        list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_2 + LocalUtils.tenTo16(voltRideThroughModel.zeroVoltEnable)));
        //注意要使能高电压穿越，且支持高电压穿越，才能发指令去设置
        if (voltRideThroughModel.isHighVoltEnable() && voltRideThroughModel.isSupportHighVolt()) {
            // Durations are joined in the order highT1, highT2, highT3, the order parseData3 reads
            // them at offsets 6, 10 and 14. Each uses the same 0.02 factor parseData3 decodes
            // with.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_3 +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.highT1, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.highT2, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.highT3, 0.02f))));
            // Voltages use the -1f factor and ratedVolt, the same arguments parseData4 reads them
            // with, so the write side mirrors the read side.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_4 +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.highV1, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.highV2, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.highV3, -1f, voltRideThroughModel.ratedVolt))));
        }


        // Same gating as the high group, using the low enable bit and the low support bit. Six
        // durations, then six voltages, in the field order of parseData5 and parseData6 (offsets 6
        // through 26).
        if (voltRideThroughModel.isLowVoltEnable() && voltRideThroughModel.isSupportLowVolt()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_5, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_5 +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT1, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT2, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT3, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT4, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT5, 0.02f)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.lowT6, 0.02f))));
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_6, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_6 +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV1, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV2, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV3, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV4, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV5, -1f, voltRideThroughModel.ratedVolt)) +
                    LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(voltRideThroughModel.lowV6, -1f, voltRideThroughModel.ratedVolt))));
        }

        // Parameter 7 is sent only when isZeroVoltEnable holds, and that bit rule depends on
        // isDefaultParamSetting. It uses the -1f factor parseData7 reads with and, unlike the
        // other voltage groups, no ratedVolt.
        if (voltRideThroughModel.isZeroVoltEnable()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_7, BleStoreParam.STORE_SET_VOLT_RIDE_THROUGH_PARAM_7 +
                    LocalUtils.tenTo16(Utils.getSendValueWithMp(voltRideThroughModel.zeroV7, -1f))));
        }
        // Holds two to seven commands, ordered 1, 2, then 3 and 4, 5 and 6, and 7.
        return list;
    }

    //解析
    //标称电压
    public void parseRatedVolt(String str) {
        // Every parse method expects data from index 6 in four-character fields. substring throws
        // StringIndexOutOfBoundsException if the reply is shorter than 10 characters here.
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        voltRideThroughModel.ratedVolt = Utils.parseStringValueWithMp(value, -1f);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //电压穿越使能,每一位代表一个功能
    public void parseData1(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        // Parsed as hex: for example "0300" gives 768. The whole word is kept, so bits this screen
        // does not use are sent back unchanged by getWriteCmd.
        voltRideThroughModel.voltEnable = Integer.parseInt(value, 16);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //零电压穿越使能,每一位代表一个功能
    public void parseData2(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        // Stored whole. The zero-enable and support checks read bits of it, and setZeroVoltEnable
        // edits only the bits passed as 8, 9, 10 and 11.
        voltRideThroughModel.zeroVoltEnable = Integer.parseInt(value, 16);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //高电压穿越持续时间,增益 0.02
    public void parseData3(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        voltRideThroughModel.highT1 = Utils.parseStringValueWithMp(value, 0.02f);

        // Fields sit back to back, four characters apart at 6, 10 and 14, so this reply needs at
        // least 18 characters.
        start = 10;
        value = str.substring(start, start + len);
        voltRideThroughModel.highT2 = Utils.parseStringValueWithMp(value, 0.02f);

        start = 14;
        value = str.substring(start, start + len);
        voltRideThroughModel.highT3 = Utils.parseStringValueWithMp(value, 0.02f);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //高电压穿越持续电压,按标称电压换算为百分比
    public void parseData4(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        // Converted against ratedVolt as currently stored. If parseRatedVolt has not run, that
        // field still holds its initial null.
        voltRideThroughModel.highV1 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 10;
        value = str.substring(start, start + len);
        voltRideThroughModel.highV2 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 14;
        value = str.substring(start, start + len);
        voltRideThroughModel.highV3 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //低电压穿越持续时间,增益 0.02
    public void parseData5(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        voltRideThroughModel.lowT1 = Utils.parseStringValueWithMp(value, 0.02f);

        start = 10;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowT2 = Utils.parseStringValueWithMp(value, 0.02f);

        start = 14;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowT3 = Utils.parseStringValueWithMp(value, 0.02f);

        // Six fields run from offset 6 to 26, so this reply needs at least 30 characters.
        start = 18;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowT4 = Utils.parseStringValueWithMp(value, 0.02f);

        start = 22;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowT5 = Utils.parseStringValueWithMp(value, 0.02f);

        start = 26;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowT6 = Utils.parseStringValueWithMp(value, 0.02f);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //低电压穿越持续电压,按标称电压换算为百分比
    public void parseData6(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        // Same ratedVolt dependency as parseData4; the order of the six values matches the lowV
        // payload built in getWriteCmd.
        voltRideThroughModel.lowV1 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 10;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowV2 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 14;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowV3 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 18;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowV4 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 22;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowV5 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);

        start = 26;
        value = str.substring(start, start + len);
        voltRideThroughModel.lowV6 = Utils.parseStringValueWithMpToPercent(value, -1f, voltRideThroughModel.ratedVolt);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //零电穿数据7
    public void parseData7(String str) {
        int start = 6;
        int len = 4;
        String value = str.substring(start, start + len);
        // A single field, converted with -1f only and with no ratedVolt base, unlike the high and
        // low voltage fields.
        voltRideThroughModel.zeroV7 = Utils.parseStringValueWithMp(value, -1f);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    //设置
    public void setHighVoltEnable(boolean isChecked) {
        // Toggles edit the model's enable word and re-publish it. Nothing is sent until
        // getWriteCmd builds commands from the edited word.
        voltRideThroughModel.setHighVoltEnable(isChecked);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    public void setLowVoltEnable(boolean isChecked) {
        voltRideThroughModel.setLowVoltEnable(isChecked);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    /**
     * How this changes the bits depends on isDefaultParamSetting; see the model's
     * setZeroVoltEnable.
     */
    public void setZeroVoltEnable(boolean isChecked) {
        voltRideThroughModel.setZeroVoltEnable(isChecked);
        _voltRideThroughModel.setValue(voltRideThroughModel);
    }

    /**
     * Plain holder whose public fields the outer view model reads and writes directly. Durations
     * and voltages are kept as the strings returned by the Utils conversions. The two int words
     * pack enable and support flags by bit. Fields stay null or 0 until the matching reply is
     * parsed.
     */
    final static class VoltRideThroughModel {
        //标称电压
        public String ratedVolt;
        //电压穿越使能
        public int voltEnable;
        //零电压穿越使能
        public int zeroVoltEnable;
        //高电压穿越参数持续时间1
        public String highT1;
        //高电压穿越参数持续时间2
        public String highT2;
        //高电压穿越参数持续时间3
        public String highT3;
        //高电压穿越参数持续电压1
        public String highV1;
        //高电压穿越参数持续电压2
        public String highV2;
        //高电压穿越参数持续电压3
        public String highV3;
        //低电压穿越跌率参数持续时间1
        public String lowT1;
        //低电压穿越跌率参数持续时间2
        public String lowT2;
        //低电压穿越跌率参数持续时间3
        public String lowT3;
        //低电压穿越跌率参数持续时间4
        public String lowT4;
        //低电压穿越跌率参数持续时间5
        public String lowT5;
        //低电压穿越跌率参数持续时间6
        public String lowT6;
        //低电压穿越逐跌参数持续电压1
        public String lowV1;
        //低电压穿越逐跌参数持续电压2
        public String lowV2;
        //低电压穿越逐跌参数持续电压3
        public String lowV3;
        //低电压穿越逐跌参数持续电压4
        public String lowV4;
        //低电压穿越逐跌参数持续电压5
        public String lowV5;
        //低电压穿越逐跌参数持续电压6
        public String lowV6;
        //零电穿数据7
        public String zeroV7;

        /**
         * Fixed limits, not derived from ratedVolt or the device type.
         */
        public String getHighVoltRangeMax() {
            return "130";
        }

        public String getLowVoltRangeMax() {
            return "100";
        }

        /**
         * Evaluated once, when the model is built during view model construction, from the device
         * info BleDataManager holds at that moment. A later change of device does not update it.
         */
        public boolean isDefaultParamSetting = DeviceTypeUtil.isDefaultParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());


        /**
         * 是否显示高电压穿越设置
         * 电压穿越使能 bit9
         */
        public boolean isHighVoltEnable() {
            // Reads bit 9 of voltEnable. parseData1 fills the word, and setHighVoltEnable edits
            // only this bit.
            return Utils.isBitOne(voltEnable, 9);
        }

        public void setHighVoltEnable(boolean highVoltEnable) {
            // Only bit 9 changes. The other bits of voltEnable are kept, so getWriteCmd sends them
            // back as read.
            if (highVoltEnable) {
                voltEnable = Utils.setBitOne(voltEnable, 9);
            } else {
                voltEnable = Utils.setBitZero(voltEnable, 9);
            }
        }

        /**
         * 是否显示低电压穿越设置
         * 电压穿越使能 bit8
         */
        public boolean isLowVoltEnable() {
            // Reads bit 8 of the same word; setLowVoltEnable edits only this bit.
            return Utils.isBitOne(voltEnable, 8);
        }

        public void setLowVoltEnable(boolean lowVoltEnable) {
            if (lowVoltEnable) {
                voltEnable = Utils.setBitOne(voltEnable, 8);
            } else {
                voltEnable = Utils.setBitZero(voltEnable, 8);
            }
        }

        /**
         * 是否显示零电压穿越设置
         */
        public boolean isZeroVoltEnable() {
            // On default-setting devices the bit is inverted: a clear bit 8 means enabled.
            // Elsewhere all of bits 11, 10 and 9 must be clear, so any one of them set reads as
            // disabled.
            if (isDefaultParamSetting) {
                return !Utils.isBitOne(zeroVoltEnable, 8);
            }
            return !Utils.isBitOne(zeroVoltEnable, 11) && !Utils.isBitOne(zeroVoltEnable, 10) && !Utils.isBitOne(zeroVoltEnable, 9);
        }

        public void setZeroVoltEnable(boolean zeroVoltEnable) {
            // Mirrors isZeroVoltEnable: enabling clears bit 8, and disabling sets it.
            if (isDefaultParamSetting) {
                if (zeroVoltEnable) {
                    this.zeroVoltEnable = Utils.setBitZero(this.zeroVoltEnable, 8);
                } else {
                    this.zeroVoltEnable = Utils.setBitOne(this.zeroVoltEnable, 8);
                }
            } else {
                if (zeroVoltEnable) {
                    this.zeroVoltEnable = Utils.setBitZero(this.zeroVoltEnable, 11);
                    this.zeroVoltEnable = Utils.setBitZero(this.zeroVoltEnable, 10);
                    this.zeroVoltEnable = Utils.setBitZero(this.zeroVoltEnable, 9);
                } else {
                    // Disabling here sets bits 11 and 9 and clears 10. Since isZeroVoltEnable
                    // fails when any of the three is set, the toggle reads back false. Enabling
                    // clears all three, so it reads back true.
                    this.zeroVoltEnable = Utils.setBitOne(this.zeroVoltEnable, 11);
                    this.zeroVoltEnable = Utils.setBitZero(this.zeroVoltEnable, 10);
                    this.zeroVoltEnable = Utils.setBitOne(this.zeroVoltEnable, 9);
                }
            }
        }

        /**
         * 零电压穿越使能 bit15：1：支持高电压穿越，0：不支持高电压穿越
         */
        public boolean isSupportHighVolt() {
            // Only default-setting devices report support, through bit 15 of zeroVoltEnable. Other
            // devices always count as supported, so getWriteCmd gates the high group on the enable
            // bit alone.
            if (isDefaultParamSetting) {
                return Utils.isBitOne(zeroVoltEnable, 15);
            }
            return true;
        }

        /**
         * 零电压穿越使能 bit14：1：支持低电压穿越，0：不支持低电压穿越
         */
        public boolean isSupportLowVolt() {
            // Same rule for the low group, using bit 14. Both support bits sit in the word sent
            // back as parameter 2, and the set methods never touch them.
            if (isDefaultParamSetting) {
                return Utils.isBitOne(zeroVoltEnable, 14);
            }
            return true;
        }

    }
}
