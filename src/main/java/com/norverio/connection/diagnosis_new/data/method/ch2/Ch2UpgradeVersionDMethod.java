/*
 * Reads firmware versions for a diagnosis and turns them into a list of version entries.
 * getReadCmdList supplies the first reads. exReadCmdWhenReceive runs on each reply and can queue
 * more reads: the battery-group chain, or an AFCI query. parseReceiveReadData stores each reply in
 * the shared VersionCacheData `data`, and setResultData builds the ResultBean from it. The AFCI
 * decision reads data.funFlag4, which parseReceiveReadData fills from the same "diagnosis_flag_4"
 * reply.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新版本诊断
 */
public class Ch2UpgradeVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

  public Ch2UpgradeVersionDMethod(DiagnosisParam param) {
    super(param);
  }

  @Override
  public List<SendDataBean> getReadCmdList() {
    List<SendDataBean> dataList = new ArrayList<>();
    // Its reply becomes funFlag4, which decides whether the AFCI version query is queued later.
    dataList.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
    dataList.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));

    // The module info read is sent only outside EMS diagnosis, matching setResultData, which adds
    // a module entry only in that case.
    if (!param.isEmsDiagnosis()) {
      dataList.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
    }

    // The group-count reply starts the battery chain handled in exReadCmdWhenReceive, so without
    // this read no BMS versions are collected.
    if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(param.deviceTypeCode)) {
      dataList.addAll(data.getMultiGroupHelper().getGroupCountCmd());
    }

    return dataList;
  }


  @Override
  public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
    // The battery chain runs group count, then group BMS commands; a cluster reply queues BMS
    // commands or falls back to battery commands; a pack reply queues battery commands.
    if (data.getMultiGroupHelper().getGroupCountKey().equals(receiveDataBean.getFunKey())) {
      data.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
      return data.getMultiGroupHelper().getGroupBmsCmdList();
    } else if (data.getMultiGroupHelper().getGroupClusterKey().equals(receiveDataBean.getFunKey())) {
      data.getMultiGroupHelper().parseGroupClusterInfo(receiveDataBean.getData(), param.deviceTypeCode);
      List<SendDataBean> list = data.getMultiGroupHelper().getGroupBmsCmdList();
      return list != null ? list : data.getMultiGroupHelper().getGroupBatteryCmdList();
    } else if (data.getMultiGroupHelper().getGroupPackKey().equals(receiveDataBean.getFunKey())) {
      data.getMultiGroupHelper().parseGroupPackInfo(receiveDataBean.getData(), param.deviceTypeCode);
      List<SendDataBean> list = data.getMultiGroupHelper().getGroupBatteryCmdList();
      // A null battery list falls through to the base class default.
      if (list != null) {
        return list;
      }
    } else if ("diagnosis_flag_4".equals(receiveDataBean.getFunKey())) {
      if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
        List<SendDataBean> dataList = new ArrayList<>();
        // The AFCI read is marked to ignore errors and timeouts, so a device that does not answer
        // it is not treated as a failed read.
        SendDataBean bean = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
        bean.setIgnoreError(true);
        bean.setIgnoreTimeOut(true);
        dataList.add(bean);
        return dataList;
      }
    }
    return super.exReadCmdWhenReceive(receiveDataBean);
  }

  @Override
  protected void parseReceiveReadData(ReceiveDataBean info, VersionCacheData data) {
    if ("diagnosis_version_info_3".equals(info.getFunKey())) {
      // Takes the JSON after the "0JSON=" prefix and deserializes it into BluFiMainInfo.
      String mainJson = BluFiUtils.parseNormalJsonData("0JSON=", info.getData());
      data.mainInfo = new Gson().fromJson(mainJson, new TypeToken<BluFiMainInfo>() {
      }.getType());
    } else if ("diagnosis_version_info_1".equals(info.getFunKey())) {
      data.deviceInfoBean.setBasicInfo2(info.getData(), false);
    } else if ("diagnosis_flag_4".equals(info.getFunKey())) {
      // The reply must be at least 10 characters long; characters 6 to 9 hold one 16-bit hex word,
      // so "0012" parses to 18.
      String readFlag4 = info.getData().substring(6, 10);
      data.funFlag4 = Integer.parseInt(readFlag4, 16);
    } else if (info.getFunKey().startsWith("AFCI_VERSION_")) {
      // 0000 and FFFF mean no AFCI version; the empty string makes setResultData leave afciVersion
      // unset.
      if ("0000".equalsIgnoreCase(info.getData().substring(6, 10)) || "FFFF".equalsIgnoreCase(info.getData().substring(6, 10))) {
        data.afciVersion = "";
      } else {
        // Converts the same hex word to decimal, formats it with set3PointData and prefixes "v".
        data.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(info.getData().substring(6, 10)));
      }
    }
  }

  @Override
  protected ResultBean setResultData() {
    ResultBean resultBean = new ResultBean();
    if (!param.isEmsDiagnosis()) {
      ResultBean.VersionBean version = new ResultBean.VersionBean();
      version.sn = data.getModuleSn();
      // Uppercase "V" becomes "v" so that module, display and control versions read alike.
      version.moduleFw = data.getModuleVersion().replace("V", "v");
      version.isModule = true;
      version.isLinkUp = data.isLinkUp();
      resultBean.versionBeanList.add(version);
    }

    // The device entry is always added, after the module entry when one exists.
    ResultBean.VersionBean version = new ResultBean.VersionBean();
    resultBean.versionBeanList.add(version);
    version.sn = param.deviceSn;
    version.displayVersion = data.deviceInfoBean.getDV().replace("V", "v");
    version.controlVersion = data.deviceInfoBean.getMCV().replace("V", "v");

    if (!TextUtils.isEmpty(data.afciVersion)) {
      version.afciVersion = data.afciVersion;
    }

    List<ResultBean.BmsVersionItem> bmsVersionList = new ArrayList<>();
    // Walks groups, then boxes, then BMS items; a box with an empty softwareVer adds no entry of
    // its own, but its BMS items are still visited.
    for (BmsGroupInfoItem item : data.getMultiGroupHelper().bmsGroupInfoItemList) {
      if (item.bmsBoxInfoItemList == null || item.bmsBoxInfoItemList.isEmpty()) {
        continue;
      }
      for (BmsBoxInfoItem infoItem : item.bmsBoxInfoItemList) {
        if (!TextUtils.isEmpty(infoItem.softwareVer)) {
          ResultBean.BmsVersionItem enity = new ResultBean.BmsVersionItem();
          enity.batteryVersion = "v" + infoItem.softwareVer;
          enity.batSn = infoItem.sn1;
          bmsVersionList.add(enity);
        }

        if (infoItem.bmsInfoItemList == null) {
          continue;
        }
        for (BmsInfoItem bmsInfoItem : infoItem.bmsInfoItemList) {
          ResultBean.BmsVersionItem enity = new ResultBean.BmsVersionItem();
          enity.batteryVersion = "v"+bmsInfoItem.softwareVersion;
          enity.batSn = bmsInfoItem.bmsSN;
          bmsVersionList.add(enity);
        }
      }
    }
    // All battery versions are attached to the device entry, not to the module entry.
    version.batteryVersionList.addAll(bmsVersionList);
    return resultBean;
  }
}
