/*
 * Holds the charge pile list, one device list for each of the ports "485_1", "485_2" and "485_3",
 * and a flag per port that marks a device as already added there. The fragment reads canAddInRs1
 * to canAddInRs3 to enable ports in its dialog and isChangePileCountLimit to hide the add button.
 * reset empties every list and clears every flag.
 */
package com.norverio.connection.sep.charge_pile;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ChargePileDeviceListModel {

    /**
     * With a limit of 1, any list holding one or more piles counts as full.
     */
    public static final int CHARGE_PILE_COUNT = 1;

    public final List<EmsDeviceBean> chargePileList = new ArrayList<>();
    public final List<EmsDeviceBean> rs1List = new ArrayList<>();
    public final List<EmsDeviceBean> rs2List = new ArrayList<>();
    public final List<EmsDeviceBean> rs3List = new ArrayList<>();

    public boolean isAddDeviceInRs1;
    public boolean isAddDeviceInRs2;
    public boolean isAddDeviceInRs3;

    public boolean isChangePileCountLimit(){
        return chargePileList.size() >= CHARGE_PILE_COUNT;
    }

    public void reset(){
        chargePileList.clear();
        rs1List.clear();
        rs2List.clear();
        rs3List.clear();
        isAddDeviceInRs1 = false;
        isAddDeviceInRs2 = false;
        isAddDeviceInRs3 = false;
    }


    /**
     * Returns "1" whatever port is passed in.
     */
    public String getAddress(String port){
        int address = 1;

        return String.valueOf(address) ;
    }


    /**
     * Copies the matching port's list; any other port string gives an empty list and so false. A
     * match needs both an equal slave value and isAdd true, so a bean with slave "1" and isAdd
     * false does not count as a match for "1".
     */
    public boolean isAddressExist(String address,String port){
        List<EmsDeviceBean> list = new ArrayList<>();
        if ("485_1".equals(port)) {
            list.addAll(rs1List);
        } else if ("485_2".equals(port)) {
            list.addAll(rs2List);
        } else if ("485_3".equals(port)) {
            list.addAll(rs3List);
        }
        for (EmsDeviceBean deviceBean : list) {
            if (deviceBean.getSlave().equals(address) && deviceBean.isAdd()){
                return true;
            }
        }
        return false;
    }

    /**
     * A port can take a device only while its add flag is false.
     */
    public boolean canAddInRs1(){
        return !isAddDeviceInRs1;
    }

    public boolean canAddInRs2(){
        return !isAddDeviceInRs2;
    }

    public boolean canAddInRs3(){
        return !isAddDeviceInRs3;
    }





}
