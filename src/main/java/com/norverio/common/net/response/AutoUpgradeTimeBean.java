/*
 * A start and end time pair kept as strings; it is Serializable, so it can travel through Java
 * serialization.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class AutoUpgradeTimeBean implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
