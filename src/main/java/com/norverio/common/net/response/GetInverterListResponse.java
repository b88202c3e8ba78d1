/*
 * Wraps a list of InverterBean entries; the getter returns the stored reference, which is null
 * when unset.
 */
package com.norverio.common.net.response;

import com.norverio.common.data.inverter.InverterBean;

import java.util.List;

public class GetInverterListResponse {
    private List<InverterBean> list;

    public List<InverterBean> getList() {
        return list;
    }
}
