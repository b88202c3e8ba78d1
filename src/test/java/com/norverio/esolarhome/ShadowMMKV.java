package com.norverio.esolarhome;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native store cannot load on the host: its members that SPUtil calls, over an in-memory
 * map per root directory. Each test's app has a new files directory, so it starts empty, as a new
 * install does.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();
    private static String rootDir;
    private static MMKV instance;

    @RealObject
    private MMKV realObject;

    @Implementation
    protected static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    @Implementation
    protected static MMKV defaultMMKV(int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        }
        return instance;
    }

    private static Map<String, Object> store() {
        return STORES.computeIfAbsent(rootDir, k -> new HashMap<>());
    }

    private static boolean put(String key, Object value) {
        store().put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        Object value = store().get(key);
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(String key) {
        return store().containsKey(key);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        store().remove(key);
        return realObject;
    }
}
