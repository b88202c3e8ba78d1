/*
 * Holds one firmware entry's name with its new and old version numbers, set either through the
 * three-argument constructor or through setters after the no-argument one.
 */
package com.norverio.common.net.response;

public class UpgradeInfoListBean {
    /**
     * 固件名称
     */
    private String firmwareName;

    /**
     * 新版本号
     */
    private String newVersionNo;

    /**
     * 旧版本号
     */
    private String oldVersionNo;

    /**
     * Leaves all three fields null; it is needed because declaring any constructor removes Java's
     * implicit no-argument one.
     */
    public UpgradeInfoListBean() {
    }

    /**
     * Arguments go in the order name, new version, old version; all three are String, so swapping
     * the two versions still compiles.
     */
    public UpgradeInfoListBean(String firmwareName, String newVersionNo, String oldVersionNo) {
        this.firmwareName = firmwareName;
        this.newVersionNo = newVersionNo;
        this.oldVersionNo = oldVersionNo;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public String getNewVersionNo() {
        return newVersionNo;
    }

    public void setNewVersionNo(String newVersionNo) {
        this.newVersionNo = newVersionNo;
    }

    public String getOldVersionNo() {
        return oldVersionNo;
    }

    public void setOldVersionNo(String oldVersionNo) {
        this.oldVersionNo = oldVersionNo;
    }
}
