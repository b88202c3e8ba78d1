/*
 * Holds the plantUid that StorageApi.addPlantHome returns; it has a getter only, no setter.
 */
package com.norverio.common.net.response;

public class AddPlantHomeResponse {
    private String plantUid;

    public String getPlantUid() {
        return plantUid;
    }
}
