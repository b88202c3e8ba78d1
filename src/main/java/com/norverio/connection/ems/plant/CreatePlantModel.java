/*
 * Holds what CreatePlantFragment renders: the existing plants, the devices not in any plant, the
 * module SN and whether that module is already bound to a plant. PlantInfoBean carries the CM flag
 * and permission that decide which plants can receive devices.
 */
package com.norverio.connection.ems.plant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreatePlantModel {

    public boolean moduleHadBindPlantFlag;
    public List<PlantInfoBean> plantInfoBeanList = new ArrayList<>();
    public List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    public String moduleSn;

    public static final class PlantInfoBean {
        public String plantName;
        public String plantUid;
        public boolean ifCmDevice;
        public boolean withPermission;

    }

    /**
     * Serialised to JSON for AddInverterToPlantFragment, whose initView reads deviceSn and
     * ratePower.
     */
    public static final class DeviceInfoBean implements Serializable {
        public String deviceSn;
        public String model;
        public String ratePower;
    }

    /**
     * Returns a new list of the plants with withPermission set, in their original order; it is
     * empty when none qualify.
     */
    public List<PlantInfoBean> getPermissionPlantList() {
        List<PlantInfoBean> list = new ArrayList<>();
        for (PlantInfoBean bean : plantInfoBeanList) {
            if (bean.withPermission) {
                list.add(bean);
            }
        }
        return list;
    }
}
