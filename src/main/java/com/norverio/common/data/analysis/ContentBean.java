/*
 * Holds one chart series whose fields are fixed at construction except select, which setSelect can
 * change afterwards. The only getters are getGroupType and isSelect, so groupType and select are
 * the only fields that can be read back.
 */
package com.norverio.common.data.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * One chart series with its x labels and values; select tells whether it is drawn.
 */
public class ContentBean implements Serializable {
    private final String legendName;
    private final String tagName;
    private final String unit;
    private final int groupType;
    private boolean select;
    private final List<String> xList;
    private final List<Float> dataList;

    /**
     * Keeps the caller's list references rather than copies, so later edits to those lists show
     * through this bean.
     */
    public ContentBean(String legendName, String tagName, String unit, int groupType, boolean select,
                       List<String> xList, List<Float> dataList) {
        this.legendName = legendName;
        this.tagName = tagName;
        this.unit = unit;
        this.groupType = groupType;
        this.select = select;
        this.xList = xList;
        this.dataList = dataList;
    }

    public int getGroupType() {
        return groupType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
