/*
 * Access-ordered map capped at a fixed size. After an insert it evicts the least recently used
 * entry, first disconnecting that entry when its value is a BleBluetooth.
 */
package com.norverio.esolarhome.plugin.connection.utils;

import com.norverio.connection.ble.bluetooth.BleBluetooth;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * 上限
     */
    private final int MAX_SIZE;

    public BleLruHashMap(int size) {
        // 0.75是加载因子，true表示按照访问顺序排序，false表示写入顺序
        super((int) Math.ceil(size / 0.75) + 1, 0.75f, true);
        MAX_SIZE = size;
    }

    /**
     * 如果map的大小超过设置的上限，则删除最老的的元素
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // At most one entry over the cap can exist here, since every insert triggers this check.
        if (size() > MAX_SIZE) {
            Object value = eldest.getValue();
            if (value instanceof BleBluetooth) {
                ((BleBluetooth) value).disconnect();
            }
        }
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> next = iterator.next();
            sb.append(String.format("%s:%s ", next.getKey(), next.getValue()));
        }
        return sb.toString();
    }
}
