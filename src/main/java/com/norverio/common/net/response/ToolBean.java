/*
 * Describes one tool entry: title, icon, jump url, group id and name, type, id, a string of extra
 * config, and three int flags for new, beta and red-dot-count display. The flags are ints named
 * with an is prefix, so their accessors are getIsShowNew, getIsShowBeta and getIsRequestRedDotNum,
 * and callers test them against numbers rather than as booleans. No field is validated, and ints
 * read 0 until set.
 */
package com.norverio.common.net.response;

public class ToolBean {

    /**
     * Raw extra configuration text, kept unparsed, so any structure inside it is up to the reader.
     */
    private String extraConfig;
    private String jumpUrl;
    private int toolGroup;
    private String toolGroupName;
    private String iconUrl;
    private int isRequestRedDotNum;
    private int isShowBeta;
    private String title;
    /**
     * toolID is an int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int toolID;
    private int toolType;
    private int isShowNew;

    public int getIsShowNew() {
        return isShowNew;
    }

    public void setIsShowNew(int isShowNew) {
        this.isShowNew = isShowNew;
    }

    public String getExtraConfig() {
        return extraConfig;
    }

    public void setExtraConfig(String extraConfig) {
        this.extraConfig = extraConfig;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getToolGroup() {
        return toolGroup;
    }

    public void setToolGroup(int toolGroup) {
        this.toolGroup = toolGroup;
    }

    public String getToolGroupName() {
        return toolGroupName;
    }

    public void setToolGroupName(String toolGroupName) {
        this.toolGroupName = toolGroupName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsRequestRedDotNum() {
        return isRequestRedDotNum;
    }

    public void setIsRequestRedDotNum(int isRequestRedDotNum) {
        this.isRequestRedDotNum = isRequestRedDotNum;
    }

    public int getIsShowBeta() {
        return isShowBeta;
    }

    public void setIsShowBeta(int isShowBeta) {
        this.isShowBeta = isShowBeta;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getToolID() {
        return toolID;
    }

    public void setToolID(int toolID) {
        this.toolID = toolID;
    }

    public int getToolType() {
        return toolType;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }
}
