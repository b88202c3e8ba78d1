/*
 * Holds one snapshot of real-time readings for diagnosis as public mutable fields, almost all
 * strings that start empty so anything reading them before data arrives gets "" instead of null.
 * Callers fill the fields directly, and the class computes nothing from them. Device-type checks
 * come in pairs: a static method that takes a type code and delegates to DeviceTypeUtil, and an
 * instance method that passes this bean's deviceTypeCode to it. The nested DeviceRealData repeats
 * those instance checks for each device in deviceRealDataList and turns its error and online flags
 * into a numeric status.
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;

import java.util.ArrayList;
import java.util.List;

//实时数据对象
public class RealDataBean {
    /**
     * Type code read by every instance device-type check below; it stays null until assigned, and
     * in that case null is what reaches DeviceTypeUtil.
     */
    public String deviceTypeCode;//设备类型
    public boolean isParallel;//是否并机
    /**
     * PV entries start as an empty list, so iterating needs no null check until the list is
     * replaced.
     */
    public List<PvModel> pvList = new ArrayList<>();
    /**
     * Fields ending in 2 form a second set of battery readings beside the first; no code in this
     * class derives isMultiBattery from them.
     */
    public String batSoc = "";
    public String batTemp = "";
    public String batVolt = "";
    public String batCurrent = "";
    public String batPower = "";
    public String batDirection = "";
    public String batSoc2 = "";
    public String batTemp2 = "";
    public String batVolt2 = "";
    public String batCurrent2 = "";
    public String batPower2 = "";
    public boolean isMultiBattery;//是否多电池
    public int moduleSignal;//模块信号值
    public String rGridVolt = "";
    public String rGridCurr = "";
    public String rGridPower = "";
    public String rGridFreq = "";
    public String sGridVolt = "";
    public String sGridCurr = "";
    public String sGridPower = "";
    public String sGridFreq = "";
    public String tGridVolt = "";
    public String tGridCurr = "";
    public String tGridPower = "";
    public String tGridFreq = "";

    public String rOutVolt = "";
    public String rOutCurr = "";
    public String rOutPower = "";
    public String rOutFreq = "";
    public String sOutVolt = "";
    public String sOutCurr = "";
    public String sOutPower = "";
    public String sOutFreq = "";
    public String tOutVolt = "";
    public String tOutCurr = "";
    public String tOutPower = "";
    public String tOutFreq = "";
    public String rOnGridOutVolt = "";
    public String rOnGridOutCurr = "";
    public String rOnGridOutPower = "";
    public String sOnGridOutVolt = "";
    public String sOnGridOutCurr = "";
    public String sOnGridOutPower = "";
    public String tOnGridOutVolt = "";
    public String tOnGridOutCurr = "";
    public String tOnGridOutPower = "";
    /**
     * showGridData and showPvData default to true, while showDiesel and the showDevice flags
     * default to false, so only these two start enabled.
     */
    public boolean showGridData = true;//是否显示电网数据
    /**
     * Instance form that checks this bean's own deviceTypeCode through the static isR6Storage
     * overload further down.
     */
    public boolean isR6Storage() {
        return isR6Storage(deviceTypeCode);
    }

    public boolean showDiesel;

    public String gridMeterVolt1 = "";
    public String gridMeterCurr1 = "";
    public String gridMeterPower1 = "";
    public String gridMeterFreq1 = "";
    public String gridMeterPowerFactor1 = "";
    public String gridMeterVolt2 = "";
    public String gridMeterCurr2 = "";
    public String gridMeterPower2 = "";
    public String gridMeterFreq2 = "";
    public String gridMeterPowerFactor2 = "";
    public String gridMeterVolt3 = "";
    public String gridMeterCurr3 = "";
    public String gridMeterPower3 = "";
    public String gridMeterFreq3 = "";
    public String gridMeterPowerFactor3 = "";
    public boolean showPvData = true;

    public String pvMeterVolt1 = "";
    public String pvMeterCurr1 = "";
    public String pvMeterPower1 = "";
    public String pvMeterFreq1 = "";
    public String pvMeterPowerFactor1 = "";

    public String pvMeterVolt2 = "";
    public String pvMeterCurr2 = "";
    public String pvMeterPower2 = "";
    public String pvMeterFreq2 = "";
    public String pvMeterPowerFactor2 = "";

    public String pvMeterVolt3 = "";
    public String pvMeterCurr3 = "";
    public String pvMeterPower3 = "";
    public String pvMeterFreq3 = "";
    public String pvMeterPowerFactor3 = "";

    public String genVolt1 = "";
    public String genCurr1 = "";
    public String genPower1 = "";
    public String genFreq1 = "";

    public String genVolt2 = "";
    public String genCurr2 = "";
    public String genPower2 = "";
    public String genFreq2 = "";

    public String genVolt3 = "";
    public String genCurr3 = "";
    public String genPower3 = "";
    public String genFreq3 = "";

    /**
     * Totals are kept as separate strings and are not summed here from the per-line fields above.
     */
    public String totalLoadPower = "";
    public String totalInverterPower = "";
    public String totalGridPower = "";
    public String totalPvPower = "";
    public String totalGenPower = "";
    public String totalBatPower = "";
    public String totalBatSoc = "";

    //-----------------设备实时数据字段定义-----------------------//
    public boolean showDevicePvInfo = false;
    public boolean showDeviceBatteryInfo = false;
    public boolean showDeviceGridInfo = false;
    public boolean showDeviceLoadInfo = false;
    /**
     * One entry per device, each with its own deviceTypeCode, so per-device type checks can answer
     * differently from this bean's checks.
     */
    public List<DeviceRealData> deviceRealDataList = new ArrayList<>();

    public static boolean isCh2(String deviceTypeCode) {
        return DeviceTypeUtil.isCh2Device(deviceTypeCode);
    }

    /**
     * Gives the same answer as the static isCh2 for this bean's code; the other paired instance
     * methods work the same way.
     */
    public boolean isCh2() {
        return RealDataBean.isCh2(this.deviceTypeCode);
    }

    /**
     * isC6, isR5 and isR6 map the code to a type with DeviceTypeUtil.getDeviceType and compare it
     * with a single LocalConstants value, whereas the other static checks call a dedicated
     * DeviceTypeUtil predicate.
     */
    public static boolean isC6(String deviceTypeCode) {
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_C6_MACHINE;
    }

    public boolean isC6() {
        return RealDataBean.isC6(this.deviceTypeCode);
    }

    public static boolean isR5(String deviceTypeCode) {
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_R5_MACHINE;
    }

    public boolean isR5() {
        return RealDataBean.isR5(this.deviceTypeCode);
    }

    public static boolean isR6(String deviceTypeCode) {
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_R6_MACHINE;
    }

    public static boolean isR6Storage(String deviceTypeCode) {
        return DeviceTypeUtil.isR6Storage(deviceTypeCode);
    }

    /**
     * True when either the single-phase or the three-phase predicate matches; isH2, isAs2 and
     * isHs3 follow the same two-predicate pattern.
     */
    public static boolean isHs2(String deviceTypeCode) {
        return DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode);
    }

    public boolean isHs2() {
        return RealDataBean.isHs2(this.deviceTypeCode);
    }

    public static boolean isH2(String deviceTypeCode) {
        return DeviceTypeUtil.isH2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH2ThreePhaseDevice(deviceTypeCode);
    }

    public boolean isH2() {
        return RealDataBean.isH2(this.deviceTypeCode);
    }

    public static boolean isAs2(String deviceTypeCode) {
        return DeviceTypeUtil.isAS2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS2ThreePhaseDevice(deviceTypeCode);
    }

    public boolean isAs2() {
        return RealDataBean.isAs2(this.deviceTypeCode);
    }

    public static boolean isH2_15_30kDevice(String deviceTypeCode) {
        return DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode);
    }

    public boolean isH2_15_30kDevice() {
        return isH2_15_30kDevice(this.deviceTypeCode);
    }

    public static boolean isHs3(String deviceTypeCode) {
        return DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode);
    }

    public boolean isHs3() {
        return RealDataBean.isHs3(this.deviceTypeCode);
    }

    /**
     * Per-device summary whose string totals start at "0" rather than "", while deviceSn and
     * deviceTypeCode start null.
     */
    public static final class DeviceRealData {
        public String deviceSn;
        public int batteryStatus;
        public boolean online;
        public boolean error;
        public String totalPvPower = "0";
        public String totalBatteryPower = "0";
        public String batterySoc = "0";
        public String deviceTypeCode;
        public boolean showBatInfo;

        /*设备状态：2 故障，1 在线，3 离线*/
        public int getDeviceStatus() {
            // Error is checked before online, so a device with both flags true reports 2, and one
            // with neither flag reports 3.
            if (error) {
                return 2;
            }

            if (online) {
                return 1;
            }

            return 3;
        }


        /**
         * Each check passes this device's own deviceTypeCode to the matching static method on the
         * outer class, not the outer bean's code.
         */
        public boolean isCh2() {
            return RealDataBean.isCh2(this.deviceTypeCode);
        }

        public boolean isC6() {
            return RealDataBean.isC6(this.deviceTypeCode);
        }

        public boolean isR5() {
            return RealDataBean.isR5(this.deviceTypeCode);
        }

        public boolean isR6Storage() {
            return RealDataBean.isR6Storage(this.deviceTypeCode);
        }

        public boolean isHs2() {
            return RealDataBean.isHs2(this.deviceTypeCode);
        }

        public boolean isH2() {
            return RealDataBean.isH2(this.deviceTypeCode);
        }

        public boolean isAs2() {
            return RealDataBean.isAs2(this.deviceTypeCode);
        }

        public boolean isH2_15_30kDevice() {
            return RealDataBean.isH2_15_30kDevice(this.deviceTypeCode);
        }

        public boolean isHs3() {
            return RealDataBean.isHs3(this.deviceTypeCode);
        }
    }


    /*-----------------    END 设备实时数据字段定义-----------------------*/

}
