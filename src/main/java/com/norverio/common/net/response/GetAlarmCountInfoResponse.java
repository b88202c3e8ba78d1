/*
 * Holds a show flag and four alarm counters as longs, each returned exactly as set, with false and
 * 0 as the unset defaults.
 */
package com.norverio.common.net.response;

public class GetAlarmCountInfoResponse {

    private boolean showFlag;
    /**
     * totalAlarmNum is stored, not summed. Setting urgent to 2, important to 3 and general to 5
     * leaves the total at whatever was set, which is 0 if it was never set.
     */
    private long totalAlarmNum;
    private long importantAlarmNum;
    private long generalAlarmNum;
    private long urgentAlarmNum;

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public long getUrgentAlarmNum() {
        return urgentAlarmNum;
    }

    public void setUrgentAlarmNum(long urgentAlarmNum) {
        this.urgentAlarmNum = urgentAlarmNum;
    }

    public long getImportantAlarmNum() {
        return importantAlarmNum;
    }

    public void setImportantAlarmNum(long importantAlarmNum) {
        this.importantAlarmNum = importantAlarmNum;
    }

    public long getGeneralAlarmNum() {
        return generalAlarmNum;
    }

    public void setGeneralAlarmNum(long generalAlarmNum) {
        this.generalAlarmNum = generalAlarmNum;
    }

    public long getTotalAlarmNum() {
        return totalAlarmNum;
    }

    public void setTotalAlarmNum(long totalAlarmNum) {
        this.totalAlarmNum = totalAlarmNum;
    }
}
