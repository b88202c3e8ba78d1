package com.norverio.connection.widget.wheelpiker.common;

/**
 * Conversions for logging raw frames.
 */
public class ConvertUtils {

    /**
     * Upper-case hex, two characters per byte: {0x01, 0xAB} gives "01AB". Null gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
