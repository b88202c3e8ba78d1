/*
 * Checks whether the EMS firmware is the newest release. No device commands are sent. The current
 * version comes from the EMS config in the constructor. The server's version list is fetched by
 * httpRequest for the device and EMS serials. setResultData compares the two and produces result
 * 1004.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.diagnosis_new.data.method.VersionDMethod;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public EmsVersionDMethod(DiagnosisParam param) {
        super(param);
        if (param.emsConfigBean.getParam() != null && param.emsConfigBean.getParam().getBase() != null) {
            data.emsFwVersion = param.emsConfigBean.getParam().getBase().getFwVersion();
        }
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // The empty list means this check makes no device reads, so parseReceiveReadData has
        // nothing to handle.
        return Collections.emptyList();
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData versionCacheData) {
    }

    @Override
    public void httpRequest(Runnable requestSuccessAction, Runnable requestFailedAction) {
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, param.getEmsModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The list is cleared before the check. A failed reply therefore leaves it
                    // empty rather than holding an earlier response.
                    data.versionList.clear();
                    // Success needs error code "0" and non-null data. Anything else, or an error,
                    // runs the failure action.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.versionList.addAll(response.getData());
                        requestSuccessAction.run();
                    } else {
                        requestFailedAction.run();
                    }
                }, throwable -> {
                    requestFailedAction.run();
                });
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        // 检查软件版本
        // 查看是否有版本更新
        ResultBean.ResultData verData = new ResultBean.ResultData("1004");

        // The latest version comes from getVersion(VERSION_MODULE) of the server list.
        boolean isLatest = VersionDMethod.isLatestVersion(data.emsFwVersion, data.getVersion(DeviceModuleLastVersion.VERSION_MODULE), true);
        // When the firmware is not the latest, solution 21 gets two parameters: the current
        // version with a "v" prefix and the server's latest module version.
        if (!isLatest) {
            verData.solutionId.add("21");
            verData.paramList.add("v" + data.emsFwVersion);
            verData.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_MODULE));
        }
        // The current version is reported as the value whether or not it is the latest.
        verData.addValue("v" + data.emsFwVersion);
        verData.setStatus(isLatest);

        resultBean.results.add(verData);

        return resultBean;
    }


}
