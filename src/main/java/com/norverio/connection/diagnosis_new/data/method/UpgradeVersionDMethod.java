/*
 * Gathers the firmware versions of the module, the device, AFCI and the batteries. getReadCmdList
 * issues the first reads. exReadCmdWhenReceive chains more reads based on what earlier replies put
 * into the cache: the battery protocol and display version, function flag 4, and the battery
 * online list. parseReceiveReadData decodes each reply by its key into VersionCacheData.
 * setResultData turns the cache into one module entry (skipped for EMS diagnosis) and one device
 * entry that carries the battery versions.
 */
package com.norverio.connection.diagnosis_new.data.method;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.data.ConstantsData;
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
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测固件版本的类
 */
public class UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }


    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> beanList = new ArrayList<>();
        // modbus数据
        beanList.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        // EMS diagnosis skips the second register block and the AT module query; setResultData
        // skips the module entry to match.
        if (!param.isEmsDiagnosis()) {
            beanList.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
            // Unlike the other reads, this is an AT command; its reply is parsed as JSON in
            // parseReceiveReadData.
            beanList.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        }
        //get battery protocol
        beanList.add(new SendDataBean("diagnosis_version_info_bat_protocol", "0103363B0001"));
        //功能标志4
        beanList.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return beanList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean data) {
        // This relies on the cache already holding batteryProtocol from this reply and the display
        // version from diagnosis_version_info_1.
        if ("diagnosis_version_info_bat_protocol".equals(data.getFunKey())) {
            List<SendDataBean> dataBeans = new ArrayList<>();
            //显示版本 >= 1.035 时支持读取电池在线状态及第二组BMS信息
            if (ConstantsData.isHighVoltBattery(this.data.batteryProtocol.getValue(), param.deviceTypeCode)) {
                if (!"N/A".equals(this.data.deviceInfoBean.getDV())
                        && this.data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    dataBeans.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                } else {
                    dataBeans.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                }
            } else {
                dataBeans.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                if (!"N/A".equals(this.data.deviceInfoBean.getDV())
                        && this.data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    dataBeans.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                }
            }
            return dataBeans;
        } else if ("diagnosis_flag_4".equals(data.getFunKey())) {
            // funFlag4 was parsed from this same reply and decides whether the device has AFCI.
            // The AFCI read is flagged to ignore errors and timeouts.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, this.data.funFlag4)) {
                List<SendDataBean> list = new ArrayList<>();
                SendDataBean afci = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                afci.setIgnoreError(true);
                afci.setIgnoreTimeOut(true);
                list.add(afci);
                return list;
            }
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(data.getFunKey())) {
            if (this.data.hasBmsOnline()) {
                List<SendDataBean> dataBeans = new ArrayList<>();
                // At most eight batteries are covered. Slot i is read only if it lies inside
                // batOnlineList and is true, using the key and address at the same index and 120
                // registers. For example, [true, false, true] reads slots 0 and 2.
                for (int i = 0; i < 8; i++) {
                    if (i < this.data.batOnlineList.size() && this.data.batOnlineList.get(i)) {
                        dataBeans.add(new SendDataBean(BleStoreDeviceInfoViewModel.b2detailKey[i], ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2detailAddress[i], 120)));
                    }
                }
                return dataBeans;
            }
        }
        // Other replies fall through to the base class, as do flag 4 without AFCI and battery
        // online with none online.
        return super.exReadCmdWhenReceive(data);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(bean.getFunKey())) {
            //解析JSON字符串
            String strData = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());

            // The "0JSON=" prefix is stripped by BluFiUtils before Gson builds the module info.
            data.mainInfo = new Gson().fromJson(strData, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else if ("diagnosis_version_info_1".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo2(bean.getData(), false);
        } else if ("diagnosis_version_info_2".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo3(bean.getData());
        } else if ("diagnosis_version_info_bat_protocol".equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), data.batteryProtocol);
        } else if ("STORE_H2_BMS_INFO1".equals(bean.getFunKey())) {
            // Keys numbered 1 to 8 fill box indexes 0 to 7 in bmsBoxInfoItemList.
            data.parseBmsBoxInfo(bean.getData(), 0);
        } else if ("STORE_H2_BMS_INFO2".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 1);
        } else if ("STORE_H2_BMS_INFO3".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 2);
        } else if ("STORE_H2_BMS_INFO4".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 3);
        } else if ("STORE_H2_BMS_INFO5".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 4);
        } else if ("STORE_H2_BMS_INFO6".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 5);
        } else if ("STORE_H2_BMS_INFO7".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 6);
        } else if ("STORE_H2_BMS_INFO8".equals(bean.getFunKey())) {
            data.parseBmsBoxInfo(bean.getData(), 7);
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(bean.getFunKey())) {
            data.parseBatOnline(bean.getData());
        } else if ("STORE_STORE_BMS_INFO1".equals(bean.getFunKey())) {
            data.parseBmsInfo1(bean.getData());
        } else if ("STORE_STORE_BMS_INFO2".equals(bean.getFunKey())) {
            data.parseBmsInfo2(bean.getData());
        } else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // Four hex characters after the header form the flag word; for example "0010" gives
            // 16.
            data.funFlag4 = Integer.parseInt(bean.getData().substring(6, 10), 16);
        } else if (bean.getFunKey().startsWith("AFCI_VERSION_")) {
            String content = bean.getData().substring(6, 10);
            // "0000" and "FFFF" both mean no version, so the empty string leaves afciVersion unset
            // in the result.
            if ("0000".equalsIgnoreCase(content) || "FFFF".equalsIgnoreCase(content)) {
                data.afciVersion = "";
            } else {
                data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(content));
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        if (!param.isEmsDiagnosis()) {
            ResultBean.VersionBean module = new ResultBean.VersionBean();
            module.sn = data.getModuleSn();
            // Every uppercase V is swapped for a lowercase v, so "V1.2" shows as "v1.2".
            module.moduleFw = data.getModuleVersion().replace("V", "v");
            module.isModule = true;
            module.isLinkUp = data.isLinkUp();
            resultBean.versionBeanList.add(module);
        }

        //设备版本
        ResultBean.VersionBean versionBean = new ResultBean.VersionBean();
        resultBean.versionBeanList.add(versionBean);
        versionBean.sn = param.deviceSn;
        versionBean.displayVersion = this.data.deviceInfoBean.getDV().replace("V", "v");
        versionBean.controlVersion = this.data.deviceInfoBean.getMCV().replace("V", "v");
        if (!TextUtils.isEmpty(this.data.afciVersion)) {
            versionBean.afciVersion = this.data.afciVersion;
        }

        //电池版本
        List<ResultBean.BmsVersionItem> batList = new ArrayList<>();
        for (BmsBoxInfoItem bmsBoxInfoItem : this.data.bmsBoxInfoItemList) {
            // A box adds its own entry only when its softwareVer is non-empty, but each nested BMS
            // item is added even when its version is empty.
            if (!TextUtils.isEmpty(bmsBoxInfoItem.softwareVer)) {
                ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                bmsVersionItem.batteryVersion = "v" + bmsBoxInfoItem.softwareVer;
                bmsVersionItem.batSn = bmsBoxInfoItem.sn1;
                batList.add(bmsVersionItem);
            }

            if (bmsBoxInfoItem.bmsInfoItemList != null) {
                for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                    ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                    bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                    bmsVersionItem.batteryVersion = "v" + bmsInfoItem.softwareVersion;
                    bmsVersionItem.batSn = bmsInfoItem.bmsSN;
                    batList.add(bmsVersionItem);
                }
            }
        }

        // The flat bmsInfoItemList from the BMS info reads is used only when no box produced an
        // entry, and items with an empty version are skipped.
        if (batList.isEmpty()) {
            //get battery version
            for (BmsInfoItem item : this.data.bmsInfoItemList) {
                if (!TextUtils.isEmpty(item.softwareVersion)) {
                    ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                    bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                    bmsVersionItem.batteryVersion = "v" + item.softwareVersion;
                    bmsVersionItem.batSn = item.bmsSN;
                    batList.add(bmsVersionItem);
                }
            }
        }
        // The battery list is attached only to the device entry, never to the module entry.
        if (!batList.isEmpty()) {
            versionBean.batteryVersionList.addAll(batList);
        }


        return resultBean;
    }
}
