/*
 * Holds cached charge-pile state and answers questions from it. These are whether it is offline,
 * which controller type it is, and which fault entries its two error codes mark set.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.ems.ChargerInfoBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class EmanagerEcologicalEquipmentCacheData {

    public int offLineState; // 充电桩离线状态
    public int chargePileType; // 充电桩类型
    public int errCode1; // 充电桩最新错误码
    public int errCode2; // 充电桩历史错误码

    // 充电桩是否离线
    public boolean isChargePileOffline(){
        // Only a value of exactly 1 counts as offline.
        return offLineState==1;
    }

    // 是否是 ems 控制的充电桩
    public boolean isEmsCharger(){
        return ChargerInfoBean.isEmsCharger(chargePileType);
    }

    // 是否是 heshine 控制的充电桩
    public boolean isHs3Charger(){
        return ChargerInfoBean.isHs3Charger(chargePileType);
    }

    // 获取充电桩历史错误码 数据
    public List<String> getFaultList() {

        int shiftL = 16;
        // 两个错误码按 int 拼接后再转为 long
        long chargePileDeviceFaultData = (errCode2 << shiftL) + errCode1;

        List<String> faultList = new ArrayList<>();

        List<DataBean> chargePileEventDataList = LocalUtils.getChargePileEventDataList();
        // For each set bit i, entry i of the event list is added, in ascending bit order. For
        // example, errCode2 = 1 and errCode1 = 3 give 0x10003, which sets bits 0, 1 and 16, so
        // entries 0, 1 and 16 are added.
        for (int i = 0; i <= 0x3F; i++) {
            long value = (0x1L << i);
            if (value == (chargePileDeviceFaultData & value)) {
                faultList.add(chargePileEventDataList.get(i).getValue());
            }
        }
        return faultList;
    }

}
