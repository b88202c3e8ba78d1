package com.norverio.common.data.user;

import android.text.TextUtils;

/**
 * Profile of the logged-in user as returned by app/sys/user/getInfo; UserRepository keeps it.
 */
public class UserInfo {
    private String userId;
    private String loginName;
    private String nickname;
    private String companyName;
    private String userType;  // EndUser, Installer, staff, DirectDistributor, Administrator, TechnicalSupport, ...
    private String localUserType;  // user type used by the local (Bluetooth/Wi-Fi) setup screens
    private String phone;
    private String email;
    private String isEmailValid;  // "Y" once the email has been verified
    private String userHead;  // avatar URL
    private String brandLogo;
    private String invitationCode;  // installation code of an installer
    private String country;
    private String countryCode;
    private String timeZone;  // time zone id
    private String timeZoneName;
    private int allowedToPushMail;  // 1 when the user accepts email pushes
    private int isShowOffice;  // 1 when the user may filter lists by organisation

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserType() {
        return userType;
    }

    public String getLocalUserType() {
        return localUserType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsEmailValid(String isEmailValid) {
        this.isEmailValid = isEmailValid;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public int getAllowedToPushMail() {
        return allowedToPushMail;
    }

    public void setAllowedToPushMail(int allowedToPushMail) {
        this.allowedToPushMail = allowedToPushMail;
    }

    /**
     * True while an email is set but not yet verified.
     */
    public boolean needEmailValid() {
        return !TextUtils.isEmpty(email) && !"Y".equals(isEmailValid);
    }

    public boolean showOfficeIcon() {
        return isShowOffice == 1;
    }
}
