package com.norverio.connection.net.response;

import java.util.List;

/**
 * Values read by a battery read task, grouped: common registers, cell voltages, temperatures.
 */
public class GetTaskReadValueResponse {

    private List<CommonRegListBean> commonRegList;
    private List<CommonRegListBean> cellVoltRegList;
    private List<CommonRegListBean> batTempRegList;

    public List<CommonRegListBean> getCommonRegList() {
        return commonRegList;
    }

    public List<CommonRegListBean> getCellVoltRegList() {
        return cellVoltRegList;
    }

    public List<CommonRegListBean> getBatTempRegList() {
        return batTempRegList;
    }

    /**
     * One value with its name and unit.
     */
    public static class CommonRegListBean {

        private String name;
        private String value;
        private String unit;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
