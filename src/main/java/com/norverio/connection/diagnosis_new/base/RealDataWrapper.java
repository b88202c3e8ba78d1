/*
 * Runs one real-time data read for a diagnosis. It asks the master for a BaseRealDataMethod, sends
 * that method's read commands, and feeds each reply back to the method, which fills the shared
 * RealDataBean. getRealData must run first because it stores the callback, the method and the
 * parameters that receive relies on. Error, timeout, exception and no-command paths end in
 * setRealData(), which hands the bean to the listener and tells the owner the wrapper has
 * finished.
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

//实时数据
public class RealDataWrapper extends BaseWrapper {
    private BaseRealDataMethod realDataMethod;
    private final RealDataBean realDataBean;//实时数据对象
    private DiagnosisParam diagnosisParamTemp;//临时存储的参数，用于设置地址和ems控制sn
    private IDiagnosisRealData iDiagnosisRealData;

    public RealDataWrapper(BaseDiagnosisMaster master, SendHelper sendHelper, RealDataBean realDataBean, IWrapper iWrapper) {
        super(master, sendHelper, iWrapper);
        this.realDataBean = realDataBean;
    }

    /*开始读取数据*/
    public void getRealData(DiagnosisParam diagnosisParamTemp, IDiagnosisRealData iDiagnosisRealData) {
        this.iDiagnosisRealData = iDiagnosisRealData;
        // The method is fetched again on each call, so a different method returned by the master
        // changes how later replies are handled.
        realDataMethod = master.getRealDataMethod();
        this.diagnosisParamTemp = diagnosisParamTemp;
        // With no method or no commands there is nothing to read, so the bean is reported as it
        // stands and the wrapper finishes at once.
        if (realDataMethod == null) {
            setRealData();
            return;
        }
        List<SendDataBean> readCmdList = realDataMethod.getReadCmdList();
        if (readCmdList == null || readCmdList.isEmpty()) {
            setRealData();
            return;
        }
        for (SendDataBean sendDataBean : readCmdList) {
            sendDataBean.setShowErrorToast(false);
            // Commands marked special keep their own address; the rest go to the diagnosed
            // device's address, and null parameters leave every address unchanged.
            if (!sendDataBean.isSpecialAddress() && null != diagnosisParamTemp) {
                sendDataBean.setAddress(diagnosisParamTemp.deviceAddr);
            }
            if (null != this.diagnosisParamTemp) {
                // The diagnosed device's SN is stamped as the EMS control SN only for EMS
                // diagnosis, and only on commands that do not carry their own control SN.
                if (diagnosisParamTemp.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                    sendDataBean.setEmsControlSn(diagnosisParamTemp.deviceSn);
                }
            }
        }
        sendHelper.readData(readCmdList);
    }

    /*处理读取返回的数据*/
    public void handleReceiveReadData(ReceiveDataBean receive) {
        if (realDataMethod != null) {
            realDataMethod.handleReceiveReadData(receive);
        }
    }

    /*设置数据*/
    public void setRealData(RealDataBean realDataBean) {
        if (realDataMethod != null) {
            realDataMethod.setRealData(realDataBean);
        }
    }

    @Override
    public void receive(ReceiveDataBean receive) {
        try {
            // Error codes and timeouts end the read and report whatever the bean already holds.
            if (receive.isErrorCode()) {
                setRealData();
                return;
            }

            if (receive.isTimeOut()) {
                setRealData();
                return;
            }

            if (receive.isRead()) {
                sendHelper.receiveRead(receive, receiveDataBean -> {
                    // A null parsed reply still lets the method write into the bean before the
                    // listener is notified.
                    if (receiveDataBean == null) {
                        setRealData(realDataBean);
                        setRealData();
                        return;
                    }
                    handleReceiveReadData(receiveDataBean);
                    if (realDataMethod != null) {
                        /*收到数据之后需要额外读取的数据*/
                        List<SendDataBean> exSendDataBeanList = realDataMethod.exReadCmdWhenReceive(receiveDataBean);
                        if (exSendDataBeanList != null && !exSendDataBeanList.isEmpty()) {
                            for (SendDataBean sendDataBean : exSendDataBeanList) {
                                sendDataBean.setShowErrorToast(false);
                                if (!sendDataBean.isSpecialAddress() && null != diagnosisParamTemp) {
                                    sendDataBean.setAddress(diagnosisParamTemp.deviceAddr);
                                }
                                if (null != diagnosisParamTemp) {
                                    if (diagnosisParamTemp.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                                        sendDataBean.setEmsControlSn(diagnosisParamTemp.deviceSn);
                                    }
                                }
                            }
                            sendHelper.exReadData(exSendDataBeanList);
                        }
                    }
                });
                return;
            }
        } catch (Exception e) {
            setRealData();
        }
    }

    /*设置实时数据，通知界面*/
    private void setRealData() {
        if (null != iDiagnosisRealData) {
            iDiagnosisRealData.onData(realDataBean);
        }
        iWrapper.onFinish();
    }
}
