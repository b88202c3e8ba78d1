/*
 * Holds the parsed reply of an upgrade-info query: a numeric code and message, plus a DataBean
 * describing which firmware kinds can be upgraded for one machine. DataBean carries one int flag
 * per firmware kind, together with either a single FirmwareListBean or a list of them for that
 * kind. It derives its yes/no answers from the flags alone and never from the lists. Callers read
 * hasUpgrade to decide whether anything is offered, and isMultiFirmware to tell one offered kind
 * from several.
 */
package com.norverio.connection.upgrade.response;

import java.util.List;

public class GetUpgradeInfoResponse {

    private int code;
    private String msg;
    private DataBean data;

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

    /**
     * The flags are plain ints, so any nonzero value counts as offered in the has methods below;
     * no method here checks whether the matching firmware fields are set.
     */
    public static class DataBean {

        private int isShowAfciBtn;
        private int isShowDcdcBtn;
        private int isShowBmsBtn;
        private int isShowNotBmsBtn;
        private int isShowLoraBtn;
        private int isShowMeterBtn;
        private String machineName;
        /**
         * Lora and meter firmware come as single entries, while the other four kinds come as
         * lists.
         */
        private FirmwareListBean loraFirmwareBean;
        private FirmwareListBean meterFirmwareBean;
        /**
         * Pairs with the isShowNotBmsBtn flag, which hasDvUpgrade tests.
         */
        private List<FirmwareListBean> notBmsFirmwareBean;
        private List<FirmwareListBean> bmsFirmwareList;
        private List<FirmwareListBean> afciFirmwareList;
        private List<FirmwareListBean> dcdcFirmwareList;

        public List<FirmwareListBean> getBmsFirmwareList() {
            return bmsFirmwareList;
        }

        public void setBmsFirmwareList(List<FirmwareListBean> bmsFirmwareList) {
            this.bmsFirmwareList = bmsFirmwareList;
        }

        public int getIsShowBmsBtn() {
            return isShowBmsBtn;
        }

        public void setIsShowBmsBtn(int isShowBmsBtn) {
            this.isShowBmsBtn = isShowBmsBtn;
        }

        public int getIsShowNotBmsBtn() {
            return isShowNotBmsBtn;
        }

        public void setIsShowNotBmsBtn(int isShowNotBmsBtn) {
            this.isShowNotBmsBtn = isShowNotBmsBtn;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public List<FirmwareListBean> getNotBmsFirmwareBean() {
            return notBmsFirmwareBean;
        }

        public void setNotBmsFirmwareBean(List<FirmwareListBean> notBmsFirmwareBean) {
            this.notBmsFirmwareBean = notBmsFirmwareBean;
        }

        public int getIsShowAfciBtn() {
            return isShowAfciBtn;
        }

        public void setIsShowAfciBtn(int isShowAfciBtn) {
            this.isShowAfciBtn = isShowAfciBtn;
        }

        public int getIsShowDcdcBtn() {
            return isShowDcdcBtn;
        }

        public void setIsShowDcdcBtn(int isShowDcdcBtn) {
            this.isShowDcdcBtn = isShowDcdcBtn;
        }

        public int getIsShowLoraBtn() {
            return isShowLoraBtn;
        }

        public void setIsShowLoraBtn(int isShowLoraBtn) {
            this.isShowLoraBtn = isShowLoraBtn;
        }

        public int getIsShowMeterBtn() {
            return isShowMeterBtn;
        }

        public void setIsShowMeterBtn(int isShowMeterBtn) {
            this.isShowMeterBtn = isShowMeterBtn;
        }

        public FirmwareListBean getLoraFirmwareBean() {
            return loraFirmwareBean;
        }

        public void setLoraFirmwareBean(FirmwareListBean loraFirmwareBean) {
            this.loraFirmwareBean = loraFirmwareBean;
        }

        public FirmwareListBean getMeterFirmwareBean() {
            return meterFirmwareBean;
        }

        public void setMeterFirmwareBean(FirmwareListBean meterFirmwareBean) {
            this.meterFirmwareBean = meterFirmwareBean;
        }

        public List<FirmwareListBean> getAfciFirmwareList() {
            return afciFirmwareList;
        }

        public void setAfciFirmwareList(List<FirmwareListBean> afciFirmwareList) {
            this.afciFirmwareList = afciFirmwareList;
        }

        public List<FirmwareListBean> getDcdcFirmwareList() {
            return dcdcFirmwareList;
        }

        public void setDcdcFirmwareList(List<FirmwareListBean> dcdcFirmwareList) {
            this.dcdcFirmwareList = dcdcFirmwareList;
        }

        /**
         * True when at least one of the six flags is nonzero; each check is a pure read, so the
         * order of the chain does not change the result.
         */
        public boolean hasUpgrade(){
            return hasBmsUpgrade()||hasDvUpgrade()||hasAfciUpgrade()||hasDcdcUpgrade()||hasMeterUpgrade()||hasLoraUpgrade();
        }

        public boolean hasBmsUpgrade(){
            return getIsShowBmsBtn() != 0;
        }

        public boolean hasAfciUpgrade(){
            return getIsShowAfciBtn() != 0;
        }

        public boolean hasDcdcUpgrade(){
            return getIsShowDcdcBtn() != 0;
        }

        /**
         * The DV answer reads the isShowNotBmsBtn flag rather than a flag of its own name.
         */
        public boolean hasDvUpgrade(){
            return getIsShowNotBmsBtn() != 0;
        }

        public boolean hasLoraUpgrade(){
            return getIsShowLoraBtn() != 0;
        }

        public boolean hasMeterUpgrade(){
            return getIsShowMeterBtn() != 0;
        }

        /**
         * Counts the nonzero flags among the same six that hasUpgrade uses and reports whether
         * more than one is set. Example: a BMS flag of 1 and a meter flag of 1 give sum 2, so the
         * result is true; only the AFCI flag set gives sum 1, so false; no flags set gives 0, so
         * false.
         */
        public boolean isMultiFirmware(){
            int sum = 0;
            if(hasDvUpgrade()){
                sum++;
            }
            if(hasAfciUpgrade()){
                sum++;
            }
            if(hasDcdcUpgrade()){
                sum++;
            }
            if(hasBmsUpgrade()){
                sum++;
            }

            if(hasLoraUpgrade()){
                sum++;
            }

            if(hasMeterUpgrade()){
                sum++;
            }
            return sum > 1;
        }

        /**
         * One firmware entry: where to download it, its name and type codes, the installed and
         * offered version strings, and a task id.
         */
        public static class FirmwareListBean {

            private String downloadUrl;
            private String name;
            private int type;
            private int bmsType;
            private String oldVersion;
            private String nowVersion;
            private String taskId;
            private int isShow;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getNowVersion() {
                return nowVersion;
            }

            public void setNowVersion(String nowVersion) {
                this.nowVersion = nowVersion;
            }

            public String getOldVersion() {
                return oldVersion;
            }

            public void setOldVersion(String oldVersion) {
                this.oldVersion = oldVersion;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getBmsType() {
                return bmsType;
            }

            public void setBmsType(int bmsType) {
                this.bmsType = bmsType;
            }

            /**
             * Stricter than the DataBean flags: only the exact value 1 counts. An isShow of 2
             * gives false here, whereas a DataBean flag of 2 would count as offered.
             */
            public boolean isShow(){
                return isShow == 1;
            }
        }
    }
}
