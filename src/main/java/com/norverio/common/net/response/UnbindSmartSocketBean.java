/*
 * Holds an int result code for clearing energy data and a String error message, each with a getter
 * and setter; the two are not linked, so a message may be present whatever the code.
 */
package com.norverio.common.net.response;

public class UnbindSmartSocketBean {

    /** 清除电量结果 */
    private int clearEnergyResult;

    public int getClearEnergyResult() {
        return clearEnergyResult;
    }

    public void setClearEnergyResult(int clearEnergyResult) {
        this.clearEnergyResult = clearEnergyResult;
    }


    /**
     * 清除电量失败信息
     */
    private String clearEnergyResultError;

    public String getClearEnergyResultError() {
        return clearEnergyResultError;
    }

    public void setClearEnergyResultError(String clearEnergyResultError) {
        this.clearEnergyResultError = clearEnergyResultError;
    }
}
