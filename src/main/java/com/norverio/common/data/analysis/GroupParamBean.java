/*
 * Holds one named group type and its filter params. addParam skips a param already present under
 * ParamBean.equals, which compares groupType plus tagName and ignores unit.
 */
package com.norverio.common.data.analysis;

import java.util.ArrayList;
import java.util.List;

public class GroupParamBean {
    public String groupName;
    public int groupType;
    public List<ParamBean> paramList = new ArrayList<>();
    public String lengedKey;

    public GroupParamBean(int groupType, String groupName) {
        this.groupType = groupType;
        this.groupName = groupName;
    }

    public List<ParamBean> getParamList() {
        return paramList;
    }

    public void addParam(ParamBean paramBean) {
        if (!paramList.contains(paramBean)) {
            paramList.add(paramBean);
        }
    }
}
