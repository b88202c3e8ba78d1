/*
 * Holds the text and link values for an about-us and agreements screen as plain strings plus one
 * int flag, each reached through a getter and setter pair. Most getters return the stored value
 * unchanged. The platform-usage, privacy, registration and cancel agreement url getters instead
 * pass the stored url through addParams, which appends a lang parameter from
 * EnvironmentUtils.getNetLan() and a fixed appProjectName parameter, and turns a null or empty url
 * into an empty string. The registration name and url getters first check HomeCustomer.isEkd()
 * and, when it is true, return the privacy agreement values instead.
 */
package com.norverio.common.net.response;

import android.text.TextUtils;

import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.environment.EnvironmentUtils;

/**
 * With only the implicit constructor, every String field starts as null and userNewAIKeeper starts
 * as 0 until a setter assigns it. The getters that go through addParams turn that null into an
 * empty string, while all other getters hand null straight back to the caller.
 */
public class AboutUsInfoBean {
    /**
     * Read by getPrivacyAgreementName, and also returned in place of registrationAgreementName
     * whenever HomeCustomer.isEkd() is true.
     */
    private String privacyAgreementName;
    /**
     * Kept exactly as the setter gave it. getPrivacyAgreementUrl adds lang and appProjectName on
     * each call, and getRegistrationAgreementUrl returns that same decorated value when
     * HomeCustomer.isEkd() is true.
     */
    private String privacyAgreementUrl;
    /**
     * Only returned when HomeCustomer.isEkd() is false; otherwise getRegistrationAgreementName
     * ignores it and answers with the privacy agreement name.
     */
    private String registrationAgreementName;
    /**
     * Only used when HomeCustomer.isEkd() is false; then it is decorated by addParams, otherwise
     * the privacy agreement url is returned in its place.
     */
    private String registrationAgreementUrl;
    private String platformUsageAgreementName;
    /**
     * Read back through addParams, so callers get the url with lang and appProjectName appended,
     * or an empty string when unset.
     */
    private String platformUsageAgreementUrl;
    private String companyName;
    private String copyrightInfo;
    private String introduce;
    /**
     * Unlike the privacy agreement url, these distributor and owner privacy urls are returned
     * exactly as stored, with no parameters added and null passed through.
     */
    private String distributorPrivacyAgreementName;
    private String distributorPrivacyAgreementUrl;
    private String ownerPrivacyAgreementName;
    private String ownerPrivacyAgreementUrl;
    private String logo;
    /**
     * 注销帐号协议名称
     */
    private String cancelAgreementName;
    /**
     * 注销帐号协议url
     */
    private String cancelAgreementUrl;
    /**
     * 邮件推送协议名称
     */
    private String emailPushAgreementName;
    /**
     * 邮件推送协议地址
     */
    private String emailPushAgreementUrl;
    /**
     * app小图标
     */
    private String logoMini;
    /**
     * 隐私政策协议名称
     */
    private String privacyPolicyName;
    /**
     * 隐私政策协议地址
     */
    private String privacyPolicyUrl;
    /**
     * The AI saving fields from here to aiSavingGuidePageName pair a display text with its url,
     * and all of them are returned unchanged by their getters.
     */
    private String aiSavingCourse;
    private String aiSavingCourseUrl;
    private String aiSavingUseTerm;
    private String aiSavingUseTermUrl;
    private String aiSavingGuidePageUrl;
    private String aiSavingGuidePageName;

    private String icpNo;
    /**
     * The three AI chat values are plain pass-through strings; none is rewritten by addParams.
     */
    private String aiChatH5Url;
    private String aiChatTitle;
    private String aiChatIconUrl;
    /**
     * 跳转更多产品信息
     */
    private String moreProductInformationUrl;
    /**
     * 光伏管家协议
     */
    private String pvHeatKeeperAgreementName;
    /**
     * Returned as stored, like the heat pump urls below; only the four agreement urls routed
     * through addParams get extra query parameters.
     */
    private String pvHeatKeeperAgreementUrl;
    /**
     * 热泵授权
     */
    private String heatPumpAuthAndCommitmentName;
    private String heatPumpAuthAndCommitmentUrl;
    /**
     * 热泵个人数据授权书
     */
    private String heatPumpPersonalDataConsentFormName;
    private String heatPumpPersonalDataConsentFormUrl;
    /**
     * 热泵AI联动引导页
     */
    private String heatPumpAiLinkageGuidePageUrl;
    /**
     * 热泵AI联动使用协议
     */
    private String heatPumpAiLinkageUseTerm;
    private String heatPumpAiLinkageUseTermUrl;
    /**
     * 是否展示大模型功能，1=展示
     */
    private int userNewAIKeeper;

    /**
     * 是否显示大模型 功能
     * @return true 显示
     */
    public boolean isShowUserNewAIKeeper() {
        // Compares against exactly 1, so the default 0 and any other code read as hidden. For
        // example, 1 gives true and 2 gives false.
        return userNewAIKeeper == 1;
    }

    /**
     * 大模型地址
     */
    private String largeModelUrl;
    /**
     * 大模型语音地址
     */
    private String largeModelVoiceUrl;

    /**
     * 大模型图片地址
     */
    private String largeModelImgUrl;

    /**
     * Returned as stored, with no lang or appProjectName parameters added, unlike the agreement
     * urls.
     */
    public String getLargeModelUrl() {
        return largeModelUrl;
    }

    public void setLargeModelUrl(String largeModelUrl) {
        this.largeModelUrl = largeModelUrl;
    }

    public String getLargeModelVoiceUrl() {
        return largeModelVoiceUrl;
    }

    public void setLargeModelVoiceUrl(String largeModelVoiceUrl) {
        this.largeModelVoiceUrl = largeModelVoiceUrl;
    }

    public String getLargeModelImgUrl() {
        return largeModelImgUrl;
    }

    public void setLargeModelImgUrl(String largeModelImgUrl) {
        this.largeModelImgUrl = largeModelImgUrl;
    }

    public String getPvHeatKeeperAgreementName() {
        return pvHeatKeeperAgreementName;
    }

    public void setPvHeatKeeperAgreementName(String pvHeatKeeperAgreementName) {
        this.pvHeatKeeperAgreementName = pvHeatKeeperAgreementName;
    }

    public String getPvHeatKeeperAgreementUrl() {
        return pvHeatKeeperAgreementUrl;
    }

    public void setPvHeatKeeperAgreementUrl(String pvHeatKeeperAgreementUrl) {
        this.pvHeatKeeperAgreementUrl = pvHeatKeeperAgreementUrl;
    }

    public String getHeatPumpAuthAndCommitmentName() {
        return heatPumpAuthAndCommitmentName;
    }

    public void setHeatPumpAuthAndCommitmentName(String heatPumpAuthAndCommitmentName) {
        this.heatPumpAuthAndCommitmentName = heatPumpAuthAndCommitmentName;
    }

    public String getHeatPumpAuthAndCommitmentUrl() {
        return heatPumpAuthAndCommitmentUrl;
    }

    public void setHeatPumpAuthAndCommitmentUrl(String heatPumpAuthAndCommitmentUrl) {
        this.heatPumpAuthAndCommitmentUrl = heatPumpAuthAndCommitmentUrl;
    }

    public String getHeatPumpPersonalDataConsentFormName() {
        return heatPumpPersonalDataConsentFormName;
    }

    public void setHeatPumpPersonalDataConsentFormName(String heatPumpPersonalDataConsentFormName) {
        this.heatPumpPersonalDataConsentFormName = heatPumpPersonalDataConsentFormName;
    }

    public String getHeatPumpPersonalDataConsentFormUrl() {
        return heatPumpPersonalDataConsentFormUrl;
    }

    public void setHeatPumpPersonalDataConsentFormUrl(String heatPumpPersonalDataConsentFormUrl) {
        this.heatPumpPersonalDataConsentFormUrl = heatPumpPersonalDataConsentFormUrl;
    }

    public String getHeatPumpAiLinkageGuidePageUrl() {
        return heatPumpAiLinkageGuidePageUrl;
    }

    public void setHeatPumpAiLinkageGuidePageUrl(String heatPumpAiLinkageGuidePageUrl) {
        this.heatPumpAiLinkageGuidePageUrl = heatPumpAiLinkageGuidePageUrl;
    }

    public String getHeatPumpAiLinkageUseTerm() {
        return heatPumpAiLinkageUseTerm;
    }

    public void setHeatPumpAiLinkageUseTerm(String heatPumpAiLinkageUseTerm) {
        this.heatPumpAiLinkageUseTerm = heatPumpAiLinkageUseTerm;
    }

    public String getHeatPumpAiLinkageUseTermUrl() {
        return heatPumpAiLinkageUseTermUrl;
    }

    public void setHeatPumpAiLinkageUseTermUrl(String heatPumpAiLinkageUseTermUrl) {
        this.heatPumpAiLinkageUseTermUrl = heatPumpAiLinkageUseTermUrl;
    }

    public String getMoreProductInformationUrl() {
        return moreProductInformationUrl;
    }

    public void setMoreProductInformationUrl(String moreProductInformationUrl) {
        this.moreProductInformationUrl = moreProductInformationUrl;
    }

    public String getAiChatH5Url() {
        return aiChatH5Url;
    }

    public void setAiChatH5Url(String aiChatH5Url) {
        this.aiChatH5Url = aiChatH5Url;
    }

    public String getAiChatTitle() {
        return aiChatTitle;
    }

    public void setAiChatTitle(String aiChatTitle) {
        this.aiChatTitle = aiChatTitle;
    }

    public String getAiChatIconUrl() {
        return aiChatIconUrl;
    }

    public void setAiChatIconUrl(String aiChatIconUrl) {
        this.aiChatIconUrl = aiChatIconUrl;
    }

    public String getIcpNo() {
        return icpNo;
    }

    public void setIcpNo(String icpNo) {
        this.icpNo = icpNo;
    }

    public String getAiSavingCourse() {
        return aiSavingCourse;
    }

    public void setAiSavingCourse(String aiSavingCourse) {
        this.aiSavingCourse = aiSavingCourse;
    }

    public String getAiSavingCourseUrl() {
        return aiSavingCourseUrl;
    }

    public void setAiSavingCourseUrl(String aiSavingCourseUrl) {
        this.aiSavingCourseUrl = aiSavingCourseUrl;
    }

    public String getAiSavingUseTerm() {
        return aiSavingUseTerm;
    }

    public void setAiSavingUseTerm(String aiSavingUseTerm) {
        this.aiSavingUseTerm = aiSavingUseTerm;
    }

    public String getAiSavingUseTermUrl() {
        return aiSavingUseTermUrl;
    }

    public void setAiSavingUseTermUrl(String aiSavingUseTermUrl) {
        this.aiSavingUseTermUrl = aiSavingUseTermUrl;
    }

    public String getAiSavingGuidePageUrl() {
        return aiSavingGuidePageUrl;
    }

    public void setAiSavingGuidePageUrl(String aiSavingGuidePageUrl) {
        this.aiSavingGuidePageUrl = aiSavingGuidePageUrl;
    }

    public String getAiSavingGuidePageName() {
        return aiSavingGuidePageName;
    }

    public void setAiSavingGuidePageName(String aiSavingGuidePageName) {
        this.aiSavingGuidePageName = aiSavingGuidePageName;
    }

    public String getEmailPushAgreementName() {
        return emailPushAgreementName;
    }

    public void setEmailPushAgreementName(String emailPushAgreementName) {
        this.emailPushAgreementName = emailPushAgreementName;
    }

    public String getEmailPushAgreementUrl() {
        return emailPushAgreementUrl;
    }

    public void setEmailPushAgreementUrl(String emailPushAgreementUrl) {
        this.emailPushAgreementUrl = emailPushAgreementUrl;
    }

    public String getDistributorPrivacyAgreementName() {
        return distributorPrivacyAgreementName;
    }

    public void setDistributorPrivacyAgreementName(String distributorPrivacyAgreementName) {
        this.distributorPrivacyAgreementName = distributorPrivacyAgreementName;
    }

    public String getDistributorPrivacyAgreementUrl() {
        return distributorPrivacyAgreementUrl;
    }

    public void setDistributorPrivacyAgreementUrl(String distributorPrivacyAgreementUrl) {
        this.distributorPrivacyAgreementUrl = distributorPrivacyAgreementUrl;
    }

    public String getOwnerPrivacyAgreementName() {
        return ownerPrivacyAgreementName;
    }

    public void setOwnerPrivacyAgreementName(String ownerPrivacyAgreementName) {
        this.ownerPrivacyAgreementName = ownerPrivacyAgreementName;
    }

    public String getOwnerPrivacyAgreementUrl() {
        return ownerPrivacyAgreementUrl;
    }

    public void setOwnerPrivacyAgreementUrl(String ownerPrivacyAgreementUrl) {
        this.ownerPrivacyAgreementUrl = ownerPrivacyAgreementUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCopyrightInfo() {
        return copyrightInfo;
    }

    public void setCopyrightInfo(String copyrightInfo) {
        this.copyrightInfo = copyrightInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPlatformUsageAgreementName() {
        return platformUsageAgreementName;
    }

    public void setPlatformUsageAgreementName(String platformUsageAgreementName) {
        this.platformUsageAgreementName = platformUsageAgreementName;
    }

    public String getPlatformUsageAgreementUrl() {
        // Decorated on every call rather than once when set, so a change in the
        // EnvironmentUtils.getNetLan() value shows up in the next returned url while the stored
        // field stays as the setter left it.
        return addParams(platformUsageAgreementUrl);
    }

    public void setPlatformUsageAgreementUrl(String platformUsageAgreementUrl) {
        // Stores the value as given while the getter returns it with parameters appended, so the
        // two are not symmetric: setting the getter's output back stores the appended form.
        this.platformUsageAgreementUrl = platformUsageAgreementUrl;
    }

    public String getPrivacyAgreementName() {
        return privacyAgreementName;
    }

    public void setPrivacyAgreementName(String privacyAgreementName) {
        this.privacyAgreementName = privacyAgreementName;
    }

    public String getPrivacyAgreementUrl() {
        // Same decoration as the platform usage url; this is also the value handed out by
        // getRegistrationAgreementUrl when HomeCustomer.isEkd() is true.
        return addParams(privacyAgreementUrl);
    }

    public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
        this.privacyAgreementUrl = privacyAgreementUrl;
    }

    public String getRegistrationAgreementName() {
        // When HomeCustomer.isEkd() is true the registration name mirrors the privacy agreement
        // name, whatever registrationAgreementName holds.
        if (HomeCustomer.isEkd()) {
            return getPrivacyAgreementName();
        }
        return registrationAgreementName;
    }

    public void setRegistrationAgreementName(String registrationAgreementName) {
        this.registrationAgreementName = registrationAgreementName;
    }

    public String getRegistrationAgreementUrl() {
        // Delegating to getPrivacyAgreementUrl means the returned url already carries the lang and
        // appProjectName parameters, so they are not added a second time here.
        if (HomeCustomer.isEkd()) {
            return getPrivacyAgreementUrl();
        }
        // Otherwise the stored registration url gets the same parameters through addParams.
        return addParams(registrationAgreementUrl);
    }

    public void setRegistrationAgreementUrl(String registrationAgreementUrl) {
        this.registrationAgreementUrl = registrationAgreementUrl;
    }

    /**
     * Builds the url the agreement getters return, and never returns null. For a stored url U and
     * a language value L from EnvironmentUtils.getNetLan(), the result is U?lang=L&appProjectName=
     * followed by the fixed project value.
     */
    private String addParams(String url) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so an unset agreement
        // reaches the caller as an empty string rather than as a url made only of parameters.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The language value is read on each call, not cached, and the query always starts with
        // '?' whatever the stored url contains.
        return url + "?lang=" + EnvironmentUtils.getNetLan() + "&" + "appProjectName" + "=" + "elekeeper";
    }

    public String getCancelAgreementName() {
        return cancelAgreementName;
    }

    public void setCancelAgreementName(String cancelAgreementName) {
        this.cancelAgreementName = cancelAgreementName;
    }

    public String getCancelAgreementUrl() {
        // The cancel agreement url is the last of the four fields routed through addParams; the
        // email push url and privacy policy url are returned raw.
        return addParams(cancelAgreementUrl);
    }

    public void setCancelAgreementUrl(String cancelAgreementUrl) {
        this.cancelAgreementUrl = cancelAgreementUrl;
    }

    public String getLogoMini() {
        return logoMini;
    }

    public void setLogoMini(String logoMini) {
        this.logoMini = logoMini;
    }

    public String getPrivacyPolicyName() {
        return privacyPolicyName;
    }

    public void setPrivacyPolicyName(String privacyPolicyName) {
        this.privacyPolicyName = privacyPolicyName;
    }

    public String getPrivacyPolicyUrl() {
        // Returned raw: unlike privacyAgreementUrl, this policy url gets no lang or appProjectName
        // parameters and may be null.
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public int getUserNewAIKeeper() {
        // Gives the raw flag; callers that only need the show or hide decision can use
        // isShowUserNewAIKeeper, which treats only 1 as shown.
        return userNewAIKeeper;
    }

    public void setUserNewAIKeeper(int userNewAIKeeper) {
        this.userNewAIKeeper = userNewAIKeeper;
    }

}
