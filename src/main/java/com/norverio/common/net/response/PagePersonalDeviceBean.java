package com.norverio.common.net.response;

import java.util.List;

/**
 * One page of the user's extended warranty records.
 */
public class PagePersonalDeviceBean {
    private List<PersonalDeviceRecordBean> list;

    public List<PersonalDeviceRecordBean> getList() {
        return list;
    }
}
