/*
 * Holds one int, bindLock, which reads 0 until its setter is called.
 */
package com.norverio.common.net.response;

public class DeviceBindLockBean {

    private int bindLock;

    public int getBindLock() {
        return bindLock;
    }

    public void setBindLock(int bindLock) {
        this.bindLock = bindLock;
    }

}
