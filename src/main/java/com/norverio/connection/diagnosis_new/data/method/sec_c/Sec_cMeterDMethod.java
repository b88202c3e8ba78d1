/*
 * Runs a self-test of the meter and turns its outcome into result items 2010 to 2013. The
 * constructor reads the meter list to find whether a meter exists and its wiring type. The write
 * phase, enabled only when self-test is supported and a meter exists, sends the start command.
 * Each reply to start or to a poll queues another result query while the check is still running. A
 * load error can instead pause the whole diagnosis. Replies to the query are parsed as JSON into
 * `meterResultBean`, and setResultData picks the first matching outcome in a fixed order of
 * checks.
 */
package com.norverio.connection.diagnosis_new.data.method.sec_c;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.SecMeterCacheData;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class Sec_cMeterDMethod extends BaseDiagnosisMethod<SecMeterCacheData> {


    public Sec_cMeterDMethod(DiagnosisParam param) {
        super(param);

        //电表
        if (param.bluFiMainInfo != null && param.bluFiMainInfo.getMeterlist() != null) {
            // isNoMeter changes only when a meter list is present. Otherwise it keeps its default
            // value.
            data.isNoMeter = param.bluFiMainInfo.getMeterlist().isEmpty();
            if (!data.isNoMeter) {
                // The wiring mode comes from the type of the first meter only.
                data.wiringMode = String.valueOf(param.bluFiMainInfo.getMeterlist().get(0).getType());
            }
        }
    }


    @Override
    public List<SendDataBean> getReadCmdList() {
        // No reads at the start: results arrive only through the poll commands queued after the
        // start command.
        return new ArrayList<>();
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {

        if ("diagnosis_meter_self_check".equals(receiveDataBean.getFunKey())
                || "diagnosis_meter_self_check_result".equals(receiveDataBean.getFunKey())) {

            //检测中，继续查询结果
            if (data.isResultChecking()) {
                return getMeterSelfCheckResultCmdList();

            }
            //负载错误，停止
            else if (data.isResultLoadError()
                    && (!param.isSupportDisconnectLoad() || param.isDisconnectLoad())) {
                if (getDiagnosisWrapperFun() != null) {
                    getDiagnosisWrapperFun().pause();
                }
                return new ArrayList<>();

            }
        }

        // All other replies and states fall back to the base behaviour.
        return super.exReadCmdWhenReceive(receiveDataBean);
    }


    @Override
    protected List<SendDataBean> getWriteCmdList() {

        List<SendDataBean> list = new ArrayList<>();
        list.addAll(getStartCheckMeterCmdList());

        return list;
    }

    @Override
    public boolean withWriteAction() {
        // Both the write and end-write phases use this same condition, so a meter with no
        // self-test or no meter skips them both.
        return data.isSupportMeterSelfTest && !data.isNoMeter;
    }

    @Override
    protected List<SendDataBean> parseReceiveWriteData(ReceiveDataBean receiveDataBean, SecMeterCacheData cacheData) {


        if ("diagnosis_meter_self_check".equals(receiveDataBean.getFunKey())) {
            // The reply to the start command begins the polling loop.
            return getMeterSelfCheckResultCmdList();
        }


        return super.parseReceiveWriteData(receiveDataBean, cacheData);
    }

    @Override
    public boolean withEndWriteAction() {
        return data.isSupportMeterSelfTest && !data.isNoMeter;
    }

    @Override
    public List<SendDataBean> getRetryCmdList() {


        // A retry starts the self-test again from the start command rather than resuming polling.
        List<SendDataBean> list = new ArrayList<>();
        list.addAll(getStartCheckMeterCmdList());
        return list;
    }

    @Override
    protected List<SendDataBean> getEndWriteCmdList() {
        return new ArrayList<>();
    }


    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, SecMeterCacheData cacheData) {
        if ("diagnosis_meter_self_check_result".equals(receiveDataBean.getFunKey())) {

            // Only replies with the METER_CHECK prefix are parsed. A null bean keeps the previous
            // result, so a single bad reply does not erase it.
            if (receiveDataBean.getData().startsWith("0+METER_CHECK=")) {
                String d = BluFiUtils.parseNormalReceiveCustomData("0+METER_CHECK=", receiveDataBean.getData());
                SecMeterCacheData.MeterResultBean bean = GsonUtils.fromJson(d, SecMeterCacheData.MeterResultBean.class);
                if (bean != null) {
                    cacheData.meterResultBean = bean;
                }
            }
        }
    }

    //解析得到的数据，生成结论
    @Override
    protected ResultBean setResultData() {
        //2010 接线方式
        ResultBean.ResultData resultData2010 = new ResultBean.ResultData("2010");
        resultData2010.setStatus(true);
        // The wiring value is always reported, even with no meter, in which case it holds whatever
        // wiringMode already contains.
        resultData2010.addValue(String.valueOf(data.wiringMode));
        if (data.isNoMeter()) {
            resultData2010.setStatus(false);
            resultData2010.solutionId.add("2015");
        }

        //2011 电表通信
        ResultBean.ResultData resultData2011 = new ResultBean.ResultData("2011");
        ResultBean.ResultData resultData2012 = new ResultBean.ResultData("2012");
        ResultBean.ResultData resultData2013 = new ResultBean.ResultData("2013");

        // Without self-test support or a meter, items 2011 to 2013 are returned with no status or
        // solutions set.
        if (data.isSupportMeterSelfTest && !data.isNoMeter()) {
            // A lost meter fails all three items at once.
            if (data.isResultMeterLost()) {
                resultData2011.setStatus(false);
                resultData2011.solutionId.add("2016");
                resultData2012.setStatus(false);
                resultData2012.solutionId.add("2032");
                resultData2013.setStatus(false);
                resultData2013.solutionId.add("2022");
            } else {
                resultData2011.setStatus(true);
                //需要关停负载
                if (param.isSupportDisconnectLoad() && !param.isDisconnectLoad()) {
                    resultData2012.solutionId.add("2031");
                }
                //无法并网
                else if (data.isCanNotOnGrid()) {
                    resultData2012.setStatus(false);
                    resultData2012.solutionId.add("2033");
                    resultData2013.setDiagnosisError();
                    resultData2013.solutionId.add("2022");
                }
                //逆变器丢失
                else if (data.isInverterLost()) {
                    resultData2012.setStatus(false);
                    resultData2012.solutionId.add("2034");
                    resultData2013.setDiagnosisError();
                    resultData2013.solutionId.add("2022");
                }
                //光伏功率不足
                else if (data.isPvInsufficientPower()) {
                    resultData2012.setStatus(false);
                    resultData2012.solutionId.add("2029");
                    resultData2013.setDiagnosisError();
                    resultData2013.solutionId.add("2022");
                }
                //需要关停负载，兜底
                else if (data.isResultLoadError()) {
                    // This catches a load error when disconnecting is not supported or has already
                    // been done, since the first branch did not match.
                    resultData2012.setStatus(false);
                    resultData2012.solutionId.add("2031");
                    resultData2013.setDiagnosisError();
                    resultData2013.solutionId.add("2022");
                }
                //相序错误
                else if (data.isResultPhaseSequenceError()) {
                    resultData2012.setStatus(false);
                    resultData2012.solutionId.add("2018");
                    resultData2013.setDiagnosisError();
                    resultData2013.solutionId.add("2022");
                }
                //CT错误
                else if (data.isResultCtError()) {
                    resultData2012.setStatus(true);
                    resultData2013.setStatus(false);
                    // Only a CT error fills 2013 with the faulty phase and the CT result, while
                    // 2012 still passes.
                    resultData2013.paramList.add(data.getGridMeterCtErrorPhase());
                    resultData2013.addValue(String.valueOf(data.getErrorCtResult()));
                    resultData2013.solutionId.add("2020");
                } else if (data.isResultCheckSuccess()) {
                    resultData2012.setStatus(true);
                    resultData2013.setStatus(true);
                } else {
                    // A result that matches no known state marks both items as a diagnosis error.
                    resultData2012.setDiagnosisError();
                    resultData2013.setDiagnosisError();
                }
            }
        }

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(resultData2010);
        resultBean.results.add(resultData2011);
        // Item 2013 is added before 2012, so results come out in a different order from their
        // numbers.
        resultBean.results.add(resultData2013);
        resultBean.results.add(resultData2012);

        return resultBean;
    }


    private List<SendDataBean> getMeterSelfCheckResultCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        SendDataBean sendDataBean = SendDataBean.at("diagnosis_meter_self_check_result", "0AT+METER_CHECK?");
        // A delay of 2000 is set on each query to space the polls apart.
        sendDataBean.setDelayTime(2000L);
        list.add(sendDataBean);
        return list;
    }

    private List<SendDataBean> getStartCheckMeterCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        SendDataBean sendDataBean = SendDataBean.at("diagnosis_meter_self_check", "0AT+METER_CHECK=1");
        list.add(sendDataBean);
        return list;
    }
}
