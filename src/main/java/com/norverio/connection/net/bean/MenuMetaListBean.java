/*
 * Holds one parameter entry of a device menu as parsed by Gson, each field mapped from the JSON
 * key in its @SerializedName. Entries nest through menuMetaDetailList, so a parsed list forms a
 * tree, with ifLeaf marking leaf entries. Values such as actualVal, min and max stay strings for
 * callers to parse. readOnly and isSafetyMenu turn the boxed Integer flags into booleans and treat
 * null as false.
 */
package com.norverio.connection.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuMetaListBean {

    /**
     * Many keys end in an underscore; renaming a field leaves parsing unchanged, but changing the
     * key string does not.
     */
    @SerializedName("actualName_")
    private String actualName;
    @SerializedName("actualVal_")
    private String actualVal;
    @SerializedName("commAddress")
    private String commAddress;
    /**
     * 设备Id
     */
    @SerializedName("componentId")
    private String componentId;
    @SerializedName("defaultPrompt_")
    private String defaultPrompt;

    @SerializedName("exclamationContent")
    private String exclamationContent;
    /**
     * 是否叶子节点
     */
    @SerializedName("ifLeaf")
    private int ifLeaf;

    /**
     * 是否显示
     */
    @SerializedName("ifShow")
    private String ifShow;
    /**
     * 下标
     */
    @SerializedName("index_")
    private String index;
    /**
     * 是否是被动模式 1:是 0:不是
     */
    @SerializedName("isPassiveMode")
    private int isPassiveMode;
    /**
     * Kept as text; callers parse max and min themselves, together with precision.
     */
    @SerializedName("max_")
    private String max;
    /**
     * 是否是安规菜单 1:是 0:否
     */
    @SerializedName("isSafetyMenu")
    private Integer isSafetyMenu;
    /**
     * Child entries of the same type; null when the key is absent, so code walking the tree must
     * check for null.
     */
    @SerializedName("menuMetaDetailList")
    private List<MenuMetaListBean> menuMetaDetailList;
    @SerializedName("min_")
    private String min;
    /**
     * Parsed as a primitive int, so a missing key gives 0.
     */
    @SerializedName("operType")
    private int operType;
    @SerializedName("precision_")
    private int precision;
    /**
     * 参数范围
     */
    @SerializedName("rangeDes_")
    private String rangeDes;
    @SerializedName("title_")
    private String title;
    /**
     * 传输ID
     */
    @SerializedName("transferId")
    private String transferId;
    @SerializedName("unit_")
    private String unit;
    /**
     * 是否可写
     */
    @SerializedName("ifEdit")
    private Integer ifEdit = 1;

    private String img;

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualVal() {
        return actualVal;
    }

    public void setActualVal(String actualVal) {
        this.actualVal = actualVal;
    }

    public String getCommAddress() {
        return commAddress;
    }

    public void setCommAddress(String commAddress) {
        this.commAddress = commAddress;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getDefaultPrompt() {
        return defaultPrompt;
    }

    public void setDefaultPrompt(String defaultPrompt) {
        this.defaultPrompt = defaultPrompt;
    }

    public int getIfLeaf() {
        return ifLeaf;
    }

    public void setIfLeaf(int ifLeaf) {
        this.ifLeaf = ifLeaf;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getRangeDes() {
        return rangeDes;
    }

    public void setRangeDes(String rangeDes) {
        this.rangeDes = rangeDes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entry.
     */
    public List<MenuMetaListBean> getMenuMetaDetailList() {
        return menuMetaDetailList;
    }

    public void setMenuMetaDetailList(List<MenuMetaListBean> menuMetaDetailList) {
        this.menuMetaDetailList = menuMetaDetailList;
    }

    public String getIfShow() {
        return ifShow;
    }

    public void setIfShow(String ifShow) {
        this.ifShow = ifShow;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getIsPassiveMode() {
        return isPassiveMode;
    }

    public void setIsPassiveMode(int isPassiveMode) {
        this.isPassiveMode = isPassiveMode;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it directly can throw.
     */
    public Integer getIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(Integer ifEdit) {
        this.ifEdit = ifEdit;
    }

    /**
     * 是否为只读权限，编辑权限为 0
     */
    public boolean readOnly() {
        // The null check is needed because the field is boxed; null and the initial 1 both read as
        // writable. Example: JSON without ifEdit keeps 1, so readOnly() returns false.
        return ifEdit != null && ifEdit == 0;
    }

    public boolean isSafetyMenu() {
        // Only 1 makes this true; a missing key leaves the field null, which gives false.
        return isSafetyMenu != null && isSafetyMenu == 1;
    }

    public String getExclamationContent() {
        return exclamationContent;
    }

    public void setExclamationContent(String exclamationContent) {
        this.exclamationContent = exclamationContent;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
