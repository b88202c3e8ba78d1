/*
 * Read-only option pairing an int id with its close reason text.
 */
package com.norverio.common.net.response;

public class GetPlantAiSavingCloseReason {
    private int id;
    private String closeReason;

    public int getId() {
        return id;
    }

    public String getCloseReason() {
        return closeReason;
    }
}
