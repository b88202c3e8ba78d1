/*
 * Collects firmware versions and serial numbers for a device, its communication module and up to
 * four battery packs, then turns the cached values into a version list. getReadCmdList issues the
 * base queries, and when the battery-count reply arrives, exReadCmdWhenReceive adds one BMS query
 * per reported battery. parseReceiveReadData routes each reply by its function key into the shared
 * VersionCacheData, mostly into its acDeviceInfoBean. setResultData reads that cache to build the
 * result. For EMS diagnosis the module queries and the module result entry are both left out.
 */
package com.norverio.connection.diagnosis_new.data.method.as1;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class As1UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {
    public As1UpgradeVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        // EMS diagnosis skips the second register block and the AT info query, so mainInfo and the
        // setACBasicInfo3 data stay unset; setResultData drops the module entry under the same
        // condition.
        if (!param.isEmsDiagnosis()) {
            sendDataBeanList.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
            sendDataBeanList.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        }
        sendDataBeanList.add(new SendDataBean("UDP_AC_BAT_NUM", "0103A0000001"));

        return sendDataBeanList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean rbd) {
        if ("UDP_AC_BAT_NUM".equals(rbd.getFunKey())) {
            List<SendDataBean> sendDataBeanList = new ArrayList<>();

            // The count comes from the cache bean, which the UDP_AC_BAT_NUM branch of
            // parseReceiveReadData fills through setBatNum. The checks are cumulative, so a count
            // of 2 queues AC_BMS_INFO1 and AC_BMS_INFO2, a count of 0 returns an empty list, and
            // any count above 4 still queues only four.
            int mBatNum = Integer.parseInt(data.acDeviceInfoBean.getBatNum());
            if (mBatNum >= 1) {
                sendDataBeanList.add(new SendDataBean("AC_BMS_INFO1", "01038E000014"));
            }
            if (mBatNum >= 2) {
                sendDataBeanList.add(new SendDataBean("AC_BMS_INFO2", "01038E140014"));
            }
            if (mBatNum >= 3) {
                sendDataBeanList.add(new SendDataBean("AC_BMS_INFO3", "01038E280014"));
            }
            if (mBatNum >= 4) {
                sendDataBeanList.add(new SendDataBean("AC_BMS_INFO4", "01038E3C0014"));
            }

            return sendDataBeanList;
        }
        return super.exReadCmdWhenReceive(rbd);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean rbd, VersionCacheData data) {
        if ("diagnosis_version_info_3".equals(rbd.getFunKey())) {
            // parseNormalJsonData strips the AT reply using the given prefix, and Gson
            // deserializes the remaining JSON into a BluFiMainInfo, replacing any earlier
            // mainInfo.
            String parseData = BluFiUtils.parseNormalJsonData("0JSON=", rbd.getData());
            data.mainInfo = new Gson().fromJson(parseData, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else {
            // Each other known key writes into acDeviceInfoBean, and keys not matched here are
            // ignored.
            if ("diagnosis_version_info_1".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setACBasicInfo(rbd.getData(), false);
            } else if ("diagnosis_version_info_2".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setACBasicInfo3(rbd.getData());
            } else if ("UDP_AC_BAT_NUM".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setBatNum(rbd.getData());
            } else if ("AC_BMS_INFO1".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setBMSInfo1(rbd.getData());
            } else if ("AC_BMS_INFO2".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setBMSInfo2(rbd.getData());
            } else if ("AC_BMS_INFO3".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setBMSInfo3(rbd.getData());
            } else if ("AC_BMS_INFO4".equals(rbd.getFunKey())) {
                data.acDeviceInfoBean.setBMSInfo4(rbd.getData());
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        // The module entry is added first so it comes before the device entry in versionBeanList.
        if (!param.isEmsDiagnosis()) {
            ResultBean.VersionBean slaveItem = new ResultBean.VersionBean();
            slaveItem.sn = data.getModuleSn();
            // replace changes every uppercase V, not only a leading one; for example, "V1.2"
            // becomes "v1.2".
            slaveItem.moduleFw = data.getModuleVersion().replace("V", "v");
            slaveItem.isModule = true;
            slaveItem.isLinkUp = data.isLinkUp();
            resultBean.versionBeanList.add(slaveItem);
        }

        ResultBean.VersionBean mItem = new ResultBean.VersionBean();
        resultBean.versionBeanList.add(mItem);
        mItem.sn = param.deviceSn;
        mItem.displayVersion = data.acDeviceInfoBean.getDV().replace("V", "v");
        mItem.controlVersion = data.acDeviceInfoBean.getMCV().replace("V", "v");

        List<ResultBean.BmsVersionItem> batItemList = new ArrayList<>();
        // A battery entry is built only when its serial number is non-empty, so empty slots are
        // skipped. If BMS1 and BMS3 are set and BMS2 is empty, the list holds two items in slot
        // order. The software version gets a "v" added in front rather than replaced.
        if (!TextUtils.isEmpty(data.acDeviceInfoBean.getBMS1_SN())) {
            ResultBean.BmsVersionItem bmsItem = new ResultBean.BmsVersionItem();
            bmsItem.batteryVersion = "v" + data.acDeviceInfoBean.getBMS1_software_Version();
            bmsItem.batSn = data.acDeviceInfoBean.getBMS1_SN();
            batItemList.add(bmsItem);
        }
        if (!TextUtils.isEmpty(data.acDeviceInfoBean.getBMS2_SN())) {
            ResultBean.BmsVersionItem bmsItem = new ResultBean.BmsVersionItem();
            bmsItem.batteryVersion = "v" + data.acDeviceInfoBean.getBMS2_software_Version();
            bmsItem.batSn = data.acDeviceInfoBean.getBMS2_SN();
            batItemList.add(bmsItem);
        }
        if (!TextUtils.isEmpty(data.acDeviceInfoBean.getBMS3_SN())) {
            ResultBean.BmsVersionItem bmsItem = new ResultBean.BmsVersionItem();
            bmsItem.batteryVersion = "v" + data.acDeviceInfoBean.getBMS3_software_Version();
            bmsItem.batSn = data.acDeviceInfoBean.getBMS3_SN();
            batItemList.add(bmsItem);
        }
        if (!TextUtils.isEmpty(data.acDeviceInfoBean.getBMS4_SN())) {
            ResultBean.BmsVersionItem bmsItem = new ResultBean.BmsVersionItem();
            bmsItem.batteryVersion = "v" + data.acDeviceInfoBean.getBMS4_software_Version();
            bmsItem.batSn = data.acDeviceInfoBean.getBMS4_SN();
            batItemList.add(bmsItem);
        }
        if (!batItemList.isEmpty()) {
            mItem.batteryVersionList.addAll(batItemList);
        }

        return resultBean;
    }

}
