/*
 * Gson-mapped menu entry: each annotated field takes the JSON key of the same name, while
 * imageLocal and deviceType carry no annotation and so are mapped under their own field names.
 * Plain getters and setters expose the fields, and two checks test deviceType against fixed codes.
 */
package com.norverio.connection.common.bean;

import com.google.gson.annotations.SerializedName;

public class NetListBean {
    @SerializedName("menuId")
    private String menuId;
    
    @SerializedName("name")
    private String name;
    
    @SerializedName("nameTranslationKey")
    private String nameTranslationKey;

    @SerializedName("iconImg")
    private String iconImg;
    
    /**
     * Exposed as getImage and setImage rather than under its field name.
     */
    private int imageLocal;

    /**
     * Int fields stay 0 when their JSON key is absent, while String fields such as isPwd stay
     * null.
     */
    @SerializedName("isLeaf")
    private int isLeaf;

    @SerializedName("isPwd")
    private String isPwd;

    @SerializedName("operType")
    private int operType;
    
    @SerializedName("isUseNewApi")
    private int isUseNewApi;//是否使用新的API协议

    /**
     * Left at the default 0, this makes both YaFeiLa checks below false.
     */
    private int deviceType;

    public String getNameTranslationKey() {
        return nameTranslationKey;
    }

    public void setNameTranslationKey(String nameTranslationKey) {
        this.nameTranslationKey = nameTranslationKey;
    }

    public int getImage() {
        return imageLocal;
    }

    public void setImage(int imageLocal) {
        this.imageLocal = imageLocal;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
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

    public String getIsPwd() {
        return isPwd;
    }

    public void setIsPwd(String isPwd) {
        this.isPwd = isPwd;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getIsUseNewApi() {
        return isUseNewApi;
    }

    public void setIsUseNewApi(int isUseNewApi) {
        this.isUseNewApi = isUseNewApi;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    // 1是雅菲拉
    public boolean isYaFeiLa() {
        // Exact compare against 1; since 1 and 3 differ, at most one of the two checks can be true
        // for a given entry.
        return 1 == deviceType;
    }

    // 3是14-20系列
    public boolean isYaFeiLa14_20k() {
        return 3 == deviceType;
    }
}
