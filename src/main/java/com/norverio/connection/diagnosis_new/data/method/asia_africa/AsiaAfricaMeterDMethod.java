/*
 * Diagnoses an external meter in chained steps run by the base class: it reads the wiring mode,
 * then, if a meter is present, a self-test support flag; only when self-test is supported does it
 * write the self-check command and poll the result registers while the device reports the check as
 * running. Parsed values go into the shared MeterCacheData, from which setResultData builds the
 * wiring, CT and meter results.
 */
package com.norverio.connection.diagnosis_new.data.method.asia_africa;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.MeterCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AsiaAfricaMeterDMethod extends BaseDiagnosisMethod<MeterCacheData> {
    public AsiaAfricaMeterDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("diagnosis_meter_wiring_mode", "010336300001"));
        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        // When a reply carries either self-check key and data still reports the check as running,
        // the result read is queued again, so polling repeats with a 2000 ms delay until the check
        // ends.
        if ("diagnosis_meter_self_check_result".equals(bean.getFunKey())
                || "diagnosis_meter_self_check".equals(bean.getFunKey())) {
            if (data.isResultChecking()) {
                return getMeterSelfCheckResultCmdList();
            }
        } else if ("diagnosis_meter_wiring_mode".equals(bean.getFunKey())) {
            // The support query is chained only when the wiring reply shows a meter; otherwise the
            // base class decides what follows.
            if (!data.isNoMeter()) {
                List<SendDataBean> list = new ArrayList<>();
                list.add(new SendDataBean("diagnosis_meter_self_test_support", BleStoreParam.getFunFlag5(param.deviceTypeCode)));
                return list;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Writes one register at 8315; its value is 0 with bit 0 set by Utils.setBitOne, turned
        // into hex by LocalUtils.tenTo16.
        list.add(new SendDataBean("diagnosis_meter_self_check", ModbusCmdFactory.writeCmd("8315", 1) + LocalUtils.tenTo16(Utils.setBitOne(0, 0))));//8315
        return list;
    }

    @Override
    public boolean withWriteAction() {
        return data.isSupportMeterSelfTest;
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean bean, MeterCacheData data) {
        // The self-check write reply skips the base handling and queues the first result read
        // instead.
        if ("diagnosis_meter_self_check".equals(bean.getFunKey())) {
            return getMeterSelfCheckResultCmdList();
        }
        return super.parseReceiveWriteData(bean, data);
    }

    @Override
    public boolean withEndWriteAction() {
        return data.isSupportMeterSelfTest;
    }

    @Override
    protected List<SendDataBean> getEndWriteCmdList() {
        return new ArrayList<>();
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, MeterCacheData data) {
        if ("diagnosis_meter_self_test_support".equals(bean.getFunKey())) {
            // Characters 0 to 6 are the Modbus header (address, function code, byte count), so 6
            // to 10 is the first register; "0004" parses to 4 before StoreFunFlagUtils maps it to
            // the support flag.
            int result = Integer.parseInt(bean.getData().substring(6, 10), 16);
            data.isSupportMeterSelfTest = StoreFunFlagUtils.isSupportMeterSelfTest(result);
        } else if ("diagnosis_meter_self_check_result".equals(bean.getFunKey())) {
            // Everything after the header, the five registers read from 8316, is split by the
            // inherited parasStringData into the five result fields of data.
            parasStringData(bean.getData().substring(6), data.meterSelfTestResult, data.inverterCtResult, data.meterCtResult, data.meterOnlineResult, data.meterPhaseResult);
        } else if ("diagnosis_meter_wiring_mode".equals(bean.getFunKey())) {
            data.wiringMode = Integer.parseInt(bean.getData().substring(6, 10), 16);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData resultData1 = new ResultBean.ResultData("51");//接线模式
        resultData1.setStatus(true);
        resultData1.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        resultData1.addValue(String.valueOf(data.wiringMode));
        if (data.isNoMeter()) {
            resultData1.setStatus(false);
            resultData1.solutionId.add("41");
        }
        ResultBean.ResultData resultData2 = new ResultBean.ResultData("521");//电表自检
        ResultBean.ResultData resultData3 = new ResultBean.ResultData("523");//CT自检

        // Meter and CT results get a status only with self-test support and a meter present; a
        // lost grid meter fails the meter check with solution 51, and a no-meter or invalid
        // outcome sets neither status.
        if (data.isSupportMeterSelfTest && !data.isNoMeter()) {
            if (data.isGridMeterLost()) {
                if (data.isGridMeterLost()) {
                    resultData2.setStatus(false);
                    resultData2.solutionId.add("51");
                }
            } else if (data.isResultNoMeter() || data.isResultNotValid()) {

            } else {
                if (data.isResultMeterLost()) {
                    if (data.isGridMeterLost()) {
                        resultData2.setStatus(false);
                        resultData2.solutionId.add("51");
                    }
                } else {
                    // Once the meter has answered it passes; the CT check fails with solution 57
                    // on a grid meter CT error, carrying the grid meter phase as a parameter and
                    // the inverter phase as a value, or passes on a successful check.
                    resultData2.setStatus(true);
                    if (data.isResultCtError()) {
                        if (data.isGridMeterCtError()) {
                            resultData3.setStatus(false);
                            resultData3.paramList.add(data.getGridMeterCtErrorPhase());
                            resultData3.addValue(data.getInverterCtErrorPhase());
                            resultData3.solutionId.add("57");
                        }
                    } else if (data.isResultCheckSuccess() && !data.isGridMeterCtError()) {
                        resultData3.setStatus(true);
                    }
                }
            }
        }
        ResultBean bean = new ResultBean();
        // Results are added in the order wiring, CT, meter.
        bean.results.add(resultData1);
        bean.results.add(resultData3);
        bean.results.add(resultData2);
        return bean;
    }

    private List<SendDataBean> getMeterSelfCheckResultCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        SendDataBean dataBean = new SendDataBean("diagnosis_meter_self_check_result", ModbusCmdFactory.readCmd("8316", 5));//8316
        dataBean.setDelayTime(2000L);
        list.add(dataBean);
        return list;
    }

}
