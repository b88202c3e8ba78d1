package com.norverio.common.data.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * A run of chart series sharing one groupType, named after its last series' groupName.
 */
public class GroupDataBean implements Serializable {
    private final String groupName;
    private final List<ContentBean> contentBeans;

    public GroupDataBean(String groupName, List<ContentBean> contentBeans) {
        this.groupName = groupName;
        this.contentBeans = contentBeans;
    }

    public List<ContentBean> getContentBeans() {
        return contentBeans;
    }
}
