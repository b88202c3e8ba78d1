/*
 * Holds an inverter's alarm counts by severity (urgent, important, general) as ints; an unset
 * count reads as 0.
 */
package com.norverio.common.net.response;

public class InverterAlarmCountBean {
    private int urgentAlarmNum;
    private int importantAlarmNum;
    private int generalAlarmNum;

    public int getUrgentAlarmNum() {
        return urgentAlarmNum;
    }

    public int getImportantAlarmNum() {
        return importantAlarmNum;
    }

    public int getGeneralAlarmNum() {
        return generalAlarmNum;
    }
}
