package com.norverio.connection.diagnosis_new.data;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池相关
 */
public class BatteryCacheData {

    /**
     * Register holding the pack count of each B2 BMS, by BMS index (bit of the online mask).
     */
    public static final String[] B2_BAT_NUM_ADDRESS_ARRAY = new String[]{"E100", "E300", "E500", "E700", "E900", "EB00", "ED00", "EF00"};

    /**
     * Display text of a battery direction value: positive discharging, negative charging, zero
     * standby; anything else is shown as it is.
     */
    public static String getBatDirectionString(String direction) {
        try {
            float value = Float.parseFloat(direction);
            if (value > 0) {
                return Utils.getApp().getString(R.string.common_battery_discharging);
            } else if (value < 0) {
                return Utils.getApp().getString(R.string.common_battery_charging);
            }
            return Utils.getApp().getString(R.string.common_battery_standby);
        } catch (Exception e) {
            return direction == null ? "" : direction;
        }
    }

    public final List<String> errorCodeList = new ArrayList<>();
    public final List<String> batteryLostErrorCodeList = new ArrayList<>();
    public final List<String> batteryOpenCircuitErrorCodeList = new ArrayList<>();
    public final List<String> batteryErrorListInInverter = new ArrayList<>();

    public boolean isBmsInternalCommunicationError;
    public boolean isBatSequenceError;
    /**
     * Result of the battery wire self-check: null when unknown.
     */
    public Boolean isBmsDeviceError;
    public boolean isSupportBatWiringSelfTest;

    /**
     * B2 batteries: BMS units online, packs per BMS and the register the pack count was read from.
     */
    public int bmsOnlineNum;
    public int batNumPerBms;
    public String bmsNumAddress;
    public int batPackNum;
    public int batPackNum2;

    public StringValue batteryProtocol = StringValue.Builder.aStringValue().mp(0).build();
    public StringValue batteryProtocol2 = StringValue.Builder.aStringValue().mp(0).build();

    public StringValue batVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    /**
     * Currents are in 0.01 A unless the device reports 0.1 A (changeCurrMp).
     */
    public StringValue batCurr = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue batControllerCurr1 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue batControllerCurr2 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue batPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();
    public StringValue batTempC = StringValue.Builder.aStringValue().mp(-1).unit("℃").negativeInput().build();
    public StringValue batEnergyPercent = StringValue.Builder.aStringValue().mp(0).unit("%").build();
    /**
     * Sign of the battery power: 1 discharging, -1 charging, 0 standby.
     */
    public StringValue batDirection = StringValue.Builder.aStringValue().mp(0).negativeInput().build();

    /**
     * Second battery input.
     */
    public StringValue batVolt2 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue batCurr2 = StringValue.Builder.aStringValue().mp(-2).unit("A").negativeInput().build();
    public StringValue batPower2 = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().longInput().build();
    public StringValue batTempC2 = StringValue.Builder.aStringValue().mp(-1).unit("℃").negativeInput().build();
    public StringValue batEnergyPercent2 = StringValue.Builder.aStringValue().mp(0).unit("%").build();

    public StringValue totalBatSoc = StringValue.Builder.aStringValue().mp(0).unit("%").build();
    public StringValue totalBatSoh = StringValue.Builder.aStringValue().mp(0).unit("%").build();
    public StringValue totalBatVolt = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue totalBatVolt2 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    /**
     * Total voltage of the negative battery string (split-phase batteries).
     */
    public StringValue totalBatVoltN = StringValue.Builder.aStringValue().mp(-1).unit("V").negativeInput().build();
    public StringValue totalBatCurrent = StringValue.Builder.aStringValue().mp(-1).unit("A").negativeInput().build();
    public StringValue totalBatPower = StringValue.Builder.aStringValue().mp(0).unit("W").negativeInput().build();

    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    /**
     * Switches the first battery's currents to 10^-mp A, e.g. 1 for 0.1 A.
     */
    public void changeCurrMp(int mp) {
        batCurr.setMp(-mp);
        batControllerCurr1.setMp(-mp);
        batControllerCurr2.setMp(-mp);
    }

    public void changeCurr2Mp(int mp) {
        batCurr2.setMp(-mp);
    }
}
