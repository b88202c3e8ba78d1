/*
 * Wraps a list of diagnosis records, which reads null when never filled.
 */
package com.norverio.common.net.response;

import java.util.List;

public class DeviceDiagnosisListBean {
    private List<DeviceDiagnosisItemBean> list;

    public List<DeviceDiagnosisItemBean> getList() {
        return list;
    }
}
