/*
 * Drives diagnosis and live-data polling for an EMS module and the devices behind it, over the
 * shared SendManager link. Each of the three public entry points resets state, waits one or two
 * seconds, then sends a batch of initialization reads. For a Sec-C module that batch is a
 * module-info query; otherwise it reads the parameter and device config. While isFinishInit is
 * false, receive() parses each reply into diagnosisParam or the task keys. When the batch ends, it
 * starts either a queue of DiagnosisTasks or a polling RealDataWrapper. After that, replies go to
 * diagnosisWrapper, and skip/retry are delegated to it.
 */
package com.norverio.connection.diagnosis_new;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseWrapper;
import com.norverio.connection.diagnosis_new.base.DiagnosisWrapper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IDiagnosisRealData;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.IWrapper;
import com.norverio.connection.diagnosis_new.base.IWrapperControlFun;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.RealDataWrapper;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.task.DiagnosisTask;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmsDiagnosisHelper implements IReceiveCallback, IWrapperControlFun {

    private final SendHelper sendHelper;
    /**
     * Mode codes held in funType; they decide what happens when initialization finishes and how an
     * initialization error is handled.
     */
    private static final int FUN_NO_ACTION = 0;
    private static final int FUN_GET_DEVICE_REAL_DATA = 1;
    private static final int FUN_DIAGNOSIS = 2;
    private static final int FUN_GET_EMS_REAL_DATA = 3;
    /**
     * Set only inside the delayed start runnables and cleared by reset(), so during the start
     * delay it is still FUN_NO_ACTION, and setErrorResult then does nothing.
     */
    private int funType = FUN_NO_ACTION;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True means incoming data is forwarded to diagnosisWrapper; false means it belongs to the
     * initialization read batch and is parsed here.
     */
    private boolean isFinishInit = true;
    /**
     * The wrapper currently receiving device replies and skip/retry requests: a DiagnosisWrapper
     * per task, or a RealDataWrapper while polling.
     */
    private BaseWrapper diagnosisWrapper;
    /**
     * FIFO queue of pending tasks; startNextDiagnosis removes the head, and isContainTask looks at
     * what remains to tell whether a main key still has work left.
     */
    private final List<DiagnosisTask> taskList = new ArrayList<>();
    private final DiagnosisParam diagnosisParam = new DiagnosisParam();
    /**
     * -1 until a Sec-C module-info reply supplies the device address; the non-Sec-C device path
     * leaves it at -1 and routes by serial number instead.
     */
    private int realDataDeviceAddress = -1;
    private String realDataDeviceSn;
    /**
     * Results collected per task main key, so several tasks sharing one main key are reported
     * together in a single onResult.
     */
    private final Map<String, List<EmsResultBean>> resultCacheMap = new HashMap<>();
    private List<TaskKey> taskKeyList;
    private IEmsDiagnosisResult resultCallback;
    private String realDataDeviceTypeCode;
    private IDiagnosisRealData realDataCallback;
    private RealDataBean diagnosisRealData;
    /**
     * Forces the Sec-C initialization path even when the module info does not mark the module as
     * Sec-C.
     */
    private boolean enableSec_cMode;

    /**
     * Every DiagnosisParam built for this helper carries the EMS flag and this module serial
     * number, including the per-device copies made for tasks.
     */
    public EmsDiagnosisHelper(String emsModuleSn) {
        this.diagnosisParam.setEmsDiagnosis(true);
        this.diagnosisParam.setEmsModuleSn(emsModuleSn);
        sendHelper = new SendHelper(this);
    }

    public void setSupportDisconnectLoad(boolean supportDisconnectLoad) {
        diagnosisParam.setSupportDisconnectLoad(supportDisconnectLoad);
    }

    public void setDisconnectLoad(boolean disconnectLoad) {
        diagnosisParam.setDisconnectLoad(disconnectLoad);
    }

    /**
     * Stops sending and drops every pending handler runnable, which cancels delayed starts, queued
     * real-data polls and init retries. The result cache and the data already parsed into
     * diagnosisParam are not cleared here.
     */
    public void reset() {
        sendHelper.stopSend();
        mainHandler.removeCallbacksAndMessages(null);
        diagnosisRealData = new RealDataBean();
        diagnosisWrapper = null;
        taskList.clear();
        isFinishInit = true;
        resultCallback = null;
        taskKeyList = null;
        realDataDeviceSn = null;
        realDataCallback = null;
        realDataDeviceTypeCode = null;
        realDataDeviceAddress = -1;
        funType = FUN_NO_ACTION;
    }

    /**
     * Must be called before any action is started, because replies only reach receive() once this
     * helper is registered with the SendManager singleton.
     */
    public void init() {
        SendManager.getInstance().registerCallback(this);
    }

    /**
     * Resets first so that no queued runnable or wrapper is still active after the helper stops
     * receiving data.
     */
    public void destroy() {
        reset();
        SendManager.getInstance().unregisterCallback(this);
    }

    /**
     * Always returns true; failures are reported later through resultCallback.onInitError or
     * per-key results. The SSID list is copied into diagnosisParam.snListFromNet before
     * initialization begins.
     */
    public boolean startDiagnosis(List<TaskKey> taskKeyList, List<String> ssidListFromBlueTooth, IEmsDiagnosisResult resultCallback) {
        reset();
        // The mode, callback and task keys are only stored after the two-second delay, so a
        // reset() during that window cancels the whole start.
        mainHandler.postDelayed(() -> {
            funType = FUN_DIAGNOSIS;
            this.taskKeyList = taskKeyList;
            this.resultCallback = resultCallback;

            diagnosisParam.snListFromNet.clear();
            diagnosisParam.snListFromNet.addAll(ssidListFromBlueTooth);

            if (enableSec_cMode()) {
                initSec_cDiagnosisAction();
            } else {
                initDiagnosisAction();
            }

        }, 2 * 1000);

        return true;
    }

    /**
     * Reads the EMS parameter config, the device config and the phase-check info as one batch. The
     * phase-check reply then adds device-type reads for the online devices (see parseReadData).
     */
    private void initDiagnosisAction() {
        isFinishInit = false;
        diagnosisParam.emsMeterCheckHelper.reset();
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.atCmdBean("init_action_get_param", AtStringCmd.readDefault(EmsParam.AT_EMS_GET_PARAM_CONFIG)));
        list.add(SendDataBean.atCmdBean("init_action_get_device", AtStringCmd.readDefault(EmsParam.AT_EMS_GET_DEVICE_CONFIG)));
        list.addAll(diagnosisParam.emsMeterCheckHelper.getPhaseCheckInfoCmdList(diagnosisParam.getEmsModuleSn()));
        sendHelper.readData(list);
    }

    /**
     * True if the parsed module info marks the module as Sec-C, or if the mode was forced through
     * setEnableSec_cMode.
     */
    public boolean enableSec_cMode() {
        return diagnosisParam.isSec_cModule() || enableSec_cMode;
    }

    public void setEnableSec_cMode(boolean enableSec_cMode) {
        this.enableSec_cMode = enableSec_cMode;
    }

    /**
     * The Sec-C path only asks for module info; device-type reads for the tasks follow from that
     * reply in parseReadData.
     */
    private void initSec_cDiagnosisAction() {
        isFinishInit = false;
        diagnosisParam.emsMeterCheckHelper.reset();
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.at("init_action_module_info", "0AT+SINFO?"));
        sendHelper.readData(list);
    }

    /**
     * Called once initialization has finished. It rebuilds the task queue from the keys, whose
     * device type codes may have been filled in during init, then starts the first task.
     */
    public void startDiagnosis(List<TaskKey> taskKeyList) {
        taskList.clear();
        taskList.addAll(createDiagnosisTask(taskKeyList));
        resultCacheMap.clear();
        startNextDiagnosis();
    }

    /**
     * Turns each TaskKey into one DiagnosisTask and rebuilds diagnosisDeviceTypeMap from the
     * device keys. Device tasks get their own DiagnosisParam, so serial number, address and type
     * code differ per task. EMS-level tasks share this.diagnosisParam.
     */
    private List<DiagnosisTask> createDiagnosisTask(List<TaskKey> taskKeyList) {
        List<DiagnosisTask> taskList = new ArrayList<>();
        diagnosisParam.diagnosisDeviceTypeMap.clear();

        for (final TaskKey key : taskKeyList) {
            DiagnosisTask task;
            if (key.isDeviceTask()) {
                diagnosisParam.diagnosisDeviceTypeMap.put(key.getDeviceSn(), key.getDeviceTypeCode());
                DiagnosisParam _diagnosisParam = new DiagnosisParam();
                _diagnosisParam.setEmsDiagnosis(true);
                _diagnosisParam.setEmsModuleSn(diagnosisParam.getEmsModuleSn());
                _diagnosisParam.deviceSn = key.getDeviceSn();
                _diagnosisParam.setSupportDisconnectLoad(diagnosisParam.isSupportDisconnectLoad());
                _diagnosisParam.setDisconnectLoad(diagnosisParam.isDisconnectLoad());
                // The address is known only when Sec-C module info listed this serial number;
                // otherwise deviceAddr keeps its default.
                InverterlistBean bluFiInverterInfoBySn = this.diagnosisParam.getBluFiInverterInfoBySn(key.getDeviceSn());
                if (bluFiInverterInfoBySn != null) {
                    _diagnosisParam.deviceAddr = bluFiInverterInfoBySn.getAddr();
                }
                _diagnosisParam.deviceTypeCode = key.getDeviceTypeCode();
                task = new DiagnosisTask(key.getMainKey(), key.getSubKey(), key.getKeyDetail(), _diagnosisParam);
            } else {
                // An empty sub key falls back to the main key, so an EMS task always has a usable
                // sub key.
                task = new DiagnosisTask(key.getMainKey(), !TextUtils.isEmpty(key.getSubKey()) ? key.getSubKey() : key.getMainKey(), key.getKeyDetail(), this.diagnosisParam);
            }
            taskList.add(task);
        }

        return taskList;
    }

    /**
     * Creates the list for a main key on first use and appends in arrival order.
     */
    private void addResultCache(String key, EmsResultBean resultBean) {
        List<EmsResultBean> dataList = resultCacheMap.get(key);
        if (dataList == null) {
            dataList = new ArrayList<>();
            resultCacheMap.put(key, dataList);
        }
        dataList.add(resultBean);
    }

    /**
     * Reports a main key once its last result is in. The result counts as last if it carries the
     * main key itself, if the task has no key list, or if it matches the final key. Even then, it
     * only reports if no queued task shares the main key. Example: two device tasks under main key
     * "12" for different devices. After the first finishes, "12" is still queued and nothing is
     * sent. After the second, onResult receives both cached entries.
     */
    private void checkMainTaskFinish(DiagnosisTask task, String resultKey, IEmsDiagnosisResult resultCallback) {
        if (task.getMainKey().equals(resultKey)
                || task.getKeyList() == null || task.getKeyList().isEmpty()
                || task.getKeyList().get(task.getKeyList().size() - 1).equals(resultKey)) {
            if (!isContainTask(task.getMainKey())) {
                // 已经没有了，获取完了结果
                resultCallback.onResult(task.getMainKey(), resultCacheMap.get(task.getMainKey()));
            }
        }
    }

    private boolean isContainTask(String mainKey) {
        for (final DiagnosisTask task : taskList) {
            if (task.getMainKey().equals(mainKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the queue is empty, onCompleted is sent once for the whole run. Each task's own
     * onCompleted calls back into this method, so tasks run strictly one after another.
     */
    private void startNextDiagnosis() {
        if (taskList.isEmpty()) {
            if (resultCallback != null) {
                resultCallback.onCompleted();
            }
            return;
        }

        final DiagnosisTask task = taskList.remove(0);
        if (task == null) {
            return;
        }

        // Results are cached under the task's main key, not the reported key, so sub-key results
        // are grouped with their parent.
        startDiagnosis(task, new IDiagnosisResult() {
            @Override
            public void onResult(String mainKey, int errorCode, ResultBean data) {
                // 存入缓存
                addResultCache(task.getMainKey(), new EmsResultBean(mainKey, errorCode, data));
                // 检查是否还有任务
                checkMainTaskFinish(task, mainKey, resultCallback);
            }

            @Override
            public void onCompleted() {
                // The finished task's wrapper is dropped before the next one is built, so stray
                // replies in between go nowhere.
                if (diagnosisWrapper != null) {
                    diagnosisWrapper = null;
                }
                startNextDiagnosis();
            }

            @Override
            public void onPause(String mainKey, int pauseCode) {
                if (resultCallback != null) {
                    resultCallback.onPause(mainKey, pauseCode);
                }
            }
        });
    }

    /**
     * Runs one task. An EMS task (empty deviceSn) uses the EMS master with all its keys. A device
     * task with no known type code reports each key as offline with code -9 and finishes at once.
     * A device task whose main key is "upgrade_version", "12" or "22" runs only that single key.
     * If no master is available, every key reports -1.
     */
    private void startDiagnosis(DiagnosisTask task, IDiagnosisResult result) {
        List<String> keyList = new ArrayList<>();
        // 诊断
        BaseDiagnosisMaster master;
        String deviceSn = task.getDiagnosisParam().deviceSn;

        if (TextUtils.isEmpty(deviceSn)) {
            // EMS
            master = DiagnosisUtils.getEmsDiagnosisMaster(task.getDiagnosisParam());
            keyList.addAll(task.getKeyList());
        } else {
            // 设备
            if (TextUtils.isEmpty(task.getDiagnosisParam().deviceTypeCode)) {
                for (final String key : task.getKeyList()) {
                    result.onResult(key, -9, createDeviceOfflineResultBean(task.getKeyDetail(), deviceSn));
                }
                result.onCompleted();
                return;
            }

            if (task.getMainKey().equals("upgrade_version")) {
                keyList.add("upgrade_version");
            } else if (task.getMainKey().equals("12")) {
                keyList.add("12");
            } else if (task.getMainKey().equals("22")) {
                keyList.add("22");
            } else {
                keyList.addAll(task.getKeyList());
            }
            master = DiagnosisUtils.getDiagnosisMaster(task.getDiagnosisParam());
        }

        if (master != null) {
            diagnosisWrapper = new DiagnosisWrapper(master, sendHelper, new IWrapper() {
                @Override
                public void onFinish() {
                }
            });
            ((DiagnosisWrapper) diagnosisWrapper).startDiagnosis(keyList, task.getDiagnosisParam().deviceAddr, new IDiagnosisResult() {
                @Override
                public void onResult(String mainKey, int errorCode, ResultBean data) {
                    // A non-zero code keeps its code, but its data is replaced by an error bean
                    // built from the task's key details.
                    if (errorCode == 0) {
                        result.onResult(mainKey, errorCode, data);
                    } else {
                        result.onResult(mainKey, errorCode, createDiagnosisErrorResultBean(task.getKeyDetail(), deviceSn));
                    }
                }

                @Override
                public void onCompleted() {
                    result.onCompleted();
                }
            });
        } else {
            for (final String key : task.getKeyList()) {
                result.onResult(key, -1, createDiagnosisErrorResultBean(task.getKeyDetail(), deviceSn));
            }
            result.onCompleted();
        }
    }

    /**
     * Builds one ResultData per key-detail entry, each marked as a diagnosis error and tagged with
     * the device serial number. An empty detail list gives a bean with no results.
     */
    private ResultBean createDiagnosisErrorResultBean(List<String> keyDetail, String deviceSn) {
        ResultBean resultBean = new ResultBean();
        resultBean.setDiagnosisSn(deviceSn);
        for (final String rKey : keyDetail) {
            ResultBean.ResultData data = new ResultBean.ResultData(rKey);
            data.setDiagnosisError();
            resultBean.results.add(data);
        }
        return resultBean;
    }

    /**
     * Same shape as the error bean, but each entry is marked as device-offline. It is used when no
     * type code could be read for the device.
     */
    private ResultBean createDeviceOfflineResultBean(List<String> keyDetail, String deviceSn) {
        ResultBean resultBean = new ResultBean();
        resultBean.setDiagnosisSn(deviceSn);
        for (final String rKey : keyDetail) {
            ResultBean.ResultData data = new ResultBean.ResultData(rKey);
            data.setDiagnosisDeviceOffline();
            resultBean.results.add(data);
        }
        return resultBean;
    }

    /**
     * 获取设备实时数据
     */
    public boolean getDeviceRealData(String deviceSn, IDiagnosisRealData callback) {
        // Always returns true. After a one-second delay it records the target device and starts
        // the initialization read that resolves the device's type code.
        reset();
        mainHandler.postDelayed(() -> {
            funType = FUN_GET_DEVICE_REAL_DATA;
            realDataDeviceSn = deviceSn;
            realDataCallback = callback;

            if (enableSec_cMode()) {
                initSec_cGetDeviceRealDataAction();
            } else {
                initGetDeviceRealDataAction(deviceSn);
            }

        }, 1 * 1000);
        return true;
    }

    /**
     * Only module info is read here. The type code read, addressed by the device's address, is
     * sent from parseReadData once the device is found in that info.
     */
    private void initSec_cGetDeviceRealDataAction() {
        isFinishInit = false;
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.at("init_action_module_info", "0AT+SINFO?"));
        sendHelper.readData(list);
    }

    /**
     * The type code command is routed by serial number through setEmsControlSn. Its reply key
     * embeds the serial number and is matched by prefix in parseReadData.
     */
    private void initGetDeviceRealDataAction(String deviceSn) {
        isFinishInit = false;
        List<SendDataBean> list = new ArrayList<>();
        SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("real_data_device_type_code_" + deviceSn);
        cmd.setEmsControlSn(deviceSn);
        list.add(cmd);
        sendHelper.readData(list);
    }

    /**
     * Builds a parameter set for the single device from the values gathered during init. If no
     * master matches them, the wrapper is cleared and polling never starts, with no callback to
     * the caller.
     */
    private void startGetDeviceRealData() {
        DiagnosisParam _diagnosisParam = new DiagnosisParam();
        _diagnosisParam.setEmsDiagnosis(true);
        _diagnosisParam.setEmsModuleSn(this.diagnosisParam.getEmsModuleSn());
        _diagnosisParam.deviceAddr = realDataDeviceAddress;
        _diagnosisParam.deviceSn = realDataDeviceSn;
        _diagnosisParam.deviceTypeCode = realDataDeviceTypeCode;

        BaseDiagnosisMaster master = DiagnosisUtils.getDiagnosisMaster(_diagnosisParam);
        if (master != null) {
            diagnosisWrapper = new RealDataWrapper(master, sendHelper, diagnosisRealData, new IWrapper() {
                @Override
                public void onFinish() {
                    // Each completed poll schedules the next one ten seconds later, which keeps
                    // polling going until reset() removes the pending runnable.
                    getRealData(diagnosisWrapper, _diagnosisParam, 10 * 1000L, realDataCallback);
                }
            });
            // The first poll runs one second after initialization.
            getRealData(diagnosisWrapper, _diagnosisParam, 1 * 1000L, realDataCallback);
        } else {
            diagnosisWrapper = null;
        }
    }

    /**
     * Always returns true. After a one-second delay it stores the callback and the serial list and
     * starts the system-level initialization.
     */
    public boolean getEmsRealData(List<String> snListFromBlueTooth, IDiagnosisRealData callback) {
        reset();
        mainHandler.postDelayed(() -> {
            funType = FUN_GET_EMS_REAL_DATA;
            realDataCallback = callback;
            diagnosisParam.snListFromNet.clear();
            diagnosisParam.snListFromNet.addAll(snListFromBlueTooth);

            if (enableSec_cMode()) {
                initSec_cGetSystemRealDataAction();
            } else {
                initGetEmsRealDataAction();
            }

        }, 1 * 1000);
        return true;
    }

    /**
     * Sec-C variant: module info only; the reply triggers one type code read per listed inverter.
     */
    private void initSec_cGetSystemRealDataAction() {
        isFinishInit = false;
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.at("init_action_module_info", "0AT+SINFO?"));
        sendHelper.readData(list);
    }

    /**
     * Like the diagnosis initialization but without the phase-check reads.
     */
    private void initGetEmsRealDataAction() {
        isFinishInit = false;
        diagnosisParam.emsMeterCheckHelper.reset();
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.atCmdBean("init_action_get_param", AtStringCmd.readDefault(EmsParam.AT_EMS_GET_PARAM_CONFIG)));
        list.add(SendDataBean.atCmdBean("init_action_get_device", AtStringCmd.readDefault(EmsParam.AT_EMS_GET_DEVICE_CONFIG)));
        sendHelper.readData(list);
    }

    /**
     * Polls using the shared diagnosisParam. emsRealDataDeviceTypeMap is emptied first, so the new
     * session refills it.
     */
    private void startGetEmsRealData() {
        BaseDiagnosisMaster master = DiagnosisUtils.getEmsDiagnosisMaster(this.diagnosisParam);
        if (master != null) {
            diagnosisParam.emsRealDataDeviceTypeMap.clear();
            diagnosisWrapper = new RealDataWrapper(master, sendHelper, diagnosisRealData, new IWrapper() {
                @Override
                public void onFinish() {
                    getRealData(diagnosisWrapper, diagnosisParam, 10 * 1000L, realDataCallback);
                }
            });
            getRealData(diagnosisWrapper, diagnosisParam, 1 * 1000L, realDataCallback);
        } else {
            diagnosisWrapper = null;
        }
    }

    /**
     * The wrapper is captured when the call is made. A non-RealDataWrapper or null wrapper turns
     * the posted run into a no-op.
     */
    private void getRealData(BaseWrapper wrapper, DiagnosisParam _diagnosisParam, long delayMillis, IDiagnosisRealData callback) {
        mainHandler.postDelayed(() -> {
            if (wrapper != null && wrapper instanceof RealDataWrapper) {
                ((RealDataWrapper) wrapper).getRealData(_diagnosisParam, callback);
            }
        }, delayMillis);
    }


    /**
     * Routes incoming data. During initialization, an error or a timeout ends the init with code
     * -8, and read replies go through sendHelper.receiveRead. Other reply kinds are ignored until
     * init finishes; after that, everything goes to the current wrapper.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        if (!isFinishInit) {
            try {
                if (receiveDataBean.isErrorCode()) {
                    isFinishInit = true;
                    setErrorResult(-8);
                    return;
                }

                if (receiveDataBean.isTimeOut()) {
                    isFinishInit = true;
                    setErrorResult(-8);
                    return;
                }

                if (receiveDataBean.isRead()) {
                    sendHelper.receiveRead(receiveDataBean, result -> {
                        // A null result marks the end of the initialization batch. The action then
                        // chosen depends on funType, and any mode other than the two real-data
                        // ones starts diagnosis.
                        if (result == null) {
                            isFinishInit = true;
                            // 初始化完成，开始获取数据或诊断
                            if (FUN_GET_EMS_REAL_DATA == funType) {
                                startGetEmsRealData();
                            } else if (FUN_GET_DEVICE_REAL_DATA == funType) {
                                startGetDeviceRealData();
                            } else {
                                startDiagnosis(taskKeyList);
                            }
                        } else {
                            // A reply that cannot be parsed aborts initialization the same way as
                            // a timeout does.
                            if (!parseReadData(result)) {
                                isFinishInit = true;
                                setErrorResult(-8);
                            }
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                // Any exception thrown while handling an init reply also ends initialization with
                // -8.
                isFinishInit = true;
                setErrorResult(-8);
                return;
            }
        } else {
            if (diagnosisWrapper != null) {
                diagnosisWrapper.receive(receiveDataBean);
            }
        }
    }

    /**
     * In diagnosis mode, the error is reported once through onInitError. In either real-data mode,
     * initialization is retried after five seconds, with no limit on attempts. In FUN_NO_ACTION
     * nothing happens.
     */
    private void setErrorResult(int errorCode) {
        if (FUN_DIAGNOSIS == funType) {
            if (resultCallback != null) {
                resultCallback.onInitError(errorCode);
            }
        } else if (FUN_GET_DEVICE_REAL_DATA == funType) {
            mainHandler.postDelayed(() -> {
                if (enableSec_cMode()) {
                    initSec_cGetDeviceRealDataAction();
                } else {
                    initGetDeviceRealDataAction(realDataDeviceSn);
                }
            }, 5 * 1000);
        } else if (FUN_GET_EMS_REAL_DATA == funType) {
            mainHandler.postDelayed(() -> {
                if (enableSec_cMode()) {
                    initSec_cGetSystemRealDataAction();
                } else {
                    initGetEmsRealDataAction();
                }
            }, 5 * 1000);
        }
    }

    /**
     * Stores one init reply according to its function key and returns false only when a required
     * payload is missing. Keys it does not recognize are accepted and ignored. Several branches
     * also send follow-up reads.
     */
    private boolean parseReadData(ReceiveDataBean receiveDataBean) {
        if ("init_action_get_param".equals(receiveDataBean.getFunKey())) {
            // The payload after the "0JSON=" prefix is parsed as JSON; a missing param section
            // counts as a failed init.
            EmsConfigBean config = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData()), EmsConfigBean.class);
            if (config == null || config.getParam() == null) {
                return false;
            }
            this.diagnosisParam.setEmsParam(config.getParam());
        } else if ("init_action_get_device".equals(receiveDataBean.getFunKey())) {
            EmsConfigBean config = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData()), EmsConfigBean.class);

            if (config == null || config.getDevices() == null) {
                return false;
            }

            this.diagnosisParam.setEmsDevices(config.getDevices());
        } else if (receiveDataBean.getFunKey().startsWith("diagnosis_device_type_code_")) {
            // 解析诊断设备型号
            String deviceSn = receiveDataBean.getFunKey().replace("diagnosis_device_type_code_", "");
            // The serial number taken from the reply key is matched against every device task key,
            // so duplicate keys for one device all receive the same code.
            for (final TaskKey key : taskKeyList) {
                if (!TextUtils.isEmpty(key.getDeviceSn())
                        && key.getDeviceSn().equals(deviceSn)) {
                    // The type code is the four characters at positions 6 to 9 of the reply data.
                    key.setDeviceTypeCode(receiveDataBean.getData().substring(6, 10));
                }
            }
        } else if (receiveDataBean.getFunKey().startsWith("real_data_device_type_code_")) {
            // 解析实时数据设备型号
            realDataDeviceTypeCode = receiveDataBean.getData().substring(6, 10);
        } else if ("get_phase_check_info".equals(receiveDataBean.getFunKey())) {
            // 三相校验
            this.diagnosisParam.emsMeterCheckHelper.parseCheckInfo(receiveDataBean);

            // Sent only in diagnosis mode. One type code read is sent per distinct online device
            // serial number; snList skips duplicates. Devices that are offline get no read, keep
            // an empty type code and are later reported with -9.
            if (FUN_DIAGNOSIS == funType) {
                List<SendDataBean> list = new ArrayList<>();
                List<String> snList = new ArrayList<>();
                // 设备型号
                for (final TaskKey key : taskKeyList) {
                    if (key.isDeviceTask()
                            && this.diagnosisParam.emsMeterCheckHelper.getPhaseCheckInfoBean().isDeviceOnline(key.getDeviceSn())
                            && !snList.contains(key.getDeviceSn())) {
                        SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("diagnosis_device_type_code_" + key.getDeviceSn());
                        cmd.setEmsControlSn(key.getDeviceSn());
                        cmd.setIgnoreTimeOut(true);
                        cmd.setIgnoreError(true);
                        cmd.setShowErrorToast(false);
                        list.add(cmd);
                        snList.add(key.getDeviceSn());
                    }
                }

                sendHelper.exReadData(list);
            }

        } else if ("init_action_module_info".equals(receiveDataBean.getFunKey())) {
            // Sec-C
            BluFiMainInfo mainInfo = null;
            // Data without the "0JSON=" prefix leaves mainInfo null, which fails initialization.
            if (receiveDataBean.getData().startsWith("0JSON=")) {
                String s = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
                mainInfo = new Gson().fromJson(s, new TypeToken<BluFiMainInfo>() {
                }.getType());
            }

            if (mainInfo == null) {
                return false;
            }

            diagnosisParam.setBluFiMainInfo(mainInfo);

            // Type code reads are sent only for device tasks found in the module's inverter list.
            // They are addressed by that inverter address, and any device not listed ends up
            // reported offline. Timeouts and errors on these reads are ignored, so a silent device
            // does not abort init.
            if (FUN_DIAGNOSIS == funType) {
                List<SendDataBean> list = new ArrayList<>();
                // 设备型号
                for (final TaskKey key : taskKeyList) {
                    if (key.isDeviceTask()) {
                        InverterlistBean bluFiInverterInfoBySn = this.diagnosisParam.getBluFiInverterInfoBySn(key.getDeviceSn());
                        if (bluFiInverterInfoBySn != null) {
                            SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("diagnosis_device_type_code_" + key.getDeviceSn());
                            cmd.setAddress(bluFiInverterInfoBySn.getAddr());
                            cmd.setIgnoreTimeOut(true);
                            cmd.setIgnoreError(true);
                            cmd.setShowErrorToast(false);
                            list.add(cmd);
                        }
                    }
                }

                sendHelper.exReadData(list);

            } else if (FUN_GET_DEVICE_REAL_DATA == funType) {
                // If the device is missing from the module info, no read is sent and
                // realDataDeviceAddress keeps -1.
                InverterlistBean bluFiInverterInfoBySn = this.diagnosisParam.getBluFiInverterInfoBySn(realDataDeviceSn);
                if (bluFiInverterInfoBySn != null) {
                    this.realDataDeviceAddress = bluFiInverterInfoBySn.getAddr();

                    List<SendDataBean> list = new ArrayList<>();
                    SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("real_data_device_type_code_" + realDataDeviceSn);
                    cmd.setAddress(bluFiInverterInfoBySn.getAddr());
                    cmd.setIgnoreTimeOut(true);
                    cmd.setIgnoreError(true);
                    cmd.setShowErrorToast(false);
                    list.add(cmd);

                    sendHelper.exReadData(list);
                }
            } else if (FUN_GET_EMS_REAL_DATA == funType) {
                // Each inverter in the module info gets its own single-command exReadData call,
                // keyed by its serial number so that the reply sets realDataDeviceTypeCode.
                if (diagnosisParam.bluFiMainInfo.getInverterlist() != null) {
                    for (InverterlistBean inverterlistBean : diagnosisParam.bluFiMainInfo.getInverterlist()) {
                        if (inverterlistBean != null) {
                            List<SendDataBean> list = new ArrayList<>();
                            SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("real_data_device_type_code_" + inverterlistBean.getSn());
                            cmd.setAddress(inverterlistBean.getAddr());
                            cmd.setIgnoreTimeOut(true);
                            cmd.setIgnoreError(true);
                            cmd.setShowErrorToast(false);
                            list.add(cmd);

                            sendHelper.exReadData(list);
                        }
                    }
                }
            }

        }
        // Reached by every branch that did not reject its payload.
        return true;
    }

    /**
     * Applies to whichever wrapper is current; it does nothing during initialization or between
     * tasks.
     */
    @Override
    public void skip() {
        if (diagnosisWrapper != null) {
            diagnosisWrapper.skip();
        }
    }

    /**
     * Same delegation as skip: a retry only reaches an active wrapper.
     */
    @Override
    public void retry() {
        if (diagnosisWrapper != null) {
            diagnosisWrapper.retry();
        }
    }
}
