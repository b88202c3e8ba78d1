/*
 * Holds one int storage count, which reads 0 when unset.
 */
package com.norverio.common.net.response;

public class GetUserHasDeviceResponse {
    private int storageNum;

    public int getStorageNum() {
        return storageNum;
    }
}
