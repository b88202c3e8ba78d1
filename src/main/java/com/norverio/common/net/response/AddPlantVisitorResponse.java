/*
 * Holds one target user id; it has a getter and no setter.
 */
package com.norverio.common.net.response;

public class AddPlantVisitorResponse {
    private String targetUserId;

    public String getTargetUserId() {
        return targetUserId;
    }
}
