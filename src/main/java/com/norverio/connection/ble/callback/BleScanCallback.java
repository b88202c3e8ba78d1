package com.norverio.connection.ble.callback;

import com.norverio.connection.ble.data.BleDevice;

import java.util.List;

/**
 * A scan's progress: started, every advertisement (onLeScan), each new device (onScanning), and
 * the list of devices found when it ends.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
