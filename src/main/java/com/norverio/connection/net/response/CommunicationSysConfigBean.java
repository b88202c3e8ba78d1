package com.norverio.connection.net.response;

/**
 * Communication system configuration of a module: its serial and when it was created.
 */
public class CommunicationSysConfigBean {

    private String moduleSn;
    private String createTime;

    public String getModuleSn() {
        return moduleSn;
    }

    public String getCreateTime() {
        return createTime;
    }
}
