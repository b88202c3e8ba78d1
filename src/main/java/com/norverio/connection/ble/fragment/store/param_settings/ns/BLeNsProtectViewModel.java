/*
 * Builds the Bluetooth read and write commands for a set of grid protection parameters and
 * converts the device's hex replies into one shared NsProtectModel. getReadCmd yields seven query
 * commands, and each reply is passed to the parseData method with the matching group number. That
 * method cuts fixed four-character fields from the reply, stores the converted strings plus
 * "FFFF"-based show flags in the model, and re-posts it through LiveData. getWriteCmd encodes the
 * model's current values back into seven set commands, in the same field order and with the same
 * scale arguments the parsers use.
 */
package com.norverio.connection.ble.fragment.store.param_settings.ns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BLeNsProtectViewModel extends BaseConnectionViewModel {

    /**
     * The single model instance for this view model; parsers fill it, getWriteCmd reads it, and
     * getNsProtectModel hands it out, so every reader sees the same mutable object.
     */
    private final NsProtectModel nsProtectModel = new NsProtectModel();
    /**
     * Seeded with the model so an observer gets it as soon as it subscribes; each parseData call
     * then sets the same instance again to notify observers, which LiveData.setValue allows only
     * on the main thread.
     */
    private final MutableLiveData<NsProtectModel> _nsProtectModel = new MutableLiveData<>(nsProtectModel);
    public LiveData<NsProtectModel> nsProtectModelLiveData = _nsProtectModel;

    /**
     * Returns one query per parameter group, in the order 1, 2, 3, 5, 6, 7, 8; each SendDataBean
     * gets the same constant for both arguments, and each reply is meant for the parseData method
     * with that group number.
     */
    public List<SendDataBean>   getReadCmd(){
        List<SendDataBean> cmd = new ArrayList<>();
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_1,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_1));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_2,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_2));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_3,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_3));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_5,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_5));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_6,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_6));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_7,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_7));
        cmd.add(new SendDataBean(BleStoreParam.STORE_GET_NS_PROTECT_PARAM_8,BleStoreParam.STORE_GET_NS_PROTECT_PARAM_8));
        return cmd;
    }

    /**
     * The inputs list is used only for validation; the encoded values come from nsProtectModel, so
     * edited values must already be written into the model before this is called.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> inputs) {
        for (InfoItem inputItem : inputs) {
            // A single failing item aborts the whole write: the caller gets an empty list and no
            // group is sent, even for groups whose fields passed.
            if (!inputItem.checkData()) {
                return new ArrayList<>();
            }
        }

        List<SendDataBean> cmd = new ArrayList<>();
        // Each payload is the set constant followed by four-character hex fields, appended in
        // exactly the order parseData1 reads them at offsets 6, 10, 14 and so on, so reordering an
        // append would shift every later field on the device.
        StringBuilder builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_1);
        // Voltage fields use scale argument -1 and frequency fields -2, the same arguments
        // parseData1 passes when reading, so a value read and written unchanged should encode back
        // to its original field.
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.voltProtect10Min, -1))) //十分钟平均电压保护值
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overVoltProtectV1, -1))) //过压保护阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underVoltProtectV1, -1))) //欠压保护阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overFreqProtectV1, -2))) //过频率保护阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underFreqProtectV1, -2))) //欠频率保护阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overVoltProtectV2, -1))) //过压保护阶段2
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underVoltProtectV2, -1))) //欠压保护阶段2
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overFreqProtectV2, -2))) //过频率保护阶段2
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underFreqProtectV2, -2))); //欠频率保护阶段2

        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_1, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_2);
        // Disconnect times use scale argument 20, matching parseData2 and parseData3; changing it
        // on one side only would make saved times differ from those read back.
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overVoltDisconnectTime1, 20))) //过压断开时间阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underVoltDisconnectTime1, 20))) //欠压断开时间阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overVoltDisconnectTime2, 20))) //过压断开时间阶段2
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underVoltDisconnectTime2, 20))); //欠压断开时间阶段2

        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_2, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_3);
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overFreqDisconnectTime1, 20))) //过频率断开时间阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underFreqDisconnectTime1, 20))) //欠频率断开时间阶段1
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.overFreqDisconnectTime2, 20))) //过频率断开时间阶段2
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.underFreqDisconnectTime2, 20))); //欠频率断开时间阶段2
        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_3, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_5);
        // Group 5 carries a single field, so its payload is the constant plus one encoded value.
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.meanDisconnectTime10Min, 20))); //十分钟平均断开时间
        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_5, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_6);
        // Start voltage and frequency limits keep the same -1 and -2 split as group 1, matching
        // parseData6.
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.maxGridStartVolt, -1))) //最大并网启动电压
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.minGridStartVolt, -1))) //最小并网启动电压
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.maxGridStartFreq, -2))) //最大并网启动频率
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.minGridStartFreq, -2))); //最小并网启动频率
        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_6, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_7);
        builder.append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.powerGradient, -1))) //功率梯度
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.powerGradientGridError, -1))) //并网失败后功率梯度
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.startUpTime, 0.02f))) //启动时间
                .append(LocalUtils.tenTo16(Utils.getSendValueWithMp(nsProtectModel.startUpTimeGridError, 0.02f))); //并网失败后启动时间
        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_7, builder.toString()));

        builder = new StringBuilder(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_8);
        // Reconnect limits are StringValue objects that carry their own scale (-1 for volts, -2
        // for hertz), so their encoding is delegated to getSendValue rather than to tenTo16.
        builder.append(nsProtectModel.maxReconnectVolt.getSendValue()) //最大并网重连电压
                .append(nsProtectModel.minReconnectVolt.getSendValue()) //最小并网重连电压
                .append(nsProtectModel.maxReconnectFreq.getSendValue()) //最大并网重连频率
                .append(nsProtectModel.minReconnectFreq.getSendValue()); //最小并网重连频率
        cmd.add(new SendDataBean(BleStoreParam.STORE_SET_NS_PROTECT_PARAM_8, builder.toString()));
        return cmd;
    }

    /**
     * Returns the live instance, not a copy; writes through it change what getWriteCmd will send.
     */
    public NsProtectModel getNsProtectModel() {
        return nsProtectModel;
    }

    /**
     * Every parser skips the first six characters and reads four-character fields from there; this
     * one reads nine fields, so data must be at least 42 characters long, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public void parseData1(String data) {
        nsProtectModel.voltProtect10Min = Utils.parseStringValueWithMp(data.substring(6, 10), -1); //十分钟平均电压保护值
        // This field and the two stage-2 frequency limits go through the ToNA variant, while the
        // others in this group use the plain parser.
        nsProtectModel.overVoltProtectV1 = Utils.parseStringValueWithMpToNA(data.substring(10, 14), -1); //过压保护阶段1
        nsProtectModel.underVoltProtectV1 = Utils.parseStringValueWithMp(data.substring(14, 18), -1); //欠压保护阶段1
        nsProtectModel.overFreqProtectV1 = Utils.parseStringValueWithMp(data.substring(18, 22), -2); //过频率保护阶段1
        nsProtectModel.underFreqProtectV1 = Utils.parseStringValueWithMp(data.substring(22, 26), -2); //欠频率保护阶段1
        nsProtectModel.overVoltProtectV2 = Utils.parseStringValueWithMp(data.substring(26, 30), -1); //过压保护阶段2
        nsProtectModel.underVoltProtectV2 = Utils.parseStringValueWithMp(data.substring(30, 34), -1); //欠压保护阶段2
        nsProtectModel.overFreqProtectV2 = Utils.parseStringValueWithMpToNA(data.substring(34, 38), -2); //过频率保护阶段2
        nsProtectModel.underFreqProtectV2 = Utils.parseStringValueWithMpToNA(data.substring(38, 42), -2); //欠频率保护阶段2

        // Each flag re-reads the same four characters as its value; a field of "FFFF" (any case)
        // sets the flag false.
        nsProtectModel.showOverVoltProtectV1 = NsProtectModel.isDisplayValue(data.substring(10, 14));
        nsProtectModel.showUnderVoltProtectV1 = NsProtectModel.isDisplayValue(data.substring(14, 18));
        nsProtectModel.showOverFreqProtectV1 = NsProtectModel.isDisplayValue(data.substring(18, 22));
        nsProtectModel.showUnderFreqProtectV1 = NsProtectModel.isDisplayValue(data.substring(22, 26));
        nsProtectModel.showOverVoltProtectV2 = NsProtectModel.isDisplayValue(data.substring(26, 30));
        nsProtectModel.showUnderVoltProtectV2 = NsProtectModel.isDisplayValue(data.substring(30, 34));
        nsProtectModel.showOverFreqProtectV2 = NsProtectModel.isDisplayValue(data.substring(34, 38));
        nsProtectModel.showUnderFreqProtectV2 = NsProtectModel.isDisplayValue(data.substring(38, 42));
        // Set after all fields are assigned so observers see a complete group, not one field at a
        // time.
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Reads four disconnect times with scale 20 and needs at least 22 characters; the first field
     * uses the ToNA parser.
     */
    public void parseData2(String data) {
        nsProtectModel.overVoltDisconnectTime1 = Utils.parseStringValueWithMpToNA(data.substring(6, 10), 20); //过压断开时间阶段1
        nsProtectModel.underVoltDisconnectTime1 = Utils.parseStringValueWithMp(data.substring(10, 14), 20); //欠压断开时间阶段1
        nsProtectModel.overVoltDisconnectTime2 = Utils.parseStringValueWithMp(data.substring(14, 18), 20); //过压断开时间阶段2
        nsProtectModel.underVoltDisconnectTime2 = Utils.parseStringValueWithMp(data.substring(18, 22), 20); //欠压断开时间阶段2

        nsProtectModel.showOverVoltDisconnectTime1 = NsProtectModel.isDisplayValue(data.substring(6, 10));
        nsProtectModel.showUnderVoltDisconnectTime1 = NsProtectModel.isDisplayValue(data.substring(10, 14));
        nsProtectModel.showOverVoltDisconnectTime2 = NsProtectModel.isDisplayValue(data.substring(14, 18));
        nsProtectModel.showUnderVoltDisconnectTime2 = NsProtectModel.isDisplayValue(data.substring(18, 22));
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Same layout as parseData2, but here the two stage-2 times go through the ToNA parser.
     */
    public void parseData3(String data) {
        nsProtectModel.overFreqDisconnectTime1 = Utils.parseStringValueWithMp(data.substring(6, 10), 20); //过频率断开时间阶段1
        nsProtectModel.underFreqDisconnectTime1 = Utils.parseStringValueWithMp(data.substring(10, 14), 20); //欠频率断开时间阶段1
        nsProtectModel.overFreqDisconnectTime2 = Utils.parseStringValueWithMpToNA(data.substring(14, 18), 20); //过频率断开时间阶段2
        nsProtectModel.underFreqDisconnectTime2 = Utils.parseStringValueWithMpToNA(data.substring(18, 22), 20); //欠频率断开时间阶段2

        nsProtectModel.showOverFreqDisconnectTime1 = NsProtectModel.isDisplayValue(data.substring(6, 10));
        nsProtectModel.showUnderFreqDisconnectTime1 = NsProtectModel.isDisplayValue(data.substring(10, 14));
        nsProtectModel.showOverFreqDisconnectTime2 = NsProtectModel.isDisplayValue(data.substring(14, 18));
        nsProtectModel.showUnderFreqDisconnectTime2 = NsProtectModel.isDisplayValue(data.substring(18, 22));
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * A single field at offset 6, so a 10-character reply is enough.
     */
    public void parseData5(String data) {
        nsProtectModel.meanDisconnectTime10Min = Utils.parseStringValueWithMp(data.substring(6, 10), 20); //十分钟平均断开时间

        nsProtectModel.showMeanDisconnectTime10Min = NsProtectModel.isDisplayValue(data.substring(6, 10));
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Unlike groups 1, 2, 3 and 5, this group and group 7 set no show flags, so nothing in the
     * model marks their "FFFF" fields as hidden.
     */
    public void parseData6(String data) {
        nsProtectModel.maxGridStartVolt = Utils.parseStringValueWithMp(data.substring(6, 10), -1); //最大并网启动电压
        nsProtectModel.minGridStartVolt = Utils.parseStringValueWithMp(data.substring(10, 14), -1); //最小并网启动电压
        nsProtectModel.maxGridStartFreq = Utils.parseStringValueWithMp(data.substring(14, 18), -2); //最大并网启动频率
        nsProtectModel.minGridStartFreq = Utils.parseStringValueWithMp(data.substring(18, 22), -2); //最小并网启动频率
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Start-up times are parsed with 0.02f, mirroring the encoding in getWriteCmd.
     */
    public void parseData7(String data) {
        nsProtectModel.powerGradient = Utils.parseStringValueWithMp(data.substring(6, 10), -1); //功率梯度
        nsProtectModel.powerGradientGridError = Utils.parseStringValueWithMp(data.substring(10, 14), -1); //并网失败后功率梯度
        nsProtectModel.startUpTime = Utils.parseStringValueWithMp(data.substring(14, 18), 0.02f); //启动时间
        nsProtectModel.startUpTimeGridError = Utils.parseStringValueWithMp(data.substring(18, 22), 0.02f); //并网失败后启动时间
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Stores the raw hex in each StringValue, which converts it with its own scale; getSendValue
     * later produces the field that goes back to the device.
     */
    public void parseData8(String data) {
        nsProtectModel.maxReconnectVolt.setHexValue(data.substring(6, 10)); //最大并网重连电压
        nsProtectModel.minReconnectVolt.setHexValue(data.substring(10, 14)); //最小并网重连电压
        nsProtectModel.maxReconnectFreq.setHexValue(data.substring(14, 18)); //最大并网重连频率
        nsProtectModel.minReconnectFreq.setHexValue(data.substring(18, 22)); //最小并网重连频率
        _nsProtectModel.setValue(nsProtectModel);
    }

    /**
     * Plain holder of field strings and display flags; all fields are public and are read and
     * written directly by the view model.
     */
    static final class NsProtectModel {

        /**
         * Evaluated once, when the model is built with the view model, so BleDataManager must
         * already hold device info; a later change of device does not update it.
         */
        public boolean isDefaultParamSetting = DeviceTypeUtil.isDefaultParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        public String voltProtect10Min;
        public String overVoltProtectV1;
        public String underVoltProtectV1;
        public String overFreqProtectV1;
        public String underFreqProtectV1;
        public String overVoltProtectV2;
        public String underVoltProtectV2;
        public String overFreqProtectV2;
        public String underFreqProtectV2;

        public String overVoltDisconnectTime1;
        public String underVoltDisconnectTime1;
        public String overVoltDisconnectTime2;
        public String underVoltDisconnectTime2;

        public String overFreqDisconnectTime1;
        public String underFreqDisconnectTime1;
        public String overFreqDisconnectTime2;
        public String underFreqDisconnectTime2;

        public String meanDisconnectTime10Min;

        public String maxGridStartVolt;
        public String minGridStartVolt;
        public String maxGridStartFreq;
        public String minGridStartFreq;

        public String powerGradient;
        public String powerGradientGridError;

        public String startUpTime;
        public String startUpTimeGridError;

        /**
         * Built with a label from the current top activity, so an activity must exist when the
         * model is created; the bounds 0 to 300 V are fixed.
         */
        public StringValue maxReconnectVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_reconnect_volt)).mp(-1).min("0").max("300").unit("V").build();

        public StringValue minReconnectVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_reconnect_volt)).mp(-1).min("0").max("300").unit("V").build();

        /**
         * The bounds come through IGsMinMax, so getMax is resolved on each call and follows
         * getFreqRangeMax, which returns "65", while the minimum stays "45".
         */
        public StringValue maxReconnectFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_reconnect_freq)).mp(-2).iGsMinMax(new IGsMinMax() {
            @Override
            public String getMin() {
                return "45";
            }

            @Override
            public String getMax() {
                return NsProtectModel.this.getFreqRangeMax();
            }
        }).unit("Hz").build();

        /**
         * Same 45 to getFreqRangeMax bounds as the maximum reconnect frequency.
         */
        public StringValue minReconnectFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_reconnect_freq)).mp(-2).iGsMinMax(new IGsMinMax() {
            @Override
            public String getMin() {
                return "45";
            }

            @Override
            public String getMax() {
                return NsProtectModel.this.getFreqRangeMax();
            }
        }).unit("Hz").build();

        /**
         * The shared upper frequency bound; both reconnect frequency limits read it through their
         * IGsMinMax.
         */
        public String getFreqRangeMax() {
            return "65";
        }

        /**
         * Returns "300" when isDefaultParamSetting is true and "320" otherwise; for example, a
         * device type judged as default settings gets "300".
         */
        public String getOverVoltProtectV2Max() {
            if (isDefaultParamSetting) {
                return "300";
            }
            return "320";
        }

        /**
         * Returns "3000" for a default-setting device and "60000" for any other.
         */
        public String getMeanDisconnectTime10Min(){
            if (isDefaultParamSetting) {
                return "3000";
            }
            return "60000";
        }

        /**
         * Display flags start false and stay false until the matching parseData call runs, so a
         * group that has not been read yet looks hidden.
         */
        public boolean showOverVoltProtectV1;
        public boolean showUnderVoltProtectV1;
        public boolean showOverFreqProtectV1;
        public boolean showUnderFreqProtectV1;
        public boolean showOverVoltProtectV2;
        public boolean showUnderVoltProtectV2;
        public boolean showOverFreqProtectV2;
        public boolean showUnderFreqProtectV2;

        public boolean showOverVoltDisconnectTime1;
        public boolean showUnderVoltDisconnectTime1;
        public boolean showOverVoltDisconnectTime2;
        public boolean showUnderVoltDisconnectTime2;

        public boolean showOverFreqDisconnectTime1;
        public boolean showUnderFreqDisconnectTime1;
        public boolean showOverFreqDisconnectTime2;
        public boolean showUnderFreqDisconnectTime2;

        public boolean showMeanDisconnectTime10Min;

        /**
         * Only the exact four characters "FFFF", ignoring case, are hidden; "ffff" returns false
         * and "00FA" returns true, as does a null value, since equalsIgnoreCase(null) is false.
         */
        public static boolean isDisplayValue(String value) {
            return !"FFFF".equalsIgnoreCase(value);
        }

    }
}
