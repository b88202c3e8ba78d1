/*
 * Two hex formatters: one spells each byte of a string's platform-default encoding, unpadded and
 * space-separated; the other packs a byte array into two lower-case digits per byte.
 */
package com.norverio.esolarhome.plugin.connection.utils;

import android.text.TextUtils;

public class ConvertUtils {
    public static String toHexString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        byte[] chars = string.getBytes();
        for (byte aChar : chars) {
            // No zero padding is applied, so "A\n" gives "41 a ". A null or empty string gives an
            // empty result.
            hex.append(Integer.toHexString((int) aChar & 0x000000FF)).append(" ");
        }
        return hex.toString();
    }

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};

    public static String toHexString(final byte... data) {
        final char[] toDigits = DIGITS_LOWER;
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            int toH = data[i];
            if (toH < 0)
                toH += 256;
            // Example: bytes 0x0F and 0xA0 give "0fa0".
            out[j++] = toDigits[toH >>> 4];
            out[j++] = toDigits[toH & 0x0F];
        }
        return new String(out);
    }


}
