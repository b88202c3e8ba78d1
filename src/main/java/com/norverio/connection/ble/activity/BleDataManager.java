/*
 * Process-wide holder for the current BLE connection: device info, the grid, AC and store device
 * beans, module and inverter serials, module model and module information. Screens reach it
 * through getInstance, for example to read the device type code that decides their menus. Goto
 * type and menu data are instead persisted with SPUtils and so outlive the process. logout drops
 * the in-memory state and resets the device control helper, while the persisted values stay.
 */
package com.norverio.connection.ble.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleDataManager {

    private BleGridDeviceInfoBean gridDeviceBean;
    private BleAcDeviceInfoBean acDeviceBean;
    private BleStoreDeviceInfoBean storeDeviceBean;
    private BleDeviceInfo bleDeviceInfo;
    /**
     * Lazily created single instance; only getInstance assigns it.
     */
    private static BleDataManager bleDataManager;

    /**
     * 蓝牙WiFi设备SN
     */
    private String moduleSn;
    /**
     * 蓝牙WiFi逆变器SN
     */
    private String inverterSn;
    /**
     * 蓝牙WiFi设备型号
     */
    private String moduleModel;
    /**
     * 是否支持扩展功能
     **/
    private boolean isSupportMultiSetting;
    /**
     * 蓝牙WiFi模块信息
     */
    private ModuleinformationBean moduleInformation;

    /**
     * 菜单列表数据
     */
    private MenuData menuData;

    /**
     * Synchronized so two threads calling it first cannot create two instances.
     */
    public static synchronized BleDataManager getInstance() {
        if (bleDataManager == null) {
            bleDataManager = new BleDataManager();
        }
        return bleDataManager;
    }

    /**
     * Never returns null: an empty BleDeviceInfo is created on demand, including after logout
     * cleared it, so callers can chain getDeviceTypeCode without a null check.
     */
    public BleDeviceInfo getBleDeviceInfo() {
        if (bleDeviceInfo == null) {
            bleDeviceInfo = new BleDeviceInfo();
        }
        return bleDeviceInfo;
    }

    public void setBleDeviceInfo(BleDeviceInfo bleDeviceInfo) {
        this.bleDeviceInfo = bleDeviceInfo;
    }

    public BleGridDeviceInfoBean getGridDeviceBean() {
        return gridDeviceBean;
    }

    /**
     * Sets the bean that getGridDeviceBean returns.
     */
    public void setR5DeviceBean(BleGridDeviceInfoBean gridDeviceBean) {
        this.gridDeviceBean = gridDeviceBean;
    }

    public BleAcDeviceInfoBean getAcDeviceBean() {
        return acDeviceBean;
    }

    public void setAcDeviceBean(BleAcDeviceInfoBean acDeviceBean) {
        this.acDeviceBean = acDeviceBean;
    }

    public BleStoreDeviceInfoBean getStoreDeviceBean() {
        return storeDeviceBean;
    }

    public void setStoreDeviceBean(BleStoreDeviceInfoBean storeDeviceBean) {
        this.storeDeviceBean = storeDeviceBean;
    }

    /**
     * Kept in the default SPUtils preferences, so it survives restarts and logout; 0 when never
     * set.
     */
    public int getGotoType() {
        return SPUtils.getInstance().getInt("GOTO_TYPE", 0);
    }

    public void setGotoType(int gotoType) {
        SPUtils.getInstance().put("GOTO_TYPE", gotoType);
    }

    /**
     * Re-reads and parses the stored JSON on every call and replaces the cached menuData; if
     * parsing yields null, an empty MenuData is used. The returned list is the cached one, so
     * edits to it are not saved until setMenuData.
     */
    public List<List<Integer>> getMenuData() {
        String json = SPUtils.getInstance().getString("MENU_DATA");
        MenuData menuData = GsonUtils.fromJson(json, MenuData.class);
        if (menuData != null) {
            this.menuData = menuData;
        } else {
            this.menuData = new MenuData();
        }
        return this.menuData.dataList;
    }

    public void setMenuData(List<List<Integer>> menuData) {
        // Covers a cache that getMenuData never loaded.
        if (this.menuData == null || this.menuData.dataList == null) {
            this.menuData = new MenuData();
        }
        this.menuData.dataList.clear();
        // Null or empty input leaves the list empty, and that empty list is saved, clearing the
        // stored menu.
        if (menuData != null && !menuData.isEmpty()) {
            this.menuData.dataList.addAll(menuData);
        }
        // The cache and the stored JSON are written together, so the next getMenuData reads back
        // the same lists.
        String json = GsonUtils.toJson(this.menuData);
        SPUtils.getInstance().put("MENU_DATA", json);
    }

    public String getModuleModel() {
        return moduleModel;
    }

    public void setModuleModel(String moduleModel) {
        this.moduleModel = moduleModel;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    /**
     * Both module checks depend only on moduleSn as last set.
     */
    public boolean isSecModule() {
        return DeviceTypeUtil.isSecModule(moduleSn);
    }

    public boolean isSec_CModule() {
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }

    public String getInverterSn() {
        return inverterSn;
    }

    public void setInverterSn(String inverterSn) {
        this.inverterSn = inverterSn;
    }

    public boolean isSupportMultiSetting() {
        return isSupportMultiSetting;
    }

    public void setSupportMultiSetting(boolean supportMultiSetting) {
        isSupportMultiSetting = supportMultiSetting;
    }

    public ModuleinformationBean getModuleInformation() {
        return moduleInformation;
    }

    public void setModuleInformation(ModuleinformationBean moduleInformation) {
        this.moduleInformation = moduleInformation;
    }

    /**
     * Drops the device beans and info so the next connection starts without them; serial and model
     * fields are set to empty strings, not null.
     */
    public void logout() {

        if (gridDeviceBean != null) {
            gridDeviceBean = null;
        }
        if (acDeviceBean != null) {
            acDeviceBean = null;
        }
        if (storeDeviceBean != null) {
            storeDeviceBean = null;
        }
        if (bleDeviceInfo != null) {
            bleDeviceInfo = null;
        }
        setModuleModel("");
        setModuleSn("");
        setInverterSn("");
        setSupportMultiSetting(false);
        setModuleInformation(null);
        // Also resets the device control helper held by BleFunManager.
        BleFunManager.getInstance().getDeviceControlHelper().reset();

    }

    /**
     * Gson wrapper for the persisted menu lists; dataList starts as an empty list.
     */
    public static final class MenuData {
        public List<List<Integer>> dataList = new ArrayList<>();
    }
}
