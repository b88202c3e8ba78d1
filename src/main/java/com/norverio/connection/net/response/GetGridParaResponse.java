/*
 * Holds a device's grid parameters as an error pair plus one GridPara block. Every value is kept
 * as the server's text, and no code here assigns the fields, so they stay null until filled
 * reflectively.
 */
package com.norverio.connection.net.response;

/**
 * Grid parameters of a device: country, safety code and type.
 */
public class GetGridParaResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before reading the country or safety getters.
     */
    private GridPara gridPara;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public GridPara getGridPara() {
        return gridPara;
    }

    /**
     * Values are kept as the text the server sent.
     */
    public static class GridPara {

        /**
         * County and countyCode are kept with these names as they stand; a reflective mapper keys
         * on them.
         */
        private String county;
        private String countyCode;
        private String safetyCode;
        private String safetyType;
        /**
         * Plain text, not parsed into a date or time here.
         */
        private String timeStr;

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getSafetyCode() {
            return safetyCode;
        }

        public String getSafetyType() {
            return safetyType;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
