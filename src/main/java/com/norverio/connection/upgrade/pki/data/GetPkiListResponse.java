/*
 * Gson-shaped reply of the getPkiList call. PkiUpgradeDeviceListViewModel.getPkiBean finds an SN's
 * index in deviceSnList and returns the appBasePkiBeans entry at that same index, so the two lists
 * must stay in step.
 */
package com.norverio.connection.upgrade.pki.data;

import java.util.List;

/**
 * PKI upgrades the server holds for a module's inverters (code 0 = success). isShowPkiBtn is 1
 * when there is at least one; appBasePkiBeans and deviceSnList are parallel lists.
 */
public class GetPkiListResponse {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data object. Either list inside may also be null, so check code
     * and each field before use.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Kept as an int, the way the reply carries it, and left at 0 when the field is absent.
         */
        private int isShowPkiBtn;
        private List<AppBasePkiBean> appBasePkiBeans;
        private List<String> deviceSnList;

        public int getIsShowPkiBtn() {
            return isShowPkiBtn;
        }

        public void setIsShowPkiBtn(int isShowPkiBtn) {
            this.isShowPkiBtn = isShowPkiBtn;
        }

        public List<AppBasePkiBean> getAppBasePkiBeans() {
            return appBasePkiBeans;
        }

        public void setAppBasePkiBeans(List<AppBasePkiBean> appBasePkiBeans) {
            this.appBasePkiBeans = appBasePkiBeans;
        }

        public List<String> getDeviceSnList() {
            return deviceSnList;
        }

        public void setDeviceSnList(List<String> deviceSnList) {
            this.deviceSnList = deviceSnList;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
