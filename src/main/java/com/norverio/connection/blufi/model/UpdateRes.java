package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The module's last upgrade (module JSON): the device SN, its result code (0 success) and whether the result still has to be reported (upload 1).
 */
public class UpdateRes implements Serializable {
    private String sn;
    private int result;
    private int upload;

    public String getSn() {
        return sn;
    }

    public int getResult() {
        return result;
    }

    public int getUpload() {
        return upload;
    }

    public boolean isSuccess() {
        return result == 0;
    }

    public boolean needUploadResult() {
        return upload == 1;
    }
}
