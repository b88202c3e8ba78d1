/*
 * Entry point for diagnosing one device. It builds or takes a DiagnosisParam, asks DiagnosisUtils
 * for a master, and hands that master, its SendHelper and a cached bean to a wrapper that does the
 * actual send and receive work. Only one wrapper is active at a time, kept in diagnosisWrapper.
 * Every start call first runs reset, so a new request cancels the previous one. Received data and
 * skip/retry requests go to whichever wrapper is current and are dropped when there is none. init
 * registers with SendManager and destroy unregisters.
 */
package com.norverio.connection.diagnosis_new;

import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseWrapper;
import com.norverio.connection.diagnosis_new.base.DiagnosisWrapper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisRealData;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.IWrapper;
import com.norverio.connection.diagnosis_new.base.IWrapperControlFun;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.RealDataWrapper;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;

import java.util.List;

/**
 * 诊断帮助类
 */
public class DiagnosisHelper implements IReceiveCallback, IWrapperControlFun {

    private final SendHelper sendHelper;//发送辅助类
    private final DiagnosisParam diagnosisParam;//产品信息

    /**
     * Null while idle. A start call sets it, and reset or the wrapper's onFinish callback clears
     * it.
     */
    private BaseWrapper diagnosisWrapper;//诊断分装
    /**
     * Null until the first reset. getRealData calls reset first, so each RealDataWrapper gets a
     * fresh bean.
     */
    private RealDataBean diagnosisRealData;//实时数据 缓存bean
    /**
     * The same instance is passed to every DiagnosisWrapper, which refills it for each diagnosis
     * item. Only reset replaces it.
     */
    private ResultBean diagnosisResult;//诊断结果数据 缓存bean

    /**
     * Delayed starts and real-data polls are posted here, so reset can cancel all of them at once
     * with removeCallbacksAndMessages(null).
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());//主线程handler

    /**
     * Builds a DiagnosisParam from the three device values and otherwise sets up the same way as
     * the DiagnosisParam constructor.
     */
    public DiagnosisHelper(String deviceTypeCode, String deviceSn, int deviceAddr) {
        DiagnosisParam param = new DiagnosisParam();
        param.deviceTypeCode = deviceTypeCode;
        param.deviceSn = deviceSn;
        param.deviceAddr = deviceAddr;
        this.diagnosisParam = param;
        this.sendHelper = new SendHelper(this);
        this.diagnosisResult = new ResultBean();
    }

    public DiagnosisHelper(DiagnosisParam diagnosisParam) {
        this.diagnosisParam = diagnosisParam;
        this.sendHelper = new SendHelper(this);
        this.diagnosisResult = new ResultBean();
    }

    public void setSupportDisconnectLoad(boolean supportDisconnectLoad) {
        diagnosisParam.setSupportDisconnectLoad(supportDisconnectLoad);
    }

    public void setDisconnectLoad(boolean disconnectLoad) {
        diagnosisParam.setDisconnectLoad(disconnectLoad);
    }

    /**
     * Stops sending before clearing the pending tasks and the wrapper, so no queued command or
     * delayed start outlives the reset. Both cached beans are replaced rather than cleared.
     */
    public void reset() {
        sendHelper.stopSend();
        mainHandler.removeCallbacksAndMessages(null);
        diagnosisResult = new ResultBean();
        diagnosisRealData = new RealDataBean();
        diagnosisWrapper = null;
    }

    public ResultBean getDiagnosisResult() {
        return diagnosisResult;
    }

    public void init() {
        // Registers this helper as a callback with the shared SendManager; destroy undoes this.
        SendManager.getInstance().registerCallback(this);
    }

    public void destroy() {
        reset();
        SendManager.getInstance().unregisterCallback(this);
    }

    /**
     * 开始诊断
     *
     * @param key              诊断项的key
     * @param iDiagnosisresult 结果回调
     * @return 是否成功
     */
    public boolean startDiagnosis(String key, IDiagnosisResult iDiagnosisresult) {
        // Cancels any running or pending work before looking up a master for the current param.
        reset();
        BaseDiagnosisMaster master = DiagnosisUtils.getDiagnosisMaster(diagnosisParam);
        if (master != null) {
            // The wrapper is only created 2000 ms later on the main thread, so true means just
            // that a master was found. If reset or another start runs within those 2 s, this task
            // is removed and never runs.
            mainHandler.postDelayed(() -> {
                diagnosisWrapper = new DiagnosisWrapper(master, sendHelper, diagnosisResult, new IWrapper() {
                    @Override
                    public void onFinish() {
                        // Clears the field when the wrapper reports it has finished, so later
                        // receive, skip and retry calls are ignored.
                        diagnosisWrapper = null;
                    }
                });
                ((DiagnosisWrapper) diagnosisWrapper).startDiagnosis(key, diagnosisParam.deviceAddr, iDiagnosisresult);
            }, 2000);
            return true;
        } else {
            diagnosisWrapper = null;
            return false;
        }
    }

    /**
     * 开始诊断
     *
     * @param methodList       诊断项的methodList
     * @param iDiagnosisresult 结果回调
     * @return 是否成功
     */
    public boolean startDiagnosis(List<String> methodList, IDiagnosisResult iDiagnosisresult) {
        // Same flow as the single-key version, but the whole list is passed to the wrapper, which
        // runs the items in order.
        reset();
        BaseDiagnosisMaster master = DiagnosisUtils.getDiagnosisMaster(diagnosisParam);
        if (master != null) {
            mainHandler.postDelayed(() -> {
                diagnosisWrapper = new DiagnosisWrapper(master, sendHelper, diagnosisResult, new IWrapper() {
                    @Override
                    public void onFinish() {
                        diagnosisWrapper = null;
                    }
                });
                ((DiagnosisWrapper) diagnosisWrapper).startDiagnosis(methodList, diagnosisParam.deviceAddr, iDiagnosisresult);
            }, 2000);
            return true;
        } else {
            diagnosisWrapper = null;
            return false;
        }
    }

    /**
     * 获取实时数据
     *
     * @param iDiagnosisRealData 实时数据结果回调
     * @return 是否成功
     */
    public boolean getRealData(IDiagnosisRealData iDiagnosisRealData) {
        reset();
        BaseDiagnosisMaster master = DiagnosisUtils.getDiagnosisMaster(diagnosisParam);
        if (master != null) {
            // The wrapper is created at once, using the fresh bean that reset just made. Its
            // onFinish schedules the next poll, so requests run 1000 ms after the start and then
            // 10000 ms after each finished round.
            diagnosisWrapper = new RealDataWrapper(master, sendHelper, diagnosisRealData, new IWrapper() {
                @Override
                public void onFinish() {
                    getRealData(10000, iDiagnosisRealData);
                }
            });
            getRealData(1000, iDiagnosisRealData);
            return true;
        } else {
            diagnosisWrapper = null;
            return false;
        }
    }

    /**
     * Reads diagnosisWrapper when the task runs, not when it is posted. If reset or a diagnosis
     * start has replaced the wrapper, the poll does nothing and the loop ends.
     */
    private void getRealData(long delayTime, IDiagnosisRealData iDiagnosisRealData) {
        mainHandler.postDelayed(() -> {
            BaseWrapper wrapper = diagnosisWrapper;
            if (wrapper != null && wrapper instanceof RealDataWrapper) {
                ((RealDataWrapper) wrapper).getRealData(diagnosisParam, iDiagnosisRealData);
            }
        }, delayTime);
    }

    /**
     * 接收数据处理（子线程）
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        // Reads the field once so the null check and the call use the same object, even if
        // onFinish clears the field in between.
        BaseWrapper wrapper = diagnosisWrapper;
        if (wrapper != null) {
            wrapper.receive(bean);
        }
    }

    /**
     * 实现跳过继承
     */
    @Override
    public void skip() {
        // Forwards to the current wrapper. With no wrapper active the call does nothing.
        BaseWrapper wrapper = diagnosisWrapper;
        if (wrapper != null) {
            wrapper.skip();
        }
    }

    @Override
    public void retry() {
        // Forwards to the current wrapper, which resends its retry and cached commands. With no
        // wrapper active the call does nothing.
        BaseWrapper wrapper = diagnosisWrapper;
        if (wrapper != null) {
            wrapper.retry();
        }
    }
}
