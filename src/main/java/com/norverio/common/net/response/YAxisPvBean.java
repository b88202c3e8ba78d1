package com.norverio.common.net.response;

import java.util.List;

/**
 * One series of the physical view chart: the values and the same values as display strings.
 */
public class YAxisPvBean {
    private String name;
    private String unit;
    private List<Float> dataList;
    private List<String> dataListString;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public List<Float> getDataList() {
        return dataList;
    }

    public List<String> getDataListString() {
        return dataListString;
    }
}
