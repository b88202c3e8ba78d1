/*
 * Pairs a page name with a nested ParamsBean holding a serial number, a plant uid and an int sn
 * type. Both classes implement Serializable, so the pair can travel together through Java
 * serialization.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class JsMessageParams implements Serializable {

    private String pageName;
    private ParamsBean params;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static, so it holds no link to an outer instance and can be built on its own. It must stay
     * Serializable, or serializing an outer object whose params is set throws
     * NotSerializableException.
     */
    public static class ParamsBean implements Serializable {

        private String sn;
        private String plantUid;
        private int snType;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getSnType() {
            return snType;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public String getPlantUid() {
            return plantUid;
        }

        public void setPlantUid(String plantUid) {
            this.plantUid = plantUid;
        }
    }
}
