/*
 * Holds what is known about one BLE device: a GATT service and characteristic, identity fields
 * such as serial number and device type code, and an optional permission object that decides which
 * menu entries are shown. Callers fill it through setters. After that, isCommVerOver3000 reads the
 * type code and protocol version, and the three filter methods prune menu lists through the
 * permission object. With no permission set, every filter returns its input list unchanged.
 */
package com.norverio.connection.ble.data;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.m2.M2MenuActivity;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceInfo {

    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattService bluetoothGattService;
    private BleDevice bleDevice;
    private int charaProp;
    private String safeType;
    private boolean if4G;
    private String subType;
    private String deviceTypeCode;
    private String deviceModel;
    private int commProVersion;
    private String sn;
    private int deviceType;
    private String connectType;
    private String snList;
    private String loraDeviceVer;

    /**
     * When null, all three menu filters pass their lists through untouched; it is assigned only
     * through setM2Permission.
     */
    private EmsPermission m2Permission;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BluetoothGattService getBluetoothGattService() {
        return bluetoothGattService;
    }

    public void setBluetoothGattService(BluetoothGattService bluetoothGattService) {
        this.bluetoothGattService = bluetoothGattService;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public int getCharaProp() {
        return charaProp;
    }

    public void setCharaProp(int charaProp) {
        this.charaProp = charaProp;
    }

    public void setSafeType(String safeType) {
        this.safeType = safeType;
    }

    public String getSafeType() {
        return safeType;
    }

    public boolean isIf4G() {
        return if4G;
    }

    public void setIf4G(boolean if4G) {
        this.if4G = if4G;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getCommProVersion() {
        return commProVersion;
    }

    public void setCommProVersion(int commProVersion) {
        this.commProVersion = commProVersion;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Trims surrounding whitespace only when the value is non-empty, so null and "" are stored
     * exactly as given, while " A12 " is stored as "A12".
     */
    public void setSn(String sn) {
        if (!TextUtils.isEmpty(sn)){
            this.sn = sn.trim();
        }else {
            this.sn = sn;
        }
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getSnList() {
        return snList;
    }

    public void setSnList(String snList) {
        this.snList = snList;
    }

    /**
     * Returns true for any type code that DeviceTypeUtil.isCh2Device accepts, whatever
     * commProVersion holds. Otherwise it compares the version, so 3000 gives true and 2999 gives
     * false.
     */
    public boolean isCommVerOver3000(){
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)){
            return true;
        }
        return commProVersion >= 3000;
    }

    public String getLoraDeviceVer() {
        return loraDeviceVer;
    }

    public void setLoraDeviceVer(String loraDeviceVer) {
        this.loraDeviceVer = loraDeviceVer;
    }


    /**
     * Delegates filtering to the permission object when one is set; otherwise hands back the same
     * list instance it received.
     */
    public List<String> filterMenu(List<String> list){
        return m2Permission != null ? m2Permission.filterMenu(list) : list;
    }

    /**
     * Builds a new list of the items whose menuId the permission object allows, keeping their
     * order, so the caller's list is left as it was. Without a permission object it returns the
     * caller's own list.
     */
    public List<M2MenuActivity.ListItem> filterM2Menu(List<M2MenuActivity.ListItem> list){
        if(m2Permission != null){
            List<M2MenuActivity.ListItem> menu = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (m2Permission.isShow(list.get(i).menuId)){
                    menu.add(list.get(i));
                }
            }
            return menu;
        }else {
            return list;
        }
    }

    /**
     * Unlike filterM2Menu, this removes disallowed entries from the given list in place and
     * returns that same list, so the list must support removal.
     */
    public List<LocalListBean> filterPermissionMenu(List<LocalListBean> localListBeans){
        if (m2Permission != null){
            for (int i = 0; i < localListBeans.size(); i++) {
                if (!m2Permission.isShow(localListBeans.get(i).getId())){
                    localListBeans.remove(i);
                    // Steps the index back after a removal because later elements shift left one
                    // place. For example, removing index 2 moves the old index 3 to 2, which must
                    // be checked next instead of being skipped.
                    i--;
                }
            }
        }
        return localListBeans;
    }

    public void setM2Permission(EmsPermission m2Permission) {
        this.m2Permission = m2Permission;
    }
}
