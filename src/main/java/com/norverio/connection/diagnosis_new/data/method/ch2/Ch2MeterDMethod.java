/*
 * Checks the meter: it reads the wiring mode and, when a meter is present, a function flag word
 * that tells whether meter self-test is supported. If it is, the write phase starts the self-test,
 * and the reply to that start triggers repeated reads of the self-test result until it is no
 * longer checking, pausing the wrapper on a load error. Replies are stored in MeterCacheData, and
 * setResultData turns the wiring mode and self-test outcome into result entries.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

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

public class Ch2MeterDMethod extends BaseDiagnosisMethod<MeterCacheData>{

    private static final String KEY_METER_WIRING_MODE = "diagnosis_meter_wiring_mode";
    private static final String KEY_METER_SELF_TEST_SUPPORT = "diagnosis_meter_self_test_support";
    private static final String KEY_METER_SELF_CHECK = "diagnosis_meter_self_check";
    private static final String KEY_METER_SELF_CHECK_RESULT = "diagnosis_meter_self_check_result";

    private static final String CODE_METER_WIRING_MODE = "51";
    private static final String CODE_METER_SELF_CHECK = "54";
    private static final String CODE_ERROR_METER_CT = "541";
    private static final String CODE_ERROR_METER_CT_PHASE = "542";
    private static final String CODE_ERROR_GRID_METER_CT_PHASE = "543";

    public Ch2MeterDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean(KEY_METER_WIRING_MODE, "010336300001"));
        return cmdList;
    }

    /**
     * A retry sends the start command again, so it restarts the self-test rather than only
     * re-reading its result.
     */
    @Override
    public List<SendDataBean> getRetryCmdList() {
        return getStartCheckMeterCmdList();
    }

    /**
     * Both write phases depend on data.isSupportMeterSelfTest, which parseReceiveReadData sets
     * from the flag reply; that flag is read only when a meter is present.
     */
    @Override
    public boolean withWriteAction() {
        return data.isSupportMeterSelfTest;
    }

    @Override
    protected List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        //开始自检
        cmdList.addAll(getStartCheckMeterCmdList());
        return cmdList;
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean bean, MeterCacheData data) {
        if (KEY_METER_SELF_CHECK.equals(bean.getFunKey())) {
            return getMeterSelfCheckResultCmdList();
        }
        return super.parseReceiveWriteData(bean, data);
    }

    @Override
    public boolean withEndWriteAction() {
        return data.isSupportMeterSelfTest;
    }

    /**
     * The end write phase is enabled but sends nothing.
     */
    @Override
    protected List<SendDataBean> getEndWriteCmdList() {
        return new ArrayList<>();
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        if (KEY_METER_SELF_CHECK.equals(bean.getFunKey()) || KEY_METER_SELF_CHECK_RESULT.equals(bean.getFunKey())) {
            // While the result is still checking, each result reply queues another result read,
            // which forms the polling loop; on a load error the wrapper, if any, is paused and an
            // empty list stops further reads; other outcomes fall through to the base class.
            if (data.isResultChecking()) {
                return getMeterSelfCheckResultCmdList();
            }
            if (data.isResultLoadError()) {
                if (getDiagnosisWrapperFun() != null) {
                    getDiagnosisWrapperFun().pause();
                }
                return new ArrayList<>();
            }
        } else if (KEY_METER_WIRING_MODE.equals(bean.getFunKey())) {
            // The self-test support flag is read only when the wiring mode reply shows a meter;
            // otherwise the base class decides what follows.
            if (!data.isNoMeter()) {
                List<SendDataBean> cmdList = new ArrayList<>();
                cmdList.add(new SendDataBean(KEY_METER_SELF_TEST_SUPPORT, BleStoreParam.getFunFlag5(param.deviceTypeCode)));
                return cmdList;
            }
        }
        return super.exReadCmdWhenReceive(bean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, MeterCacheData data) {
        if (KEY_METER_SELF_TEST_SUPPORT.equals(bean.getFunKey())) {
            // The four hex digits after the six-character reply header form the flag word, so
            // "0005" gives 5, which StoreFunFlagUtils.isSupportMeterSelfTest evaluates.
            int funFlag5 = Integer.parseInt(bean.getData().substring(6, 10), 16);
            data.isSupportMeterSelfTest = StoreFunFlagUtils.isSupportMeterSelfTest(funFlag5);

        } else if (KEY_METER_SELF_CHECK_RESULT.equals(bean.getFunKey()))
        {
            // Everything after the header goes to parasStringData, which fills the listed result
            // holders in MeterCacheData; one slot is passed as null.
            parasStringData(bean.getData().substring(6), data.meterSelfTestResult, data.inverterCtResult,
                    data.meterCtResult, data.meterOnlineResult, data.meterPhaseResult, null,
                    data.meterCtPhaseResult);
        }
        else if (KEY_METER_WIRING_MODE.equals(bean.getFunKey()))
        {
            data.wiringMode = Integer.parseInt(bean.getData().substring(6, 10), 16);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean result = new ResultBean();
        ResultBean.ResultData dr5201 = new ResultBean.ResultData(CODE_METER_WIRING_MODE);
        dr5201.setStatus(true);
        // The wiring mode entry carries the device type code and the wiring mode as values and
        // passes unless no meter is present, in which case solution 41 is attached.
        dr5201.addValue(String.valueOf(param.getDeviceTypeCodeInt()));
        dr5201.addValue(String.valueOf(data.wiringMode));

        if (data.isNoMeter()) {
            dr5201.setStatus(false);
            dr5201.solutionId.add("41");
        }

        result.results.add(dr5201);

        //不支持电表自检或不存在电表的情况
        if (!data.isSupportMeterSelfTest || data.isNoMeter()) {
            // Without self-test support or a meter, only the wiring mode entry is returned.
            return result;
        }

        //电表自检结果
        ResultBean.ResultData dr5401 = new ResultBean.ResultData(CODE_METER_SELF_CHECK);

        // Outcomes are checked in this priority order and only the first match is used; a lost
        // meter is an error with no solution id, while each other failure carries its own
        // solution.
        if (data.isResultMeterLost()) {
            dr5401.setDiagnosisError();
        } else if (data.isResultGridError()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("68");
        } else if (data.isResultBmsError()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("63");
        } else if (data.isResultLoadError()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("69");
        } else if (data.isExistOtherDevice()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("67");
        } else if (data.isCanNotOnGrid()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("66");
        } else if (data.isResultPhaseSequenceError()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("65");
        } else if (data.isResultUnknownError()) {
            dr5401.setDiagnosisError();
            dr5401.solutionId.add("64");
        }

        // When the self-test failed, only its entry is reported and the CT and phase entries below
        // are not produced.
        if (dr5401.isCheckException() || dr5401.isCheckError()) {
            result.results.add(dr5401);
            return result;
        }

        //电表CT接反
        ResultBean.ResultData dr5402 = new ResultBean.ResultData(CODE_ERROR_METER_CT);
        dr5402.setStatus(true);
        result.results.add(dr5402);

        //逆变器与电表相位不一致
        ResultBean.ResultData dr5420 = new ResultBean.ResultData(CODE_ERROR_METER_CT_PHASE);
        // Phase mismatch fails when getMeterErrorPhase is non-empty; both phase checks pass the
        // meter phase and CT phase result values as parameters for their solution.
        dr5420.setStatus(data.getMeterErrorPhase().isEmpty());
        if (dr5420.isCheckException()) {
            dr5420.solutionId.add("61");
            dr5420.paramList.add(String.valueOf(data.meterPhaseResult.getValue()));
            dr5420.paramList.add(String.valueOf(data.meterCtPhaseResult.getValue()));
        }
        result.results.add(dr5420);

        //并网电表CT相位接反
        ResultBean.ResultData dr5421 = new ResultBean.ResultData(CODE_ERROR_GRID_METER_CT_PHASE);
        dr5421.setStatus(!data.isGridMeterCtPhaseError());
        if (dr5421.isCheckException()) {
            dr5421.solutionId.add("62");
            dr5421.paramList.add(String.valueOf(data.meterPhaseResult.getValue()));
            dr5421.paramList.add(String.valueOf(data.meterCtPhaseResult.getValue()));
        }
        result.results.add(dr5421);

        return result;
    }

    private List<SendDataBean> getMeterSelfCheckResultCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        SendDataBean item = new SendDataBean(KEY_METER_SELF_CHECK_RESULT, ModbusCmdFactory.readCmd("8316", 7));
        // Each result read gets a 2000 ms delay time and is marked as a read command, which sets
        // the pace of the polling loop in exReadCmdWhenReceive.
        item.setDelayTime(2000L);
        item.setReadCmd(true);
        cmdList.add(item);
        return cmdList;
    }

    private List<SendDataBean> getStartCheckMeterCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // The start command appends the hex form of Utils.setBitOne(0, 0) to a writeCmd header
        // with count 1 and is marked as not a read command.
        int num = Utils.setBitOne(0, 0);
        SendDataBean item = new SendDataBean(KEY_METER_SELF_CHECK, ModbusCmdFactory.writeCmd("8315", 1)
                + LocalUtils.tenTo16(num));
        item.setReadCmd(false);
        cmdList.add(item);
        return cmdList;
    }
}
