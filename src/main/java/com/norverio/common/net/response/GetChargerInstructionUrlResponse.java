/*
 * Read-only pair of an int show flag and a URL string, exposed by getters only.
 */
package com.norverio.common.net.response;

public class GetChargerInstructionUrlResponse {
    private int isShowCommonProblem;
    private String commonProblemUrl;

    public int getIsShowCommonProblem() {
        return isShowCommonProblem;
    }

    public String getCommonProblemUrl() {
        return commonProblemUrl;
    }
}
