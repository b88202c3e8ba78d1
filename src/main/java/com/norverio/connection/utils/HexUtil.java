package com.norverio.connection.utils;

/**
 * Bytes to lower-case hex text and back, as the device frames are compared.
 */
public class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * addSpace puts a space after every byte. Null data gives null.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }

    /**
     * Two hex characters per byte, either case; null or empty text gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) {
            return null;
        }
        String hex = hexString.trim();
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) | Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return bytes;
    }
}
