/*
 * Runs the communication diagnosis for the module and reports three result items: 2001 for
 * network, 2002 for sub-devices and 2003 for the meter. The constructor fills the shared cache
 * `data` from `param.bluFiMainInfo`: server link, inverter list, meter presence and signal fields.
 * getReadCmdList then sends one ping AT command, whose reply gives the router value. setResultData
 * reads only the cache and the sub-device serial numbers in `param.snListFromNet`.
 */
package com.norverio.connection.diagnosis_new.data.method.sec_c;

import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.ModuleCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class Sec_cDMethod extends BaseDiagnosisMethod<ModuleCacheData> {
    public Sec_cDMethod(DiagnosisParam param) {
        super(param);

        //server
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getModuleinformation() != null) {
            // A link status of 1 is stored as server = 100 and any other value as 0. setResultData
            // treats anything other than 100 as an unconnected server.
            if (1 == param.bluFiMainInfo.getModuleinformation().getLinkstatus()) {
                data.server = 100;
            } else {
                data.server = 0;
            }
        }
        //逆变器
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getInverterlist() != null) {
            // The list is cleared before copying so that building the cache again never repeats
            // inverters.
            data.inverterlistBeanList.clear();
            data.inverterlistBeanList.addAll(param.bluFiMainInfo.getInverterlist());
        }
        //电表
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getMeterlist() != null) {
            // This is only set when a meter list is present. An empty list means no meter is
            // attached.
            data.isWithMeter = !param.bluFiMainInfo.getMeterlist().isEmpty();
        }

        // Fills the signal fields (connection type, supported types and signal level) that
        // setResultData reads through getModuleSignal and the is* flags.
        data.parseSignalData(param.bluFiMainInfo, false);

    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();

        SendDataBean sendDataBean = SendDataBean.at("diagnosis_module_ping", "0AT+MPING");
        // The ping gets its own AT timeout of 30 because the module needs time to answer.
        sendDataBean.setAtTimeOut(30);
        list.add(sendDataBean);
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, ModuleCacheData cacheData) {
        if ("diagnosis_module_ping".equals(receiveDataBean.getFunKey())) {
            try {
                // Takes the text after the ping prefix and keeps its first comma field. It splits
                // that field on '=' and parses the right side with '%' removed. For example,
                // "a=80%,b" gives router = 80. If parsing fails, the exception is swallowed and
                // router keeps its earlier value.
                String d = BluFiUtils.parseNormalReceiveCustomData("0+MPING:", receiveDataBean.getData());
                String[] s = d.split(",")[0].split("=");
                cacheData.router = Integer.parseInt(s[1].replace("%", ""));
            } catch (Exception ignored) {
            }
        }
    }

    //解析得到的数据，生成结论
    @Override
    protected ResultBean setResultData() {
        //2001 [1]:支持的通信方式 [2]:当前通信方式 [3]:模组信号
        ResultBean.ResultData resultData2001 = new ResultBean.ResultData("2001");
        resultData2001.setStatus(true);
        // The digits of the supported types are joined with no separator. For example, Ethernet
        // plus WIFI gives "12".
        StringBuilder stringBuilder = new StringBuilder();
        if (data.isSupportEth) {
            stringBuilder.append(1);
        }
        if (data.isSupportWifi) {
            stringBuilder.append(2);
        }
        if (data.isSupport4G) {
            stringBuilder.append(3);
        }
        // 支持的通信方式 1--以太网，2--WIFI，3--4G
        resultData2001.addValue(stringBuilder.toString());
        //当前模组连接方式 1--以太网 2--WIFI 3--4G
        if (data.isEth) {
            // The current type is checked in priority order: Ethernet, then WIFI, then 4G. If no
            // flag is set, no value is added, so later values move forward one position.
            resultData2001.addValue(String.valueOf(1));
        } else if (data.isWifi) {
            resultData2001.addValue(String.valueOf(2));
        } else if (data.is4G) {
            resultData2001.addValue(String.valueOf(3));
        }
        int signal = data.getModuleSignal();
        if (data.is4G || data.isWifi) {
            // The signal value is always reported for WIFI and 4G. For other links it appears only
            // when it is 0.
            resultData2001.addValue(String.valueOf(signal));
        } else {
            if (signal == 0) {
                resultData2001.addValue(String.valueOf(signal));
            }
        }
        boolean isTrue;
        if (data.isWifi) {
            // Signal levels 0, 3 and 4 count as a bad network. On WIFI, the router value from the
            // ping reply must also be above 0.
            isTrue = data.router > 0 && signal != 0 && 3 != signal && 4 != signal;
        } else {
            isTrue = signal != 0 && 3 != signal && 4 != signal;
        }

        //异常--ems未连接
        if (data.server != 100) {
            resultData2001.setStatus(false);
            // Server trouble adds solution 2002, but a network failure below replaces it.
            resultData2001.solutionId.add("2002");
        }
        //网络不正常
        if (!isTrue) {
            //设备网络不正常
            resultData2001.setStatus(false);
            // The list is cleared so the network solution is the only one reported.
            resultData2001.solutionId.clear();
            //WIFI异常,4G异常，以太网
            if (data.isWifi) {
                if (signal == 0) {
                    //无信号
                    resultData2001.solutionId.add("2003");
                } else if (3 == signal) {
                    resultData2001.paramList.add(String.valueOf(data.signalWifi));
                    resultData2001.solutionId.add("2005");

                } else {
                    resultData2001.paramList.add(String.valueOf(data.signalWifi));
                    // This branch also covers a WIFI signal that is fine while router is 0 or
                    // below. It is reported with the raw WIFI signal, just like a level 4 signal.
                    resultData2001.solutionId.add("2004");
                }

            } else if (data.is4G) {
                if (signal == 0) {
                    //无信号
                    resultData2001.solutionId.add("2008");
                } else if (3 == signal) {
                    resultData2001.paramList.add(String.valueOf(data.signal4G));
                    resultData2001.solutionId.add("2006");
                } else {
                    resultData2001.paramList.add(String.valueOf(data.signal4G));
                    resultData2001.solutionId.add("2007");
                }
            } else if (data.isEth) {
                // If no link flag is set, status is false and no solution id is added.
                resultData2001.solutionId.add("2001");
            }

        }

        // 2002 子设备，正常时输出子设备数量
        ResultBean.ResultData resultData2002 = new ResultBean.ResultData("2002");
        // Inverters are checked against the serial numbers from the network. The item passes only
        // when none are reported as faulty, and then it shows the inverter count.
        List<String> errorSnList = data.getErrorInverterList(param.snListFromNet);
        resultData2002.setStatus(errorSnList.isEmpty());
        if (!errorSnList.isEmpty()) {
            resultData2002.solutionId.add("2010");
            resultData2002.paramList.addAll(errorSnList);
        } else {
            resultData2002.addValue(String.valueOf(data.inverterlistBeanList.size()));
        }

        //2003 是否接入电表，2--否
        ResultBean.ResultData resultData2003 = new ResultBean.ResultData("2003");
        resultData2003.setStatus(data.isWithMeter);
        if (!data.isWithMeter) {
            // The value 2 marks "no meter" in the parameters, and the item uses solution 2011.
            resultData2003.paramList.add(String.valueOf(2));
            resultData2003.solutionId.add("2011");
        }

        ResultBean resultBean = new ResultBean();
        // Results are added in the order 2001, 2002, 2003.
        resultBean.results.add(resultData2001);
        resultBean.results.add(resultData2002);
        resultBean.results.add(resultData2003);
        return resultBean;
    }
}
