/*
 * Page codes passed to BleContainerSetActivity.launch() and matched in its initData() switch, one
 * code per settings fragment. The values are distinct, 1 to 14. 0 is not used and is what the
 * activity falls back to when no code arrives, which leaves the screen empty.
 */
package com.norverio.connection.ble.fragment;

public class ContainerConstants {
    public final static int FUN_UNDER_FREQ_POWER_RESP = 1;
    public final static int FUN_TEMPORARY_ACTIVE_POWER_CONTROL = 2;
    public final static int FUN_TEMPORARY_ACTIVE_SLOPE_CONTROL = 3;
    public final static int FUN_OVER_FREQ_POWER_RESP_C6 = 4;
    public final static int FUN_PARAM_NS_PROTECTION = 5;
    public final static int FUN_PARAM_VOLT_THROUGH = 6;
    public final static int FUN_PARAM_REACTIVE_POWER_C6 = 7;
    public final static int FUN_OVER_VOLT_POWER_RESP = 8;
    public final static int FUN_UNDER_VOLT_POWER_RESP = 9;
    public final static int FUN_OVER_FREQ_POWER_RESP_NEW = 10;
    public final static int FUN_UNDER_FREQ_POWER_RESP_NEW = 11;
    public final static int FUN_PARAM_NS_PROTECTION_NEW = 12;
    public final static int FUN_PARAM_VOLT_THROUGH_NEW = 13;
    public final static int FUN_PARAM_REACTIVE_POWER_NEW = 14;

}
