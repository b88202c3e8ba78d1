/*
 * Holds the signed-in user's session and device details, plus checks on a device type code and on
 * the user role string. Type checks are static and compare the given string exactly, so null or
 * padded values such as " 3" never match. Role checks read localUserType, return false when it is
 * null or empty, and ignore letter case.
 */
package com.norverio.connection.common.bean;

import android.text.TextUtils;

public class LocalInfo {
    private String userUid;
    private String emsCloudSn;
    private String token;
    /**
     * deviceSn and plantUid start as empty strings, so their getters return "" rather than null
     * until set; the other fields start as null.
     */
    private String deviceSn = "";
    private String deviceType;
    private String appProjectName;
    private String plantUid = "";
    /**
     * Role name as received; every role check below reads only this field.
     */
    private String localUserType;//用户权限
    private String loginName;//登陆用户
    
    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppProjectName() {
        return appProjectName;
    }

    public void setAppProjectName(String appProjectName) {
        this.appProjectName = appProjectName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getLocalUserType() {
        return localUserType;
    }

    public void setLocalUserType(String localUserType) {
        this.localUserType = localUserType;
    }
    
    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
    
    /**
     * Matches only the exact string "3"; because the literal is the receiver, a null deviceType
     * gives false instead of throwing.
     */
    public static boolean isSecModule(String deviceType) {
        return "3".equals(deviceType);
    }
    
    public static boolean isEmsModule(String deviceType) {
        return "4".equals(deviceType);
    }
    
    public static boolean isEmanagerModule(String deviceType) {
        return "5".equals(deviceType);
    }
    
    public static boolean isAIO3Module(String deviceType) {
        return "6".equals(deviceType);
    }
    
    public static boolean isLoraModule(String deviceType) {
        return "7".equals(deviceType);
    }
    
    public static boolean isWifiModule(String deviceType) {
        return "8".equals(deviceType);
    }
    
    public static boolean is4gModule(String deviceType) {
        return "9".equals(deviceType);
    }
    
    public static boolean isMicroModule(String deviceType) {
        return "10".equals(deviceType);
    }
    
    //LW逆变器
    public static boolean isLangWeiModule(String deviceType) {
        // Matches the exact string "11", so "1" or "011" do not match.
        return "11".equals(deviceType);
    }

    /**
     * True for "Administrator" or "Superadministrator" in any case, e.g. "administrator" passes
     * while "Admin" does not.
     */
    public boolean isAdministratorFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            return localUserType.equalsIgnoreCase("Administrator")
                    || localUserType.equalsIgnoreCase("Superadministrator");
        }
    }

    public boolean isTechnicalSupportFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            return localUserType.equalsIgnoreCase("TechnicalSupport")
                    || localUserType.equalsIgnoreCase("TechnicalSupport");
        }
    }

    /**
     * Also true for staff: "STAFF" returns true here through isStaffFromNet before the
     * DirectDistributor comparison is reached.
     */
    public boolean isDirectDistributorFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            if (isStaffFromNet()) return true;
            return localUserType.equalsIgnoreCase("DirectDistributor") ||
                    localUserType.equalsIgnoreCase("DirectDistributor");
        }
    }

    /**
     * Only "staff" in any letter case counts; the empty check above keeps equalsIgnoreCase from
     * running on a null field.
     */
    public boolean isStaffFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            return localUserType.equalsIgnoreCase("staff");
        }
    }

    public boolean isInstallerFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            return localUserType.equalsIgnoreCase("Installer");
        }
    }

    /**
     * Case-insensitive match on "EndUser" only; other roles such as "Installer" return false.
     */
    public boolean isEndUserFromNet() {
        if (TextUtils.isEmpty(localUserType)) {
            return false;
        } else {
            return localUserType.equalsIgnoreCase("EndUser")
                    || localUserType.equalsIgnoreCase("EndUser");
        }
    }
}
