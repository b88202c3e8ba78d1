/*
 * Describes one calibration entry: a key, a display name and a list of DateTypeBean items, each
 * stored as given through plain accessors.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * 描述：校准列表数据
 */
public class CalibrationTypeBean {

    /**
     * Null until set, so callers iterating it must check first.
     */
    private List<DateTypeBean> dateTypeList;

    public List<DateTypeBean> getDateTypeList() {
        return dateTypeList;
    }

    public void setDateTypeList(List<DateTypeBean> dateTypeList) {
        this.dateTypeList = dateTypeList;
    }

    private String calibrationKey;

    public String getCalibrationKey() {
        return calibrationKey;
    }

    public void setCalibrationKey(String calibrationKey) {
        this.calibrationKey = calibrationKey;
    }

    public String getCalibrationName() {
        return calibrationName;
    }

    public void setCalibrationName(String calibrationName) {
        this.calibrationName = calibrationName;
    }

    /**
     * calibrationName is declared after its accessors; field order has no effect on behaviour.
     */
    private String calibrationName;


}
