/*
 * Wraps the default MMKV store in static helpers that save and read typed values by string key.
 * Each call fetches the store again through getKv, so no instance is cached here. put picks a
 * typed writer from the runtime class of the value and sends anything else to putBean, which
 * stores Gson JSON as a string. getBean reads that string back and parses it into the requested
 * class. Read each key with the getter that matches the writer that stored it.
 */
package com.norverio.common.capsulation.mmkv;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

public final class SPUtil {

    /**
     * Opens the default store in multi-process mode on every call; the null second argument passes
     * no crypt key.
     */
    private static MMKV getKv() {
        //MODE_MULTI_PROCESS 支持多进程读写，如果只需要在一个进程中使用，则不需要指定MODE，默认就是MODE_SINGLE_PROCESS。
       return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }

    /**
     * 存基本类型数据, 自动类型匹配
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, Object value) {
        // Checks run in the order String, Integer, Long, Float, Double, Boolean. Any other value,
        // such as a Short, a list or null, fails every instanceof test and is written as JSON text
        // through putBean.
        if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putBean(key, value);
        }
    }

    /**
     * 存String类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putString(String key, String value) {
        getKv()
                .encode(key, value);
    }

    /**
     * A missing key yields the empty string, and getBean passes that same string on to the JSON
     * parser.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getKv()
                .decodeString(key, defValue);
    }

    /**
     * 存Integer类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putInt(String key, int value) {
        getKv()
                .encode(key, value);
    }

    /**
     * Missing keys give -1 here and in the long, float and double getters, so a stored -1 looks
     * the same as no entry; use isKeyExist to tell them apart.
     */
    public static int getInt(String key) {
        return getInt(key, -1);
    }

    public static int getInt(String key, int defValue) {
        return getKv()
                .decodeInt(key, defValue);
    }

    /**
     * 存Long类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putLong(String key, long value) {
        getKv()
                .encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, -1);
    }

    public static long getLong(String key, long defValue) {
        return getKv()
                .decodeLong(key, defValue);
    }

    /**
     * 存Float类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putFloat(String key, float value) {
        getKv()
                .encode(key, value);
    }

    public static float getFloat(String key) {
        return getFloat(key, -1);
    }

    public static float getFloat(String key, float defValue) {
        return getKv()
                .decodeFloat(key, defValue);
    }

    /**
     * 存Double类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putDouble(String key, double value) {
        getKv()
                .encode(key, value);
    }

    public static double getDouble(String key) {
        return getDouble(key, -1);
    }

    public static double getDouble(String key, double defValue) {
        return getKv()
                .decodeDouble(key, defValue);
    }

    /**
     * 存Boolean类型数据
     *
     * @param key   键
     * @param value 值
     */
    public static void putBoolean(String key, boolean value) {
        getKv()
                .encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getKv()
                .decodeBool(key, defValue);
    }

    /**
     * 自动转成json str
     */
    public static void putBean(String key, Object object) {
        // The JSON is stored as a plain string, so getString on the same key returns the raw JSON.
        putString(key, GsonUtils.toJson(object));
    }

    /**
     * 自动转回javabean
     */
    public static <T> T getBean(String key, Class<T> tClass) {
        // tClass must match the shape of the JSON that putBean wrote; the shared Gson instance
        // from GsonUtils parses the key's string.
        String value = getString(key);
        return GsonUtils.getGson().fromJson(value, tClass);
    }

    public static void remove(String key) {
        getKv().remove(key);
    }

    public static boolean isKeyExist(String key) {
        return getKv().containsKey(key);
    }
}
