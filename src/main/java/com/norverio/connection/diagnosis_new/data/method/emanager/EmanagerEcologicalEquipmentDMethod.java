/*
 * Diagnoses an outdoor charging pile attached to the gateway. One AT read fetches charger info as
 * JSON. The parser copies the type, two error codes and the offline state into the cache, and
 * setResultData reports item 1113 (type), 1114 (online) and 1115 (faults).
 */
package com.norverio.connection.diagnosis_new.data.method.emanager;

import com.google.gson.Gson;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmanagerEcologicalEquipmentCacheData;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:E管家配套设备-室外充电桩诊断方法
 */
public class EmanagerEcologicalEquipmentDMethod extends BaseDiagnosisMethod<EmanagerEcologicalEquipmentCacheData> {

  public EmanagerEcologicalEquipmentDMethod(DiagnosisParam param) {
    super(param);
  }

  @Override
  public List<SendDataBean> getReadCmdList() {
    List<SendDataBean> dataList = new ArrayList<>();
    dataList.add(SendDataBean.atCmdBean("diagnosis_chargeInfo", AtStringCmd.readDefault(EmsParam.AT_EMANAGER_GET_CHARGER_INFO)));
    return dataList;
  }

  @Override
  protected void parseReceiveReadData(ReceiveDataBean info, EmanagerEcologicalEquipmentCacheData data) {
    if ("diagnosis_chargeInfo".equals(info.getFunKey())) {
      EmsConfigBean bean = new Gson().fromJson(info.getData(),EmsConfigBean.class);
      // If the JSON gives null or has no charger info, the cache fields keep their previous
      // values.
      if(bean == null || bean.getChargerInfo() == null){
        return;
      }

      data.chargePileType = bean.getChargerInfo().getType();
      data.errCode1 = bean.getChargerInfo().getErrorCode1();
      data.errCode2 = bean.getChargerInfo().getErrorCode2();
      data.offLineState = bean.getChargerInfo().getOffLineState();
    }
  }

  @Override
  protected ResultBean setResultData() {
    ResultBean bean = new ResultBean();

    //1113 充电设备类型
    ResultBean.ResultData dataItemId1113 = new ResultBean.ResultData("1113");
    // The type is reported as a raw number and this item always passes.
    dataItemId1113.addValue(String.valueOf(data.chargePileType));
    dataItemId1113.setStatus(true);
    bean.results.add(dataItemId1113);

    //1114 室外充电桩是否在线
    ResultBean.ResultData dataItemId1114 = new ResultBean.ResultData("1114");
    dataItemId1114.setStatus(true);
    // When offline, the item fails with solution 1049 for an EMS charger or 1050 for an HS3
    // charger, and with no solution for other types.
    if (data.isChargePileOffline()) {
      dataItemId1114.setStatus(false);
      if (data.isEmsCharger()) {
        dataItemId1114.solutionId.add("1049");
      } else if (data.isHs3Charger()) {
        dataItemId1114.solutionId.add("1050");
      }
    }
    bean.results.add(dataItemId1114);

    //1115 室外充电桩故障状态
    ResultBean.ResultData dataItemId1115 = new ResultBean.ResultData("1115");
    // Fault entries are used directly as solution IDs, and the item passes only when the list is
    // empty.
    List<String> faultList = data.getFaultList();
    if(!faultList.isEmpty()){
      dataItemId1115.solutionId.addAll(faultList);
    }
    dataItemId1115.setStatus(faultList.isEmpty());
    bean.results.add(dataItemId1115);

    return bean;
  }
}
