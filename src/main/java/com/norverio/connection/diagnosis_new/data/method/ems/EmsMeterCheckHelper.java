/*
 * Drives an EMS meter phase check. Writing "1" to the command id starts it, reads of the info id
 * fetch its state as JSON, and the parsed bean is kept for callers. EmsMeterDMethod calls
 * getStartCheckCmdList, isCheckPhaseResponse, getPhaseCheckInfoCmdList and parseCheckInfo in that
 * order. The bean is replaced only by a successful parse, by the setter or by reset.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import com.google.gson.Gson;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理电表检测相关
 */
public class EmsMeterCheckHelper {

    /**
     * The same fun key tags the info read request and is the filter used in parseCheckInfo, so the
     * two must stay equal.
     */
    public static final String GET_PHASE_CHECK_INFO = "get_phase_check_info";

    /**
     * Starts as an empty bean. parseCheckInfo only replaces it with a non-null result, so it is
     * null only if the setter is given null.
     */
    private EmsPhaseCheckInfoBean phaseCheckInfoBean = new EmsPhaseCheckInfoBean(); // 电表检测信息bean

    public DataIdBean.IdBean phaseCheckInfo = DataIdBean.IdBean.Builder.aIdBean("800").isNum(false).build();    // 相位检测信息
    public DataIdBean.IdBean phaseCheckCmd = DataIdBean.IdBean.Builder.aIdBean("902").isNum(false).build();         // 相位检测命令

    public List<SendDataBean> getStartCheckCmdList(String emsModuleSn) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // The shared command IdBean is set on every call, so the write always carries "1" whatever
        // value it held before.
        phaseCheckCmd.setValue("1");
        SendDataBean writeCmdBean = SendDataBean.emsWriteDataId("start_phase_check", DataIdBean.as(emsModuleSn, phaseCheckCmd));
        writeCmdBean.setReadCmd(false);
        sendDataBeanList.add(writeCmdBean);
        return sendDataBeanList;
    }

    public boolean isCheckPhaseResponse(ReceiveDataBean revBean) {
        if ("start_phase_check".equals(revBean.getFunKey())) {
            return true;
        }
        return false;
    }

    public List<SendDataBean> getPhaseCheckInfoCmdList(String emsModuleSn) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean getCmdBean = SendDataBean.emsReadDataId(GET_PHASE_CHECK_INFO, DataIdBean.as(emsModuleSn, phaseCheckInfo));
        // Every info read carries a delay of 2000, which spaces out the repeated polls issued from
        // EmsMeterDMethod.
        getCmdBean.setDelayTime(2000L);
        sendDataBeanList.add(getCmdBean);
        return sendDataBeanList;
    }

    public void parseCheckInfo(ReceiveDataBean receiveDataBean) {
        if (GET_PHASE_CHECK_INFO.equals(receiveDataBean.getFunKey())) {
            DataIdBean.IdBean.parseIdData(receiveDataBean.getReadingDeviceBean(), phaseCheckInfo);
            // If Gson maps the value to null, as it does for empty text, the previous bean is
            // kept. Malformed JSON makes fromJson throw instead.
            EmsPhaseCheckInfoBean bean = new Gson().fromJson(phaseCheckInfo.getValue(), EmsPhaseCheckInfoBean.class);
            if (bean != null) {
                this.phaseCheckInfoBean = bean;
            }
        }
    }

    public EmsPhaseCheckInfoBean getPhaseCheckInfoBean() {
        return phaseCheckInfoBean;
    }

    public void setPhaseCheckInfoBean(EmsPhaseCheckInfoBean phaseCheckInfoBean) {
        this.phaseCheckInfoBean = phaseCheckInfoBean;
    }

    /**
     * Resets only the parsed bean; the raw value held in phaseCheckInfo stays as it was.
     */
    public void reset() {
        phaseCheckInfoBean = new EmsPhaseCheckInfoBean();
    }
}
