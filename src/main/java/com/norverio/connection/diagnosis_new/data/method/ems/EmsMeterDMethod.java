/*
 * Runs the meter phase check as a write followed by polling, then grades the outcome. When a meter
 * is attached, the write list starts the check, and the reply to that start triggers the first
 * info read. Each later reply passes through exReadCmdWhenReceive, which keeps polling, pauses the
 * wrapper, or defers to the base class, depending on the bean state and the alert. setResultData
 * grades the final bean held by the helper in the cache.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.EmsMeterCacheData;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class EmsMeterDMethod extends BaseDiagnosisMethod<EmsMeterCacheData> {

    public EmsMeterDMethod(DiagnosisParam param) {
        super(param);
        this.data.setDevices(param.emsConfigBean.getDevices());
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // There are no plain reads here; every read comes from the write and polling flow.
        return new ArrayList<>();
    }


    @Override
    public boolean withWriteAction() {
        // Without a meter the write phase is skipped, and setResultData reports that the meter is
        // missing.
        return data.isWithMeter();
    }

    @Override
    protected List<SendDataBean> getWriteCmdList() {
        return data.emsMeterCheckHelper.getStartCheckCmdList(param.getEmsModuleSn());
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean receiveDataBean, EmsMeterCacheData cacheData) {
        // The reply to the start-check write is answered with the first info read instead of the
        // base handling.
        if (cacheData.emsMeterCheckHelper.isCheckPhaseResponse(receiveDataBean)) {
            return cacheData.emsMeterCheckHelper.getPhaseCheckInfoCmdList(param.getEmsModuleSn());
        }
        return super.parseReceiveWriteData(receiveDataBean, cacheData);
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        data.emsMeterCheckHelper.parseCheckInfo(receiveDataBean);
        // Polling continues while isChecking is true, or while isCheckConfirm is true and the
        // alert is not 2. For example, a confirm with alert 1 polls again, while a confirm with
        // alert 2 goes to the next branch.
        if (data.emsMeterCheckHelper.getPhaseCheckInfoBean().isChecking() || (data.emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckConfirm() && data.getAlert() != 2)) {
            return data.emsMeterCheckHelper.getPhaseCheckInfoCmdList(param.getEmsModuleSn());
        } else if ((data.emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckConfirm() || data.emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckFail()) && data.getAlert() == 2) {
            // A confirm or a failure with alert 2 stops polling and pauses the wrapper when one
            // exists; the empty list means nothing more is sent.
            if (getDiagnosisWrapperFun() != null) {
                getDiagnosisWrapperFun().pause();
            }
            return new ArrayList<>();
        } else {
            return super.exReadCmdWhenReceive(receiveDataBean);
        }
    }

    @Override
    public List<SendDataBean> getRetryCmdList() {
        // A retry restarts the whole check rather than repeating the last info read.
        return data.emsMeterCheckHelper.getStartCheckCmdList(param.getEmsModuleSn());
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, EmsMeterCacheData cacheData) {

    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        // 是否接入电表
        ResultBean.ResultData resultData = new ResultBean.ResultData("1103");
        resultData.setStatus(true);
        // The value "0" or "1" records whether a meter is attached. A solution id is added only
        // when it is missing.
        if (!data.isWithMeter()) {
            resultData.setStatus(false);
            resultData.solutionId.add("1027");
            resultData.addValue("0");
        } else {
            resultData.addValue("1");
        }
        resultBean.results.add(resultData);

        // 电表检测
        if (data.isWithMeter()) {
            ResultBean.ResultData resultMeterData = new ResultBean.ResultData("1104");
            resultBean.results.add(resultMeterData);
            if (!data.emsMeterCheckHelper.getPhaseCheckInfoBean().isCheckSuccess()) {
                // 电表检测出错不进行后续的检测
                resultMeterData.setDiagnosisError();
                // Alert 1 or 2 returns early with its own id. Any other alert falls through to the
                // final return with no solution id. Either way, no sub-results are added.
                int alert = data.getAlert();
                if (alert == 1) {
                    resultMeterData.solutionId.add("1013");
                    return resultBean;
                } else if (alert == 2) {
                    resultMeterData.solutionId.add("1014");
                    return resultBean;
                }
            } else {
                // 逆变器相位
                ResultBean.ResultData meterInverterResultData = new ResultBean.ResultData("10102");
                meterInverterResultData.setStatus(data.isInverterPhaseCorrect(param.snListFromNet));
                // Each failed sub-check attaches the whole phase bean as JSON, so the raw readings
                // travel with its solution id.
                if (meterInverterResultData.isCheckException()) {
                    meterInverterResultData.solutionId.add("1030");
                    meterInverterResultData.paramList.add(GsonUtils.toJson(data.emsMeterCheckHelper.getPhaseCheckInfoBean()));
                }
                resultBean.results.add(meterInverterResultData);

                // 电网电表相位
                ResultBean.ResultData meterGridPhaseResultData = new ResultBean.ResultData("10103");
                // The grid phase and CT checks both depend on the EmsConstants.isEManagerR flag
                // derived from the module serial.
                meterGridPhaseResultData.setStatus(data.isGridMeterPhaseCorrect(EmsConstants.isEManagerR(param.getEmsModuleSn())));
                if (meterGridPhaseResultData.isCheckException()) {
                    meterGridPhaseResultData.solutionId.add("1031");
                    meterGridPhaseResultData.paramList.add(GsonUtils.toJson(data.emsMeterCheckHelper.getPhaseCheckInfoBean()));
                }
                resultBean.results.add(meterGridPhaseResultData);

                // 电网电表CT
                ResultBean.ResultData meterTwoClampsResultData = new ResultBean.ResultData("10104");
                meterTwoClampsResultData.setStatus(data.isGridMeterCtCorrect(EmsConstants.isEManagerR(param.getEmsModuleSn())));
                if (meterTwoClampsResultData.isCheckException()) {
                    meterTwoClampsResultData.solutionId.add("1015");
                    meterTwoClampsResultData.paramList.add(GsonUtils.toJson(data.emsMeterCheckHelper.getPhaseCheckInfoBean()));
                }
                resultBean.results.add(meterTwoClampsResultData);

                // The parent meter result passes only when all three sub-results are normal.
                resultMeterData.setStatus(meterInverterResultData.isCheckNormal() && meterGridPhaseResultData.isCheckNormal() && meterTwoClampsResultData.isCheckNormal());
            }
        }

        return resultBean;
    }
}
