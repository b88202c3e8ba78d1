/*
 * Holds a plant's developer and office assignment: an authorization flag and type, developer and
 * office ids and names, the plant id, an update date, two lists of InstallerDeveloperBean entries,
 * a cooperation indicator and a local boolean open flag. It has only getters and setters, and
 * nothing fills one list from the other.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PlantDeveloperBean {

    private String updateDate;
    private int authFlag; //认证标识
    /**
     * coopperateParterList and developerList share an element type but are separate fields, so
     * updating one does not change the other.
     */
    private List<InstallerDeveloperBean> coopperateParterList;//用于保存默认某个开发商选中

    /**
     * authType is an int code, and nothing here checks it against the values listed in the note.
     */
    private int authType;  //0：普通经销商 1：分销商 2：安装商, 3:开发商
    private String developerId;  //开发商ID
    private String developerName; //开发商名称
    private String officeId;   //公司ID
    private String officeName; //公司名称
    private String plantUid;   //电站ID

    private List<InstallerDeveloperBean> developerList;

    /**
     * hasCooperation is an int rather than a boolean. The note lists only 0 and 1, but nothing
     * here rejects other values.
     */
    private int hasCooperation;//协作列表  追加会icon 0 无 1 有
    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public List<InstallerDeveloperBean> getCoopperateParterList() {
        return coopperateParterList;
    }

    public void setCoopperateParterList(List<InstallerDeveloperBean> coopperateParterList) {
        this.coopperateParterList = coopperateParterList;
    }

    public int getHasCooperation() {
        return hasCooperation;
    }

    public void setHasCooperation(int hasCooperation) {
        this.hasCooperation = hasCooperation;
    }

    /**
     * isDeveloperOpen starts as false. Its accessors use the boolean isX/setX form, so bean
     * introspection sees the property as developerOpen.
     */
    private boolean isDeveloperOpen = false;

    public boolean isDeveloperOpen() {
        return isDeveloperOpen;
    }

    public void setDeveloperOpen(boolean developerOpen) {
        isDeveloperOpen = developerOpen;
    }


    public int getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public List<InstallerDeveloperBean> getDeveloperList() {
        return developerList;
    }

    public void setDeveloperList(List<InstallerDeveloperBean> developerList) {
        this.developerList = developerList;
    }
}
