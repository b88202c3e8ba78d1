/*
 * Gson model of the parallel information section; isInitComplete is true only when
 * init_complete_flag equals 1, so a missing flag, which Gson leaves at 0, reads as incomplete.
 */
package com.norverio.connection.blufi.model;

import com.google.gson.annotations.SerializedName;

public class ParallelInformation {
    /**
     * 初始化是否完成标记
     */
    @SerializedName("init_complete_flag")
    private int initCompleteFlag;

    public int getInitCompleteFlag() {
        return initCompleteFlag;
    }

    public void setInitCompleteFlag(int initCompleteFlag) {
        this.initCompleteFlag = initCompleteFlag;
    }

    public boolean isInitComplete() {
        return 1 == initCompleteFlag;
    }
}
