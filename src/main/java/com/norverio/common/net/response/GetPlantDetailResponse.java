/*
 * Holds the detail record of one plant as mutable fields with getter/setter pairs and no logic,
 * checks or derived values. Text values such as contacts, address, dates, power and completion
 * percentage are Strings, while counts and permission flags are ints. An unset String reads null
 * and an unset int reads 0, and no call order is needed.
 */
package com.norverio.common.net.response;

public class GetPlantDetailResponse {
    /**
     * 业主邮箱
     */
    private String ownerEmail;

    /**
     * 电站名称
     */
    private String plantName;

    /**
     * isPlant is a raw int; like the other int flags in this class it has no boolean helper, so
     * callers decide which values count as set, and an unfilled instance reads 0.
     */
    private int isPlant;

    public int getIsPlant() {
        return isPlant;
    }

    public void setIsPlant(int isPlant) {
        this.isPlant = isPlant;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    /**
     * showAuthNum and vppAuthDevelopNum below are independent ints; nothing here ties the second
     * to the first or limits their range, and both read 0 when unset.
     */
    private int showAuthNum;

    public int getShowAuthNum() {
        return showAuthNum;
    }

    public void setShowAuthNum(int showAuthNum) {
        this.showAuthNum = showAuthNum;
    }

    /**
     * 积分邀请码
     */
    private String pointsInviteCode;

    public String getPointsInviteCode() {
        return pointsInviteCode;
    }

    public void setPointsInviteCode(String pointsInviteCode) {
        this.pointsInviteCode = pointsInviteCode;
    }

    private int vppAuthDevelopNum;

    public int getVppAuthDevelopNum() {
        return vppAuthDevelopNum;
    }

    public void setVppAuthDevelopNum(int vppAuthDevelopNum) {
        this.vppAuthDevelopNum = vppAuthDevelopNum;
    }

    /**
     * 电站地址
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 电池数量
     */
    private int batteryQuantity;

    /**
     * Counts such as batteryQuantity, inverterQuantity, visitorQuantity and deviceQuantity are
     * ints with no lower bound enforced, so a negative value passed to a setter is kept as is.
     * None of them is computed from the others.
     */
    public int getBatteryQuantity() {
        return batteryQuantity;
    }

    public void setBatteryQuantity(int batteryQuantity) {
        this.batteryQuantity = batteryQuantity;
    }

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * createDate stays as text; this class does no date parsing or formatting, so format checks
     * belong to the caller.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * 是否可编辑安装商信息
     */
    private int enableInstallerEdit;

    /**
     * The permission flags enableInstallerEdit, enableOwnerEdit, enableShare and enableEdit are
     * stored separately. None is derived from another or from roleType, so a caller checking one
     * permission must read that field itself.
     */
    public int getEnableInstallerEdit() {
        return enableInstallerEdit;
    }

    public void setEnableInstallerEdit(int enableInstallerEdit) {
        this.enableInstallerEdit = enableInstallerEdit;
    }

    /**
     * 是否可编辑业主信息
     */
    private int enableOwnerEdit;

    public int getEnableOwnerEdit() {
        return enableOwnerEdit;
    }

    public void setEnableOwnerEdit(int enableOwnerEdit) {
        this.enableOwnerEdit = enableOwnerEdit;
    }

    /**
     * 是否开启共享权限
     */
    private int enableShare;

    public int getEnableShare() {
        return enableShare;
    }

    public void setEnableShare(int enableShare) {
        this.enableShare = enableShare;
    }

    /**
     * 信息完成度
     */
    private String informationPercentage;

    /**
     * informationPercentage is a String, not a number, so a caller drawing a progress value must
     * parse it and handle null or non-numeric text.
     */
    public String getInformationPercentage() {
        return informationPercentage;
    }

    public void setInformationPercentage(String informationPercentage) {
        this.informationPercentage = informationPercentage;
    }

    /**
     * 安装商办公室名称
     */
    private String installerOfficeName;

    public String getInstallerOfficeName() {
        return installerOfficeName;
    }

    public void setInstallerOfficeName(String installerOfficeName) {
        this.installerOfficeName = installerOfficeName;
    }

    /**
     * 安装商邮箱
     */
    private String installerOperatorEmail;

    public String getInstallerOperatorEmail() {
        return installerOperatorEmail;
    }

    public void setInstallerOperatorEmail(String installerOperatorEmail) {
        this.installerOperatorEmail = installerOperatorEmail;
    }

    /**
     * 安装商姓名
     */
    private String installerOperatorName;

    public String getInstallerOperatorName() {
        return installerOperatorName;
    }

    public void setInstallerOperatorName(String installerOperatorName) {
        this.installerOperatorName = installerOperatorName;
    }

    /**
     * 安装商电话
     */
    private String installerOperatorTel;

    public String getInstallerOperatorTel() {
        return installerOperatorTel;
    }

    public void setInstallerOperatorTel(String installerOperatorTel) {
        this.installerOperatorTel = installerOperatorTel;
    }

    /**
     * 逆变器数量
     */
    private int inverterQuantity;

    public int getInverterQuantity() {
        return inverterQuantity;
    }

    public void setInverterQuantity(int inverterQuantity) {
        this.inverterQuantity = inverterQuantity;
    }

    /**
     * 业主姓名
     */
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * 业主电话
     */
    private String ownerPhone;

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    /**
     * 电站编号
     */
    private String plantNo;

    public String getPlantNo() {
        return plantNo;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    /**
     * 电站id
     */
    private String plantUid;

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    /**
     * 角色类型
     */
    private String roleType;

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * 访客数量
     */
    private int visitorQuantity;

    public int getVisitorQuantity() {
        return visitorQuantity;
    }

    public void setVisitorQuantity(int visitorQuantity) {
        this.visitorQuantity = visitorQuantity;
    }

    /**
     * 系统功率
     */
    private String systemPower;

    /**
     * systemPower is kept as text, and this class has no unit field for it, so any unit shown
     * beside it must be supplied by the caller.
     */
    public String getSystemPower() {
        return systemPower;
    }

    public void setSystemPower(String systemPower) {
        this.systemPower = systemPower;
    }

    /**
     * 工程项目图
     */
    private String projectPic;

    /**
     * projectPic holds a String reference only; nothing here loads, validates or caches it.
     */
    public String getProjectPic() {
        return projectPic;
    }

    public void setProjectPic(String projectPic) {
        this.projectPic = projectPic;
    }

    /**
     * 是否能编辑电站信息
     */
    private int enableEdit;

    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    /**
     * Reads deviceQuantity, which is declared further down; Java lets a method use a field
     * declared later, so the order has no effect. It returns 0 until setDeviceQuantity is called.
     */
    public int getDeviceQuantity() {
        return deviceQuantity;
    }

    public void setDeviceQuantity(int deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    /**
     * 设备数量
     */
    private int deviceQuantity;
}
