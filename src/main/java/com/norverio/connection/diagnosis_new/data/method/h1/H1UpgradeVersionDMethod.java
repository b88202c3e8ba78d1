/*
 * Collects version information for an H1 device and its batteries. getReadCmdList starts with
 * basic info and battery protocol reads, plus module reads when the run is not an EMS diagnosis.
 * exReadCmdWhenReceive then chains battery reads based on the protocol reply. parseReceiveReadData
 * routes each reply by its fun key into the shared VersionCacheData. setResultData builds the
 * module entry, the device entry and the battery version list from that cache. The EMS diagnosis
 * flag controls both which module reads are sent and whether a module entry is reported.
 */
package com.norverio.connection.diagnosis_new.data.method.h1;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class H1UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public H1UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //获取基本数据
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        // The second info read and the AT module query run only outside an EMS diagnosis. This
        // matches the module entry that setResultData adds only in that case.
        if (!param.isEmsDiagnosis()) {
            list.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
            list.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        }
        //获取电池协议
        list.add(new SendDataBean("diagnosis_version_info_bat_protocol", "0103363B0001"));
        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        List<SendDataBean> list;
        //获取电池协议
        if ("diagnosis_version_info_bat_protocol".equals(bean.getFunKey())) {
            list = new ArrayList<>();
            // Protocol "13" with a display version at or above "3.017" reads the online battery
            // list. Every other case reads the two BMS info blocks. The version test is a plain
            // string comparison after removing "V", so "V3.020" passes and "V3.016" does not.
            if ("13".equals(data.batteryProtocol.getValue())
                    && !"N/A".equals(data.deviceInfoBean.getDV())
                    && data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("3.017") >= 0
            ) {
                list.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
            } else {
                list.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                list.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
            }
            return list;
        }
        //获取在线电池的详细信息
        else if ("STORE_GET_BAT_ONLINE_KEY".equals(bean.getFunKey())) {
            // When a battery is online, this adds the eight detail reads from the key and address
            // tables, 120 registers each, gated by the first online flag. Otherwise the base class
            // decides the follow-up reads.
            if (data.hasBmsOnline()) {
                list = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (data.batOnlineList.get(0)) {    //BmsBox在线
                        list.add(new SendDataBean(BleStoreDeviceInfoViewModel.b2detailKey[i],
                                ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2detailAddress[i], 120)));
                    }
                }
                return list;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData cacheData) {
        if ("diagnosis_version_info_3".equals(bean.getFunKey())) {
            // The "0JSON=" prefix is stripped and the rest is parsed into the module main info
            // used for the module serial, version and link state.
            String dataJson = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
            cacheData.mainInfo = new Gson().fromJson(dataJson, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else if ("diagnosis_version_info_1".equals(bean.getFunKey())) {
            cacheData.deviceInfoBean.setBasicInfo2(bean.getData(), false);
        } else if ("diagnosis_version_info_2".equals(bean.getFunKey())) {
            cacheData.deviceInfoBean.setBasicInfo3(bean.getData());
        } else if ("diagnosis_version_info_bat_protocol".equals(bean.getFunKey())) {
            // The first six hex characters of the reply are skipped before the protocol value is
            // parsed.
            parasStringData(bean.getData().substring(6), cacheData.batteryProtocol);
        }
        else if ("STORE_H2_BMS_INFO1".equals(bean.getFunKey())) {
            // The eight BMS box keys map in order to box indexes 0 to 7.
            cacheData.parseBmsBoxInfo(bean.getData(), 0);
        } else if ("STORE_H2_BMS_INFO2".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 1);
        } else if ("STORE_H2_BMS_INFO3".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 2);
        } else if ("STORE_H2_BMS_INFO4".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 3);
        } else if ("STORE_H2_BMS_INFO5".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 4);
        } else if ("STORE_H2_BMS_INFO6".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 5);
        } else if ("STORE_H2_BMS_INFO7".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 6);
        } else if ("STORE_H2_BMS_INFO8".equals(bean.getFunKey())) {
            cacheData.parseBmsBoxInfo(bean.getData(), 7);
        }
        else if ("STORE_GET_BAT_ONLINE_KEY".equals(bean.getFunKey())) {
            cacheData.parseBatOnline(bean.getData());
        } else if ("STORE_STORE_BMS_INFO1".equals(bean.getFunKey())) {
            cacheData.parseBmsInfo1(bean.getData());
        } else if ("STORE_STORE_BMS_INFO2".equals(bean.getFunKey())) {
            cacheData.parseBmsInfo2(bean.getData());
        }
        else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // Characters 6 to 10 are read as a hex word, so "0003" gives 3.
            cacheData.funFlag4 = Integer.parseInt(bean.getData().substring(6, 10), 16);
        } else if (bean.getFunKey().startsWith("AFCI_VERSION_")) {
            final String data = bean.getData();
            // The word "0000" or "FFFF" clears the AFCI version. Any other word is converted to
            // decimal, formatted by set3PointData and given a "v" prefix.
            if (!"0000".equalsIgnoreCase(data.substring(6, 10)) && !"FFFF".equalsIgnoreCase(data.substring(6, 10))) {
                cacheData.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
            } else {
                cacheData.afciVersion = "";
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean bean = new ResultBean();
        // The module entry is reported only outside an EMS diagnosis, because only then were its
        // reads sent.
        if (!param.isEmsDiagnosis()) {
            ResultBean.VersionBean moduleBean = new ResultBean.VersionBean();
            moduleBean.sn = data.getModuleSn();
            moduleBean.moduleFw = data.getModuleVersion().replace("V", "v");
            moduleBean.isModule = true;
            moduleBean.isLinkUp = data.isLinkUp();
            bean.versionBeanList.add(moduleBean);
        }
        ResultBean.VersionBean versionBean = new ResultBean.VersionBean();
        bean.versionBeanList.add(versionBean);
        versionBean.sn = param.deviceSn;
        versionBean.displayVersion = data.deviceInfoBean.getDV().replace("V", "v");
        versionBean.controlVersion = data.deviceInfoBean.getMCV().replace("V", "v");
        // An empty AFCI version leaves the field unset on the device entry.
        if (!TextUtils.isEmpty(data.afciVersion)) {
            versionBean.afciVersion = data.afciVersion;
        }

        List<ResultBean.BmsVersionItem> batteryVersionList = new ArrayList<>();
        // Each box adds its own entry when it has a software version. Each of its nested BMS items
        // is added even when that item's version is empty.
        for (BmsBoxInfoItem item : data.bmsBoxInfoItemList) {
            if (!TextUtils.isEmpty(item.softwareVer)) {
                ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                bmsVersionItem.batteryVersion = "v" + item.softwareVer;
                bmsVersionItem.batSn = item.sn1;
                batteryVersionList.add(bmsVersionItem);
            }
            if (item.bmsInfoItemList != null) {
                for (BmsInfoItem bmsInfoItem : item.bmsInfoItemList) {
                    ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                    bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                    bmsVersionItem.batteryVersion = "v" + bmsInfoItem.softwareVersion;
                    bmsVersionItem.batSn = bmsInfoItem.bmsSN;
                    batteryVersionList.add(bmsVersionItem);
                }
            }
        }
        // The flat BMS list is used only when no box produced an entry. In that case only items
        // with a software version are added.
        if (batteryVersionList.isEmpty()) {
            for (BmsInfoItem bmsInfoItem : data.bmsInfoItemList) {
                if (!TextUtils.isEmpty(bmsInfoItem.softwareVersion)) {
                    ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                    bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                    bmsVersionItem.batteryVersion = "v" + bmsInfoItem.softwareVersion;
                    bmsVersionItem.batSn = bmsInfoItem.bmsSN;
                    batteryVersionList.add(bmsVersionItem);
                }
            }
        }
        if (!batteryVersionList.isEmpty()) {
            versionBean.batteryVersionList.addAll(batteryVersionList);
        }
        return bean;
    }
}
