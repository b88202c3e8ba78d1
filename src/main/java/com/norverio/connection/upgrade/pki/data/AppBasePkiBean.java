package com.norverio.connection.upgrade.pki.data;

/**
 * A PKI (certificate) upgrade for one inverter: the virtual SN to write to it and the package to
 * load afterwards.
 */
public class AppBasePkiBean {
    private String virtuallySn;
    private String downloadUrl;
    private String taskId;

    public String getVirtuallySn() {
        return virtuallySn;
    }

    public void setVirtuallySn(String virtuallySn) {
        this.virtuallySn = virtuallySn;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
