/*
 * Wraps received bytes in a public field that keeps the array reference exactly as passed.
 */
package com.norverio.esolarhome.plugin.data;

public class BleReceiveData {
    public byte[] data;

    public BleReceiveData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
