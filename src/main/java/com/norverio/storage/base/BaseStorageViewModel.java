/*
 * Holds the connection type taken from an Intent and sends each data load to a Bluetooth or
 * network fetch that a subclass supplies. setConnectType should run before getData, or connectType
 * keeps Java's default 0 instead of the Intent value.
 */
package com.norverio.storage.base;

import android.content.Intent;

import com.norverio.common.base.BaseViewModel;
import com.norverio.storage.utils.Constants;

public abstract class BaseStorageViewModel extends BaseViewModel {

    protected boolean showLoading;
    public int connectType;

    /**
     * The flag is stored before dispatch so the subclass fetch can read it. Any type that
     * isConnectByBluetooth rejects goes to the network path.
     */
    public void getData(boolean showLoading) {
        this.showLoading = showLoading;
        if (isConnectByBluetooth()) {
            getDataFromBluetooth();
        } else {
            getDataFromNet();
        }
    }

    public void getData() {
        getData(true);
    }

    public void setConnectType(Intent intent) {
        this.connectType = intent.getIntExtra("connect_type", Constants.CONNECT_TYPE_BLUETOOTH);
    }

    public boolean isConnectByBluetooth() {
        return Constants.isConnectByBluetooth(this.connectType);
    }

    public boolean isConnectByNet() {
        return Constants.isConnectByNet(this.connectType);
    }

    protected abstract void getDataFromBluetooth();

    protected abstract void getDataFromNet();
}
