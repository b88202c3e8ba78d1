/*
 * Runs the EMS firmware version check. Device commands read the basic version block, the function
 * flag word and, for supporting device types, the battery group count, while httpRequest fetches
 * the latest module versions into data.versionList. exReadCmdWhenReceive chains follow-up reads
 * from each reply, walking the multi-group helper from group count to cluster and pack details and
 * adding an AFCI version read when the device has AFCI. parseReceiveReadData stores replies in the
 * shared VersionCacheData, and setResultData compares each stored version with the latest one to
 * build the results.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

import android.text.TextUtils;

import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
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

public class Ch2EmsVersionDMethod extends BaseDiagnosisMethod<VersionCacheData>{

    /**
     * Function keys label each command so its reply can be matched later; AFCI replies are matched
     * by the AFCI_VERSION_ prefix rather than by this exact key.
     */
    private static final String KEY_VERSION_INFO_1 = "diagnosis_version_info_1";
    private static final String KEY_FUN_FLAG_4 = "diagnosis_flag_4";
    private static final String KEY_AFCI_VERSION_1 = "AFCI_VERSION_1";

    public Ch2EmsVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();

        //ems基本信息2
        cmdList.add(new SendDataBean(KEY_VERSION_INFO_1, "01038F0D0010"));

        // Only device types that support multi-group battery commands get the group count read,
        // and its reply is what starts the group follow-up reads in exReadCmdWhenReceive.
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(param.deviceTypeCode)) {
            cmdList.addAll(data.getMultiGroupHelper().getGroupCountCmd());
        }

        cmdList.add(new SendDataBean(KEY_FUN_FLAG_4, BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return cmdList;
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable successTask, Runnable errorTask) {
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, param.getEmsModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    //设置固件最新版本
                    data.versionList.clear();
                    // Only error code "0" with a non-null data list counts as success; the list is
                    // cleared first, so any other reply runs errorTask with versionList empty,
                    // while a thrown error leaves the list untouched.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.versionList.addAll(response.getData());
                        successTask.run();
                    } else {
                        errorTask.run();
                    }
                }, throwable -> errorTask.run());
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        List<SendDataBean> resultList;

        // Multi-group replies are chained: the count reply yields per-group BMS reads; a cluster
        // reply yields more BMS reads or, when that list is null, the battery reads; a pack reply
        // yields more battery reads or falls through to the base class.
        if (data.getMultiGroupHelper().getGroupCountKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupCount(bean.getData());
            resultList = data.getMultiGroupHelper().getGroupBmsCmdList();
            return resultList;
        }

        if (data.getMultiGroupHelper().getGroupClusterKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupClusterInfo(bean.getData(), param.deviceTypeCode);
            resultList = data.getMultiGroupHelper().getGroupBmsCmdList();
            if (resultList != null) {
                return resultList;
            }
            return data.getMultiGroupHelper().getGroupBatteryCmdList();
        }

        if (data.getMultiGroupHelper().getGroupPackKey().equals(bean.getFunKey())) {
            data.getMultiGroupHelper().parseGroupPackInfo(bean.getData(), param.deviceTypeCode);
            resultList = data.getMultiGroupHelper().getGroupBatteryCmdList();
            if (resultList != null) {
                return resultList;
            }
        } else if (KEY_FUN_FLAG_4.equals(bean.getFunKey())) {
            // isDeviceWithAfci reads data.funFlag4, which parseReceiveReadData fills from this
            // same flag reply; without AFCI no extra read is added.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
                resultList = new ArrayList<>();
                SendDataBean item = new SendDataBean(KEY_AFCI_VERSION_1, BleStoreParam.STORE_US_GET_AFCI_INFO);
                // The optional AFCI read is marked to ignore errors and timeouts; if it yields
                // nothing, afciVersion is not set here and setResultData skips the AFCI entry
                // while it is empty.
                item.setIgnoreError(true);
                item.setIgnoreTimeOut(true);
                resultList.add(item);
                return resultList;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {
        if (KEY_VERSION_INFO_1.equals(bean.getFunKey())) {
            data.deviceInfoBean.setBasicInfo2(bean.getData(), false);
        } else if (KEY_FUN_FLAG_4.equals(bean.getFunKey())) {
            // Characters 6 to 10 are the four hex digits after the six-character reply header,
            // parsed as one 16-bit value; a slice of "001A" gives 26.
            data.funFlag4 = Integer.parseInt(bean.getData().substring(6, 10), 16);
        } else if (bean.getFunKey().startsWith("AFCI_VERSION_")) {
            // The values 0000 and FFFF, compared case-insensitively, clear afciVersion so no AFCI
            // result is produced.
            if ("0000".equalsIgnoreCase(bean.getData().substring(6, 10))
                    || "FFFF".equalsIgnoreCase(bean.getData().substring(6, 10))) {
                data.afciVersion = "";
            } else {
                //afci_ver不为0000或FFFF时,才算有afci
                data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean result = new ResultBean();
        //DSP版本对比固件最新版本
        ResultBean.ResultData dr1000 = new ResultBean.ResultData("1005");
        String ver1 = data.deviceInfoBean.getDV();
        String ver2 = data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY);
        // The DSP version is compared with getVersion(VERSION_DISPLAY), and the MCU and AFCI
        // versions below with VERSION_CONTROL and VERSION_AFCI.
        boolean status = VersionDMethod.isLatestVersion(ver1, ver2, false);
        // An outdated DSP version attaches solution 22 with the current and then the latest
        // version as parameters; replace turns every uppercase V into v, so V1.2 is shown as v1.2.
        if (!status) {
            dr1000.solutionId.add("22");
            dr1000.paramList.add(data.deviceInfoBean.getDV().replace("V", "v"));
            dr1000.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        }
        dr1000.addValue(data.deviceInfoBean.getDV().replace("V", "v"));
        dr1000.setStatus(status);

        //MCU版本对比固件最新版本
        ResultBean.ResultData dr1000M = new ResultBean.ResultData("1006");
        String ver3 = data.deviceInfoBean.getMCV();
        String ver4 = data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL);
        status = VersionDMethod.isLatestVersion(ver3, ver4, false);
        if (!status) {
            dr1000M.solutionId.add("23");
            dr1000M.paramList.add(data.deviceInfoBean.getMCV().replace("V", "v"));
            dr1000M.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        }
        dr1000M.addValue(data.deviceInfoBean.getMCV().replace("V", "v"));
        dr1000M.setStatus(status);

        //对比bms软件版本是否是最新
        status = true;
        // BMS status starts true and turns false at the first outdated box or module, so no
        // groups, or groups without boxes, report success; a box with a null module list is still
        // checked itself.
        ResultBean.ResultData dr1002 = new ResultBean.ResultData("1007");
        for (BmsGroupInfoItem groupInfoItem : data.getMultiGroupHelper().bmsGroupInfoItemList) {
            if (groupInfoItem.bmsBoxInfoItemList == null || groupInfoItem.bmsBoxInfoItemList.isEmpty()) {
                continue;
            }
            for (BmsBoxInfoItem boxInfoItem : groupInfoItem.bmsBoxInfoItemList) {
                // Each box and each module is compared with the latest BMS version looked up by
                // its own serial number.
                if (!VersionDMethod.isLatestVersion(boxInfoItem.softwareVer, data.getBmsVersion(boxInfoItem.sn1), false)) {
                    dr1002.addValueUnique("[" + boxInfoItem.sn1 + "]v" + boxInfoItem.softwareVer);
                    status = false;
                }
                if (boxInfoItem.bmsInfoItemList == null) {
                    continue;
                }
                for (BmsInfoItem bmsInfoItem : boxInfoItem.bmsInfoItemList) {
                    if (!VersionDMethod.isLatestVersion(bmsInfoItem.softwareVersion, data.getBmsVersion(bmsInfoItem.bmsSN), false)) {
                        dr1002.addValueUnique("[" + bmsInfoItem.bmsSN + "]v" + bmsInfoItem.softwareVersion);
                        status = false;
                    }
                }
            }
        }
        // Solution 24 is attached only when at least one outdated entry was added.
        if (!TextUtils.isEmpty(dr1002.getValueString())) {
            dr1002.solutionId.add("24");
        }
        dr1002.setStatus(status);

        //AFCI最新
        if (!TextUtils.isEmpty(data.afciVersion)) {
            // ver1, ver2 and status are reused here; an outdated AFCI version attaches solution 30
            // with the current and latest versions.
            ResultBean.ResultData dr1005 = new ResultBean.ResultData("1014");
            ver1 = data.afciVersion;
            ver2 = data.getVersion(DeviceModuleLastVersion.VERSION_AFCI);
            status = VersionDMethod.isLatestVersion(ver1, ver2, false);
            if (!status) {
                dr1005.solutionId.add("30");
                dr1005.paramList.add(data.afciVersion.replace("V", "v"));
                dr1005.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            }
            dr1005.addValue(data.afciVersion.replace("V", "v"));
            dr1005.setStatus(status);

            // Added before the DSP, MCU and BMS entries, so when present the AFCI entry comes
            // first in the results.
            result.results.add(dr1005);
        }
        result.results.add(dr1000);
        result.results.add(dr1000M);
        result.results.add(dr1002);
        result.setDiagnosisSn(param.deviceSn);
        return result;
    }
}
