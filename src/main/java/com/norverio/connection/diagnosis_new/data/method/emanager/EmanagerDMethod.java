/*
 * Diagnoses a gateway's network link, its inverters and its meters. The constructor seeds the
 * cache from emsConfigBean. getReadCmdList then reads the module signal through data IDs, runs a
 * ping AT command and queues the meter phase-check reads. parseReceiveReadData stores the signal
 * values and the router and server ping percentages, and hands every other reply to the meter
 * check helper. setResultData returns three items in this order: 1001 for the network, 1002 for
 * the inverters and 1003 for the meters.
 */
package com.norverio.connection.diagnosis_new.data.method.emanager;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmanagerCacheData;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:E管家网关诊断方法
 */
public class EmanagerDMethod extends BaseDiagnosisMethod<EmanagerCacheData> {


  public EmanagerDMethod(DiagnosisParam param) {
    super(param);
    // Copies the config params, the devices and the 4G support flag into the cache before any
    // reads are made.
    data.setParam(param.emsConfigBean.getParam());
    data.setDevices(param.emsConfigBean.getDevices());

    data.isSupport4G = param.emsConfigBean.isEManagerSupport4G();
  }


  @Override
  public List<SendDataBean> getReadCmdList() {
    List<SendDataBean> dataList = new ArrayList<>();
    dataList.add(SendDataBean.emsReadDataId("module_signal", DataIdBean.as(param.getEmsModuleSn(), data.signal4G, data.signalWifi)));

    SendDataBean ping = SendDataBean.atCmdBean("diagnosis_module_ping",AtStringCmd.executeDefault(EmsParam.AT_EMS_MPING));
    // The ping gets a 30 timeout instead of the default one.
    ping.setAtTimeOut(30);
    dataList.add(ping);

    dataList.addAll(data.emsMeterCheckHelper.getPhaseCheckInfoCmdList(param.getEmsModuleSn()));
    return dataList;
  }

  @Override
  protected void parseReceiveReadData(ReceiveDataBean info, EmanagerCacheData data) {
    if ("module_signal".equals(info.getFunKey())) {
      DataIdBean.IdBean.parseIdData(info.getReadingDeviceBean(), data.signalWifi, data.signal4G);
    } else if ("diagnosis_module_ping".equals(info.getFunKey())) {
      // The reply is expected as two comma-separated "key=NN%" fields: router first, then server.
      // For example "a=80%,b=100%" gives router 80 and server 100, and a field that is missing or
      // unparsable gives 0.
      String[] array = info.getData().split(",");
      try {
        data.router = Integer.parseInt(array[0].split("=")[1].replace("%", ""));
      } catch (Exception e) {
        data.router = 0;
      }
      try {
        data.server = Integer.parseInt(array[1].split("=")[1].replace("%", ""));
      } catch (Exception e) {
        data.server = 0;
      }
    } else {
      // Every key not handled above goes to the meter check helper.
      data.emsMeterCheckHelper.parseCheckInfo(info);
    }
  }

  @Override
  protected ResultBean setResultData() {
    ResultBean.ResultData dataItemId1001 = new ResultBean.ResultData("1001");
    dataItemId1001.setStatus(true);

    // Joins one digit for each supported link: Ethernet 1, Wi-Fi 2, 4G 3. Ethernet plus 4G gives
    // "13".
    StringBuilder typeString = new StringBuilder();
    if (data.isSupportEth) {
      typeString.append("1");
    }
    if (data.isSupportWifi) {
      typeString.append("2");
    }
    if (data.isSupport4G) {
      typeString.append("3");
    }
    dataItemId1001.addValue(typeString.toString());

    // Adds the active link as a single digit, or nothing when no link matches.
    if (data.isEth()) {
      dataItemId1001.addValue(String.valueOf(1));
    } else if (data.isWifi()) {
      dataItemId1001.addValue(String.valueOf(2));
    } else if (data.is4G()) {
      dataItemId1001.addValue(String.valueOf(3));
    }

    int signal = data.getModuleSignal();
    // Unless the server ping is exactly 100, the signal is reported as 0.
    if (data.server != 100) {
      signal = 0;
    }
    dataItemId1001.addValue(String.valueOf(signal));

    boolean pingResult = false;
    if (data.isWifi()) {
      // Signal values 0, 3 and 4 count as failure, and Wi-Fi also needs router > 0.
      pingResult = data.router > 0 && signal != 0 && 3 != signal && 4 != signal;
    } else {
      pingResult = signal != 0 && 3 != signal && 4 != signal;
    }
    // Solution 1017 is added here, but the block below clears the solution list whenever
    // pingResult is false.
    if (data.server != 100) {
      dataItemId1001.setStatus(false);
      dataItemId1001.solutionId.add("1017");
    }

    //结果异常状态
    if (!pingResult) {
      dataItemId1001.setStatus(false);
      dataItemId1001.solutionId.clear();

      // For each link type, signal 0 means no signal (1018 for Wi-Fi, 1023 for 4G). Signal 3 gives
      // 1020 or 1021 and any other failing value gives 1019 or 1022, both with the raw signal
      // value as a parameter. Ethernet gives 1016 with no parameter.
      if (data.isWifi()) {
        if (signal == 0) {
          dataItemId1001.solutionId.add("1018");
        } else if (3 == signal) {
          dataItemId1001.paramList.add(data.signalWifi.getValue());
          dataItemId1001.solutionId.add("1020");
        } else {
          dataItemId1001.paramList.add(data.signalWifi.getValue());
          dataItemId1001.solutionId.add("1019");
        }
      } else if (data.is4G()) {
        if (signal == 0) {
          dataItemId1001.solutionId.add("1023");
        } else if (3 == signal) {
          dataItemId1001.paramList.add(data.signal4G.getValue());
          dataItemId1001.solutionId.add("1021");
        } else {
          dataItemId1001.paramList.add(data.signal4G.getValue());
          dataItemId1001.solutionId.add("1022");
        }
      } else if (data.isEth()) {
        dataItemId1001.solutionId.add("1016");
      }
    }

    ResultBean.ResultData dataItemId1002 = new ResultBean.ResultData("1002");
    // The inverter errors are checked against snListFromNet; any entries become parameters of
    // solution 1025.
    List<String> errorTipsList = data.getErrorInverterList(param.snListFromNet);
    dataItemId1002.setStatus(errorTipsList.isEmpty());
    if (!errorTipsList.isEmpty()) {
      dataItemId1002.solutionId.add("1025");
      dataItemId1002.paramList.addAll(errorTipsList);
    }

    ResultBean.ResultData dataItemId1003 = new ResultBean.ResultData("1003");
    errorTipsList = data.getErrorMeterList();
    dataItemId1003.setStatus(errorTipsList.isEmpty());
    if (!errorTipsList.isEmpty()) {
      // Each failing meter kind is reported once as a code: PV 1, grid 2, storage 3.
      if (data.isContainPvMeter(errorTipsList)) {
        dataItemId1003.paramList.add("1");
      }
      if (data.isContainGridMeter(errorTipsList)) {
        dataItemId1003.paramList.add("2");
      }
      if (data.isContainStoreEnergyMeter(errorTipsList)) {
        dataItemId1003.paramList.add("3");
      }

      dataItemId1003.solutionId.add("1026");
    }

    ResultBean resultBean = new ResultBean();
    resultBean.results.add(dataItemId1001);
    resultBean.results.add(dataItemId1002);
    resultBean.results.add(dataItemId1003);
    return resultBean;
  }


}
