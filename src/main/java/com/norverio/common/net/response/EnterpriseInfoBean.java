/*
 * Carries one enterprise record as plain mutable state: address parts, authorisation and freeze
 * codes, contact details, identifiers, file fields, a remark and a website. Each field is read and
 * written only through its matching getter and setter. No method validates, converts or links one
 * field to another, so the getter returns exactly what the setter last received. Fields never set
 * keep the Java defaults: null for the strings and 0 for the int codes.
 */
package com.norverio.common.net.response;

public class EnterpriseInfoBean {
    /**
     * The address is split into four levels (country, province, city and area), each held as a
     * name plus a separate code, with addrAdditional alongside them. Nothing keeps a name
     * consistent with its code, so updating one without the other leaves the pair disagreeing.
     */
    private String addrAdditional;
    private String addrArea;
    private String addrAreaCode;
    private String addrCity;
    private String addrCityCode;
    private String addrCountry;
    private String addrCountryCode;
    private String addrProvince;
    private String addrProvinceCode;
    /**
     * authReason is a separate string; setting authStatus or isAuth neither fills nor clears it.
     */
    private String authReason;
    /**
     * authStatus and isAuth are independent ints with no shared rule here. Both default to 0, so a
     * record whose values were never set cannot be told apart from one explicitly set to 0.
     */
    private int authStatus;
    private String consultant;
    /**
     * contactsName, contactsPhone, contactsEmail, contactsPost and contactsCard are separate
     * strings with no format check. contactsPhone is held apart from phoneCountryId, so setting
     * one does not fill in the other.
     */
    private String contactsCard;
    private String contactsEmail;
    private String contactsName;
    private String contactsPhone;
    private String contactsPost;
    /**
     * cooperationSource is an int code with no range check; any value, including a negative one,
     * is stored as given.
     */
    private int cooperationSource;
    private String enterpriseAbbr;
    /**
     * Although the name is plural, enterpriseAddonsFiles is one String that this class neither
     * splits nor joins; enterpriseLicenseFile is a separate single String.
     */
    private String enterpriseAddonsFiles;
    private String enterpriseCode;
    /**
     * enterpriseId, enterpriseCode, enterpriseName and enterpriseAbbr are held independently;
     * nothing here checks that they are present, unique or consistent with one another.
     */
    private String enterpriseId;
    private String enterpriseLicenseFile;
    private String enterpriseName;
    /**
     * frozenStatus is independent of the authorisation fields and is stored as given, with no
     * check against authStatus or isAuth.
     */
    private int frozenStatus;
    private int isAuth;
    private String legalPerson;
    private String phoneCountryId;
    private String remark;
    private String website;

    public String getAddrAdditional() {
        return addrAdditional;
    }

    public void setAddrAdditional(String addrAdditional) {
        this.addrAdditional = addrAdditional;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public String getAddrAreaCode() {
        return addrAreaCode;
    }

    public void setAddrAreaCode(String addrAreaCode) {
        this.addrAreaCode = addrAreaCode;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
    }

    public String getAddrCityCode() {
        return addrCityCode;
    }

    public void setAddrCityCode(String addrCityCode) {
        this.addrCityCode = addrCityCode;
    }

    public String getAddrCountry() {
        return addrCountry;
    }

    public void setAddrCountry(String addrCountry) {
        this.addrCountry = addrCountry;
    }

    public String getAddrCountryCode() {
        return addrCountryCode;
    }

    public void setAddrCountryCode(String addrCountryCode) {
        this.addrCountryCode = addrCountryCode;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public void setAddrProvince(String addrProvince) {
        this.addrProvince = addrProvince;
    }

    public String getAddrProvinceCode() {
        return addrProvinceCode;
    }

    public void setAddrProvinceCode(String addrProvinceCode) {
        this.addrProvinceCode = addrProvinceCode;
    }

    public String getAuthReason() {
        return authReason;
    }

    public void setAuthReason(String authReason) {
        this.authReason = authReason;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getContactsCard() {
        return contactsCard;
    }

    public void setContactsCard(String contactsCard) {
        this.contactsCard = contactsCard;
    }

    public String getContactsEmail() {
        return contactsEmail;
    }

    public void setContactsEmail(String contactsEmail) {
        this.contactsEmail = contactsEmail;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getContactsPost() {
        return contactsPost;
    }

    public void setContactsPost(String contactsPost) {
        this.contactsPost = contactsPost;
    }

    public int getCooperationSource() {
        return cooperationSource;
    }

    public void setCooperationSource(int cooperationSource) {
        this.cooperationSource = cooperationSource;
    }

    public String getEnterpriseAbbr() {
        return enterpriseAbbr;
    }

    public void setEnterpriseAbbr(String enterpriseAbbr) {
        this.enterpriseAbbr = enterpriseAbbr;
    }

    public String getEnterpriseAddonsFiles() {
        return enterpriseAddonsFiles;
    }

    public void setEnterpriseAddonsFiles(String enterpriseAddonsFiles) {
        this.enterpriseAddonsFiles = enterpriseAddonsFiles;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseLicenseFile() {
        return enterpriseLicenseFile;
    }

    public void setEnterpriseLicenseFile(String enterpriseLicenseFile) {
        this.enterpriseLicenseFile = enterpriseLicenseFile;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public int getFrozenStatus() {
        return frozenStatus;
    }

    public void setFrozenStatus(int frozenStatus) {
        this.frozenStatus = frozenStatus;
    }

    /**
     * Because the accessor is named getIsAuth rather than isAuth, the JavaBeans property name
     * matches the field name isAuth, and the int is read through a get-style accessor.
     */
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(String phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
