/*
 * Holds a device settings reply: an error code and message plus a DataBean with ct, ctRatio, meter
 * count, meter and grid choices, and the lists of wiring modes, grid types and meter manufacturers
 * to choose from. The error getters read the snake_case fields first and fall back to the
 * camelCase pair, so a reply using either spelling yields the same value, and each error setter
 * writes both pairs. Option items carry a rawValue, a name and a selected flag, and wiring modes
 * and grid types each hold their own diagram item type. Apart from the error fallback and
 * isUsLowVolt, every method is a plain getter or setter with no checks.
 */
package com.norverio.connection.net.response;

import java.util.List;

public class GetMeasureDeviceResponse {

    /**
     * Null until set, so callers must null-check it before reading any settings.
     */
    private DataBean data;
    /**
     * Read through getError_code, which returns errCode only when this field is null; for example
     * error_code null and errCode "E1" gives "E1", while a non-null error_code wins over any
     * errCode.
     */
    private String error_code;
    private String error_msg;

    // 兼容 errCode/errMsg 返回字段
    private String errCode;
    private String errMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError_code() {
        return error_code == null ? errCode : error_code;
    }

    /**
     * Writing both fields keeps them equal, so the getter returns the same value whichever one it
     * reads; passing null clears both and the getter then returns null.
     */
    public void setError_code(String error_code) {
        this.error_code = error_code;
        this.errCode = error_code;

    }

    public String getError_msg() {
        return error_msg == null ? errMsg : error_msg;
    }

    /**
     * Same pairing as setError_code: both message fields get the value, and null clears both.
     */
    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
        this.errMsg = error_msg;
    }

    /**
     * Static nested, so it can be created without a response instance, unlike the inner option
     * types declared inside it.
     */
    public static class DataBean {

        /**
         * ct, ctRatio and meterCnt are kept as strings exactly as received; nothing here parses or
         * range-checks them, so callers must convert and handle bad text themselves.
         */
        private String ctRatio;
        private String ct;
        private String meterCnt;
        private String meterManufacturer;
        /**
         * Update times are plain strings with no format enforced here.
         */
        private String gridTypeUpdateTime;
        private String gridType;
        private String wiringModeUpdateTime;
        /**
         * An int that stays 0 when never set, which makes isUsLowVolt return false.
         */
        private int deviceType;
        /**
         * These page-level flags are separate from the showGridTypeFlag each WiringMode carries;
         * setting one does not change the other.
         */
        private boolean showMeterManufacturerFlag;
        private boolean showGridTypeFlag;
        /**
         * All three lists stay null until set, and the getters hand back the same list object, so
         * changes a caller makes to it show up here.
         */
        private List<WiringMode> wiringModes;
        private List<GridType> gridTypes;
        private List<MeterManufacturer> meterManufacturers;

        public String getGridType() {
            return gridType;
        }

        public void setGridType(String gridType) {
            this.gridType = gridType;
        }

        public List<WiringMode> getWiringModes() {
            return wiringModes;
        }

        public void setWiringModes(List<WiringMode> wiringModes) {
            this.wiringModes = wiringModes;
        }

        public String getGridTypeUpdateTime() {
            return gridTypeUpdateTime;
        }

        public void setGridTypeUpdateTime(String gridTypeUpdateTime) {
            this.gridTypeUpdateTime = gridTypeUpdateTime;
        }

        public String getMeterCnt() {
            return meterCnt;
        }

        public void setMeterCnt(String meterCnt) {
            this.meterCnt = meterCnt;
        }

        public String getMeterManufacturer() {
            return meterManufacturer;
        }

        public void setMeterManufacturer(String meterManufacturer) {
            this.meterManufacturer = meterManufacturer;
        }

        public boolean isShowGridTypeFlag() {
            return showGridTypeFlag;
        }

        public void setShowGridTypeFlag(boolean showGridTypeFlag) {
            this.showGridTypeFlag = showGridTypeFlag;
        }

        public String getWiringModeUpdateTime() {
            return wiringModeUpdateTime;
        }

        public void setWiringModeUpdateTime(String wiringModeUpdateTime) {
            this.wiringModeUpdateTime = wiringModeUpdateTime;
        }

        public List<GridType> getGridTypes() {
            return gridTypes;
        }

        public void setGridTypes(List<GridType> gridTypes) {
            this.gridTypes = gridTypes;
        }

        public List<MeterManufacturer> getMeterManufacturers() {
            return meterManufacturers;
        }

        public void setMeterManufacturers(List<MeterManufacturer> meterManufacturers) {
            this.meterManufacturers = meterManufacturers;
        }

        public boolean isShowMeterManufacturerFlag() {
            return showMeterManufacturerFlag;
        }

        public void setShowMeterManufacturerFlag(boolean showMeterManufacturerFlag) {
            this.showMeterManufacturerFlag = showMeterManufacturerFlag;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getCtRatio() {
            return ctRatio;
        }

        public void setCtRatio(String ctRatio) {
            this.ctRatio = ctRatio;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        //美规低压
        public boolean isUsLowVolt() {
            // Only the exact value 1 gives true; the default 0 or any other value such as 2 gives
            // false.
            return 1 == deviceType;
        }

        /**
         * An inner (non-static) class, so every instance is tied to an enclosing DataBean and
         * plain construction needs one, as in dataBean.new WiringMode().
         */
        public class WiringMode {

            /**
             * rawValue keeps the option's integer value as sent, while name and description are
             * held as text.
             */
            private int rawValue;
            private String name;
            private String description;
            private String deviceSeries;
            private int phase;
            /**
             * Set per item; nothing here keeps only one mode selected across the list.
             */
            private boolean selected;
            /**
             * Per-mode flag, independent of DataBean's showGridTypeFlag.
             */
            private boolean showGridTypeFlag;
            /**
             * Items are WiringDiagram, which has only a URL and a description, not the
             * WiringDiagrams type that grid types use.
             */
            private List<WiringDiagram> wiringDiagrams;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDeviceSeries() {
                return deviceSeries;
            }

            public void setDeviceSeries(String deviceSeries) {
                this.deviceSeries = deviceSeries;
            }

            public int getPhase() {
                return phase;
            }

            public void setPhase(int phase) {
                this.phase = phase;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<WiringDiagram> getWiringDiagrams() {
                return wiringDiagrams;
            }

            public void setWiringDiagrams(List<WiringDiagram> wiringDiagrams) {
                this.wiringDiagrams = wiringDiagrams;
            }

            public boolean isShowGridTypeFlag() {
                return showGridTypeFlag;
            }

            public void setShowGridTypeFlag(boolean showGridTypeFlag) {
                this.showGridTypeFlag = showGridTypeFlag;
            }

            /**
             * Inner class of WiringMode, so each instance needs an enclosing WiringMode instance.
             */
            public class WiringDiagram {

                private String diagramUrl;
                private String description;

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getDiagramUrl() {
                    return diagramUrl;
                }

                public void setDiagramUrl(String diagramUrl) {
                    this.diagramUrl = diagramUrl;
                }
            }
        }

        /**
         * Differs from WiringDiagram by also carrying rawValue; it is the item type of GridType's
         * diagram list.
         */
        public class WiringDiagrams {

            private String diagramUrl;
            private String description;
            private int rawValue;

            public String getDiagramUrl() {
                return diagramUrl;
            }

            public void setDiagramUrl(String diagramUrl) {
                this.diagramUrl = diagramUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }
        }

        /**
         * Same shape as the other option items; the selected flag is per item, with no rule here
         * that only one manufacturer is selected.
         */
        public class MeterManufacturer {

            private int rawValue;
            private String name;
            private boolean selected;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public class GridType {

            private int rawValue;
            private String name;
            private boolean selected;
            /**
             * Items are WiringDiagrams, so each carries a rawValue, unlike the diagrams listed
             * under a wiring mode.
             */
            private List<WiringDiagrams> wiringDiagrams;

            public int getRawValue() {
                return rawValue;
            }

            public void setRawValue(int rawValue) {
                this.rawValue = rawValue;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<WiringDiagrams> getWiringDiagrams() {
                return wiringDiagrams;
            }

            public void setWiringDiagrams(List<WiringDiagrams> wiringDiagrams) {
                this.wiringDiagrams = wiringDiagrams;
            }
        }
    }
}
