/*
 * Diagnoses firmware versions for one device family by comparing what the device reports against
 * the latest versions fetched from the server. httpRequest fills data.versionList with the latest
 * versions. getReadCmdList sends the first Bluetooth reads. exReadCmdWhenReceive looks at each
 * reply's key and chains follow-up reads for battery groups, DC-DC units and AFCI.
 * parseReceiveReadData stores decoded replies in the shared VersionCacheData. setResultData then
 * turns all of that into one result entry per component.
 */
package com.norverio.connection.diagnosis_new.data.method.hs3;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.diagnosis_new.data.method.VersionDMethod;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All decoded state lives in the inherited data object and all device identity in param, so every
 * step below reads from and writes to the same cache.
 */
public class Hs3VersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {
    public Hs3VersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable callSuccess, Runnable callFail) {
        // The query is keyed by the device serial plus the module serial held in data, and the
        // outcome is delivered on the Android main thread.
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, data.getModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubsResp -> {
                    // The list is cleared before the response is checked, so a failed query leaves
                    // an empty list rather than versions from an earlier run.
                    data.versionList.clear();
                    // Only error code "0" with non-null data counts as success; any other code, a
                    // null payload or a thrown error all call callFail.
                    if ("0".equals(baseSubsResp.getError_code()) && baseSubsResp.getData() != null) {
                        data.versionList.addAll(baseSubsResp.getData());
                        callSuccess.run();
                    } else {
                        callFail.run();
                    }
                }, throwable -> callFail.run());
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // Each key set here is matched again in parseReceiveReadData, so renaming a key means
        // changing it in both places.
        cmdList.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        cmdList.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
        // This reply is text carrying a JSON payload rather than register data, and
        // parseReceiveReadData decodes it with Gson.
        cmdList.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        // The group-count replies to these optional commands are what start the follow-up chains
        // in exReadCmdWhenReceive.
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(param.deviceTypeCode)) {
            cmdList.addAll(data.getMultiGroupHelper().getGroupCountCmd());
        }
        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            cmdList.addAll(data.getDcdcInfoHelper().getGroupCountCmd());
        }
        // The flag read comes last; its reply decides whether an extra AFCI read is queued.
        cmdList.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return cmdList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean info) {
        // Keys are tested in this order, and the first match decides the follow-ups; the
        // multi-group branches return straight away.
        if (data.getMultiGroupHelper().getGroupCountKey().equals(info.getFunKey())) {
            data.getMultiGroupHelper().parseGroupCount(info.getData());
            return data.getMultiGroupHelper().getGroupBmsCmdList();
        }
        // After cluster info, any remaining BMS commands come first; a null list moves the chain
        // on to the battery-pack commands.
        if (data.getMultiGroupHelper().getGroupClusterKey().equals(info.getFunKey())) {
            data.getMultiGroupHelper().parseGroupClusterInfo(info.getData(), param.deviceTypeCode);
            List<SendDataBean> groupBmsList = data.getMultiGroupHelper().getGroupBmsCmdList();
            if (groupBmsList != null) {
                return groupBmsList;
            }
            return data.getMultiGroupHelper().getGroupBatteryCmdList();
        }
        // When no battery commands are left, control falls through to the base class's follow-up
        // handling.
        if (data.getMultiGroupHelper().getGroupPackKey().equals(info.getFunKey())) {
            data.getMultiGroupHelper().parseGroupPackInfo(info.getData(), param.deviceTypeCode);
            List<SendDataBean> groupBatteryList = data.getMultiGroupHelper().getGroupBatteryCmdList();
            if (groupBatteryList != null) {
                return groupBatteryList;
            }
        } else if (data.getDcdcInfoHelper().getGroupCountKey().equals(info.getFunKey())) {
            data.getDcdcInfoHelper().parseGroupCount(info.getData());
            // With zero DC-DC groups no follow-up is queued, so DC-DC results come only from units
            // actually counted.
            if (data.getDcdcInfoHelper().dcdcCountModel.groupTotal > 0) {
                // 先查bms，再查设备信息
                List<SendDataBean> cmds = new ArrayList<>();
                cmds.addAll(data.getDcdcInfoHelper().getGroupBmsInfoCmdList());
                cmds.addAll(data.getDcdcInfoHelper().getGroupDeviceInfoCmdList());
                // Previous BMS and device-info results are cleared only when new reads are
                // actually queued, so a repeat count reply does not add duplicate entries.
                if (!cmds.isEmpty()) {
                    data.getDcdcInfoHelper().clearBmsInfoList();
                    data.dcdcDeviceInfoList.clear();
                    return cmds;
                }
            }
        } else if (info.getFunKey().contains(data.getDcdcInfoHelper().getGroupBmsInfoKey())) {
            // 读取BMS
            String bmsNoStr = info.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupBmsInfoKey(), "");
            // The key minus its prefix holds two numbers, for example a suffix "1_3" splits into
            // ["1","3"]; a suffix with fewer than two parts is ignored. replaceAll treats the
            // prefix as a regular expression.
            String[] bmsNoArray = bmsNoStr.split("_");
            if (bmsNoArray.length >= 2) {
                data.getDcdcInfoHelper().parseBmsInfo(bmsNoArray[0], bmsNoArray[1], info.getData());
            }
        } else if (info.getFunKey().contains(data.getDcdcInfoHelper().getGroupDeviceInfoKey())) {
            // 读取设备信息
            String deviceNoStr = info.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupDeviceInfoKey(), "");
            String[] deviceNoArray = deviceNoStr.split("_");
            if (deviceNoArray.length >= 2) {
                // Each parsed unit is appended in reply order, and setResultData later takes the
                // first entry as the displayed version.
                data.dcdcDeviceInfoList.add(data.getDcdcInfoHelper().parseDeviceInfo(deviceNoArray[0], deviceNoArray[1], info.getData()));
            }
        } else if ("diagnosis_flag_4".equals(info.getFunKey())) {
            // This reads data.funFlag4, which parseReceiveReadData sets from this same reply, so
            // it depends on that parse having run first.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
                List<SendDataBean> cmds = new ArrayList<>();
                SendDataBean bean = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                // The AFCI read is flagged to ignore errors and timeouts, so a device that does
                // not answer it adds no failure of its own.
                bean.setIgnoreError(true);
                bean.setIgnoreTimeOut(true);
                cmds.add(bean);
                return cmds;
            }
        }
        return super.exReadCmdWhenReceive(info);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean rsp, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(rsp.getFunKey())) {
            // The "0JSON=" prefix is stripped and the rest is deserialised into BluFiMainInfo.
            String json = BluFiUtils.parseNormalJsonData("0JSON=", rsp.getData());
            Gson gson = new Gson();
            Type type = new TypeToken<BluFiMainInfo>() {
            }.getType();
            data.mainInfo = gson.fromJson(json, type);
        } else if ("diagnosis_version_info_1".equals(rsp.getFunKey())) {
            data.deviceInfoBean.setBasicInfo2(rsp.getData(), false);
        } else if ("diagnosis_version_info_2".equals(rsp.getFunKey())) {
            data.deviceInfoBean.setBasicInfo3(rsp.getData());
        } else if ("diagnosis_flag_4".equals(rsp.getFunKey())) {
            // The four hex digits at index 6 to 9 are read as a 16-bit value, for example "0005"
            // gives 5.
            String funFlag4Str = rsp.getData().substring(6, 10);
            data.funFlag4 = Integer.parseInt(funFlag4Str, 16);
        } else if ((rsp.getFunKey().startsWith("AFCI_VERSION_"))) {
            // A value of 0000 or FFFF means no AFCI version; afciVersion stays empty, so
            // setResultData creates no AFCI entry.
            if ("0000".equalsIgnoreCase(rsp.getData().substring(6, 10))
                    || "FFFF".equalsIgnoreCase(rsp.getData().substring(6, 10))) {
                data.afciVersion = "";
            } else {
                // The same four hex digits are converted to decimal, formatted by set3PointData
                // and given a "v" prefix.
                data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(rsp.getData().substring(6, 10)));
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Entries are added in this order: module, AFCI, DC-DC, then display, control and BMS at
        // the end. The display and control entries are built early but added last.
        ResultBean resultBean = new ResultBean();

        ResultBean.ResultData wifiData = new ResultBean.ResultData("21");
        // Only the module comparison passes true as the third argument; every other comparison
        // passes false.
        boolean isWifiLast = VersionDMethod.isLatestVersion(
                data.getModuleVersion(), data.getVersion(DeviceModuleLastVersion.VERSION_MODULE), true);
        // An outdated component gets a solution ID plus two parameters: the installed version with
        // "V" turned into "v", then the latest version. A current component only records its
        // installed version as the value.
        if (!isWifiLast) {
            wifiData.solutionId.add("21");
            wifiData.paramList.add(data.getModuleVersion().replace("V", "v"));
            wifiData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_MODULE));
        } else {
            wifiData.addValue(data.getModuleVersion().replace("V", "v"));
        }
        wifiData.setStatus(isWifiLast);
        resultBean.results.add(wifiData);

        ResultBean.ResultData dvData = new ResultBean.ResultData("22");
        boolean isDvLast = VersionDMethod.isLatestVersion(
                data.deviceInfoBean.getDV(), data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY), false);
        if (!isDvLast) {
            dvData.solutionId.add("22");
            dvData.paramList.add(data.deviceInfoBean.getDV().replace("V", "v"));
            dvData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        } else {
            dvData.addValue(data.deviceInfoBean.getDV().replace("V", "v"));
        }
        dvData.setStatus(isDvLast);

        ResultBean.ResultData mcuData = new ResultBean.ResultData("23");
        boolean isMcuLast = VersionDMethod.isLatestVersion(
                data.deviceInfoBean.getMCV(), data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL), false);
        if (!isMcuLast) {
            mcuData.solutionId.add("23");
            mcuData.paramList.add(data.deviceInfoBean.getMCV().replace("V", "v"));
            mcuData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        } else {
            mcuData.addValue(data.deviceInfoBean.getMCV().replace("V", "v"));
        }
        mcuData.setStatus(isMcuLast);

        // The AFCI entry exists only when a usable version was read. Its result ID is "26", but
        // its solution ID is "30".
        if (!TextUtils.isEmpty(data.afciVersion)) {
            ResultBean.ResultData afciData = new ResultBean.ResultData("26");
            boolean isAfciLast = VersionDMethod.isLatestVersion(
                    data.afciVersion, data.getVersion(DeviceModuleLastVersion.VERSION_AFCI), false);
            if (!isAfciLast) {
                afciData.solutionId.add("30");
                afciData.paramList.add(data.afciVersion.replace("V", "v"));
                afciData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            } else {
                afciData.addValue(data.afciVersion.replace("V", "v"));
            }
            afciData.setStatus(isAfciLast);
            resultBean.results.add(afciData);
        }

        ResultBean.ResultData bmsData = new ResultBean.ResultData("24");
        // This starts true and is set false by any box or pack that is not on its own serial's
        // latest version.
        boolean isBmsLast = true;
        StringBuilder noBmsV = new StringBuilder();
        String firstBmsVersion = "";
        for (BmsGroupInfoItem groupItem : data.getMultiGroupHelper().bmsGroupInfoItemList) {
            if (groupItem.bmsBoxInfoItemList == null || groupItem.bmsBoxInfoItemList.isEmpty()) {
                continue;
            }
            for (BmsBoxInfoItem bmsBoxInfo : groupItem.bmsBoxInfoItemList) {
                // The first non-empty box version becomes the displayed value; an empty version is
                // replaced by the next box's version.
                if (TextUtils.isEmpty(firstBmsVersion)) {
                    firstBmsVersion = bmsBoxInfo.softwareVer;
                }
                // Each box is checked against the latest version looked up for its own sn1 serial,
                // not against one shared version.
                if (!VersionDMethod.isLatestVersion(bmsBoxInfo.softwareVer,
                        data.getBmsVersion(bmsBoxInfo.sn1), false)) {
                    isBmsLast = false;
                    String sv = "[" + bmsBoxInfo.sn1 + "]v" + bmsBoxInfo.softwareVer;
                    // Duplicates are skipped by a substring check on the text built so far, for
                    // example "[A1]v1.2,[B7]v1.0" stays the same if A1 appears again.
                    if (!noBmsV.toString().contains(sv)) {
                        if (noBmsV.length() > 0) {
                            noBmsV.append(",");
                        }
                        noBmsV.append(sv);
                    }
                }
                if (bmsBoxInfo.bmsInfoItemList == null) {
                    continue;
                }
                // Packs inside each box are checked the same way, keyed by bmsSN, and added to the
                // same comma-separated list.
                for (BmsInfoItem bmsInfo : bmsBoxInfo.bmsInfoItemList) {
                    if (!VersionDMethod.isLatestVersion(
                            bmsInfo.softwareVersion, data.getBmsVersion(bmsInfo.bmsSN), false)) {
                        isBmsLast = false;
                        String sv = "[" + bmsInfo.bmsSN + "]v" + bmsInfo.softwareVersion;
                        if (!noBmsV.toString().contains(sv)) {
                            if (noBmsV.length() > 0) {
                                noBmsV.append(",");
                            }
                            noBmsV.append(sv);
                        }
                    }
                }
            }
        }

        // The second BMS parameter is blank rather than one latest version. When everything is
        // current but no version was read, the status is true and no value is added.
        if (!isBmsLast) {
            bmsData.solutionId.add("24");
            bmsData.paramList.add(noBmsV.toString());
            bmsData.paramList.add("");
        } else if (!TextUtils.isEmpty(firstBmsVersion)) {
            bmsData.addValue("v" + firstBmsVersion);
        }
        bmsData.setStatus(isBmsLast);

        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            ResultBean.ResultData dcdcData = new ResultBean.ResultData("25");
            String dcdcVersion = data.getVersion(DeviceModuleLastVersion.VERSION_DCDC);
            boolean isDcdcLast = true;
            String firstDcdcVersion = "";
            // The loop stops at the first outdated unit, so only that unit's version goes into the
            // parameters.
            for (DcdcInfoHelper.DcdcDeviceInfo info : data.dcdcDeviceInfoList) {
                if (TextUtils.isEmpty(firstDcdcVersion)) {
                    firstDcdcVersion = info.dcdcSoftwareVer;
                }
                if (!VersionDMethod.isLatestVersion(info.dcdcSoftwareVer, dcdcVersion, false)) {
                    isDcdcLast = false;
                    dcdcData.solutionId.add("25");
                    dcdcData.paramList.add("v" + info.dcdcSoftwareVer);
                    dcdcData.paramList.add(dcdcVersion);
                    break;
                }
            }
            if (isDcdcLast) {
                dcdcData.addValue("v" + firstDcdcVersion);
            }
            dcdcData.setStatus(isDcdcLast);
            resultBean.results.add(dcdcData);
        }

        // These three are added last, which places them after the optional AFCI and DC-DC entries
        // in the results list.
        resultBean.results.add(dvData);
        resultBean.results.add(mcuData);
        resultBean.results.add(bmsData);

        return resultBean;
    }
}
