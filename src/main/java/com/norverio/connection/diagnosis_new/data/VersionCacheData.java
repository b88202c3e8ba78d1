/*
 * Caches version and hardware info for the diagnosis screens: BMS, BMS box and battery online data
 * parsed from hex strings, the module info, server firmware version records, and helper objects.
 * The parsers need a set order. parseBatOnline must fill the online flags before parseBmsBoxInfo
 * reads them, and parseBmsInfo1 must run before parseBmsInfo2 to start a fresh BMS list. The
 * getters return "" instead of null when data is missing.
 */
package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VersionCacheData {

    /**
     * May be null until set, so every getter that reads it checks for null first and falls back.
     */
    public BluFiMainInfo mainInfo;
    public int server;
    public int funFlag4;

    public BleGridDeviceInfoBean gridDeviceInfoBean = new BleGridDeviceInfoBean();
    public BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();//固件基本信息
    public BleAcDeviceInfoBean acDeviceInfoBean = new BleAcDeviceInfoBean();

    public final List<BmsInfoItem> bmsInfoItemList = new ArrayList<>();
    public final List<Boolean> batOnlineList = new ArrayList<>();
    public final List<BmsBoxInfoItem> bmsBoxInfoItemList = new ArrayList<>();

    public StringValue batteryProtocol = StringValue.Builder.aStringValue().mp(0).build();
    public StringValue batteryProtocol2 = StringValue.Builder.aStringValue().mp(0).build();

    public final List<DeviceModuleLastVersion> versionList = new ArrayList<>();

    /**
     * Created once and owned by this cache, so getMultiGroupHelper, getDcdcInfoHelper and
     * getChargePileHelper always return the same instances.
     */
    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
    private final DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();
    public final List<DcdcInfoHelper.DcdcDeviceInfo> dcdcDeviceInfoList = new ArrayList<>();

    public String emsFwVersion = "";
    public String afciVersion = "";

    public final ChargePileHelper chargePileHelper = new ChargePileHelper();

    /**
     * Call with pos 0 first, because that clears the box list. batOnlineList.get(pos) throws if
     * parseBatOnline has not filled at least pos + 1 flags, which means pos must be 0–7. Offline
     * positions are skipped. Numbering counts only the boxes added, so boxes online at positions 0
     * and 2 are numbered 1 and 2.
     */
    public void parseBmsBoxInfo(String value, int pos) {
        if (pos == 0) {
            bmsBoxInfoItemList.clear();
        }
        if (!batOnlineList.get(pos)) {
            return;
        }
        BmsBoxInfoItem bmsBoxInfoItem = BleStoreDeviceInfoViewModel.parseBmsBoxInfoItem(value);
        bmsBoxInfoItem.num = String.valueOf(bmsBoxInfoItemList.size() + 1);
        bmsBoxInfoItemList.add(bmsBoxInfoItem);
    }

    public void parseBatOnline(String value) {
        // Parses characters 6–9 of value as hexadecimal. A shorter string or non-hex text throws
        // before the old flags are cleared, so the previous flags are kept.
        int binVal = Integer.parseInt(value.substring(6, 10), 16);
        batOnlineList.clear();
        // Always stores exactly eight flags, one for each of bit positions 0–7 of the parsed
        // value.
        for (int i = 0; i < 8; i++) {
            boolean isOnline = Utils.isBitOne(binVal, i);
            batOnlineList.add(isOnline);
        }
    }

    /**
     * Returns true when any flag is true, and false for an empty list.
     */
    public boolean hasBmsOnline() {
        boolean hasOnline = false;
        for (Boolean isOnline : batOnlineList) {
            if (hasOnline || isOnline) {
                hasOnline = true;
            }
        }
        return hasOnline;
    }

    /**
     * parseBmsInfo1 clears the list and parseBmsInfo2 appends to it, so calling 1 and then 2
     * builds one combined list.
     */
    public void parseBmsInfo1(String value) {
        bmsInfoItemList.clear();
        parseBmsInfo(value);
    }

    public void parseBmsInfo2(String value) {
        parseBmsInfo(value);
    }

    private void parseBmsInfo(String value) {
        bmsInfoItemList.addAll(BleStoreDeviceInfoViewModel.parseBmsInfoItem(value));
        // Renumbers the whole list after each append. If the first call adds 3 items and the
        // second adds 2, the items end up numbered 1 to 5.
        for (int i = 0; i < bmsInfoItemList.size(); i++) {
            BmsInfoItem infoItem = bmsInfoItemList.get(i);
            infoItem.num = String.valueOf(i + 1);
        }
    }

    public String getModuleSn() {
        if (mainInfo != null && mainInfo.getModuleinformation() != null) {
            if (!TextUtils.isEmpty(mainInfo.getModuleinformation().getSerialnumber())) {
                return mainInfo.getModuleinformation().getSerialnumber();
            }
        }
        return "";
    }

    public String getModuleVersion() {
        if (mainInfo != null && mainInfo.getModuleinformation() != null) {
            if (!TextUtils.isEmpty(mainInfo.getModuleinformation().getFirmwareversion())) {
                return mainInfo.getModuleinformation().getFirmwareversion();
            }
        }
        return "";
    }

    /**
     * Returns the version of the first record whose firmware type equals code, or "" when none
     * matches.
     */
    public String getVersion(int code) {
        for (DeviceModuleLastVersion version : versionList) {
            if (version.getFirmwareType() == code) {
                return version.getVersionNo();
            }
        }
        return "";
    }

    /**
     * Searches only BMS firmware records and returns the first one whose battery serial-number
     * list contains batSn. An empty or null batSn returns "" without searching.
     */
    public String getBmsVersion(String batSn) {
        if (TextUtils.isEmpty(batSn)) {
            return "";
        }
        for (DeviceModuleLastVersion version : versionList) {
            if (DeviceModuleLastVersion.VERSION_BMS == (version.getFirmwareType())) {
                if (version.getBatterySnList() != null && version.getBatterySnList().contains(batSn)) {
                    return version.getVersionNo();
                }
            }
        }
        return "";
    }

    public boolean isLinkUp() {
        // Counts as linked up only when the link status equals 1. Missing module info counts as
        // not linked.
        return mainInfo != null && mainInfo.getModuleinformation() != null && 1 == mainInfo.getModuleinformation().getLinkstatus();
    }

    public String getLoraVersion(String sn) {
        //默认版本
        String mfwVersion = "";
        if (mainInfo != null && mainInfo.getInverterlist() != null) {
            //有sn
            if (!TextUtils.isEmpty(sn)) {
                // There is no break, so when several inverters share the serial number, the last
                // one's mfw value wins.
                for (InverterlistBean inverterlistBean : mainInfo.getInverterlist()) {
                    if (inverterlistBean.getSn().equals(sn)) {
                        mfwVersion = inverterlistBean.getMfw();
                    }
                }
            } else {//无sn，默认取第一个逆变器
                if (!mainInfo.getInverterlist().isEmpty()) {
                    mfwVersion = mainInfo.getInverterlist().get(0).getMfw();
                }
            }
        }

        // TextUtils.isEmpty is also true for null, so a null mfw value becomes "".
        if (TextUtils.isEmpty(mfwVersion)){
            mfwVersion = "";
        }
        return mfwVersion;
    }

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    public DcdcInfoHelper getDcdcInfoHelper() {
        return dcdcInfoHelper;
    }

    public ChargePileHelper getChargePileHelper(){
        return chargePileHelper;
    }
}
