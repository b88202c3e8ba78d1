/*
 * Reports the result of an upgrade check: an error type and message, a general message, and lists
 * of serial numbers and task IDs.
 */
package com.norverio.common.net.response;

import java.util.List;

public class CheckAntiPlantUpgradeInfo {
    private int errorType;
    private String errorMsg;
    private String msg;
    /**
     * Both lists are returned by reference and read null when never filled.
     */
    private List<String> needUpgradeSnList;
    private List<String> needRetryUpgradeTaskIdList;

    public int getErrorType() {
        return errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getNeedUpgradeSnList() {
        return needUpgradeSnList;
    }

    public List<String> getNeedRetryUpgradeTaskIdList() {
        return needRetryUpgradeTaskIdList;
    }
}
