/*
 * Wraps one page of smart scene log entries as a list.
 */
package com.norverio.common.net.response;

import java.util.List;

public class SmartAutoLogPageBean {
    private List<SmartAutoLogBean> list;

    public List<SmartAutoLogBean> getList() {
        return list;
    }
}
