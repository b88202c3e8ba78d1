/*
 * Wraps a single int flag, read and written through one getter and setter, which defaults to 0.
 */
package com.norverio.common.net.response;

public class DiagnosisPermissionBean {
    private int enableJudgeBindSep;

    public int getEnableJudgeBindSep() {
        return enableJudgeBindSep;
    }

    public void setEnableJudgeBindSep(int enableJudgeBindSep) {
        this.enableJudgeBindSep = enableJudgeBindSep;
    }
}
