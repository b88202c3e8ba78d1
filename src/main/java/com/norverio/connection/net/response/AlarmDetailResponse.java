/*
 * Gson-mapped alarm detail response. It holds a list of state descriptions, one detail record, and
 * an error code and message that may arrive under either snake_case or camelCase keys. Each getter
 * prefers the snake_case field and falls back to the camelCase one, and each setter writes both,
 * so either spelling gives the same result. For example, a body with only errCode "0" makes
 * getError_code() return "0". If both keys are present, error_code wins, and if neither is, the
 * result is null.
 */
package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlarmDetailResponse {

    /**
     * The JSON key descriptionList fills the field named list, which getList and setList expose.
     */
    @SerializedName("descriptionList")
    List<Description> list;

    @SerializedName("detail")
    AlarmDetail detail;

    /**
     * error_code/error_msg and errCode/errMsg hold the same information under two key spellings.
     * Read them only through the getters so the fallback applies.
     */
    @SerializedName("error_code")
    private String error_code;

    @SerializedName("error_msg")
    private String error_msg;

    @SerializedName("errCode")
    private String errCode;

    @SerializedName("errMsg")
    private String errMsg;


    /**
     * Falls back to errCode only when error_code is null. An empty string in error_code is
     * returned as is.
     */
    public String getError_code() {
        return error_code == null ? errCode : error_code;
    }

    /**
     * Writes both spellings so that getError_msg returns this value whichever field it checks.
     */
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
        this.errMsg = error_msg;
    }

    /**
     * Keeps both code fields equal, so a value set here wins over anything parsed earlier.
     */
    public void setError_code(String error_code) {
        this.error_code = error_code;
        this.errCode = error_code;
    }

    /**
     * Same precedence as getError_code: error_msg unless it is null, then errMsg.
     */
    public String getError_msg() {
        return error_msg == null ? errMsg : error_msg;
    }

    public List<Description> getList() {
        return list;
    }

    public void setList(List<Description> list) {
        this.list = list;
    }

    public AlarmDetail getDetail() {
        return detail;
    }

    public void setDetail(AlarmDetail detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class holding the alarm's identity, severity, state, causes, solutions,
     * time and owning device, plant and login. Every value is kept as the raw string from the
     * JSON.
     */
    public class AlarmDetail {

        @SerializedName("alarmId")
        String alarmId;

        @SerializedName("alarmCode")
        String alarmCode;

        @SerializedName("alarmName")
        String alarmName;

        @SerializedName("alarmLevel")
        String alarmLevel;

        @SerializedName("alarmState")
        String alarmState;

        @SerializedName("alarmCauses")
        String alarmCauses;

        @SerializedName("solutions")
        String solutions;

        /**
         * Stored as the raw string. No date parsing happens here.
         */
        @SerializedName("alarmTime")
        String alarmTime;

        @SerializedName("deviceSn")
        String deviceSn;

        @SerializedName("plantName")
        String plantName;

        @SerializedName("plantUid")
        String plantUid;

        @SerializedName("loginName")
        String loginName;

        public String getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public String getAlarmCode() {
            return alarmCode;
        }

        public void setAlarmCode(String alarmCode) {
            this.alarmCode = alarmCode;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public String getAlarmState() {
            return alarmState;
        }

        public void setAlarmState(String alarmState) {
            this.alarmState = alarmState;
        }

        public String getAlarmCauses() {
            return alarmCauses;
        }

        public void setAlarmCauses(String alarmCauses) {
            this.alarmCauses = alarmCauses;
        }

        public String getSolutions() {
            return solutions;
        }

        public void setSolutions(String solutions) {
            this.solutions = solutions;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getPlantUid() {
            return plantUid;
        }

        public void setPlantUid(String plantUid) {
            this.plantUid = plantUid;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }

    /**
     * Non-static inner class for one entry of descriptionList. Its alarmState is a separate value
     * from the detail record's alarmState.
     */
    public class Description {

        @SerializedName("descriptionId")
        String descriptionId;

        @SerializedName("alarmState")
        String alarmState;

        @SerializedName("description")
        String description;

        public String getDescriptionId() {
            return descriptionId;
        }

        public void setDescriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
        }

        public String getAlarmState() {
            return alarmState;
        }

        public void setAlarmState(String alarmState) {
            this.alarmState = alarmState;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
