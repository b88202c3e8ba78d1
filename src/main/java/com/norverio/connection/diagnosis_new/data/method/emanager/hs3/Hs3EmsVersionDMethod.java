/*
 * Runs a firmware version check for an energy management device. It fetches the latest published
 * module versions over HTTP, reads the versions the device reports over a command exchange, and
 * turns the comparison into result entries. httpRequest fills data.versionList. getReadCmdList
 * sends the first reads, and each reply goes both to parseReceiveReadData, which stores values in
 * the shared VersionCacheData, and to exReadCmdWhenReceive, which may chain further reads.
 * setResultData then compares everything gathered.
 */
package com.norverio.connection.diagnosis_new.data.method.emanager.hs3;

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

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Hs3EmsVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public Hs3EmsVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable onPreProcess, Runnable onErrorCall) {
        // The lookup is keyed by the device serial plus the EMS module serial. It runs on the io
        // scheduler, and both callbacks are delivered on the Android main thread.
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, param.getEmsModuleSn()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing before the success check means a failed call leaves an empty list,
                    // and a repeated call never appends duplicates.
                    data.versionList.clear();
                    // Success requires error code "0" and a non-null data list. onPreProcess runs
                    // only after the list is filled; every other outcome calls onErrorCall.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.versionList.addAll(response.getData());
                        onPreProcess.run();
                    } else {
                        onErrorCall.run();
                    }
                }, error -> {
                    // A transport failure takes the same error path as a non-zero error code.
                    onErrorCall.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // The version read goes first and the flag-4 read last. The flag-4 reply is what can
        // trigger the AFCI follow-up read in exReadCmdWhenReceive.
        List<SendDataBean> cmds = new ArrayList<>();
        //获取版本号
        cmds.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        //获取BMS数量
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(param.deviceTypeCode)) {
            // Only the group-count request is queued here; per-group BMS and pack reads are
            // chained as each reply arrives.
            cmds.addAll(data.getMultiGroupHelper().getGroupCountCmd());
        }
        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            cmds.addAll(data.getDcdcInfoHelper().getGroupCountCmd());
        }
        cmds.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return cmds;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(bean.getFunKey())) {
            // Parses the reply as JSON through the "0JSON=" prefix handling and maps it onto
            // BluFiMainInfo with Gson.
            String json = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
            data.mainInfo = new Gson().fromJson(json, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else if ("diagnosis_version_info_1".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo2(bean.getData(), false);
        } else if ("diagnosis_version_info_2".equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo3(bean.getData());
        } else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // Characters 6 to 10 of the hex reply hold the flag word, read as base 16; for example
            // "0010" gives 16.
            data.funFlag4 = Integer.parseInt(bean.getData().substring(6, 10), 16);
        } else if (bean.getFunKey().startsWith("AFCI_VERSION_")) {
            // A field of 0000 or FFFF means no AFCI version, so afciVersion becomes empty and
            // setResultData then adds no AFCI entry. Any other value is converted to decimal,
            // formatted by set3PointData and given a "v" prefix.
            if (!"0000".equalsIgnoreCase(bean.getData().substring(6, 10)) && !"FFFF".equalsIgnoreCase(bean.getData().substring(6, 10))) {
                data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
            } else {
                data.afciVersion = "";
            }
        }
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        // Branches are tested in order and only the first match runs. An unmatched reply, or a
        // branch that does not return, falls through to the base implementation.
        if (data.getMultiGroupHelper().getGroupCountKey().equals(bean.getFunKey())) {
            //获取组数
            data.getMultiGroupHelper().parseGroupCount(bean.getData());
            // Once the group count is known, BMS reads for the groups start.
            return data.getMultiGroupHelper().getGroupBmsCmdList();
        } else if (data.getMultiGroupHelper().getGroupClusterKey().equals(bean.getFunKey())) {
            //CLU_VERSION
            data.getMultiGroupHelper().parseGroupClusterInfo(bean.getData(), param.deviceTypeCode);
            // After each cluster reply, any remaining BMS commands are sent first. A null list
            // means none are left, and the chain moves on to battery pack reads.
            List<SendDataBean> sendDataBeanList = data.getMultiGroupHelper().getGroupBmsCmdList();
            if (sendDataBeanList != null) {
                return sendDataBeanList;
            }
            return data.getMultiGroupHelper().getGroupBatteryCmdList();
        } else if (data.getMultiGroupHelper().getGroupPackKey().equals(bean.getFunKey())) {
            //获取电池包版本
            data.getMultiGroupHelper().parseGroupPackInfo(bean.getData(), param.deviceTypeCode);
            // Pack reads continue until the helper returns null, which ends this chain.
            List<SendDataBean> sendDataBeanList = data.getMultiGroupHelper().getGroupBatteryCmdList();
            if (sendDataBeanList != null) {
                return sendDataBeanList;
            }
        } else if (data.getDcdcInfoHelper().getGroupCountKey().equals(bean.getFunKey())) {
            //获取dcdc管家组数
            data.getDcdcInfoHelper().parseGroupCount(bean.getData());
            // With zero groups nothing further is requested.
            if (data.getDcdcInfoHelper().dcdcCountModel.groupTotal > 0) {
                List<SendDataBean> sendDataBeanList = new ArrayList<>();
                sendDataBeanList.addAll(data.getDcdcInfoHelper().getGroupBmsInfoCmdList());
                sendDataBeanList.addAll(data.getDcdcInfoHelper().getGroupDeviceInfoCmdList());
                if (!sendDataBeanList.isEmpty()) {
                    // Old BMS and DCDC device entries are cleared only when new reads are about to
                    // go out, so fresh replies never mix with stale ones.
                    data.getDcdcInfoHelper().clearBmsInfoList();
                    data.dcdcDeviceInfoList.clear();
                    return sendDataBeanList;
                }
            }
        } else if (bean.getFunKey().contains(data.getDcdcInfoHelper().getGroupBmsInfoKey())) {
            //获取dcdc_bms信息
            String funKey = bean.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupBmsInfoKey(), "");
            String[] keyInfo = funKey.split("_");
            if (keyInfo.length >= 2) {
                data.getDcdcInfoHelper().parseBmsInfo(keyInfo[0], keyInfo[1], bean.getData());
            }
        } else if (bean.getFunKey().contains(data.getDcdcInfoHelper().getGroupDeviceInfoKey())) {
            //获取dcdc管家信息
            String funKey = bean.getFunKey().replaceAll(data.getDcdcInfoHelper().getGroupDeviceInfoKey(), "");
            String[] keyInfo = funKey.split("_");
            if (keyInfo.length >= 2) {
                data.dcdcDeviceInfoList.add(data.getDcdcInfoHelper().parseDeviceInfo(keyInfo[0], keyInfo[1], bean.getData()));
            }
        } else if ("diagnosis_flag_4".equals(bean.getFunKey())) {
            // The decision uses data.funFlag4, which parseReceiveReadData fills from the flag-4
            // reply.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
                List<SendDataBean> cmds = new ArrayList<>();
                SendDataBean afciSendData = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                // The AFCI read is flagged to ignore errors and timeouts. Without a parsed reply,
                // afciVersion is not set by it.
                afciSendData.setIgnoreError(true);
                afciSendData.setIgnoreTimeOut(true);
                cmds.add(afciSendData);
                return cmds;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        ResultBean.ResultData resultData1 = new ResultBean.ResultData("1005");
        // Compares the device's display version with the published VERSION_DISPLAY entry. When it
        // is outdated, solution 22 is attached with the current and expected versions as
        // parameters.
        boolean isStatus1 = VersionDMethod.isLatestVersion(data.deviceInfoBean.getDV(), data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY), false);
        if (!isStatus1) {
            resultData1.solutionId.add("22");
            // An uppercase "V" is lowercased so reported versions match the "v" prefix used
            // elsewhere.
            resultData1.paramList.add(data.deviceInfoBean.getDV().replace("V", "v"));
            resultData1.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        }
        resultData1.addValue(data.deviceInfoBean.getDV().replace("V", "v"));
        resultData1.setStatus(isStatus1);

        ResultBean.ResultData resultData2 = new ResultBean.ResultData("1006");
        // The same check for the control version against VERSION_CONTROL, with solution 23.
        boolean isStatus2 = VersionDMethod.isLatestVersion(data.deviceInfoBean.getMCV(), data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL), false);
        if (!isStatus2) {
            resultData2.solutionId.add("23");
            resultData2.paramList.add(data.deviceInfoBean.getMCV().replace("V", "v"));
            resultData2.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        }
        resultData2.addValue(data.deviceInfoBean.getMCV().replace("V", "v"));
        resultData2.setStatus(isStatus2);

        //BMS版本检测
        ResultBean.ResultData resultData3 = new ResultBean.ResultData("1007");
        boolean isStatusBMS = true;
        // Each pack (box) version is checked against the published version for its sn1, and each
        // BMS inside it against the one for its bmsSN. Each outdated unit adds one
        // "[sn]v<version>" value, with duplicates dropped. Groups without boxes are skipped, so
        // with no data the status stays true and no value is set.
        for (BmsGroupInfoItem bmsGroupInfoItem : data.getMultiGroupHelper().bmsGroupInfoItemList) {
            if (bmsGroupInfoItem.bmsBoxInfoItemList == null || bmsGroupInfoItem.bmsBoxInfoItemList.isEmpty()) {
                continue;
            }
            for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                if (!VersionDMethod.isLatestVersion(bmsBoxInfoItem.softwareVer, data.getBmsVersion(bmsBoxInfoItem.sn1), false)) {
                    resultData3.addValueUnique("[" + bmsBoxInfoItem.sn1 + "]" + "v" + bmsBoxInfoItem.softwareVer);
                    isStatusBMS = false;
                }
                if (bmsBoxInfoItem.bmsInfoItemList != null) {
                    for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                        if (!VersionDMethod.isLatestVersion(bmsInfoItem.softwareVersion, data.getBmsVersion(bmsInfoItem.bmsSN), false)) {
                            resultData3.addValueUnique("[" + bmsInfoItem.bmsSN + "]" + "v" + bmsInfoItem.softwareVersion);
                            isStatusBMS = false;
                        }
                    }
                }
            }
        }
        // Solution 24 is attached only when at least one outdated unit was listed.
        if (!TextUtils.isEmpty(resultData3.getValueString())) {
            resultData3.solutionId.add("24");
        }
        resultData3.setStatus(isStatusBMS);
        if (DeviceTypeUtil.withDCDC(param.deviceTypeCode)) {
            ResultBean.ResultData resultData4 = new ResultBean.ResultData("1013");
            boolean isStatusDcdc = true;
            // The displayed DCDC version is the first non-empty one found. The loop stops at the
            // first outdated device, so solution 25 and its two parameters are added at most once.
            // For example, if the devices report "1.0.0" and "0.9.0" and only the second is
            // outdated, the value is "v1.0.0" and the parameters are "v0.9.0" plus the expected
            // version.
            String expectVersion = data.getVersion(DeviceModuleLastVersion.VERSION_DCDC);
            String dcdcNowVersion = "";
            for (DcdcInfoHelper.DcdcDeviceInfo deviceInfo : data.dcdcDeviceInfoList) {
                if (TextUtils.isEmpty(dcdcNowVersion)) {
                    dcdcNowVersion = deviceInfo.dcdcSoftwareVer;
                }
                if (!VersionDMethod.isLatestVersion(deviceInfo.dcdcSoftwareVer, expectVersion, false)) {
                    resultData4.solutionId.add("25");
                    resultData4.paramList.add("v" + deviceInfo.dcdcSoftwareVer);
                    resultData4.paramList.add(expectVersion);
                    isStatusDcdc = false;
                    break;
                }
            }
            if (!TextUtils.isEmpty(dcdcNowVersion)) {
                resultData4.addValue("v" + dcdcNowVersion);
            }
            resultData4.setStatus(isStatusDcdc);

            resultBean.results.add(resultData4);
        }
        // An AFCI entry exists only when a real AFCI version was read, meaning the field was
        // neither 0000 nor FFFF.
        if (!TextUtils.isEmpty(data.afciVersion)) {
            //AFCI版本检测
            ResultBean.ResultData resultData = new ResultBean.ResultData("1014");
            boolean isStatus = VersionDMethod.isLatestVersion(data.afciVersion, data.getVersion(DeviceModuleLastVersion.VERSION_AFCI), false);
            if (!isStatus) {
                resultData.solutionId.add("30");
                resultData.paramList.add(data.afciVersion.replace("V", "v"));
                resultData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            }
            resultData.addValue(data.afciVersion.replace("V", "v"));
            resultData.setStatus(isStatus);

            resultBean.results.add(resultData);
        }

        // The DCDC and AFCI entries, when present, are added before the display, control and BMS
        // entries.
        resultBean.results.add(resultData1);
        resultBean.results.add(resultData2);
        resultBean.results.add(resultData3);//BMS

        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }
}
