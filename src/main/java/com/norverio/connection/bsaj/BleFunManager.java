/*
 * Sends every IBleFun call to one of two singletons, chosen by the stored BLE type: the BSaj
 * manager when the type is IS_BSAJ_BLE, and the BluFi manager for any other value, IS_NORMAL_BLE
 * included. It also fronts one DeviceControlHelper that holds the master address and bus address
 * lists, and the address setters and getters pass straight through to it.
 */
package com.norverio.connection.bsaj;

import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.bsaj.fun.IBleFun;

import java.util.List;

public class BleFunManager implements IBleFun {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile BleFunManager instance;
    public static final int IS_NORMAL_BLE = 0;
    public static final int IS_BLUFI_BLE = 1;
    public static final int IS_BSAJ_BLE = 2;

    /**
     * Created once with the manager, so every caller shares the same addressing state.
     */
    private final DeviceControlHelper deviceControlHelper = new DeviceControlHelper();

    private int bleType = IS_NORMAL_BLE;

    public static BleFunManager getInstance() {
        if (instance == null) {
            synchronized (BleFunManager.class) {
                if (instance == null) {
                    instance = new BleFunManager();
                }
            }
        }
        return instance;
    }

    public void setDeviceAddress(String masterSn, int masterAddress) {
        getDeviceControlHelper().setDeviceAddress(masterSn,masterAddress);
    }

    public void setDeviceAddress(String masterSn, int masterAddress,List<DeviceControlHelper.BusAddressInfo> addressList) {
        getDeviceControlHelper().setDeviceAddress(masterSn,masterAddress,addressList);
    }

    public void setLoraDeviceAddressList(List<DeviceControlHelper.BusAddressInfo> addressList,boolean showErrorListDialog) {
        getDeviceControlHelper().setLoraDeviceAddressList(addressList,showErrorListDialog);
    }

    public void resetDeviceAddress() {
        getDeviceControlHelper().reset();
    }

    public int getCurControlAddress() {
        return getDeviceControlHelper().getMasterAddress();
    }

    public String getCurControlSn(){
        return getDeviceControlHelper().getMasterSn();
    }

    /**
     * Sets an empty serial and address 0; through setDeviceAddress this also clears the slave list
     * and turns multi-send off.
     */
    public void setDeviceAddress2Broadcast(){
        setDeviceAddress("",0);
    }

    @Override
    public void reConnect() {
        getBleFun().reConnect();
    }

    public DeviceControlHelper getDeviceControlHelper() {
        return deviceControlHelper;
    }

    @Override
    public boolean isConnected() {
        return getBleFun().isConnected();
    }

    @Override
    public void disconnectGatt(int code) {
        getBleFun().disconnectGatt(code);
    }

    /************************* 透传 *************************/

    @Override
    public boolean postCustomData(byte[] data) {
        return getBleFun().postCustomData(data);
    }

    @Override
    public boolean postUpgradeData(byte[] data) {
        return getBleFun().postUpgradeData(data);
    }

    @Override
    public void postModBusCustomData(String data) {
        getBleFun().postModBusCustomData(data);
    }

    @Override
    public void postModBusCustomData(String data, int timeOut) {
        getBleFun().postModBusCustomData(data,timeOut);
    }

    @Override
    public void postATData(String data, int timeOut) {
        getBleFun().postATData(data,timeOut);
    }

    @Override
    public void postATData(String data) {
        getBleFun().postATData(data);
    }

    /**
     * Decided again on every call, so changing bleType redirects the next call at once without
     * disconnecting the previous transport.
     */
    private IBleFun getBleFun() {
        return isBSajBle() ? BSajManager.getInstance() : BluFiManager.getInstance();
    }

    /**
     * Not validated; any value other than IS_BSAJ_BLE routes calls to the BluFi manager.
     */
    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    public int getBleType() {
        return bleType;
    }
    
    public boolean isNormalBle() {
        return bleType == IS_NORMAL_BLE;
    }

    public boolean isBluFiBle() {
        return IS_BLUFI_BLE == bleType;
    }

    public boolean isBSajBle() {
        return IS_BSAJ_BLE == bleType;
    }
}
