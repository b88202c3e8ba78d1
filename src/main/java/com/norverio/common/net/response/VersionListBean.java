/*
 * Holds one app version entry: version, platform, project, title, update notes in a default and an
 * English form plus per-language JSON text, rich text, a URL, dates, update prompts, and read and
 * display flags. forceUpdate and promptUpdate are Strings while readStatus and showMsgList are
 * ints, so the first pair is compared as text and the second as numbers. The JSON fields stay raw
 * text; nothing here parses them.
 */
package com.norverio.common.net.response;

public class VersionListBean {

    private String appVersion;
    private String createDate;
    private String forceUpdate;
    private String id;
    private String platform;
    private String project;
    private String promptUpdate;
    private String richText;
    private String richTextLangJson;
    private int showMsgList;
    private int readStatus;
    private String title;
    private String updateByLang;
    private String updateDate;
    private String updateMultiLangJson;
    private String updates;
    private String updatesEn;
    private String url;

    /**
     * Int read state; an entry never given a value reads as 0.
     */
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the value as text, null when unset, so comparing with a literal's equals, such as
     * "1".equals(value), avoids a NullPointerException.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getPromptUpdate() {
        return promptUpdate;
    }

    public void setPromptUpdate(String promptUpdate) {
        this.promptUpdate = promptUpdate;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    /**
     * Raw JSON text returned as stored; it is not parsed or checked here, so malformed JSON only
     * shows up when a caller parses it.
     */
    public String getRichTextLangJson() {
        return richTextLangJson;
    }

    public void setRichTextLangJson(String richTextLangJson) {
        this.richTextLangJson = richTextLangJson;
    }

    public int getShowMsgList() {
        return showMsgList;
    }

    public void setShowMsgList(int showMsgList) {
        this.showMsgList = showMsgList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateByLang() {
        return updateByLang;
    }

    public void setUpdateByLang(String updateByLang) {
        this.updateByLang = updateByLang;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateMultiLangJson() {
        return updateMultiLangJson;
    }

    public void setUpdateMultiLangJson(String updateMultiLangJson) {
        this.updateMultiLangJson = updateMultiLangJson;
    }

    /**
     * Update notes held beside updatesEn and updateMultiLangJson; the class picks none of them by
     * language, so which one to show is decided outside it.
     */
    public String getUpdates() {
        return updates;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    public String getUpdatesEn() {
        return updatesEn;
    }

    public void setUpdatesEn(String updatesEn) {
        this.updatesEn = updatesEn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
