/*
 * Collects firmware versions for a device and its attached parts (module, battery clusters, DCDC,
 * charge piles, AFCI) by sending read commands and assembling the replies into one version result.
 * getReadCmdList builds the first batch, choosing commands by EMS mode and device type.
 * exReadCmdWhenReceive inspects each reply and may chain follow-up reads: group count to cluster
 * to pack, DCDC count to BMS and device info, flag4 to AFCI, and pile enable to index to info.
 * parseReceiveReadData stores reply fields in the shared VersionCacheData held in data, and
 * setResultData reads that cache to build the ResultBean.
 */
package com.norverio.connection.diagnosis_new.data.method.hs3;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class Hs3UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public Hs3UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        // EMS diagnosis skips the second basic-info read and the AT query, so mainInfo and basic
        // info 3 stay unfilled; setResultData likewise builds no module entry in EMS mode.
        if (!param.isEmsDiagnosis()) {
            list.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
            list.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        }
        list.add(new SendDataBean("diagnosis_version_info_bat_protocol",
                "0103363B0001"));
        // The second battery protocol is read only when at least two batteries are determined, and
        // only the first command's funCode is used. Its key routes the reply into batteryProtocol2
        // rather than batteryProtocol.
        if (BatteryBrandHelper.getDeterminedBatteryNum(param.deviceTypeCode) >= 2) {
            list.add(new SendDataBean("diagnosis_version_info_bat_protocol2", BatteryBrandHelper.getReadBatteryBrandCmd(2, param.deviceTypeCode).get(0).funCode));
        }
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(param.deviceTypeCode)) {
            list.addAll(data.getMultiGroupHelper().getGroupCountCmd());
        }
        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            list.addAll(data.getDcdcInfoHelper().getGroupCountCmd());
        }
        if (DeviceTypeUtil.withPileSetting(param.deviceTypeCode)) {
            list.addAll(data.getChargePileHelper().getChargePileEnableCmd());
        }
        // The flag4 read is added last. Its reply is what decides, in exReadCmdWhenReceive,
        // whether an AFCI version read follows.
        list.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        // Each branch matches the reply key, parses it into the helper, and returns the next
        // commands to send. A reply that matches no branch, or that yields no follow-up, falls
        // through to super.
        if (data.getMultiGroupHelper().getGroupCountKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupCount(bean.getData());
            return data.getMultiGroupHelper().getGroupBmsCmdList();
        }
        // bms集群
        else if (data.getMultiGroupHelper().getGroupClusterKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupClusterInfo(bean.getData(), param.deviceTypeCode);
            List<SendDataBean> list = data.getMultiGroupHelper().getGroupBmsCmdList();
            if (list != null) {
                return list;
            }
            return data.getMultiGroupHelper().getGroupBatteryCmdList();
        }
        // 电池簇
        else if (data.getMultiGroupHelper().getGroupPackKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupPackInfo(bean.getData(), param.deviceTypeCode);
            List<SendDataBean> list = data.getMultiGroupHelper().getGroupBatteryCmdList();
            if (list != null) {
                return list;
            }
        }
        // dcdc group count
        else if (data.getDcdcInfoHelper().getGroupCountKey().equals(bean.getFunKey())) {
            data.getDcdcInfoHelper().parseGroupCount(bean.getData());
            // Follow-up reads happen only when at least one DCDC group was reported. The BMS list
            // and device list are cleared only when commands are actually returned, so this
            // round's replies replace entries from an earlier round instead of being appended to
            // them.
            if (data.getDcdcInfoHelper().dcdcCountModel.groupTotal > 0) {
                List<SendDataBean> list = new ArrayList<>();
                list.addAll(data.getDcdcInfoHelper().getGroupBmsInfoCmdList());
                list.addAll(data.getDcdcInfoHelper().getGroupDeviceInfoCmdList());
                if (!list.isEmpty()) {
                    data.getDcdcInfoHelper().clearBmsInfoList();
                    data.dcdcDeviceInfoList.clear();
                    return list;
                }
            }
        }
        // dcdc bms info
        else if (bean.getFunKey().contains(data.getDcdcInfoHelper().getGroupBmsInfoKey())) {
            String[] split = bean.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupBmsInfoKey(), "").split("_");
            if (split.length >= 2) {
                data.getDcdcInfoHelper().parseBmsInfo(split[0], split[1], bean.getData());
            }
        }
        // dcdc device info
        else if (bean.getFunKey().contains(data.getDcdcInfoHelper().getGroupDeviceInfoKey())) {
            String[] split = bean.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupDeviceInfoKey(), "").split("_");
            if (split.length >= 2) {
                // Device entries are appended to dcdcDeviceInfoList, which the count branch
                // cleared before these reads were issued.
                data.dcdcDeviceInfoList.add(data.getDcdcInfoHelper().parseDeviceInfo(split[0], split[1], bean.getData()));
            }
        }
        // flag4
        else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // This reads data.funFlag4, which parseReceiveReadData sets from this same
            // diagnosis_flag_4 reply. The outcome therefore depends on that parse having already
            // run for this reply.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
                List<SendDataBean> list = new ArrayList<>();
                // The key starts with "AFCI_VERSION_" so that parseReceiveReadData picks it up.
                // The command is flagged to ignore errors and timeouts.
                SendDataBean sendDataBean = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                sendDataBean.setIgnoreError(true);
                sendDataBean.setIgnoreTimeOut(true);
                list.add(sendDataBean);
                return list;
            }
        }
        // charge pile
        else if (data.getChargePileHelper().parseHex(bean.getFunKey(), bean.getData())) {
            if (data.getChargePileHelper().getChangePileEnableKey().equals(bean.getFunKey())) {
                List<SendDataBean> sendDataBeans = new ArrayList<>();
                sendDataBeans.addAll(data.getChargePileHelper().getChargeIndexCmd());
                return sendDataBeans;
            } else if (data.getChargePileHelper().getChargeIndexKey().equals(bean.getFunKey())) {
                List<SendDataBean> sendDataBeans = new ArrayList<>();
                sendDataBeans.addAll(data.getChargePileHelper().getChargePileInfoCmd());
                return sendDataBeans;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(bean.getFunKey())) {
            // The "0JSON=" prefix is stripped from the AT reply before the remaining JSON is
            // deserialized into BluFiMainInfo.
            String json = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
            data.mainInfo = new Gson().fromJson(json, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else if ("diagnosis_version_info_1".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo2(bean.getData(), false);
        } else if ("diagnosis_version_info_2".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo3(bean.getData());
        } else if ("diagnosis_version_info_bat_protocol".equals(bean.getFunKey())) {
            // The first six characters of the reply are skipped before the string data is parsed
            // into the protocol holder.
            parasStringData(bean.getData().substring(6), data.batteryProtocol);
        } else if ("diagnosis_version_info_bat_protocol2".equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), data.batteryProtocol2);
        } else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // The four hex characters after the six-character prefix form one 16-bit value; for
            // example, "0012" gives 18.
            data.funFlag4 = Integer.parseInt(bean.getData().substring(6, 10), 16);
        } else if (bean.getFunKey().startsWith("AFCI_VERSION_")) {
            // Both 0000 and FFFF mean no AFCI version. afciVersion is then left empty, so
            // setResultData does not set bean.afciVersion.
            if ("0000".equalsIgnoreCase(bean.getData().substring(6, 10)) || "FFFF".equalsIgnoreCase(bean.getData().substring(6, 10))) {
                data.afciVersion = "";
            } else {
                // The hex value is converted to an int, formatted by set3PointData, and prefixed
                // with "v".
                data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        // 逆变器有模块的话，组件固件版本
        if (!param.isEmsDiagnosis()){
            ResultBean.VersionBean moduleBean = new ResultBean.VersionBean();
            moduleBean.sn = data.getModuleSn();
            // replace changes every uppercase V in the string to lowercase, not just a leading
            // one.
            moduleBean.moduleFw = data.getModuleVersion().replace("V", "v");
            moduleBean.isModule = true;
            moduleBean.isLinkUp = data.isLinkUp();
            resultBean.versionBeanList.add(moduleBean);
        }

        // The device entry is added to the list before its fields are filled. Because the list
        // holds the same object, later assignments still appear in the result.
        ResultBean.VersionBean bean = new ResultBean.VersionBean();
        resultBean.versionBeanList.add(bean);
        bean.sn = param.deviceSn;
        bean.displayVersion = data.deviceInfoBean.getDV().replace("V", "v");
        bean.controlVersion = data.deviceInfoBean.getMCV().replace("V", "v");
        if (!TextUtils.isEmpty(data.afciVersion)) {
            bean.afciVersion = data.afciVersion;
        }
        // 电池簇
        List<ResultBean.BmsVersionItem> batVersionList = new ArrayList<>();
        // Groups with a null or empty box list are skipped. Each remaining box can yield one
        // box-level entry plus one entry per BMS item.
        List<BmsGroupInfoItem> bmsGroupInfoItemList = data.getMultiGroupHelper().bmsGroupInfoItemList;
        for (BmsGroupInfoItem bmsGroupInfoItem : bmsGroupInfoItemList) {
            List<BmsBoxInfoItem> bmsBoxInfoItemList = bmsGroupInfoItem.bmsBoxInfoItemList;
            if (bmsBoxInfoItemList == null || bmsBoxInfoItemList.isEmpty()) {
                continue;
            }
            for (BmsBoxInfoItem bmsBoxInfoItem : bmsBoxInfoItemList) {
                // 电池簇通信模块版本号
                if (!TextUtils.isEmpty(bmsBoxInfoItem.softwareVer)){
                    ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                    // Group number "2" takes the second battery protocol; every other group number
                    // uses the first.
                    if ("2".equals(bmsGroupInfoItem.num)) {
                        bmsVersionItem.batteryInvType = data.batteryProtocol2.getValue();
                    } else {
                        bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                    }
                    bmsVersionItem.batteryVersion = "v" + bmsBoxInfoItem.softwareVer;
                    bmsVersionItem.batSn = bmsBoxInfoItem.sn1;
                    batVersionList.add(bmsVersionItem);
                }

                if (bmsBoxInfoItem.bmsInfoItemList != null) {
                    // Per-BMS entries are added without an emptiness check on softwareVersion.
                    for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                        ResultBean.BmsVersionItem bmsVersionItem = new ResultBean.BmsVersionItem();
                        if ("2".equals(bmsGroupInfoItem.num)) {
                            bmsVersionItem.batteryInvType = data.batteryProtocol2.getValue();
                        } else {
                            bmsVersionItem.batteryInvType = data.batteryProtocol.getValue();
                        }
                        bmsVersionItem.batteryVersion = "v" + bmsInfoItem.softwareVersion;
                        bmsVersionItem.batSn = bmsInfoItem.bmsSN;
                        batVersionList.add(bmsVersionItem);
                    }
                }
            }
        }
        bean.batteryVersionList.addAll(batVersionList);
        // DCDC
        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            // Only the first DCDC device with a non-empty software version supplies dcdcVersion;
            // later devices are ignored.
            for (DcdcInfoHelper.DcdcDeviceInfo dcdcDeviceInfo : data.dcdcDeviceInfoList) {
                if (TextUtils.isEmpty(dcdcDeviceInfo.dcdcSoftwareVer)) {
                    continue;
                }
                bean.dcdcVersion = "v" + dcdcDeviceInfo.dcdcSoftwareVer;
                break;
            }
        }

        //充电桩
        if (DeviceTypeUtil.withPileSetting(param.deviceTypeCode) && data.chargePileHelper.enableChargePile) {
            List<ResultBean.ChargeVersionItem> chargeList = new ArrayList<>();
            for (ChargePileBasicInfo chargePile : data.chargePileHelper.basicInfoList) {
                // A pile is only listed when isLanKeChargePile holds and it has a software
                // version.
                if (chargePile.isLanKeChargePile() && !TextUtils.isEmpty(chargePile.softVer)) {
                    ResultBean.ChargeVersionItem item = new ResultBean.ChargeVersionItem();
                    item.chargerSn = chargePile.sn;
                    // The version is lowercased, every "v" is removed, and a single "v" is
                    // prefixed, so "V1.2" becomes "v1.2".
                    item.versionNo = "v" + chargePile.softVer.toLowerCase().replaceAll("v", "");
                    chargeList.add(item);
                }
            }
            bean.chargerVersionList.addAll(chargeList);
        }

        return resultBean;
    }
}
