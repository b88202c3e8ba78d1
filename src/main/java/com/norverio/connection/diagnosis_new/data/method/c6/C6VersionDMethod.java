/*
 * Compares the device's firmware versions with the latest versions from the server and reports
 * which module is out of date. httpRequest loads the latest versions into the cache's versionList.
 * getReadCmdList and parseReceiveReadData read the current display, control and, where present,
 * AFCI versions the same way as C6UpgradeVersionDMethod. setResultData then checks each current
 * version against data.getVersion for its module and adds one pass or fail result per module.
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

import android.text.TextUtils;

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
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class C6VersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public C6VersionDMethod(DiagnosisParam param) {
        super(param);
    }

    /**
     * Queries the server with the main serial number and a module serial, which comes from param
     * for an EMS diagnosis and from the cached data otherwise. The request runs on an IO thread
     * and the callback runs on the Android main thread.
     */
    @Override
    public void httpRequest(Runnable success, Runnable fail) {
        String deviceSn = param.isEmsDiagnosis() ? param.getEmsModuleSn() : data.getModuleSn();
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn,deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            // The list is emptied before the outcome is checked, so a failed request leaves no
            // versions from an earlier one. Only error code "0" with non-null data counts as
            // success; any other code, null data or a stream error runs fail.
            data.versionList.clear();
            if ("0".equals(response.getError_code())) {
                if (response.getData() != null) {
                    data.versionList.addAll(response.getData());
                    success.run();
                    return;
                }
            }
            fail.run();
        }, e -> fail.run());
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F00001D"));

        // Same AFCI reads as in C6UpgradeVersionDMethod: one read for any AFCI device, and three
        // on the C6 machine type.
        if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn,param.deviceTypeCode,0)){
            List<SendDataBean> afciList = new ArrayList<>();
            afciList.add(new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO));

            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE){
                afciList.add(new SendDataBean("AFCI_VERSION_2", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_2));
                afciList.add(new SendDataBean("AFCI_VERSION_3", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_3));
            }

            // AFCI reads are optional, failures must not stop the diagnosis
            for (SendDataBean sendDataBean : afciList) {
                sendDataBean.setIgnoreError(true);
                sendDataBean.setIgnoreTimeOut(true);
            }

            list.addAll(afciList);
        }

        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData data) {
        if ("diagnosis_version_info_1".equals(receiveDataBean.getFunKey())) {
            data.gridDeviceInfoBean.setDeviceInfoBean(false, receiveDataBean.getData());
        } else if (receiveDataBean.getFunKey().startsWith("AFCI_VERSION_")) {
            // 0000 or FFFF clears the stored AFCI version; otherwise the string that compareTo
            // ranks lowest since the last clear is kept.
            if (!"0000".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))
                    && !"FFFF".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))) {
                String version = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10)));
                if (TextUtils.isEmpty(data.afciVersion)) {
                    data.afciVersion = version;
                    return;
                }
                // Keep the lowest of the reported AFCI versions
                if (data.afciVersion.compareTo(version) > 0) {
                    data.afciVersion = version;
                }
            } else {
                data.afciVersion = "";
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        // Result codes switch series on isSec_cModule: display 2005 or 1005, control 2006 or 1006,
        // and AFCI 2017 or 1014.
        ResultBean.ResultData display = new ResultBean.ResultData(param.isSec_cModule() ? "2005" : "1005");
        boolean displayStatus = VersionDMethod.isLatestVersion(data.gridDeviceInfoBean.getDV(),data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY),false);
        // When the device version is not the latest, solution 22 gets two parameters: the current
        // version with a lowercase v and the latest version from the server.
        if (!displayStatus) {
            display.solutionId.add("22");
            display.paramList.add(data.gridDeviceInfoBean.getDV().replace("V","v"));
            display.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        }
        // The current version is always the shown value, whether or not it is the latest.
        display.addValue(data.gridDeviceInfoBean.getDV().replace("V","v"));
        display.setStatus(displayStatus);

        ResultBean.ResultData control = new ResultBean.ResultData(param.isSec_cModule() ? "2006" : "1006");
        boolean controlStatus = VersionDMethod.isLatestVersion(data.gridDeviceInfoBean.getMCV(),data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL),false);
        if (!controlStatus) {
            control.solutionId.add("23");
            control.paramList.add(data.gridDeviceInfoBean.getMCV().replace("V","v"));
            control.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        }
        control.addValue(data.gridDeviceInfoBean.getMCV().replace("V","v"));
        control.setStatus(controlStatus);

        // The AFCI result exists only when a valid AFCI version was read. It is added first, so
        // the results are AFCI, display, control, or only display and control.
        if (!TextUtils.isEmpty(data.afciVersion)) {
            ResultBean.ResultData afci = new ResultBean.ResultData(param.isSec_cModule() ? "2017" : "1014");
            boolean afciStatus = VersionDMethod.isLatestVersion(data.afciVersion,data.getVersion(DeviceModuleLastVersion.VERSION_AFCI),false);
            if (!afciStatus) {
                afci.solutionId.add("30");
                afci.paramList.add(data.afciVersion.replace("V","v"));
                afci.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            }
            afci.addValue(data.afciVersion.replace("V","v"));
            afci.setStatus(afciStatus);
            resultBean.results.add(afci);
        }

        resultBean.results.add(display);
        resultBean.results.add(control);

        resultBean.setDiagnosisSn(param.deviceSn);

        return resultBean;
    }

    /**
     * Returns true on every call, marking this method as one that uses httpRequest.
     */
    @Override
    public boolean withHttpRequest() {
        return true;
    }
}
