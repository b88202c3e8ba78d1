package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;

/**
 * Firmware names and the upgrade feature switches.
 */
public class UpgradeInfoConstants {

    /**
     * Whether pending upgrade tasks are looked up and offered (UpgradeUtils.checkUpgradeTask).
     */
    public static boolean OPEN_UPGRADE_FUN = false;

    /**
     * Set once a firmware upgrade has finished, so that the connection screens reconnect.
     */
    public static boolean isFinishUpgrade = false;

    public static final int FIRMWARE_CONTROL_BOARD = 0;
    public static final int FIRMWARE_DISPLAY_BOARD = 1;
    public static final int FIRMWARE_BMS = 2;
    public static final int FIRMWARE_MODULE = 3;
    public static final int FIRMWARE_AFCI = 4;
    public static final int FIRMWARE_DCDC = 7;

    /**
     * Name of a firmware kind; "" for a kind without a name.
     */
    public static String getFirmwareName(Context context, int firmwareId) {
        switch (firmwareId) {
            case FIRMWARE_CONTROL_BOARD:
                return context.getString(R.string.local_master_control_board_software_version);
            case FIRMWARE_DISPLAY_BOARD:
                return context.getString(R.string.local_bulletin_board_software_version);
            case FIRMWARE_BMS:
                return context.getString(R.string.local_bms_soft_version);
            case FIRMWARE_MODULE:
                return context.getString(R.string.local_communication_module);
            case FIRMWARE_AFCI:
                return context.getString(R.string.local_afci_version);
            case FIRMWARE_DCDC:
                return context.getString(R.string.local_upgrade_dcdc_board);
            default:
                return "";
        }
    }

    /**
     * The module type the upgrade server knows a module by: the model prefix of its serial
     * number (first four characters), e.g. "M557" for "M5572201000001".
     */
    public static String getModuleType(String moduleSn) {
        if (TextUtils.isEmpty(moduleSn)) {
            return "";
        }
        return moduleSn.length() > 4 ? moduleSn.substring(0, 4) : moduleSn;
    }

    /**
     * Upgrade of a Wi-Fi/Bluetooth module and its inverters from a local file (hidden test page).
     */
    public static boolean hasLocalBluFiFirmwareUpgradeFun() {
        return true;
    }

    /**
     * Upgrade of a Wi-Fi/Bluetooth module and its inverters with firmware from the server.
     */
    public static boolean hasServerBluFiFirmwareUpgradeFun() {
        return true;
    }

    /**
     * Upgrade of an EMS and its devices with firmware from the server.
     */
    public static boolean hasServerEmsFirmwareUpgradeFun() {
        return true;
    }
}
