/*
 * Holds a weather instrument's run status and a list of measured factors, each a FactorListBean
 * with a name, a sort index, a unit and a value. Values and units stay as text. A reading may be a
 * placeholder such as N/A or a word rather than a number, as the sample above shows.
 */
package com.norverio.common.net.response;

import java.util.List;

public class PvMeteorologicalInstrumentDetailBean {

    /**
     * factorList : [{"factorName":"雨量","factorSort":1,"factorUnit":"mm/h","factorValue":"N/A"},{"factorName":"风向","factorSort":2,"factorUnit":"°","factorValue":"N/A"},{"factorName":"风速","factorSort":3,"factorUnit":"m/s","factorValue":"N/A"},{"factorName":"传感器温度","factorSort":4,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"太阳总辐照度","factorSort":5,"factorUnit":"W/㎡","factorValue":"N/A"},{"factorName":"太阳PV1组件表面温度","factorSort":6,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"太阳PV2组件表面温度","factorSort":7,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"太阳PV3组件表面温度","factorSort":8,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"太阳PV4组件表面温度","factorSort":9,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"环境温度","factorSort":10,"factorUnit":"°C","factorValue":"N/A"},{"factorName":"风级","factorSort":11,"factorUnit":"","factorValue":"一级"},{"factorName":"湿度","factorSort":12,"factorUnit":"%RH","factorValue":"N/A"},{"factorName":"大气压力","factorSort":13,"factorUnit":"Kpa","factorValue":"N/A"}]
     * runStatus : 1
     */

    private int runStatus;
    /**
     * Each entry carries a factorSort index, 1 to 13 in the sample. Nothing here sorts by it, so a
     * caller that needs that order must sort the list itself.
     */
    private List<FactorListBean> factorList;

    public List<FactorListBean> getFactorList() {
        return factorList;
    }

    public void setFactorList(List<FactorListBean> factorList) {
        this.factorList = factorList;
    }

    /**
     * Sample value 1; this class defines no meaning for the codes.
     */
    public int getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    /**
     * Static, so it can be created without an enclosing instance, which element-by-element list
     * filling needs.
     */
    public static class FactorListBean {
        /**
         * factorName : 雨量
         * factorSort : 1
         * factorUnit : mm/h
         * factorValue : N/A
         */

        private String factorName;
        private int factorSort;
        /**
         * May be empty, as in the sample's wind-grade entry, so join value and unit without
         * assuming a suffix.
         */
        private String factorUnit;
        /**
         * Text, not a number. The sample has N/A placeholders and a word value, so any numeric
         * parse must handle failure.
         */
        private String factorValue;

        public String getFactorName() {
            return factorName;
        }

        public void setFactorName(String factorName) {
            this.factorName = factorName;
        }

        public int getFactorSort() {
            return factorSort;
        }

        public void setFactorSort(int factorSort) {
            this.factorSort = factorSort;
        }

        public String getFactorUnit() {
            return factorUnit;
        }

        public void setFactorUnit(String factorUnit) {
            this.factorUnit = factorUnit;
        }

        public String getFactorValue() {
            return factorValue;
        }

        public void setFactorValue(String factorValue) {
            this.factorValue = factorValue;
        }
    }
}
