package com.norverio.connection.utils;

public class GridFunFlagUtils {

    /**
     * RCR 设置功能是否支持（bit1）
     * @param rcrGridFunSettingFlag
     */
    public static boolean isSupportRcrSettingFun(int rcrGridFunSettingFlag) {
        return Utils.isBitOne(rcrGridFunSettingFlag, 1);
    }
    /**
     * 65535 表示不支持，否则看 bit1
     * @param afciFlag
     */
    public static boolean isSupportAfci(int afciFlag) {
        // 65535 is 0xFFFF with all bits set, so bit 1 would read as supported without this check.
        if (afciFlag == 65535) {
            return false;
        }
        return Utils.isBitOne(afciFlag, 1);
    }

    /**
     * 能否读写 A038~A083 地址（bit15）
     * @param federalGridFlag GRID_FUN_STATE
     */
    public static boolean isSupportAddressA038_A083(int federalGridFlag) {
        // Only bit 15 is tested; other bits of GRID_FUN_STATE are ignored here.
        return Utils.isBitOne(federalGridFlag, 15);
    }
    /**
     * GRID_FUN_STATE[14]，用于控制是否支持分时尖峰波谷功能
     * 0：表示关闭
     * 1：表示启用
     * @param grid_fun_state GRID_FUN_STATE
     */
    public static boolean isSupportTimeOfUseExportLimit(int grid_fun_state) {
        return Utils.isBitOne(grid_fun_state, 14);
    }

}
