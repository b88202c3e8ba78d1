/*
 * LinkedHashMap in access order, capped at a fixed size; it evicts the least recently used entry
 * and first disconnects it when its value is a BleBluetooth.
 */
package com.norverio.connection.utils;

import com.norverio.connection.ble.bluetooth.BleBluetooth;

import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K,V> extends LinkedHashMap<K,V> {
    private final int MAX_SIZE;
    public  BleLruHashMap(int maxSize) {
        // Sizes the table so maxSize entries fit under the 0.75 load factor: maxSize 7 gives
        // ceil(9.33)+1 = 11. Passing true selects access order, so get moves an entry to the end.
        super((int)Math.ceil(maxSize / 0.75) + 1, 0.75f, true);
        MAX_SIZE = maxSize;
    }

    /**
     * Runs after each put; once size passes MAX_SIZE, returning true removes the eldest entry, and
     * a BleBluetooth value is disconnected before that.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        if(size() > MAX_SIZE){
            if(eldest.getValue() instanceof BleBluetooth){
                ((BleBluetooth) eldest.getValue()).disconnect();
            }
        }
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<K, V> entry : entrySet()) {
            builder.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return builder.toString();
    }
}
