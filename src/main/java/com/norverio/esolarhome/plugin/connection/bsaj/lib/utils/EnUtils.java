/*
 * Holds one process-wide AES key and mode, set through setEnKey and then used by getEnData and
 * getDeData to encrypt or decrypt payloads. The key string plus tail is hashed with MD5, and its
 * hex form is turned back into 16 bytes, giving an AES-128 key. A trailing #GCM on the key selects
 * GCM through GcmUtils; otherwise ECB is used.
 */
package com.norverio.esolarhome.plugin.connection.bsaj.lib.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.norverio.esolarhome.plugin.connection.utils.AppLog;

public class EnUtils {

    private static final String FLAG_GCM = "#GCM";
    private static final String EN_TYPE_GCM = "AES_GCM";
    private static final String EN_TYPE_NORMAL = "AES_NORMAL";

    /**
     * Shared static state: a later setEnKey call changes the key and mode for every caller at
     * once.
     */
    private static String enKey = "";
    private static String enType = EN_TYPE_NORMAL;

    public static void setEnKey(String key, String tail) {
        if (!TextUtils.isEmpty(key) && key.endsWith(FLAG_GCM)) {
            enType = EN_TYPE_GCM;
            // replaceAll removes every occurrence of the flag, not just the trailing one, before
            // the tail is appended.
            enKey = key.replaceAll(FLAG_GCM, "") + tail;
        } else {
            enType = EN_TYPE_NORMAL;
            enKey = key + tail;
        }
        AppLog.e("enKey set, type:" + enType);
    }

    private static String getEnKey() {
        return EncryptUtils.encryptMD5ToString(enKey);
    }

    public static byte[] getEnData(byte[] data) {
        if (EN_TYPE_GCM.equals(enType)) {
            return GcmUtils.encrypt(data, ConvertUtils.hexString2Bytes(EnUtils.getEnKey()), GcmUtils.SUPPORTED_TAG_LENGTHS);
        } else {
            return EncryptUtils.encryptAES(data, ConvertUtils.hexString2Bytes(EnUtils.getEnKey()), "AES/ECB/PKCS5Padding", null);
        }
    }

    public static byte[] getDeData(byte[] data) {
        if (EN_TYPE_GCM.equals(enType)) {
            return GcmUtils.decrypt(data, ConvertUtils.hexString2Bytes(EnUtils.getEnKey()), GcmUtils.SUPPORTED_TAG_LENGTHS);
        } else {
            return EncryptUtils.decryptAES(data, ConvertUtils.hexString2Bytes(EnUtils.getEnKey()), "AES/ECB/NoPadding", null);
        }
    }

    public static final String TAIL = "<KEY_TAIL>";
    public static final String SMART_SOCKET_TAIL = "<SMART_SOCKET_KEY_TAIL>";
}
