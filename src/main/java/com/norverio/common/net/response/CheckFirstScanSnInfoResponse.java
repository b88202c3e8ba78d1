/*
 * Carries the result of checking a scanned serial: snType says which kind of device it is, and a
 * matching info bean holds that device's details. The five SN_ constants name the snType values,
 * and the four is-methods each compare snType against one constant, so a caller can branch on the
 * scanned type. Five static nested beans hold the per-device details, and InverterInfoBean is
 * reused for the charger, the inverter and every bindDeviceList entry. Any field that is never set
 * reads 0 or null.
 */
package com.norverio.common.net.response;

import java.util.List;

public class CheckFirstScanSnInfoResponse {
    private int hasCharger; //能否编辑充电机
    /**
     * Uses the same InverterInfoBean type as inverterInfo, and its deviceType field tells a
     * charger from an inverter.
     */
    private InverterInfoBean chargerInfo;//当前逆变器绑定的充电机
    private LoraMeterInfoBean loraMeterInfo;//扫码LoraMeter的信息
    private int ifLoraMeter;//当前逆变器是否绑定了LoraMeter(0.没有安装LoraMeter，1，已安装LoraMeter)
    private int ifCommercialDevice;//当前逆变器是否绑定了EMS模块(0.没有安装EMS，1，已安装EMS)
    private EmsModuleInfoBean emsModuleInfo;//当前逆变器扫码EMS模块的信息
    private USNAModuleInfoBean USNAModuleInfo;//当前扫码USNA模块的信息
    private ModuleInfoBean moduleInfo;
    private InverterInfoBean inverterInfo;
    /**
     * Only the SN_ constants below are compared against this value, so any value outside 1 to 5,
     * including the default 0, makes all four is-methods return false.
     */
    private int snType;//1为逆变器或充电机，2为负载模块，3为EMS模块，4为USNA模块，5为lora电表
    private int ifCMPDevice;//是否显示编辑第三方设备按钮(0:不显示，1显示)
    private int ifUSNAModule;//是否显示编辑第三方EMS模块(0:不显示，1显示)

    /**
     * SN_INVERTER is the only constant with no is-method in this class, so testing for it means
     * comparing getSnType() with it directly.
     */
    public static final int SN_INVERTER = 1;// 逆变器
    public static final int SN_LOAD_MODULE = 2;//负载模块
    public static final int SN_EMS_MODULE = 3;//EMS模块
    public static final int SN_USNA_MODULE = 4;// USNA模块
    public static final int SN_LORA_METER = 5; // lora 电表

    public int getHasCharger() {
        return hasCharger;
    }

    public void setHasCharger(int hasCharger) {
        this.hasCharger = hasCharger;
    }

    public InverterInfoBean getChargerInfo() {
        return chargerInfo;
    }

    public void setChargerInfo(InverterInfoBean chargerInfo) {
        this.chargerInfo = chargerInfo;
    }

    public LoraMeterInfoBean getLoraMeterInfo() {
        return loraMeterInfo;
    }

    public void setLoraMeterInfo(LoraMeterInfoBean loraMeterInfo) {
        this.loraMeterInfo = loraMeterInfo;
    }

    public int getIfLoraMeter() {
        return ifLoraMeter;
    }

    public void setIfLoraMeter(int ifLoraMeter) {
        this.ifLoraMeter = ifLoraMeter;
    }

    public int getIfCommercialDevice() {
        return ifCommercialDevice;
    }

    public void setIfCommercialDevice(int ifCommercialDevice) {
        this.ifCommercialDevice = ifCommercialDevice;
    }

    public EmsModuleInfoBean getEmsModuleInfo() {
        return emsModuleInfo;
    }

    public void setEmsModuleInfo(EmsModuleInfoBean emsModuleInfo) {
        this.emsModuleInfo = emsModuleInfo;
    }

    public USNAModuleInfoBean getUSNAModuleInfo() {
        return USNAModuleInfo;
    }

    public void setUSNAModuleInfo(USNAModuleInfoBean USNAModuleInfo) {
        this.USNAModuleInfo = USNAModuleInfo;
    }

    public InverterInfoBean getInverterInfo() {
        return inverterInfo;
    }

    public void setInverterInfo(InverterInfoBean inverterInfo) {
        this.inverterInfo = inverterInfo;
    }

    public int getSnType() {
        return snType;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public int getIfUSNAModule() {
        return ifUSNAModule;
    }

    public void setIfUSNAModule(int ifUSNAModule) {
        this.ifUSNAModule = ifUSNAModule;
    }

    public ModuleInfoBean getModuleInfo() {
        return moduleInfo;
    }

    public void setModuleInfo(ModuleInfoBean moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    /**
     * 是否是负载模块
     */
    public boolean isModuleSn() {
        // True only for snType 2; for example, snType 3 gives false here and true from isEmsSn.
        return snType == SN_LOAD_MODULE;
    }

    /**
     * 是否是 ems模块
     */
    public boolean isEmsSn() {
        // Compares with SN_EMS_MODULE (3) only and does not read ifCommercialDevice or
        // emsModuleInfo, so those can disagree with the result.
        return snType == SN_EMS_MODULE;
    }

    /**
     * 是否是 lora 电表
     */
    public boolean isLoraMeter() {
        // Reads only snType and does not consult ifLoraMeter or loraMeterInfo, so the result and
        // those fields can disagree.
        return snType == SN_LORA_METER;
    }

    /**
     * 是否是USNA
     */
    public boolean isUSNASn() {
        // Matches snType 4 only; ifUSNAModule is a separate int flag that this check ignores.
        return snType == SN_USNA_MODULE;
    }

    /**
     * Static nested, so it is created without an enclosing response instance. Links one LoraMeter
     * serial and its install flag to the devices bound to it, held as InverterInfoBean entries.
     */
    public static class LoraMeterInfoBean {
        private String loraMeterSn;
        private int isInstallLoraMeter;
        private List<InverterInfoBean> bindDeviceList;

        public String getLoraMeterSn() {
            return loraMeterSn;
        }

        public void setLoraMeterSn(String loraMeterSn) {
            this.loraMeterSn = loraMeterSn;
        }

        public int getIsInstallLoraMeter() {
            return isInstallLoraMeter;
        }

        public void setIsInstallLoraMeter(int isInstallLoraMeter) {
            this.isInstallLoraMeter = isInstallLoraMeter;
        }

        public List<InverterInfoBean> getBindDeviceList() {
            return bindDeviceList;
        }

        public void setBindDeviceList(List<InverterInfoBean> bindDeviceList) {
            this.bindDeviceList = bindDeviceList;
        }
    }

    /**
     * Describes a scanned EMS module: its serial, an install flag, two int switches from the EMS
     * read, the devices bound to it and whether a lora meter is included.
     */
    public static class EmsModuleInfoBean {
        private String emsModuleSn;
        private int isInstallEms;
        private int isEmsAddC6;//读取ems后返回数据，如值为1说明当前实要展示光功率计（c6设备）
        /**
         * isEmsAddC6 and isEManager are separate ints, and this class does not keep them mutually
         * exclusive, so both can be 1 at once.
         */
        private int isEManager;//读取ems后返回数据，如值为1说明当前是云能电能管家，不需要展示光功率计
        private List<InverterInfoBean> bindDeviceList;
        private int ifLoraMeter;//是否包含lora表

        public int getIfLoraMeter() {
            return ifLoraMeter;
        }

        public void setIfLoraMeter(int ifLoraMeter) {
            this.ifLoraMeter = ifLoraMeter;
        }

        public int getIsEmsAddC6() {
            return isEmsAddC6;
        }

        public void setIsEmsAddC6(int isEmsAddC6) {
            this.isEmsAddC6 = isEmsAddC6;
        }

        public int getIsInstallEms() {
            return isInstallEms;
        }

        public void setIsInstallEms(int isInstallEms) {
            this.isInstallEms = isInstallEms;
        }

        public int getIsEManager() {
            return isEManager;
        }

        public void setIsEManager(int isEManager) {
            this.isEManager = isEManager;
        }

        public String getEmsModuleSn() {
            return emsModuleSn;
        }

        public void setEmsModuleSn(String emsModuleSn) {
            this.emsModuleSn = emsModuleSn;
        }

        public List<InverterInfoBean> getBindDeviceList() {
            return bindDeviceList;
        }

        public void setBindDeviceList(List<InverterInfoBean> bindDeviceList) {
            this.bindDeviceList = bindDeviceList;
        }
    }

    /**
     * Has the same shape as the other module beans: an install flag, a serial and a list of bound
     * devices. The serial field NAmoduleSn starts with capitals, so its accessors are
     * getNAmoduleSn and setNAmoduleSn.
     */
    public static class USNAModuleInfoBean {
        private int isInstallUSNAModule;//当前是否安装有USNA模块
        private String NAmoduleSn;//USNA模块Sn
        private List<InverterInfoBean> bindDeviceList;//USNA模块连接的逆变器列表

        public int getIsInstallUSNAModule() {
            return isInstallUSNAModule;
        }

        public void setIsInstallUSNAModule(int isInstallUSNAModule) {
            this.isInstallUSNAModule = isInstallUSNAModule;
        }

        public String getNAmoduleSn() {
            return NAmoduleSn;
        }

        public void setNAmoduleSn(String NAmoduleSn) {
            this.NAmoduleSn = NAmoduleSn;
        }

        public List<InverterInfoBean> getBindDeviceList() {
            return bindDeviceList;
        }

        public void setBindDeviceList(List<InverterInfoBean> bindDeviceList) {
            this.bindDeviceList = bindDeviceList;
        }
    }

    /**
     * Shaped like EmsModuleInfoBean without its EMS-specific switches: an isInstallEms flag,
     * moduleSn and a bound device list.
     */
    public static class ModuleInfoBean {
        private int isInstallEms;
        private String moduleSn;
        private List<InverterInfoBean> bindDeviceList;

        public int getIsInstallEms() {
            return isInstallEms;
        }

        public void setIsInstallEms(int isInstallEms) {
            this.isInstallEms = isInstallEms;
        }

        public String getModuleSn() {
            return moduleSn;
        }

        public void setModuleSn(String moduleSn) {
            this.moduleSn = moduleSn;
        }

        public List<InverterInfoBean> getBindDeviceList() {
            return bindDeviceList;
        }

        public void setBindDeviceList(List<InverterInfoBean> bindDeviceList) {
            this.bindDeviceList = bindDeviceList;
        }
    }

    /**
     * Shared record for a single inverter or charger, used for inverterInfo, chargerInfo and every
     * bindDeviceList in the nested beans.
     */
    public static class InverterInfoBean {
        /**
         * deviceExist, slaveAddress and isBindPlant have no comments; as ints they read 0 when
         * unset.
         */
        private int deviceExist;
        private String deviceSn;
        private int deviceType; //0:逆变器 1:充电机
        /**
         * Rated power is kept as a String, so any numeric use needs parsing and a null check;
         * isShowRatedPower is a separate flag for whether it is displayed.
         */
        private String ratedPower;
        private int slaveAddress;
        private int isBindPlant;
        private int isShowRatedPower;//0:不显示额定功率 1:显示额定功率

        public int getDeviceExist() {
            return deviceExist;
        }

        public void setDeviceExist(int deviceExist) {
            this.deviceExist = deviceExist;
        }

        public int getIsShowRatedPower() {
            return isShowRatedPower;
        }

        public void setIsShowRatedPower(int isShowRatedPower) {
            this.isShowRatedPower = isShowRatedPower;
        }

        public int getIsBindPlant() {
            return isBindPlant;
        }

        public void setIsBindPlant(int isBindPlant) {
            this.isBindPlant = isBindPlant;
        }

        public int getSlaveAddress() {
            return slaveAddress;
        }

        public void setSlaveAddress(int slaveAddress) {
            this.slaveAddress = slaveAddress;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }
    }

}
