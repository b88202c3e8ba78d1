/*
 * Collects firmware version strings for an upgrade view. It reads the display and control versions
 * from a fixed device-info read and, on AFCI-equipped devices, the AFCI version from up to three
 * extra reads. parseReceiveReadData stores these in the shared VersionCacheData, and setResultData
 * copies them into a single VersionBean without checking them against any newer version.
 */
package com.norverio.connection.diagnosis_new.data.method.c6;

import android.text.TextUtils;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class C6UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {


    public C6UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F00001D"));

        // Only AFCI devices get the extra reads, and the C6 machine type adds a second and a third
        // read after the first.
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
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData versionCacheData) {
        if ("diagnosis_version_info_1".equals(receiveDataBean.getFunKey())) {
            versionCacheData.gridDeviceInfoBean.setDeviceInfoBean(false, receiveDataBean.getData());
        } else if (receiveDataBean.getFunKey().startsWith("AFCI_VERSION_")) {
            // The four hex characters after the six-character header hold the version. 0000 and
            // FFFF mean no version and clear any value stored by an earlier AFCI read.
            if (!"0000".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))
                    && !"FFFF".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))) {
                String version = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10)));
                // The first valid reading is stored as it is. Because an invalid reading empties
                // the field, a later valid reading is again stored as it is: with reads 1 valid, 2
                // FFFF and 3 valid, the result is the version from read 3.
                if (TextUtils.isEmpty(versionCacheData.afciVersion)) {
                    versionCacheData.afciVersion = version;
                    return;
                }
                // Keep the lowest of the reported AFCI versions
                if (versionCacheData.afciVersion.compareTo(version) > 0) {
                    versionCacheData.afciVersion = version;
                }
            } else {
                versionCacheData.afciVersion = "";
            }
        }
    }

    @Override
    protected ResultBean setResultData(){
        ResultBean resultBean = new ResultBean();
        ResultBean.VersionBean bean = new ResultBean.VersionBean();
        resultBean.versionBeanList.add(bean);
        bean.sn = param.deviceSn;
        // Every uppercase V in the device versions becomes a lowercase v, so a version reported
        // with V is shown with v.
        bean.displayVersion = data.gridDeviceInfoBean.getDV().replace("V", "v");
        bean.controlVersion = data.gridDeviceInfoBean.getMCV().replace("V", "v");
        // The bean's afciVersion is set only when a valid AFCI reading remains in the cache;
        // otherwise it keeps its default.
        if (!TextUtils.isEmpty(data.afciVersion)) {
            bean.afciVersion = data.afciVersion;
        }
        return resultBean;
    }
}
