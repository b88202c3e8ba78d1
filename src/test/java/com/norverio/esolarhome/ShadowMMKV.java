/*
 * Replaces MMKV's native key-value store for host-side tests with in-memory maps of encoded bytes,
 * one map per root directory. initialize records the root directory, defaultMMKV hands out one
 * shared MMKV object, and every encode or decode goes through store(), which looks the map up by
 * the current root directory on each call. Values are written in MMKV's byte layouts, and each
 * decoder reads whatever bytes are stored in its own type. So an object made in one test reads and
 * writes the map of whichever test last called initialize.
 */
package com.norverio.esolarhome;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native store cannot load on the host: its members that SPUtil calls, over an in-memory
 * map of encoded values per root directory. Each test's app has a new files directory, so it starts empty, as a new
 * install does.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Keyed by the root directory that initialize builds; maps are never removed, so an earlier
     * test's values stay in the JVM under that test's own directory.
     */
    private static final Map<String, Map<String, byte[]>> STORES = new HashMap<>();
    /**
     * Null until initialize runs; defaultMMKV refuses to hand out an instance before that.
     */
    private static String rootDir;
    /**
     * Made once and kept across tests, since the data lives in STORES rather than in the object.
     */
    private static MMKV instance;

    /**
     * Returned by remove, so chained editor calls land on the same MMKV.
     */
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
        // mode and cryptKey are ignored: every caller gets the same object, and nothing is
        // encrypted.
        if (instance == null) {
            // The native handle 0 is never read by any method of this shadow.
            instance = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        }
        return instance;
    }

    private static Map<String, byte[]> store() {
        // Creates the map on first use, so a directory that has never been written to reads as
        // empty.
        return STORES.computeIfAbsent(rootDir, k -> new HashMap<>());
    }

    /**
     * Reports success every time, as a successful native write would.
     */
    private static boolean put(String key, byte[] value) {
        store().put(key, value);
        return true;
    }

    /**
     * A value as MMKV keeps it: a varint for booleans and integers, little-endian bytes for
     * floating point, a varint length before a string's UTF-8 bytes. A read takes the stored bytes
     * in the type asked for, whatever type they were written as; bytes that do not hold one give
     * the default.
     */
    private static ByteBuffer stored(String key) {
        byte[] value = store().get(key);
        // An empty value counts as absent, so every decoder returns its default for it.
        return value == null || value.length == 0 ? null : ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] varint(long value) {
        ByteBuffer out = ByteBuffer.allocate(10);
        // Seven bits per byte, low bits first, with the top bit set while more follow; for
        // example, 300 gives 0xAC 0x02. An int is sign-extended here, so -1 takes ten bytes, which
        // is the buffer's size.
        while ((value & ~0x7FL) != 0) {
            out.put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.put((byte) value);
        return Arrays.copyOf(out.array(), out.position());
    }

    private static long readVarint(ByteBuffer in) {
        long value = 0;
        // At most ten bytes are read. A buffer that runs out throws BufferUnderflowException,
        // which the decoders catch and turn into their default.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("malformed varint");
    }

    @Implementation
    protected boolean encode(String key, String value) {
        // A null string deletes the key, so containsKey turns false and decodeString returns the
        // caller's default.
        if (value == null) {
            store().remove(key);
            return true;
        }
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        byte[] length = varint(text.length);
        // Length first, then the text; for example, "ab" is stored as 02 61 62.
        byte[] bytes = Arrays.copyOf(length, length.length + text.length);
        System.arraycopy(text, 0, bytes, length.length, text.length);
        return put(key, bytes);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, varint(value));
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, varint(value));
    }

    @Implementation
    protected boolean encode(String key, float value) {
        return put(key, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
    }

    @Implementation
    protected boolean encode(String key, double value) {
        return put(key, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        // One byte, 1 or 0, which is also the varint of 1 or 0, so decodeInt reads a stored true
        // as 1.
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        ByteBuffer in = stored(key);
        if (in == null) {
            return defaultValue;
        }
        try {
            // A negative length or one longer than the remaining bytes throws, and the catch below
            // returns the default.
            byte[] text = new byte[(int) readVarint(in)];
            in.get(text);
            return new String(text, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        ByteBuffer in = stored(key);
        try {
            // The int cast keeps the low 32 bits, which undoes the sign extension done by
            // encode(String, int).
            return in == null ? defaultValue : (int) readVarint(in);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        ByteBuffer in = stored(key);
        try {
            return in == null ? defaultValue : readVarint(in);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        ByteBuffer in = stored(key);
        // Too few bytes, such as a one-byte boolean or a small varint, give the default rather
        // than an exception.
        return in == null || in.remaining() < 4 ? defaultValue : in.getFloat();
    }

    @Implementation
    protected double decodeDouble(String key, double defaultValue) {
        ByteBuffer in = stored(key);
        return in == null || in.remaining() < 8 ? defaultValue : in.getDouble();
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        ByteBuffer in = stored(key);
        // Only the first byte counts, and any non-zero byte reads as true; a stored int 2 (0x02)
        // or a string whose first length byte is non-zero both give true.
        return in == null ? defaultValue : in.get() != 0;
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
