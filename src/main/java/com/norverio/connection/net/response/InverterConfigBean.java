/*
 * Holds one nested object per maintenance operation: switch, timed switch, restart, clear energy,
 * clear fault and restore. Each nested object carries a status String, and two of them carry one
 * more field. No code here assigns the fields, so each nested object stays null unless the reply
 * included it. Callers must therefore null-check both the outer getter result and the status.
 */
package com.norverio.connection.net.response;

/**
 * State of the maintenance operations of a device; each status is the state of its last task.
 */
public class InverterConfigBean {

    /**
     * Each of these six references is independent; one being null says nothing about the others.
     */
    private DeviceSwitch deviceSwitch;
    private DeviceTimeSwitch deviceTimeSwitch;
    private DeviceReStart deviceReStart;
    private DeviceClearPower deviceClearPower;
    private DeviceClearFault deviceClearFault;
    private DeviceRestore deviceRestore;

    public DeviceSwitch getDeviceSwitch() {
        return deviceSwitch;
    }

    public DeviceTimeSwitch getDeviceTimeSwitch() {
        return deviceTimeSwitch;
    }

    public DeviceReStart getDeviceReStart() {
        return deviceReStart;
    }

    public DeviceClearPower getDeviceClearPower() {
        return deviceClearPower;
    }

    public DeviceClearFault getDeviceClearFault() {
        return deviceClearFault;
    }

    public DeviceRestore getDeviceRestore() {
        return deviceRestore;
    }

    /**
     * onOff "1" on, "0" off.
     */
    public static class DeviceSwitch {

        /**
         * onOff and status are separate fields: the first holds the requested state, the second
         * holds the task state.
         */
        private String onOff;
        private String status;

        public String getOnOff() {
            return onOff;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * The timed shutdown task.
     */
    public static class DeviceTimeSwitch {

        /**
         * The creation time is kept as text, not parsed into a date.
         */
        private String createTime;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * The restart task.
     */
    public static class DeviceReStart {

        /**
         * The status is raw text. This class does not interpret its values.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * The clear-energy task.
     */
    public static class DeviceClearPower {

        private String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * The clear-fault task.
     */
    public static class DeviceClearFault {

        private String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * The factory-reset task.
     */
    public static class DeviceRestore {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
