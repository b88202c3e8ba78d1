/*
 * Carries one plant's details for display and list handling: identity, location, flags, counts,
 * and energy and power figures. Most yes-or-no facts are ints using 1 for yes and 0 for no, and
 * energy, power and time values are Strings stored as given. Plain getters and setters move these
 * values in and out. A few boolean methods at the end turn the int codes into answers, such as
 * whether the current user owns, visits or shares the plant. The class is Serializable, so an
 * instance can be serialized as a whole.
 */
package com.norverio.common.data.plant;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization handles the whole object; any new
 * field must also be serializable or be marked transient.
 */
public class PlantBean implements Serializable {
    /**
     * Address and creation date are stored as text with no parsing.
     */
    private String address;
    private String createDate;
    /**
     * 1 - enabled / 0 - not enabled
     */
    private int enableEdit;
    /**
     * 1 - enabled / 0 - not enabled
     */
    private int enableRemote;
    /**
     * Attention status 1 - Favorited 0 - not favourited
     */
    private int isFavorite;
    /**
     * Meter installation state, 1 - installed 0 - not installed
     */
    private int isInstallMeter;
    /**
     * Equipment Installation state 1 - installed 0 - not installed
     */
    private int isInstallWisdomDevice;
    /**
     * Shared status 1 - shared 0 - not shared
     */
    private int isShared;
    /**
     * Top state 1 - Top 0 - Top off
     */
    private int isTop;
    /**
     * Latitude
     */
    private double latitude;
    /**
     * Longitude
     */
    private double longitude;
    /**
     * Current power
     */
    private String powerNow;
    /**
     * Station Name
     */
    private String plantName;
    /**
     * Station number
     */
    private String plantNo;
    /**
     * Station UID
     */
    private String plantUid;
    /**
     * Project picture
     */
    private String projectPic;
    /**
     * Operational status
     */
    private int runningState;
    /**
     * System Power
     */
    private String systemPower;
    /**
     * Today Energy Power
     */
    private String todayEnergy;
    /**
     * Total Energy
     */
    private String totalEnergy;
    /**
     * Project type
     */
    private int type;
    /**
     * Smart device serial number
     */
    private String wisdomDeviceSn;
    /**
     * Is Charger installed 1 - installed / 0 - not installed
     */
    private int isInstallCharger;
    /**
     * Whether to start Navigation 1 - Start / 0 - Close
     */
    private int enableNavigation;
    /**
     * Whether to open a station map to set up 1 - Open / 0 - Close
     */
    private int enablePlantMap;
    /**
     * Number of batteries
     */
    private int batteryQuantity;
    /**
     * Number of inverters
     */
    private int inverterQuantity;
    /**
     * Station Access Type 1-Owner 2-Guest
     */
    private int plantAccessNature;
    /**
     * Number of Visitors
     */
    private int visitorQuantity;
    /**
     * Whether it is a plant 1 - Yes
     */
    private int isPlant;
    /**
     * Total number of devices, including charging piles
     */
    private int deviceQuantity;
    /**
     * Station with part or device offline 1 - Station with part or device offline
     */
    private int isPartOffline;
    /**
     * Online status change time
     */
    private String onlineStatusChangeTime;
    /**
     * Whether it has AI energy saving 1 - Open / 0 - Close
     */
    private int aiSwitchOn;
    /**
     * Today's equivalent hours
     */
    private String todayEquivalentHours;
    /**
     * Whether to have PV 1 - Yes / 0 - No
     */
    private int ifInstallPv;
    /**
     * SOC
     */
    private String soc;
    /**
     * Today's charging energy
     */
    private String todayChgEnergy;
    /**
     * Today's discharging energy
     */
    private String todayDisChgEnergy;

    /**
     * Holds the AI energy saving switch as an int, 1 for open and 0 for closed; this class has no
     * boolean view of it.
     */
    public int getAiSwitchOn() {
        return aiSwitchOn;
    }

    public void setAiSwitchOn(int aiSwitchOn) {
        this.aiSwitchOn = aiSwitchOn;
    }

    /**
     * Equivalent hours, SOC, and today's charge and discharge energy are Strings, so a missing
     * value is null rather than zero.
     */
    public String getTodayEquivalentHours() {
        return todayEquivalentHours;
    }

    public void setTodayEquivalentHours(String todayEquivalentHours) {
        this.todayEquivalentHours = todayEquivalentHours;
    }

    /**
     * Int flags such as ifInstallPv default to 0 when never set, which reads the same as an
     * explicit no.
     */
    public int getIfInstallPv() {
        return ifInstallPv;
    }

    public void setIfInstallPv(int ifInstallPv) {
        this.ifInstallPv = ifInstallPv;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getTodayChgEnergy() {
        return todayChgEnergy;
    }

    public void setTodayChgEnergy(String todayChgEnergy) {
        this.todayChgEnergy = todayChgEnergy;
    }

    public String getTodayDisChgEnergy() {
        return todayDisChgEnergy;
    }

    public void setTodayDisChgEnergy(String todayDisChgEnergy) {
        this.todayDisChgEnergy = todayDisChgEnergy;
    }

    public int getEnableNavigation() {
        return enableNavigation;
    }

    public void setEnableNavigation(int enableNavigation) {
        this.enableNavigation = enableNavigation;
    }

    public String getOnlineStatusChangeTime() {
        return onlineStatusChangeTime;
    }

    public void setOnlineStatusChangeTime(String onlineStatusChangeTime) {
        this.onlineStatusChangeTime = onlineStatusChangeTime;
    }

    /**
     * Only the value 1 marks that some of the plant's devices are offline; this class has no
     * boolean helper for it.
     */
    public int getIsPartOffline() {
        return isPartOffline;
    }

    public void setIsPartOffline(int isPartOffline) {
        this.isPartOffline = isPartOffline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The edit and remote flags use 1 for enabled; callers compare the returned int themselves.
     */
    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    public int getEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(int enableRemote) {
        this.enableRemote = enableRemote;
    }

    /**
     * Returns the raw favourite flag. Compare it with 1, since any other value, including an unset
     * 0, means not favourited.
     */
    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsInstallMeter() {
        return isInstallMeter;
    }

    public void setIsInstallMeter(int isInstallMeter) {
        this.isInstallMeter = isInstallMeter;
    }

    public int getIsInstallWisdomDevice() {
        return isInstallWisdomDevice;
    }

    public void setIsInstallWisdomDevice(int isInstallWisdomDevice) {
        this.isInstallWisdomDevice = isInstallWisdomDevice;
    }

    /**
     * Returns the raw shared code. isShared() below also counts visitors, so the two can disagree:
     * a visitor with code 0 gets 0 here and true there.
     */
    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * Latitude and longitude are primitive doubles that default to 0.0, so an unset location
     * cannot be told apart from the point at 0, 0.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantNo() {
        return plantNo;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getProjectPic() {
        return projectPic;
    }

    public void setProjectPic(String projectPic) {
        this.projectPic = projectPic;
    }

    /**
     * Running state is a bare int; its codes are not defined in this class.
     */
    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public String getSystemPower() {
        return systemPower;
    }

    public void setSystemPower(String systemPower) {
        this.systemPower = systemPower;
    }

    public String getTodayEnergy() {
        return todayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    /**
     * Project type is also a bare int code.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWisdomDeviceSn() {
        return wisdomDeviceSn;
    }

    public void setWisdomDeviceSn(String wisdomDeviceSn) {
        this.wisdomDeviceSn = wisdomDeviceSn;
    }

    /**
     * The charger flag follows the same 1 or 0 rule and has only the raw getter.
     */
    public int getIsInstallCharger() {
        return isInstallCharger;
    }

    public void setIsInstallCharger(int isInstallCharger) {
        this.isInstallCharger = isInstallCharger;
    }

    public int getEnablePlantMap() {
        return enablePlantMap;
    }

    public void setEnablePlantMap(int enablePlantMap) {
        this.enablePlantMap = enablePlantMap;
    }

    public int getBatteryQuantity() {
        return batteryQuantity;
    }

    public void setBatteryQuantity(int batteryQuantity) {
        this.batteryQuantity = batteryQuantity;
    }

    public int getInverterQuantity() {
        return inverterQuantity;
    }

    public void setInverterQuantity(int inverterQuantity) {
        this.inverterQuantity = inverterQuantity;
    }

    /**
     * Returns the raw access nature code, 1 for owner and 2 for guest; isOwner and isVisitor below
     * read it.
     */
    public int getPlantAccessNature() {
        return plantAccessNature;
    }

    public void setPlantAccessNature(int plantAccessNature) {
        this.plantAccessNature = plantAccessNature;
    }

    public int getVisitorQuantity() {
        return visitorQuantity;
    }

    public void setVisitorQuantity(int visitorQuantity) {
        this.visitorQuantity = visitorQuantity;
    }

    public int getIsPlant() {
        return isPlant;
    }

    public void setIsPlant(int isPlant) {
        this.isPlant = isPlant;
    }

    /**
     * Device quantity includes charging piles and is stored on its own; it is not computed from
     * batteryQuantity or inverterQuantity.
     */
    public int getDeviceQuantity() {
        return deviceQuantity;
    }

    public void setDeviceQuantity(int deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    /**
     * True only when the access code is exactly 1; for 2, 0 or any other value it is false.
     */
    public boolean isOwner() {
        return 1 == plantAccessNature;
    }

    /**
     * True only for code 2. An unset code of 0 makes both isOwner and isVisitor false.
     */
    public boolean isVisitor() {
        return 2 == plantAccessNature;
    }

    /**
     * Counts a plant as shared when the shared code is 1 or the user is a guest. For example,
     * isShared 0 with plantAccessNature 2 gives true, while isShared 0 with plantAccessNature 1
     * gives false.
     */
    public boolean isShared() {
        return getIsShared() == 1 || isVisitor();
    }

    /**
     * Turns the map setting into a boolean in which only 1 is true.
     */
    public boolean isEnablePlantMap() {
        return enablePlantMap == 1;
    }

    /**
     * Applies the same rule to the plant flag. The int field and this method share the name
     * isPlant, and getIsPlant returns the raw code.
     */
    public boolean isPlant(){
        return isPlant == 1;
    }
}
