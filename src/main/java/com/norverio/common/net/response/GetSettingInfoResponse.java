/*
 * Read-only user settings: date format, unit and temperature types each paired with a display
 * name, an AI chat show flag, and four push switches.
 */
package com.norverio.common.net.response;

public class GetSettingInfoResponse {
    /**
     * Each type code and its display name are separate strings, so this class does not keep them
     * consistent.
     */
    private String dateFormat;
    private String dateFormatType;
    private String unitType;
    private String unitTypeName;
    private String tempType;
    private String tempTypeName;
    /**
     * An int rather than a boolean, so an unset value reads 0.
     */
    private int aiChatShow;
    /** Push switches (settings 4, 5, 8 and 9): 1 on, 0 off. */
    private int pushAlarm;
    /**
     * Like pushAlarm, these read 0 when unset, which matches the off value.
     */
    private int pushMsg;
    private int pushService;
    private int pushActivity;

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateFormatType() {
        return dateFormatType;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public String getTempType() {
        return tempType;
    }

    public String getTempTypeName() {
        return tempTypeName;
    }

    public int getAiChatShow() {
        return aiChatShow;
    }

    public int getPushAlarm() {
        return pushAlarm;
    }

    public int getPushMsg() {
        return pushMsg;
    }

    public int getPushService() {
        return pushService;
    }

    public int getPushActivity() {
        return pushActivity;
    }
}
