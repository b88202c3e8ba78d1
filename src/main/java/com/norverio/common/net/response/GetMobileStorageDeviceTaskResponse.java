/*
 * Read-only upgrade task for a mobile storage device: task id, model, old and new version numbers,
 * a release note, and two int flags.
 */
package com.norverio.common.net.response;

public class GetMobileStorageDeviceTaskResponse {
    private String taskId;
    private String deviceModel;
    private String oldVersionNo;
    private String newVersionNo;
    private String releaseNote;
    /**
     * Both flags are ints, not booleans, so an unset value reads 0; their other values are not
     * interpreted here.
     */
    private int isNewVersion;
    private int enableStartUpgrade;

    public String getTaskId() {
        return taskId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOldVersionNo() {
        return oldVersionNo;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public int getIsNewVersion() {
        return isNewVersion;
    }

    public int getEnableStartUpgrade() {
        return enableStartUpgrade;
    }
}
