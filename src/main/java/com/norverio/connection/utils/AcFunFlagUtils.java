package com.norverio.connection.utils;

/**
 * Function flags of the AC-coupled devices (AC function flag 4).
 */
public class AcFunFlagUtils {

    /**
     * 电表接线检查（bit6），同储能功能标志4
     */
    public static boolean isSupportMeterWiringCheck(int acFunFlag4) {
        return Utils.isBitOne(acFunFlag4, 6);
    }
}
