/*
 * Describes one diagnosis record: device serial, plant name and picture, creator, creation date
 * and problem count, all read-only.
 */
package com.norverio.common.net.response;

public class DeviceDiagnosisItemBean {
    private String deviceSn;
    private String plantName;
    private String plantPic;
    private String createBy;
    private String createDate;
    /**
     * When unset this reads 0, the same value a record with no problems would have.
     */
    private int problemNum;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getPlantPic() {
        return plantPic;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getProblemNum() {
        return problemNum;
    }
}
