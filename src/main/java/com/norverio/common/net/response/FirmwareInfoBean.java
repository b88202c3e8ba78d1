/*
 * Holds a firmware name and its version number as two independent strings, returned exactly as set
 * and null until a setter is called.
 */
package com.norverio.common.net.response;

public class FirmwareInfoBean {
    private String firmwareName;
    private String versionNo;

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
