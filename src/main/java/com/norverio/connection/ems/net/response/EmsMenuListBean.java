/*
 * One node of a menu tree: a display name, translation key, menu id, flags and a list of child
 * nodes of the same type, which EmsPermission walks recursively.
 */
package com.norverio.connection.ems.net.response;

import java.util.List;

public class EmsMenuListBean {
    /**
     * emsMenuList : []
     * isLeaf : 1
     * isPwd : 0
     * menuId : 59
     * name : 基本参数
     * nameTranslationKey : deviceParamsCenter
     */

    private int isLeaf;
    /**
     * isLeaf and isPwd are raw ints with no helpers. The sample pairs isLeaf 1 with an empty child
     * list.
     */
    private int isPwd;
    private String menuId;
    private String name;
    private String nameTranslationKey;
    private String version;
    /**
     * EmsPermission reads this and keeps the last nonzero value found in its depth-first walk.
     */
    private int loadFlag;
    /**
     * Leaves should hold an empty list, not null, because EmsPermission iterates this list with no
     * null check.
     */
    private List<EmsMenuListBean> emsMenuList;

    public List<EmsMenuListBean> getEmsMenuList() {
        return emsMenuList;
    }

    public void setEmsMenuList(List<EmsMenuListBean> emsMenuList) {
        this.emsMenuList = emsMenuList;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTranslationKey() {
        return nameTranslationKey;
    }

    public void setNameTranslationKey(String nameTranslationKey) {
        this.nameTranslationKey = nameTranslationKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getLoadFlag() {
        return loadFlag;
    }

    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }
}
