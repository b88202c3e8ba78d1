/*
 * Checks the communication module with two AT commands and stores what it parses in a
 * ModuleCacheData. A module-info query gives the server link state, stored as 100 or 0, plus
 * signal data. A ping gives a percentage stored in router. setResultData builds one entry "1" from
 * these fields. That entry lists the supported link types, the active type and the signal level,
 * and it picks a solution id when the server or the signal check fails.
 */
package com.norverio.connection.diagnosis_new.data.method;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.ModuleCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class NetworkDMethod extends BaseDiagnosisMethod<ModuleCacheData> {
    public NetworkDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();

        list.add(SendDataBean.at("diagnosis_module_info",
                "0AT+SINFO?"));
        SendDataBean ping = SendDataBean.at("diagnosis_module_ping",
                "0AT+MPING");
        // The ping command gets its own AT timeout of 30, in the units SendDataBean uses.
        ping.setAtTimeOut(30);
        list.add(ping);
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, ModuleCacheData moduleCacheData) {
        if ("diagnosis_module_ping".equals(receiveDataBean.getFunKey())) {
            try {
                // Takes the first comma-separated field after the prefix, keeps the part after "="
                // and drops "%". For example, "x=80%,..." gives router 80. Any parse failure is
                // swallowed and leaves router unchanged.
                String info = BluFiUtils.parseNormalReceiveCustomData("0+MPING:", receiveDataBean.getData());
                String data = info.split(",")[0].split("=")[1].replace("%", "");
                moduleCacheData.router = Integer.parseInt(data);
            } catch (Exception e) {
            }
        } else if ("diagnosis_module_info".equals(receiveDataBean.getFunKey())) {
            // Replies without the "0JSON=" prefix are ignored, so server and signal data keep
            // their previous values.
            if (!receiveDataBean.getData().startsWith("0JSON=")) return;

            String data = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            Gson gson = new Gson();
            BluFiMainInfo info = gson.fromJson(data, new TypeToken<BluFiMainInfo>() {
            }.getType());
            // Server becomes 100 when linkstatus is 1 and 0 otherwise. It is left unchanged when
            // the info or its moduleinformation is null.
            if (info != null && info.getModuleinformation() != null) {
                if (1 == info.getModuleinformation().getLinkstatus()) {
                    moduleCacheData.server = 100;
                } else {
                    moduleCacheData.server = 0;
                }
            }
            moduleCacheData.parseSignalData(info, false);
        }
    }

    @Override
    protected ResultBean setResultData() {

        ResultBean.ResultData resultData1 = new ResultBean.ResultData("1");
        resultData1.setStatus(true);
        // Supported link types are encoded as digits: 1 for Ethernet, 2 for Wi-Fi, 3 for 4G, in
        // that order. For example, Ethernet plus Wi-Fi gives "12".
        StringBuilder typeBuilder = new StringBuilder();
        if (data.isSupportEth) {
            typeBuilder.append(1);
        }
        if (data.isSupportWifi) {
            typeBuilder.append(2);
        }
        if (data.isSupport4G) {
            typeBuilder.append(3);
        }
        resultData1.addValue(typeBuilder.toString());

        // The active type is the first set flag of Ethernet, Wi-Fi and 4G. If none is set, no
        // value is added.
        if (data.isEth) {
            resultData1.addValue(String.valueOf(1));
        } else if (data.isWifi) {
            resultData1.addValue(String.valueOf(2));
        } else if (data.is4G) {
            resultData1.addValue(String.valueOf(3));
        }
        int signal = data.getModuleSignal();
        // The signal value is shown for Wi-Fi and 4G. For other links it is shown only when it is
        // 0.
        if (data.is4G || data.isWifi) {
            resultData1.addValue(String.valueOf(signal));
        } else {
            if (signal == 0) {
                resultData1.addValue(String.valueOf(signal));
            }
        }

        boolean result1;
        if (data.isWifi) {
            // The signal passes unless it is 0, 3 or 4. On Wi-Fi, the router ping must also be
            // above 0. For example, signal 2 with router 80 passes, but signal 2 with router 0
            // fails.
            result1 = data.router > 0 && signal != 0 && 3 != signal && 4 != signal;
        } else {
            result1 = signal != 0 && 3 != signal && 4 != signal;
        }

        // A server value other than 100 fails the entry with solution "2".
        if (data.server != 100) {
            resultData1.setStatus(false);
            resultData1.solutionId.add("2");
        }

        if (!result1) {
            resultData1.setStatus(false);
            // A signal failure replaces any server solution. Exactly one id is then picked by the
            // active link type, and Ethernet always gets "1".
            resultData1.solutionId.clear();
            if (data.isWifi) {
                if (signal == 0) {
                    resultData1.solutionId.add("3");
                } else if (3 == signal) {
                    resultData1.paramList.add(String.valueOf(data.signalWifi));
                    resultData1.solutionId.add("5");
                } else {
                    resultData1.paramList.add(String.valueOf(data.signalWifi));
                    resultData1.solutionId.add("4");
                }
            } else if (data.is4G) {
                if (signal == 0) {
                    resultData1.solutionId.add("6");
                } else if (3 == signal) {
                    resultData1.paramList.add(String.valueOf(data.signal4G));
                    resultData1.solutionId.add("8");
                } else {
                    resultData1.paramList.add(String.valueOf(data.signal4G));
                    resultData1.solutionId.add("7");
                }
            } else if (data.isEth) {
                resultData1.solutionId.add("1");
            }
        }

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(resultData1);
        return resultBean;
    }
}
