/*
 * Holds the AC coupling values one page edits. These are two selections with fixed option lists
 * and five bounded edit fields for the micro inverter window. It also holds two plain values,
 * battery protocol and diesel port setting, which the fragment does not list. isPvDeviceConnect
 * and isLithiumBattery decide which items the fragment adds. The static port checks let other code
 * compare a port string with the same constants the option list uses. Labels are resolved when the
 * model is constructed, so an activity must be on top at that moment.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * AC coupling: the port that the PV device (micro inverter) is wired to, the coupling function and
 * the micro inverter's start/stop SOC and frequency window. Labels come from the top activity.
 */
public class AcCoupleFunModel {

    /**
     * Port values are strings because they are compared with the selection's string value. "0"
     * means nothing is connected and switches off the rest of the page.
     */
    public static final String PORT_NO_CONNECT = "0";
    public static final String PORT_DIESEL = "1";
    public static final String PORT_LOAD = "2";

    public SingleSelectValue pvDevicePort = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_device_connect_port))
            .valueList(getPortList())
            .build();

    public SingleSelectValue funSel = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_fun))
            .valueList(getFunList())
            .build();

    /**
     * Not edited on this page; in the shown code only isLithiumBattery reads it.
     */
    public IntValue batteryProtocol = IntValue.Builder.anIntValue().build();

    /** Diesel (GEN) port setting, 3 = PV device. */
    public IntValue dieselPortValue = IntValue.Builder.anIntValue().build();

    /**
     * Both SOC fields accept whole percentages from 0 to 100 with mp 0, unlike the frequency
     * fields, which use mp -2.
     */
    public StringValue microStartSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_start_soc))
            .mp(0).min("0").max("100").unit("%").build();
    public StringValue microCloseSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_close_soc))
            .mp(0).min("0").max("100").unit("%").build();
    public StringValue microEndFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_freq_high))
            .mp(-2).min("45").max("65").unit("Hz").build();
    /**
     * The upper bound 65535 is the largest value an unsigned 16-bit word holds.
     */
    public StringValue microRatedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_rated_power))
            .mp(0).min("0").max("65535").unit("W").build();
    public StringValue microStartFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_start_freq))
            .mp(-2).min("45").max("65").unit("Hz").build();

    /**
     * Any value other than "0" counts as connected, including one not yet read: "0".equals(null)
     * is false, so a null value returns true.
     */
    public boolean isPvDeviceConnect() {
        return !PORT_NO_CONNECT.equals(pvDevicePort.getValue());
    }

    /** The micro inverter window applies with a lithium battery only. */
    public boolean isLithiumBattery() {
        // The protocol value is turned into its decimal string before the ConstantsData checks;
        // for example, a value of 0 is tested as "0". Lithium means neither check matched.
        String protocol = String.valueOf(batteryProtocol.getValue());
        return !ConstantsData.isNoBattery(protocol) && !ConstantsData.isAcidBattery(protocol);
    }

    /**
     * Static so callers holding only a port string can test it without a model instance.
     */
    public static boolean isDieselPort(String port) {
        return PORT_DIESEL.equals(port);
    }

    public static boolean isLoadPort(String port) {
        return PORT_LOAD.equals(port);
    }

    /**
     * Option order follows the constants: not connected, diesel, then load.
     */
    private static List<ValueBean> getPortList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(PORT_NO_CONNECT, ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        list.add(new ValueBean(PORT_DIESEL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_diesel)));
        list.add(new ValueBean(PORT_LOAD, ActivityUtils.getTopActivity().getString(R.string.local_diesel_load)));
        return list;
    }

    /**
     * The function selection stores "0" for off and "1" for on.
     */
    private static List<ValueBean> getFunList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_off)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_on)));
        return list;
    }
}
