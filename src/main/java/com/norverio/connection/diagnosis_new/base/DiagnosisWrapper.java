/*
 * Runs a queue of diagnosis items one after another; the head of diagnosisPackageList is always
 * the current item. Each item walks through read, write, HTTP and end-write steps, and any step
 * with nothing to do is skipped. After the last step the result is collected, reported as success,
 * the head is removed and the next item starts. Failures report a code and also move on: -2
 * unknown key, -3 timeout, -4 error reply, -5 exception, -7 HTTP failure. When the queue is empty,
 * onCompleted and iWrapper.onFinish are called. pause, retry and skip stop and restart the sender
 * using a cache of pending commands.
 */
package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断封装类
 * 封装具体诊断流程相关的数据处理，且不含与具体诊断项目相关的数据。
 */
public class DiagnosisWrapper extends BaseWrapper {

    private static final int STEP_INIT = 0;//初始化
    private static final int STEP_READ = 1;//读数据
    private static final int STEP_WRITE = 2;//写数据
    private static final int STEP_HTTP_REQUEST = 3;//http请求
    private static final int STEP_END_WRITE_ACTION = 4;//检测结束后需要写取消设备测试相关的数据
    /**
     * Reset to STEP_INIT for each new item. checkNextStep advances it, and only through the
     * ordered STEP constants.
     */
    private int curStep = STEP_INIT;//当前操作

    private IDiagnosisResult iDiagnosisresult;//诊断结果回调
    /**
     * Index 0 is the item in progress; finished items are removed from the front.
     */
    private final List<DiagnosisPackage> diagnosisPackageList = new ArrayList<>();//详细静态方法及类（诊断项）列表
    /**
     * Commands still pending in the sender at pause time, resent by retry or skip.
     */
    private final List<SendDataBean> pauseCacheList = new ArrayList<>();//暂停时缓存的发送数据list
    private int curAddress;//当前地址
    /**
     * While true, checkNextStep returns at once, so no step advances.
     */
    private boolean isPause;//当前的子测试是否暂停
    /**
     * Null when the three-argument constructor is used; a new ResultBean is then made for each
     * finished item.
     */
    private ResultBean resultBean;//诊断结果bean

    public DiagnosisWrapper(BaseDiagnosisMaster master, SendHelper sendHelper, IWrapper iWrapper) {
        super(master, sendHelper, iWrapper);
    }

    public DiagnosisWrapper(BaseDiagnosisMaster master, SendHelper sendHelper, ResultBean resultBean, IWrapper iWrapper) {
        super(master, sendHelper, iWrapper);
        this.resultBean = resultBean;
    }

    public void startDiagnosis(String method, int curAddress, IDiagnosisResult iDiagnosisresult) {
        // Wraps the single key in a one-element list so both entry points share the same queue
        // logic.
        List<String> methodList = new ArrayList<>();
        methodList.add(method);
        startDiagnosis(methodList, curAddress, iDiagnosisresult);
    }

    /**
     * 开始诊断具体诊断项
     *
     * @param methodList         具体诊断项集合
     * @param curAddress         当前设备地址
     * @param iDiagnosisresult   结果回调
     */
    public void startDiagnosis(List<String> methodList, int curAddress, IDiagnosisResult iDiagnosisresult) {
        this.curAddress = curAddress;
        this.iDiagnosisresult = iDiagnosisresult;
        // Clears any previous queue. Keys the master cannot resolve are reported at once with -2
        // and never queued.
        diagnosisPackageList.clear();
        for (String method : methodList) {
            DiagnosisPackage diagnosisPackage = master.createDiagnosisPackage(method);
            if (diagnosisPackage != null) {
                diagnosisPackage.setWrapperControlFun(this);
                diagnosisPackageList.add(diagnosisPackage);
            } else {
                iDiagnosisresult.onResult(method, -2, null);
            }
        }
        // With an empty queue, for example when every key failed, this goes straight to
        // finishDiagnosis.
        startNextDiagnosis();
    }

    /**
     * 获取当前诊断结果数据,详细见具体设备
     *
     * @param results 当前详细诊断数据结果
     */
    public void setDiagnosisResultData(ResultBean results) {
        // Clears the target before copying from the current method's own result. With a shared
        // resultBean, the same object is refilled for every item, so a listener that keeps the
        // reference sees it change with the next item.
        results.results.clear();
        results.versionBeanList.clear();
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            ResultBean result = diagnosisPackageList.get(0).method.setResultData();
            results.setDiagnosisSn(result.getDiagnosisSn());
            results.results.addAll(result.results);
            results.versionBeanList.addAll(result.versionBeanList);
        }
    }

    /**
     * 出现错误时的结果
     *
     * @param errorCode 错误code
     */
    private void setErrorResult(int errorCode) {
        // Reports the head's key with the code and drops it. Then it moves on, or finishes if the
        // queue is now empty.
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            iDiagnosisresult.onResult(diagnosisPackageList.get(0).key, errorCode, null);
            diagnosisPackageList.remove(0);
        }
        startNextDiagnosis();
    }

    /**
     * 成功时的结果
     *
     * @param resultBean 结果
     */
    public void setSuccessResult(ResultBean resultBean) {
        // Same flow as the error path, with code 0 and the filled result bean.
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            iDiagnosisresult.onResult(diagnosisPackageList.get(0).key, 0, resultBean);
            diagnosisPackageList.remove(0);
        }
        startNextDiagnosis();
    }

    /**
     * 接收到数据时的读取详细解析方法
     *
     * @param bean 接收数据
     */
    public void handleReceiveReadData(ReceiveDataBean bean) {
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            diagnosisPackageList.get(0).method.handleReceiveReadData(bean);
        }
    }

    public List<SendDataBean> handleReceiveWriteData(ReceiveDataBean bean) {
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            return diagnosisPackageList.get(0).method.handleReceiveWriteData(bean);
        }
        return null;
    }

    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean bean) {
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            return diagnosisPackageList.get(0).method.exReadCmdWhenReceive(bean);
        }
        return null;
    }

    /**
     * 开始下一个诊断
     */
    private void startNextDiagnosis() {
        // Stops the sender before either finishing or restarting the step cycle for the new head.
        sendHelper.stopSend();
        if (diagnosisPackageList.isEmpty()) {
            finishDiagnosis();
        } else {
            curStep = STEP_INIT;
            checkNextStep();
        }
    }

    /**
     * 接收数据处理（子线程）
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies are checked before timeouts, and both end the current item before any
            // parsing happens.
            if (bean.isErrorCode()) {
                //错误码
                setErrorResult(-4);
                return;
            }
            if (bean.isTimeOut()) {
                //超时
                setErrorResult(-3);
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, receiveDataBean -> {
                    // A null bean from receiveRead is taken as the signal to advance to the next
                    // step.
                    if (receiveDataBean == null) {
                        checkNextStep();
                        return;
                    }
                    //读操作解析
                    handleReceiveReadData(receiveDataBean);

                    //额外需要刷新的地址
                    List<SendDataBean> dataList = exReadCmdWhenReceive(receiveDataBean);
                    // Extra reads requested by the method get the same address and control-SN
                    // adjustment as the step commands before they are queued.
                    if (dataList != null && !dataList.isEmpty()) {
                        for (SendDataBean sendDataBean : dataList) {
                            sendDataBean.setShowErrorToast(false);
                            if (!sendDataBean.isSpecialAddress()) {
                                sendDataBean.setAddress(curAddress);
                            }
                            if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                                sendDataBean.setEmsControlSn(master.param.deviceSn);
                            }
                        }
                        sendHelper.exReadData(dataList);
                    }
                });
            } else {
                // The first callback handles parsed write replies and queues any follow-up
                // commands. The second re-parses the original bean and advances only when no
                // follow-up commands are returned.
                sendHelper.receiveWrite(bean, receiveDataBean -> {
                    //写操作解析
                    List<SendDataBean> dataList = handleReceiveWriteData(receiveDataBean);
                    if (dataList != null && !dataList.isEmpty()) {
                        for (SendDataBean sendDataBean : dataList) {
                            sendDataBean.setShowErrorToast(false);
                            if (!sendDataBean.isSpecialAddress()) {
                                sendDataBean.setAddress(curAddress);
                            }
                            if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                                sendDataBean.setEmsControlSn(master.param.deviceSn);
                            }
                        }
                        sendHelper.exReadData(dataList);
                    }
                }, () -> {
                    //写操作解析并具有下一步控制指令
                    List<SendDataBean> dataList = handleReceiveWriteData(bean);
                    if (dataList == null || dataList.isEmpty()) {
                        checkNextStep();
                    }
                });
            }
        } catch (Exception exception) {
            // Any exception in parsing or callbacks ends the current item with -5 and moves on.
            setErrorResult(-5);
        }
    }

    /**
     * 实现子步骤操作
     */
    private void checkNextStep() {
        // Assumes the queue has a head. The blocks below fall through: each one advances curStep
        // and returns only if it actually sent something or started an HTTP request.
        if (isPause) return;//暂停的话不处理

        // Example: an item with reads, no write, no HTTP and an end-write. INIT sends the reads.
        // The next call goes READ to WRITE, falls through to HTTP, then to END_WRITE and sends the
        // end-writes. The call after that matches no block and reports success.
        if (curStep == STEP_INIT) {
            //读数据
            curStep = STEP_READ;
            //发送数据准备
            List<SendDataBean> sendDataList = diagnosisPackageList.get(0).method.getReadCmdList();
            if (sendDataList != null && !sendDataList.isEmpty()) {
                // For every command: error toasts are turned off, the address is set to the device
                // address unless the command is marked special, and for EMS diagnosis the control
                // SN is set to the device SN unless the command carries its own.
                for (SendDataBean sendDataBean : sendDataList) {
                    sendDataBean.setShowErrorToast(false);
                    if (!sendDataBean.isSpecialAddress()) {
                        sendDataBean.setAddress(curAddress);
                    }
                    if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                        sendDataBean.setEmsControlSn(master.param.deviceSn);
                    }
                }
                sendHelper.readData(sendDataList);
                return;
            }
        }
        if (STEP_READ == curStep) {
            //写数据
            curStep = STEP_WRITE;
            if (diagnosisPackageList.get(0) != null && diagnosisPackageList.get(0).method.withWriteAction()) {
                //发送数据准备
                List<SendDataBean> sendDataList = diagnosisPackageList.get(0).method.getWriteCmdList();
                if (sendDataList != null && !sendDataList.isEmpty()) {
                    for (SendDataBean sendDataBean : sendDataList) {
                        sendDataBean.setShowErrorToast(false);
                        if (!sendDataBean.isSpecialAddress()) {
                            sendDataBean.setAddress(curAddress);
                        }
                        if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                            sendDataBean.setEmsControlSn(master.param.deviceSn);
                        }
                    }
                    sendHelper.writeData(sendDataList);
                    return;
                }
            }
        }
        if (STEP_WRITE == curStep) {
            //http请求
            curStep = STEP_HTTP_REQUEST;
            //http请求
            if (diagnosisPackageList.get(0) != null && diagnosisPackageList.get(0).method.withHttpRequest()) {
                // On success, checkNextStep runs again with curStep already at STEP_HTTP_REQUEST,
                // so the end-write stage is next. On failure the item ends with -7.
                diagnosisPackageList.get(0).method.httpRequest(() -> {
                    checkNextStep();
                }, () -> {
                    setErrorResult(-7);
                });
                return;
            }
        }
        if (STEP_HTTP_REQUEST == curStep) {
            //结束写数据
            curStep = STEP_END_WRITE_ACTION;
            if (diagnosisPackageList.get(0) != null && diagnosisPackageList.get(0).method.withEndWriteAction()) {
                //发送数据准备
                List<SendDataBean> sendDataList = diagnosisPackageList.get(0).method.getEndWriteCmdList();
                if (sendDataList != null && !sendDataList.isEmpty()) {
                    for (SendDataBean sendDataBean : sendDataList) {
                        sendDataBean.setShowErrorToast(false);
                        if (!sendDataBean.isSpecialAddress()) {
                            sendDataBean.setAddress(curAddress);
                        }
                        if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                            sendDataBean.setEmsControlSn(master.param.deviceSn);
                        }
                    }
                    sendHelper.writeData(sendDataList);
                    return;
                }
            }
        }

        //结束
        ResultBean results = resultBean != null ? resultBean : new ResultBean();
        setDiagnosisResultData(results);
        setSuccessResult(results);
    }

    /**
     * 完成当前诊断
     */
    private void finishDiagnosis() {
        // Notifies the listener first, then the owner, which in DiagnosisHelper clears its wrapper
        // reference.
        iDiagnosisresult.onCompleted();
        iWrapper.onFinish();
    }

    @Override
    public void pause() {
        // Copies the sender's pending list before stopping it so the commands can be resent later;
        // the listener gets code -10 for the current key.
        isPause = true;
        pauseCacheList.clear();

        pauseCacheList.addAll(sendHelper.getList());
        sendHelper.stopSend();

        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            iDiagnosisresult.onPause(diagnosisPackageList.get(0).key, -10);
        }
    }

    @Override
    public void retry() {
        // Retry commands from the current method go first, followed by the cached paused commands,
        // all resumed together. Without retry commands the cache is left in place and the current
        // step cycle continues instead.
        isPause = false;

        List<SendDataBean> retryList = new ArrayList<>();
        if (!diagnosisPackageList.isEmpty() && diagnosisPackageList.get(0) != null) {
            retryList.addAll(diagnosisPackageList.get(0).method.getRetryCmdList());
            if (!retryList.isEmpty()) {
                for (SendDataBean sendDataBean : retryList) {
                    sendDataBean.setShowErrorToast(false);
                    if (!sendDataBean.isSpecialAddress()) {
                        sendDataBean.setAddress(curAddress);
                    }
                    if (master.param.isEmsDiagnosis() && !sendDataBean.isEmsSpecialControlSn()) {
                        sendDataBean.setEmsControlSn(master.param.deviceSn);
                    }
                }
            }
        }
        if (!retryList.isEmpty()) {
            retryList.addAll(pauseCacheList);
            sendHelper.resume(retryList);
            pauseCacheList.clear();
        } else {
            checkNextStep();
        }
    }

    @Override
    public void skip() {
        // Resends the cached paused commands if there are any; otherwise advances to the next
        // step.
        isPause = false;
        if (!pauseCacheList.isEmpty()) {
            sendHelper.resume(pauseCacheList);
            pauseCacheList.clear();
        } else {
            checkNextStep();
        }
    }
}
