/*
 * Checks whether the EMS firmware version reported over BluFi is the latest module version that
 * the server returns, as one diagnosis item. The constructor seeds the current version into the
 * shared cache. httpRequest fills the cache's version list from the server, and setResultData then
 * compares the two and builds the result. No device read commands are issued, so the reply parser
 * is empty and the latest version comes only from the HTTP request.
 */
package com.norverio.connection.diagnosis_new.data.method.sec_c;

import android.text.TextUtils;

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

/**
 * @description: SEC_C ems和fw 版本检查
 */
public class Sec_cVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {


    /**
     * An empty firmware string is stored as "". If bluFiMainInfo or its module information is
     * null, emsFwVersion keeps whatever value the cache started with.
     */
    public Sec_cVersionDMethod(DiagnosisParam param) {
        super(param);
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getModuleinformation() != null) {
            if (!TextUtils.isEmpty(param.bluFiMainInfo.getModuleinformation().getFirmwareversion())) {
                this.data.emsFwVersion = param.bluFiMainInfo.getModuleinformation().getFirmwareversion();
            } else {
                this.data.emsFwVersion = "";
            }
        }
    }


    @Override
    public void httpRequest(Runnable successRunnable, Runnable errorRunnable) {
        // The list is cleared before the outcome is checked, so a reply with an error code other
        // than "0" or with null data leaves it empty and calls errorRunnable. A request that fails
        // outright skips the clear and leaves the list as it was. The request runs on the IO
        // scheduler, and both callbacks run on the Android main thread.
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, param.getEmsModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.data.versionList.clear();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        this.data.versionList.addAll(response.getData());
                        successRunnable.run();
                    } else {
                        errorRunnable.run();
                    }
                }, error -> errorRunnable.run());
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        return Collections.emptyList();
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {

    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        ResultBean.ResultData resultData = new ResultBean.ResultData("2004");
        // The current version is the first argument and the server's VERSION_MODULE entry is the
        // second. A false result marks this item as failed and attaches solution "21".
        boolean isCompare = VersionDMethod.isLatestVersion(this.data.emsFwVersion, this.data.getVersion(DeviceModuleLastVersion.VERSION_MODULE), true);
        if (!isCompare) {
            resultData.solutionId.add("21");
            // Every "V" becomes "v", e.g. "V1.02" → "v1.02". The parameters go in this order:
            // current version first, then getVersion(VERSION_MODULE).
            resultData.paramList.add(this.data.emsFwVersion.replace("V", "v"));
            String emsData = this.data.getVersion(DeviceModuleLastVersion.VERSION_MODULE);
            resultData.paramList.add(emsData);
        }
        // The current version is added as the displayed value whether or not the check passed, and
        // the status mirrors the comparison.
        resultData.addValue(this.data.emsFwVersion.replace("V", "v"));
        resultData.setStatus(isCompare);
        resultBean.results.add(resultData);
        return resultBean;
    }
}
