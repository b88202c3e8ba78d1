/*
 * Computes the MD5 digest of a byte array in one pass and returns the 16-byte hash, or null when
 * data is null or MD5 is unavailable.
 */
package com.norverio.esolarhome.plugin.connection.blufi.lib.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BlufiMD5 {
    public static byte[] getMD5Bytes(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
