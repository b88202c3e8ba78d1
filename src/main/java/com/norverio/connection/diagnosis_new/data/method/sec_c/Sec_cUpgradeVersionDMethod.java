/*
 * Reports the module's firmware version and link state, taken only from `param.bluFiMainInfo` when
 * the object is built. No AT command is sent and replies are ignored. setResultData wraps the
 * cached values in one VersionBean marked as a module.
 */
package com.norverio.connection.diagnosis_new.data.method.sec_c;

import android.text.TextUtils;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.Collections;
import java.util.List;

public class Sec_cUpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public Sec_cUpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
        //server
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getModuleinformation() != null) {

            //模组版本
            if (!TextUtils.isEmpty(param.bluFiMainInfo.getModuleinformation().getFirmwareversion())) {
                // A missing or empty firmware version is stored as "". If module information is
                // absent, both fields keep their defaults.
                data.emsFwVersion = param.bluFiMainInfo.getModuleinformation().getFirmwareversion();
            } else {
                data.emsFwVersion="";
            }
            if (1 == param.bluFiMainInfo.getModuleinformation().getLinkstatus()) {
                // A link status of 1 is stored as server = 100 and any other value as 0.
                data.server = 100;
            } else {
                data.server = 0;
            }
        }
    }


    @Override
    public List<SendDataBean> getReadCmdList() {
        return Collections.emptyList();
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData cacheData) {

    }


    //解析得到的数据，生成结论
    @Override
    protected ResultBean setResultData() {


            ResultBean resultBean = new ResultBean();
            ResultBean.VersionBean versionBean = new ResultBean.VersionBean();
            versionBean.sn = param.getEmsModuleSn();
            versionBean.moduleFw = data.emsFwVersion;
            versionBean.isModule = true;
            // The module counts as linked only when server is 100.
            versionBean.isLinkUp = data.server==100;
            resultBean.versionBeanList.add(versionBean);
            return resultBean;


    }

}
