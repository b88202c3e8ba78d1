/*
 * Carries one device menu page from a JSON response parsed by Gson: the menu's identity and state
 * flags, plus its parameter entries in menuMetaList. Most flags arrive as plain ints or strings
 * and are read through small helpers such as isInSetting and isNeedReason, each true only for one
 * exact value. readOnly gathers four separate conditions, so the page counts as read-only when any
 * one of them holds. Fields without @SerializedName, such as showPassword, exclamationFlag and
 * operReasonFlag, are still matched by Gson under their own names.
 */
package com.norverio.connection.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetDeviceDataBean {

    @SerializedName("buttonName")
    private String buttonName;

    @SerializedName("commAddress")
    private String commAddress;
    /**
     * Kept as a string; any numeric use needs parsing by the caller.
     */
    @SerializedName("countdown")
    private String countdown;
    @SerializedName("countdownMsg")
    private String countdownMsg;

    @SerializedName("defaultPrompt")
    private String defaultPrompt;
    /**
     * 是否可编辑 0:不可编辑
     */
    @SerializedName("ifEdit")
    private int ifEdit;

    /**
     * 1:在 0:不在
     */
    @SerializedName("ifInSetting")
    private int ifInSetting;

    /**
     * 菜单ID
     */
    @SerializedName("menuId")
    private String menuId;

    /**
     * 菜单详情集合
     */
    @SerializedName("menuMetaList")
    private List<MenuMetaListBean> menuMetaList;

    @SerializedName("name")
    private String name;
    /**
     * Parsed as a primitive int, so a missing key gives 0.
     */
    @SerializedName("operType")
    private int operType;
    /**
     * 2:只读 4:只读但可点击
     */
    @SerializedName("readType")
    private int readType;
    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * 弹窗红色提示字体
     */
    @SerializedName("windowRedMsg")
    private String windowRedMsg;
    /**
     * 弹窗title提示
     */
    @SerializedName("windowTitle")
    private String windowTitle;
    /**
     * 设备ID
     */
    @SerializedName("componentId")
    private String componentId;

    /**
     * 传输id
     */
    @SerializedName("transferId")
    private String transferId;

    /**
     * Filled by Gson only if the response has a showPassword key; otherwise false until
     * setShowPassword is called.
     */
    private boolean showPassword;

    /**
     * 安规菜单值提示
     * 0 不显示  1 显示
     */
    private String exclamationFlag;

    private String exclamationContent;

    /**
     * 是否能下载安规检测报告
     */
    private int canDownloadTestReport;

    /**
     * 厂家设定使用
     */
    @SerializedName("factoryVal")
    private String factoryVal;


    /**
     * 安规修改参数是否需要填写原因
     * 0 不需要填写  1 需要填写
     */
    private String operReasonFlag;

    private String img;


    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getCountdownMsg() {
        return countdownMsg;
    }

    public void setCountdownMsg(String countdownMsg) {
        this.countdownMsg = countdownMsg;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getCommAddress() {
        return commAddress;
    }

    public void setCommAddress(String commAddress) {
        this.commAddress = commAddress;
    }

    public String getDefaultPrompt() {
        return defaultPrompt;
    }

    public void setDefaultPrompt(String defaultPrompt) {
        this.defaultPrompt = defaultPrompt;
    }

    /**
     * ifEdit is a primitive int, so a response without the key gives 0 and makes readOnly() true;
     * MenuMetaListBean's ifEdit starts at 1 instead.
     */
    public int getIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(int ifEdit) {
        this.ifEdit = ifEdit;
    }

    public int getIfInSetting() {
        return ifInSetting;
    }

    public void setIfInSetting(int ifInSetting) {
        this.ifInSetting = ifInSetting;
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

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWindowRedMsg() {
        return windowRedMsg;
    }

    public void setWindowRedMsg(String windowRedMsg) {
        this.windowRedMsg = windowRedMsg;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }

    /**
     * Returns the list held, which is null when the response has no menuMetaList key.
     */
    public List<MenuMetaListBean> getMenuMetaList() {
        return menuMetaList;
    }

    public void setMenuMetaList(List<MenuMetaListBean> menuMetaList) {
        this.menuMetaList = menuMetaList;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * True if any one condition holds: ifEdit is 0, readType is 2, ifInSetting is 1, or readType
     * is 4. Example: ifEdit 1, readType 4, ifInSetting 0 returns true through readOnlyButClick, so
     * callers that must still allow clicks check readOnlyButClick separately.
     */
    public boolean readOnly() {
        return ifEdit == 0 || readType == 2 || isInSetting() || readOnlyButClick();
    }

    /**
     * readType 4 is also counted by readOnly, so this narrows a page that is already read-only
     * rather than marking a writable one.
     */
    public boolean readOnlyButClick() {
        return readType == 4;
    }

    /**
     * Any value other than 1, including the 0 from a missing key, counts as not in setting.
     */
    public boolean isInSetting() {
        return getIfInSetting() == 1;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public String getExclamationFlag() {
        return exclamationFlag;
    }

    public void setExclamationFlag(String exclamationFlag) {
        this.exclamationFlag = exclamationFlag;
    }

    public boolean isShowExclamation(){
        // The literal is the receiver, so a null flag gives false instead of throwing.
        return "1".equals(exclamationFlag);
    }

    public String getExclamationContent() {
        return exclamationContent;
    }

    public void setExclamationContent(String exclamationContent) {
        this.exclamationContent = exclamationContent;
    }

    public int getCanDownloadTestReport() {
        return canDownloadTestReport;
    }

    public void setCanDownloadTestReport(int canDownloadTestReport) {
        this.canDownloadTestReport = canDownloadTestReport;
    }

    public boolean canDownloadTestReport() {
        // Only 1 allows it; the 0 from a missing key does not.
        return 1 == canDownloadTestReport;
    }

    public String getFactoryVal() {
        return factoryVal;
    }

    public void setFactoryVal(String factoryVal) {
        this.factoryVal = factoryVal;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOperReasonFlag() {
        return operReasonFlag;
    }

    public void setOperReasonFlag(String operReasonFlag) {
        this.operReasonFlag = operReasonFlag;
    }

    public boolean isNeedReason(){
        // Null or any value other than "1" means no reason is required.
        return "1".equals(operReasonFlag);
    }

}
