package com.norverio.connection.utils;

/**
 * Firmware version checks on versions written as "1.038".
 */
public class VersionUtils {

    /**
     * Whether the version is 1.038 or later. Text that is not a number counts as older.
     */
    public static boolean isOver1038(String version) {
        try {
            return Double.parseDouble(version.replaceAll("[^0-9.]", "")) >= 1.038;
        } catch (Exception e) {
            return false;
        }
    }
}
