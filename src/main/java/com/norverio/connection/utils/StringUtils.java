package com.norverio.connection.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * Pads str on the left with pad until it is length characters long, e.g. ("1f", 8, "0") gives
     * "0000001f". Longer text is returned as it is.
     */
    public static String prefixLength(String str, int length, String pad) {
        StringBuilder builder = new StringBuilder(str == null ? "" : str);
        while (builder.length() < length) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }

    /**
     * Lower-case MD5 hex of the UTF-8 text, 32 characters.
     */
    public static String stringToMD5(String plainText) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
            return prefixLength(new BigInteger(1, digest).toString(16), 32, "0");
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
