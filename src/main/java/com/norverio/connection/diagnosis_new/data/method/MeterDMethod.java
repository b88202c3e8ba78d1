/*
 * Runs the meter check of a diagnosis over Modbus and stores what it parses in a MeterCacheData.
 * The read phase reads the wiring mode and, when a meter is present, a support flag for the meter
 * self-test. If the self-test is supported, the write phase sends a start command to register
 * 8315. It then queries the five-register result block at 8316, repeating the query while the
 * result still reads as checking. setResultData turns the cached flags into result entries with
 * solution ids.
 */
package com.norverio.connection.diagnosis_new.data.method;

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

public class MeterDMethod extends BaseDiagnosisMethod<MeterCacheData> {
    public MeterDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // A ready-made command string, used as is rather than built through ModbusCmdFactory like
        // the other commands in this file.
        list.add(new SendDataBean("diagnosis_meter_wiring_mode", "010336300001"));
        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        List<SendDataBean> list = new ArrayList<>();
        // Replies to both the start command and each result query come here. While the cached
        // result still reports checking, another delayed result query is queued, so polling
        // repeats until the state changes. Otherwise the base class decides what follows.
        if ("diagnosis_meter_self_check".equals(receiveDataBean.getFunKey()) ||
                "diagnosis_meter_self_check_result".equals(receiveDataBean.getFunKey())) {
            if (data.isResultChecking()) {
                list.add(getMeterSelfCheckResultCmdList().get(0));
                return list;
            }
        } else if ("diagnosis_meter_wiring_mode".equals(receiveDataBean.getFunKey())) {
            // The support-flag read is chained only when a meter is present. With no meter, the
            // read chain ends after the wiring mode.
            if (!data.isNoMeter()) {
                list.add(new SendDataBean("diagnosis_meter_self_test_support", BleStoreParam.getFunFlag5(param.deviceTypeCode)));
                return list;
            }
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected List<SendDataBean> getWriteCmdList() {
        // The write value is bit 0 set on 0 by Utils.setBitOne, converted to hex text by
        // LocalUtils.tenTo16 and appended to the single-register write header.
        List<SendDataBean> list = new ArrayList<>();
        //发送，开启自检
        list.add(new SendDataBean(
                "diagnosis_meter_self_check",
                ModbusCmdFactory.writeCmd("8315", 1) +
                        LocalUtils.tenTo16(Utils.setBitOne(0, 0))));
        return list;
    }

    @Override
    public boolean withWriteAction() {
        // Depends on isSupportMeterSelfTest, which is set only when the support-flag reply is
        // parsed in parseReceiveReadData. Until then it keeps the cache's default.
        return data.isSupportMeterSelfTest;
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean receiveDataBean, MeterCacheData meterCacheData) {
        if ("diagnosis_meter_self_check".equals(receiveDataBean.getFunKey())) {
            // The reply to the start command is answered with the first result query. Later
            // queries come from exReadCmdWhenReceive while the check is running.
            return getMeterSelfCheckResultCmdList();
        }
        return super.parseReceiveWriteData(receiveDataBean, meterCacheData);
    }

    @Override
    public boolean withEndWriteAction() {
        // The end-write phase is enabled under the same condition as the write phase, but
        // getEndWriteCmdList supplies no commands.
        return data.isSupportMeterSelfTest;
    }

    @Override
    protected List<SendDataBean> getEndWriteCmdList() {
        return new ArrayList<>();
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, MeterCacheData meterCacheData) {
        if ("diagnosis_meter_self_test_support".equals(receiveDataBean.getFunKey())) {
            // Skips the first 6 hex characters of the reply (address, function and byte count, 3
            // bytes in a Modbus read response) and reads the next 4 as one 16-bit register. For
            // example, "0012" gives 18.
            int value = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            meterCacheData.isSupportMeterSelfTest = StoreFunFlagUtils.isSupportMeterSelfTest(value);
        } else if ("diagnosis_meter_self_check_result".equals(receiveDataBean.getFunKey())) {
            // The register data is split into five result fields, the same count as the registers
            // requested in getMeterSelfCheckResultCmdList.
            String value = receiveDataBean.getData().substring(6);
            parasStringData(value,
                    meterCacheData.meterSelfTestResult,
                    meterCacheData.inverterCtResult,
                    meterCacheData.meterCtResult,
                    meterCacheData.meterOnlineResult,
                    meterCacheData.meterPhaseResult);
        } else if ("diagnosis_meter_wiring_mode".equals(receiveDataBean.getFunKey())) {
            meterCacheData.wiringMode = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Entry "51" starts as passed and carries the device type code and the wiring mode as
        // values. It fails with solution "41" only when no meter is detected.
        ResultBean.ResultData resultData51 = new ResultBean.ResultData("51");
        resultData51.setStatus(true);
        resultData51.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        resultData51.addValue(String.valueOf(data.wiringMode));
        if (data.isNoMeter()) {
            resultData51.setStatus(false);
            resultData51.solutionId.add("41");
        }

        // These entries get statuses and solutions only when self-test is supported and a meter is
        // present. Otherwise they keep whatever ResultData sets by default.
        ResultBean.ResultData resultData521 = new ResultBean.ResultData("521");
        ResultBean.ResultData resultData523 = new ResultBean.ResultData("523");
        ResultBean.ResultData resultData522 = new ResultBean.ResultData("522");
        ResultBean.ResultData resultData531 = new ResultBean.ResultData("531");
        ResultBean.ResultData resultData532 = new ResultBean.ResultData("532");
        if (data.isSupportMeterSelfTest && !data.isNoMeter()) {
            // A lost meter is checked before the self-test state. A lost grid meter fails "521"
            // with solution "51", and a lost PV meter fails "531" with solution "58".
            if (data.isGridMeterLost() || data.isPvMeterLost()) {
                if (data.isGridMeterLost()) {
                    resultData521.setStatus(false);
                    resultData521.solutionId.add("51");
                }
                if (data.isPvMeterLost()) {
                    resultData531.setStatus(false);
                    resultData531.solutionId.add("58");
                }
            } else if (data.isResultNoMeter() || data.isResultNotValid()) {
                //无自检结果，或者无效菜单
            } else if (data.isResultMeterLost()) {
                // When the self-test itself reports a lost meter, the same per-meter lost checks
                // decide "521" and "531".
                if (data.isGridMeterLost()) {
                    resultData521.setStatus(false);
                    resultData521.solutionId.add("51");
                }
                if (data.isPvMeterLost()) {
                    resultData531.setStatus(false);
                    resultData531.solutionId.add("58");
                }
            } else {
                // Both meters are reachable. In the chain below, only the first matching condition
                // sets entry "522".
                resultData521.setStatus(true);
                resultData531.setStatus(true);
                //在线检测-并网检测
                if (param.isSupportDisconnectLoad() && !param.isDisconnectLoad()) {
                    // When load disconnect is supported but the load is not disconnected, solution
                    // "54" is attached without changing the status of "522".
                    resultData522.solutionId.add("54");
                } else if (data.isExistOtherDevice()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("89");
                } else if (data.isCanNotOnGrid()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("88");
                } else if (data.isResultGridError()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("52");
                } else if (data.isResultBmsError()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("53");
                } else if (data.isResultLoadError()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("54");
                } else if (data.isResultPhaseSequenceError()) {
                    resultData522.setStatus(false);
                    // The phases reported by getMeterErrorPhase are passed as parameters for
                    // solution "56".
                    resultData522.paramList.addAll(data.getMeterErrorPhase());
                    resultData522.solutionId.add("56");
                } else if (data.isResultUnknownError()) {
                    resultData522.setStatus(false);
                    resultData522.solutionId.add("55");
                } else if (data.isResultCtError()) {
                    // A CT error leaves the grid connection check passed and reports the fault per
                    // meter. For the grid meter, "523" gets the meter phase as a parameter and the
                    // inverter CT phase as a value.
                    resultData522.setStatus(true);
                    if (data.isGridMeterCtError()) {
                        resultData523.setStatus(false);
                        resultData523.paramList.add(data.getGridMeterCtErrorPhase());
                        resultData523.addValue(data.getInverterCtErrorPhase());
                        resultData523.solutionId.add("57");
                    }
                    if (data.isPvCtMeterError()) {
                        resultData532.setStatus(false);
                        resultData532.paramList.add(data.getPvMeterCtErrorPhase());
                        resultData532.addValue(data.getGridInverterCtErrorPhase());
                        resultData532.solutionId.add("59");
                    }
                } else if (data.isResultCheckSuccess()) {
                    // On a successful check, each CT entry is marked passed only when its own CT
                    // error flag is clear.
                    resultData522.setStatus(true);
                    if (!data.isGridMeterCtError()) {
                        resultData523.setStatus(true);
                    }
                    if (!data.isPvCtMeterError()) {
                        resultData532.setStatus(true);
                    }
                }
            }

        }

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(resultData51);
        resultBean.results.add(resultData521);
        resultBean.results.add(resultData523);
        resultBean.results.add(resultData522);
        return resultBean;
    }

    private List<SendDataBean> getMeterSelfCheckResultCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //查询自检状态
        SendDataBean sendDataBean = new SendDataBean(
                "diagnosis_meter_self_check_result",
                ModbusCmdFactory.readCmd("8316", 5));
        // Sets a delay of 2000 on every result query, so repeated polling while the check runs is
        // spaced out rather than sent back to back.
        sendDataBean.setDelayTime(2000);
        list.add(sendDataBean);
        return list;
    }
}
