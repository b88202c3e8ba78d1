package com.norverio.common.net.response;

public class GetSettingInfoResponse {
    private String dateFormat;
    private String dateFormatType;
    private String unitType;
    private String unitTypeName;
    private String tempType;
    private String tempTypeName;
    private int aiChatShow;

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
}
