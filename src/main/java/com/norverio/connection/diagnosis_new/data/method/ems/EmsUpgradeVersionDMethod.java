/*
 * Checks whether the EMS module can reach the server. The constructor copies the firmware version
 * from the EMS config. One ping AT command is sent, and its reply is reduced to a percentage in
 * VersionCacheData.server. setResultData reports one module entry whose link state depends on that
 * percentage.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmsUpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public EmsUpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
        if (param.emsConfigBean.getParam() != null && param.emsConfigBean.getParam().getBase() != null) {
            data.emsFwVersion = param.emsConfigBean.getParam().getBase().getFwVersion();
        }
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // 获取mping 状态
        SendDataBean bean = SendDataBean.atCmdBean("diagnosis_module_ping", AtStringCmd.executeDefault(EmsParam.AT_EMS_MPING));
        // The ping gets a longer AT timeout of 30 than the default.
        bean.setAtTimeOut(30);
        list.add(bean);
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData versionCacheData) {
        if ("diagnosis_module_ping".equals(bean.getFunKey())) {
            // 取第二段 "=" 后的百分比数值
            String[] strings = bean.getData().split(",");
            try {
                String res = strings[1].split("=")[1].replace("%", "");
                versionCacheData.server = Integer.parseInt(res);
            } catch (Exception e) {
                versionCacheData.server = 0;
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean bean = new ResultBean();
        ResultBean.VersionBean versionBean = new ResultBean.VersionBean();
        versionBean.sn = param.getEmsModuleSn();
        versionBean.moduleFw = "v" + data.emsFwVersion;
        versionBean.isModule = true;
        // The link counts as up only at exactly 100, so 99 reports down.
        versionBean.isLinkUp = data.server == 100;
        bean.versionBeanList.add(versionBean);
        return bean;
    }
}
