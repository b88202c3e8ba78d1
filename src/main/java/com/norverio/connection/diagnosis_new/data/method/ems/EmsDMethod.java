/*
 * Diagnoses the EMS module's network link, its inverters and its meters. getReadCmdList queues a
 * signal read, a ping AT command and a meter phase-check info read. parseReceiveReadData routes
 * each reply by its fun key into the shared EmsCacheData. setResultData then turns that cache,
 * together with param, into three ResultData entries. The results therefore reflect only the
 * replies that reached the cache before setResultData runs.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsCacheData;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmsDMethod extends BaseDiagnosisMethod<EmsCacheData> {

    /**
     * Seeds the cache with the configured EMS param and device list before any reply is parsed,
     * because the result checks below read from the cache.
     */
    public EmsDMethod(DiagnosisParam param) {
        super(param);
        this.data.setParam(param.emsConfigBean.getParam());
        this.data.setDevices(param.emsConfigBean.getDevices());
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // Both signal ids go out in one read request, and the reply is unpacked by the
        // "module_signal" branch of parseReceiveReadData.
        sendDataBeanList.add(SendDataBean.emsReadDataId("module_signal", DataIdBean.as(param.getEmsModuleSn(), data.signal4G, data.signalWifi)));
        // 获取网络信息
        SendDataBean atCmdBean = SendDataBean.atCmdBean("diagnosis_module_ping", AtStringCmd.executeDefault(EmsParam.AT_EMS_MPING));
        // Raises the AT timeout for this ping command only; the other commands in the list keep
        // their own settings.
        atCmdBean.setAtTimeOut(30);
        sendDataBeanList.add(atCmdBean);
        // The phase-check info read has no key of its own below, so its reply falls to the else
        // branch and goes to the meter helper.
        sendDataBeanList.addAll(data.emsMeterCheckHelper.getPhaseCheckInfoCmdList(param.getEmsModuleSn()));
        return sendDataBeanList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, EmsCacheData cacheData) {
        // Replies with any other fun key reach the helper, which itself ignores everything except
        // GET_PHASE_CHECK_INFO.
        if ("module_signal".equals(receiveDataBean.getFunKey())) {
            // 获取模块信号
            DataIdBean.IdBean.parseIdData(receiveDataBean.getReadingDeviceBean(), cacheData.signalWifi, cacheData.signal4G);
        } else if ("diagnosis_module_ping".equals(receiveDataBean.getFunKey())) {
            String data = receiveDataBean.getData();
            // The text is split on commas, then each field on "=", and "%" is dropped; e.g.
            // "r=100%,s=50%" gives router 100 and server 50. A missing field or non-numeric text
            // falls back to 0 for that value alone.
            String[] ping = data.split(",");
            try {
                cacheData.router = Integer.parseInt(ping[0].split("=")[1].replace("%", ""));
            } catch (Exception e) {
                cacheData.router = 0;
            }

            try {
                cacheData.server = Integer.parseInt(ping[1].split("=")[1].replace("%", ""));
            } catch (Exception e) {
                cacheData.server = 0;
            }
        } else {
            // 电表相关的数据
            cacheData.emsMeterCheckHelper.parseCheckInfo(receiveDataBean);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        // 网络检测
        ResultBean.ResultData networkResultData = new ResultBean.ResultData("1001");
        // Status starts as passing, and later steps only ever set it to false.
        boolean isNetworkNormal = true;
        networkResultData.setStatus(true);
        // 支持的网络类型：1 以太网，2 WiFi，3 4G
        StringBuilder supportBuilder = new StringBuilder();
        // The supported types are concatenated as digits, e.g. Ethernet plus 4G gives "13".
        if (data.isSupportEth) {
            supportBuilder.append(1);
        }
        if (data.isSupportWifi) {
            supportBuilder.append(2);
        }
        if (data.isSupport4G) {
            supportBuilder.append(3);
        }
        networkResultData.addValue(supportBuilder.toString());
        // 当前网络类型
        if (data.isEth()) {
            networkResultData.addValue(String.valueOf(1));
        } else if (data.isWifi()) {
            networkResultData.addValue(String.valueOf(2));
        } else if (data.is4G()) {
            networkResultData.addValue(String.valueOf(3));
        }
        // 服务器不通时信号视为 0
        int moduleSignal = data.getModuleSignal();
        // Only a server result of exactly 100 keeps the signal; 99, or the parse fallback 0, both
        // zero it.
        if (data.server != 100) {
            moduleSignal = 0;
        }
        networkResultData.addValue(String.valueOf(moduleSignal));
        // Levels 0, 3 and 4 count as bad. On WiFi, a router result of 0 or less also fails; e.g.
        // WiFi with router 100 and signal 2 stays normal.
        boolean isSignalBad = moduleSignal == 0 || 3 == moduleSignal || 4 == moduleSignal;
        if (data.isWifi() ? data.router <= 0 || isSignalBad : isSignalBad) {
            isNetworkNormal = false;
        }
        if (data.server != 100) {
            networkResultData.setStatus(false);
            networkResultData.solutionId.add("1017");
        }
        if (!isNetworkNormal) {
            networkResultData.setStatus(false);
            // Drops any earlier solution id so that the connection-type branch below alone decides
            // it.
            networkResultData.solutionId.clear();
            // For WiFi and 4G, signal 0 picks one id and signal 3 another. Anything else picks the
            // third, and that includes a WiFi router failure with an otherwise good signal. Both
            // non-zero cases pass the raw signal value as a parameter.
            if (data.isWifi()) {
                if (moduleSignal == 0) {
                    networkResultData.solutionId.add("1018");
                } else if (3 == moduleSignal) {
                    networkResultData.paramList.add(data.signalWifi.getValue());
                    networkResultData.solutionId.add("1020");
                } else {
                    networkResultData.paramList.add(data.signalWifi.getValue());
                    networkResultData.solutionId.add("1019");
                }
            } else if (data.is4G()) {
                if (moduleSignal == 0) {
                    networkResultData.solutionId.add("1023");
                } else if (3 == moduleSignal) {
                    networkResultData.paramList.add(data.signal4G.getValue());
                    networkResultData.solutionId.add("1021");
                } else {
                    networkResultData.paramList.add(data.signal4G.getValue());
                    networkResultData.solutionId.add("1022");
                }
            } else if (data.isEth()) {
                networkResultData.solutionId.add("1016");
            }
        }
        resultBean.results.add(networkResultData);

        // 逆变器检测
        ResultBean.ResultData inverterResultData = new ResultBean.ResultData("1002");
        // The list is built from the cache and the serials in param.snListFromNet. The check
        // passes only when the list is empty, and each listed serial becomes a parameter.
        List<String> errorInverterList = data.getErrorInverterList(param.snListFromNet);
        inverterResultData.setStatus(errorInverterList.isEmpty());
        if (!errorInverterList.isEmpty()) {
            inverterResultData.solutionId.add("1025");
            inverterResultData.paramList.addAll(errorInverterList);
        }
        resultBean.results.add(inverterResultData);

        // 电表检测：1 光伏电表，2 电网电表，3 储能电表
        ResultBean.ResultData meterResultData = new ResultBean.ResultData("1003");
        List<String> errorMeterList = data.getErrorMeterList();
        meterResultData.setStatus(errorMeterList.isEmpty());
        if (!errorMeterList.isEmpty()) {
            // Each meter kind found among the faulty meters adds its code once, always in the
            // order 1, 2, 3, whatever the order of the list.
            if (data.isContainPvMeter(errorMeterList)) {
                meterResultData.paramList.add("1");
            }
            if (data.isContainGridMeter(errorMeterList)) {
                meterResultData.paramList.add("2");
            }
            if (data.isContainStoreEnergyMeter(errorMeterList)) {
                meterResultData.paramList.add("3");
            }
            meterResultData.solutionId.add("1026");
        }
        resultBean.results.add(meterResultData);

        return resultBean;
    }
}
