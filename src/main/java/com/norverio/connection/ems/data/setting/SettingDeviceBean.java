/*
 * Models the JSON envelope exchanged with a device: a time, a function name, and a context holding
 * the UUID and one list per function kind. The function string decides which list matters:
 * transModbus for raw Modbus register access, readingDevice for reading data ids, and
 * settingDevice for writing them. The is* methods tell a request from its "_rsp" reply. Reply
 * entries use parallel arrays in which one index links an address or id to its value and error
 * code, and the lookup methods below rely on that alignment.
 */
package com.norverio.connection.ems.data.setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingDeviceBean {

    private String time;
    private String function;
    private ContextBean context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public ContextBean getContext() {
        return context;
    }

    public void setContext(ContextBean context) {
        this.context = context;
    }

    /**
     * Each check is an exact, case-sensitive comparison called on the literal, so a null function
     * makes every one of them false.
     */
    public boolean isModbusRsp(){
        return "transModbus_rsp".equals(function);
    }
    public boolean isModbusFun(){
        return "transModbus".equals(function);
    }
    public boolean isReadingDeviceRsp(){
        return "readingDevice_rsp".equals(function);
    }
    public boolean isReadingDeviceFun(){
        return "readingDevice".equals(function);
    }
    public boolean isSettingDeviceRsp(){
        return "settingDevice_rsp".equals(function);
    }
    public boolean isSettingDeviceFun(){
        return "settingDevice".equals(function);
    }

    /**
     * SettingDeviceCreator fills only the list that matches the envelope's function and leaves the
     * other two null.
     */
    public static class ContextBean {

        /**
         * UUID
         * transModbus : []
         * readingDevice : []
         * settingDevice : []
         */

        @SerializedName("UUID")
        private String uUID;
        private List<TransModbusBean> transModbus;
        private List<ReadingDeviceBean> readingDevice;
        private List<WriteDeviceBean> settingDevice;

        public String getUUID() {
            return uUID;
        }

        public void setUUID(String uUID) {
            this.uUID = uUID;
        }

        public List<TransModbusBean> getTransModbus() {
            return transModbus;
        }

        public void setTransModbus(List<TransModbusBean> transModbus) {
            this.transModbus = transModbus;
        }

        public List<ReadingDeviceBean> getReadingDevice() {
            return readingDevice;
        }

        public void setReadingDevice(List<ReadingDeviceBean> readingDevice) {
            this.readingDevice = readingDevice;
        }

        public List<WriteDeviceBean> getSettingDevice() {
            return settingDevice;
        }

        public void setSettingDevice(List<WriteDeviceBean> settingDevice) {
            this.settingDevice = settingDevice;
        }

        /**
         * One Modbus transfer for one device. In requests, regAddr holds hex addresses with a "0x"
         * prefix and regNum holds decimal register counts. In replies, regValue and errCode are
         * read at the same index as regAddr.
         */
        public static class TransModbusBean {
            @SerializedName("SN")
            private String sN;
            private String funcCode;
            private String[] regAddr;
            private String[] regNum;
            private String[] regValue;
            private String time;
            private String[] errCode;

            public String getSN() {
                return sN;
            }

            public void setSN(String sN) {
                this.sN = sN;
            }

            public String getFuncCode() {
                return funcCode;
            }

            public void setFuncCode(String funcCode) {
                this.funcCode = funcCode;
            }

            public String[] getRegAddr() {
                return regAddr;
            }

            public void setRegAddr(String[] regAddr) {
                this.regAddr = regAddr;
            }

            public String[] getRegNum() {
                return regNum;
            }

            public void setRegNum(String[] regNum) {
                this.regNum = regNum;
            }

            public String[] getRegValue() {
                return regValue;
            }

            public void setRegValue(String[] regValue) {
                this.regValue = regValue;
            }

            public String[] getErrCode() {
                return errCode;
            }

            public void setErrCode(String[] errCode) {
                this.errCode = errCode;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Compares each entry against the address with "0x" prepended, so callers pass bare
             * hex digits; "000A" matches "0x000A". Only the first matching entry counts, and only
             * when its error code is "0". A failed or absent register returns an empty string.
             * regAddr, errCode and regValue must be non-null, and errCode and regValue must be at
             * least as long as regAddr.
             */
            public String getValueByAddress(String address) {
                String value = "";
                int length = regAddr.length;
                for (int i = 0; i < length; i++) {
                    if (regAddr[i].equals("0x" + address) && "0".equals(errCode[i])) {
                        value = regValue[i];
                        break;
                    }
                }
                return value;
            }
        }

        /**
         * Reply to an id read: dataId, dataValue and errCode are aligned by index, with each slot
         * describing one id.
         */
        public static class ReadingDeviceBean {
            @SerializedName("SN")
            private String sN;
            private String[] dataId;
            private String[] dataValue;
            private String time;
            private String[] errCode;

            public String getsN() {
                return sN;
            }

            public void setsN(String sN) {
                this.sN = sN;
            }

            public String[] getDataId() {
                return dataId;
            }

            public void setDataId(String[] dataId) {
                this.dataId = dataId;
            }

            public String[] getDataValue() {
                return dataValue;
            }

            public void setDataValue(String[] dataValue) {
                this.dataValue = dataValue;
            }

            public String[] getErrCode() {
                return errCode;
            }

            public void setErrCode(String[] errCode) {
                this.errCode = errCode;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns the value at the first index whose id matches, or an empty string if none
             * does. For example, dataId ["A","B"] with dataValue ["1","2"] and idAddress "B" gives
             * "2". Unlike getValueByAddress it does not look at errCode, so a failed read has to
             * be detected through getErrorCodeById.
             */
            public String getValueById(String idAddress){
                String value = "";
                int length = dataId.length;
                for (int i = 0; i < length; i++) {
                    if (dataId[i].equals(idAddress)) {
                        value = dataValue[i];
                        break;
                    }
                }
                return value;
            }
            /**
             * Uses the same index search as getValueById but returns errCode; an empty string
             * means the id was not in the reply.
             */
            public String getErrorCodeById(String idAddress){
                String value = "";
                int length = dataId.length;
                for (int i = 0; i < length; i++) {
                    if (dataId[i].equals(idAddress)) {
                        value = errCode[i];
                        break;
                    }
                }
                return value;
            }

        }

        /**
         * One write of a single id and value. writeDataId builds one of these per id, so a
         * settingDevice request holds a list of single-value entries instead of parallel arrays.
         */
        public static class WriteDeviceBean {
            @SerializedName("SN")
            private String sN;
            private String dataId;
            private String dataValue;
            private String errCode;

            public String getsN() {
                return sN;
            }

            public void setsN(String sN) {
                this.sN = sN;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getDataValue() {
                return dataValue;
            }

            public void setDataValue(String dataValue) {
                this.dataValue = dataValue;
            }

            public String getErrCode() {
                return errCode;
            }

            public void setErrCode(String errCode) {
                this.errCode = errCode;
            }
        }

    }
}
