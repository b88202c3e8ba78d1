/*
 * Holds a device diagnosis record: creator, device and module serials, date, problem count, a
 * has-diagnosis flag, plant name, picture and uid, and a list of diagnosis entries, each with a
 * plain getter and setter. It has a subset of DeviceDiagnosisBaseBean's fields, without the extra
 * counts, inverter type and flags, and it does not implement Serializable.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DeviceDiagnosisBean {

    private String createBy;

    private String deviceSn;

    private String diagnosisDate;
    private int diagnosisProblemNum;
    /**
     * hasDiagnosis is an int flag that reads 0 when never set, and diagnosisProblemNum is not tied
     * to the size of baseDiagnosisBeanList.
     */
    private int hasDiagnosis;

    private String moduleSn;

    private String plantName;
    private String plantPic;
    private String plantUid;
    /**
     * This list has the same name as the base bean's list but is typed DiagnosisBeanListBean, so
     * the two beans' lists are not interchangeable. The getter returns the list itself, not a
     * copy.
     */
    private List<DiagnosisBeanListBean> baseDiagnosisBeanList;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getDiagnosisDate() {
        return diagnosisDate;
    }

    public void setDiagnosisDate(String diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantPic() {
        return plantPic;
    }

    public void setPlantPic(String plantPic) {
        this.plantPic = plantPic;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDiagnosisProblemNum() {
        return diagnosisProblemNum;
    }

    public void setDiagnosisProblemNum(int diagnosisProblemNum) {
        this.diagnosisProblemNum = diagnosisProblemNum;
    }

    public int getHasDiagnosis() {
        return hasDiagnosis;
    }

    public void setHasDiagnosis(int hasDiagnosis) {
        this.hasDiagnosis = hasDiagnosis;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    public List<DiagnosisBeanListBean> getBaseDiagnosisBeanList() {
        return baseDiagnosisBeanList;
    }

    public void setBaseDiagnosisBeanList(List<DiagnosisBeanListBean> baseDiagnosisBeanList) {
        this.baseDiagnosisBeanList = baseDiagnosisBeanList;
    }
}
