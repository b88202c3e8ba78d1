/*
 * Carries a device diagnosis summary: counts, creator, device and module serials, date, plant
 * name, picture and uid, a list of base diagnosis entries, an inverter type and flags. It has
 * every field of DeviceDiagnosisBean plus diagnosisChildNum, diagnosisNum, invType and three int
 * flags, and its list holds BaseDiagnosisBeanListBean rather than DiagnosisBeanListBean. Each
 * field is private with a plain getter and setter, and no method reads any field other than its
 * own.
 */
package com.norverio.common.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization also writes baseDiagnosisBeanList, so it
 * succeeds only if that list and its elements are serializable too.
 */
public class DeviceDiagnosisBaseBean implements Serializable {


    /**
     * diagnosisChildNum, diagnosisNum and diagnosisProblemNum are separate ints, and no method
     * here keeps them consistent with each other or with the list size.
     */
    private int diagnosisChildNum;
    private int diagnosisNum;
    private String createBy;

    private String deviceSn;

    /**
     * The date is kept as a String in whatever format was set, so sorting or comparing dates needs
     * parsing first.
     */
    private String diagnosisDate;
    private int diagnosisProblemNum;
    private int hasDiagnosis;

    private String moduleSn;

    private String plantName;
    private String plantPic;
    private String plantUid;
    private List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList;
    private String invType;
    /**
     * isModuleDiagnosis is an int flag that reads 0 when unset, while moduleSn stays null unless
     * it is set.
     */
    private int isModuleDiagnosis;
    private int enableJudgeBreakLoad;//返回1则不展示主屏电机断电选项
    /**
     * Both enableJudge fields are ints that read 0 until set, so only an explicit 1 triggers what
     * their comments describe.
     */
    private int enableJudgeBindSep;//为1则不需要展示选项自带工况

    public int getEnableJudgeBindSep() {
        return enableJudgeBindSep;
    }

    public void setEnableJudgeBindSep(int enableJudgeBindSep) {
        this.enableJudgeBindSep = enableJudgeBindSep;
    }

    public int getEnableJudgeBreakLoad() {
        return enableJudgeBreakLoad;
    }

    public void setEnableJudgeBreakLoad(int enableJudgeBreakLoad) {
        this.enableJudgeBreakLoad = enableJudgeBreakLoad;
    }

    public String getInvType() {
        return invType;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public int getIsModuleDiagnosis() {
        return isModuleDiagnosis;
    }

    public void setIsModuleDiagnosis(int isModuleDiagnosis) {
        this.isModuleDiagnosis = isModuleDiagnosis;
    }

    public int getDiagnosisChildNum() {
        return diagnosisChildNum;
    }

    public void setDiagnosisChildNum(int diagnosisChildNum) {
        this.diagnosisChildNum = diagnosisChildNum;
    }

    public int getDiagnosisNum() {
        return diagnosisNum;
    }

    public void setDiagnosisNum(int diagnosisNum) {
        this.diagnosisNum = diagnosisNum;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDiagnosisDate() {
        return diagnosisDate;
    }

    public void setDiagnosisDate(String diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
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

    public List<BaseDiagnosisBeanListBean> getBaseDiagnosisBeanList() {
        return baseDiagnosisBeanList;
    }

    public void setBaseDiagnosisBeanList(List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList) {
        this.baseDiagnosisBeanList = baseDiagnosisBeanList;
    }
}
