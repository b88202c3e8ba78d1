/*
 * Holds the over-frequency response values as six StringValue fields, each set up with its display
 * name, min and max in the given unit, an mp factor and hexToNa. It also holds the Europe flag
 * that decides which three fields the screen and commands use. Every field is built at
 * construction, so the top activity and the BLE device info must both exist when the model is
 * created.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_freq;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.DeviceTypeUtil;

public class OverFreqPowerRespNewModel {
    /**
     * Fixed at construction; the fragment and view model both branch on this flag rather than
     * checking the device again.
     */
    public boolean isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    /**
     * The non-Europe trio of fields is read and written together as one combined command.
     */
    public StringValue freqPointPowerResp = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_freq_point_power_resp)).mp(-2).min("50").max("65").unit("Hz").hexToNa(true).build();//频率点功率响应
    public StringValue returnWaitTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_return_waiting_time)).mp(0.02f).min("20").max("60").unit("s").hexToNa(true).build();//回归等待时间
    public StringValue returnGradient = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_return_gradient)).mp(-1).min("0").max("100").unit("%Sn").hexToNa(true).build();//回归梯度

    public StringValue powerDroopAmplitudeEurope = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power_droop_amplitude)).mp(-1).min("2").max("12").unit("%").hexToNa(true).build();//功率下降幅度
    /**
     * Has the same name, range and unit as freqPointPowerResp, but it is a separate field, filled
     * and sent through its own Europe command.
     */
    public StringValue freqPointPowerRespEurope = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_freq_point_power_resp)).mp(-2).min("50").max("65").unit("Hz").hexToNa(true).build();//频率点功率响应
    public StringValue delayTimeEurope = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_delay_resp_time_0)).mp(0.02f).min("0").max("60").unit("s").hexToNa(true).build();//延迟响应时间
}
