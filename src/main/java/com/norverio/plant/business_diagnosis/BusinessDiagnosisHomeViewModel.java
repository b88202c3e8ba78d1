/*
 * Holds the state and network calls behind the business diagnosis home screen and publishes
 * results through LiveData fields. Three main-looper handlers run separate polling loops:
 * mainHandler with runnable re-checks upgrade status, mainHandler2 with runnable2 repeats the
 * power-data query while it is in progress, and mainHandler3 with runnable3 restarts that query
 * after a finished run. Each poll sends back the progress key from the previous response.
 * deviceSn, moduleSn and isBluetooth must therefore be set before the calls start. A status of 1
 * schedules another poll, while any other status or a failure stops that loop.
 */
package com.norverio.plant.business_diagnosis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBaseBean;
import com.norverio.common.net.response.SecDiagnosisPowerBaseBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.connection.utils.DeviceTypeUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BusinessDiagnosisHomeViewModel extends BaseViewModel {
    /**
     * Drives the upgrade-check loop with runnable. Because it is bound to the main looper, each
     * posted runnable runs on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Drives the in-progress power-data loop with runnable2.
     */
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Drives the restart of the power-data query with runnable3 after a run completes.
     */
    public Handler mainHandler3 = new Handler(Looper.getMainLooper());

    /**
     * Each interval is set to 3 or 10 just before it is passed to HandlerUtils with its handler.
     */
    public long refreshInterval;
    public long refreshInterval2;
    public long refreshInterval3;

    public MutableLiveData<DeviceDiagnosisBaseBean> deviceDiagnosisBaseBean = new MutableLiveData<>();
    public MutableLiveData<EmsDiagnosisPowerBaseBean> emsDiagnosisPowerBean = new MutableLiveData<>();
    public MutableLiveData<SecDiagnosisPowerBaseBean> secDiagnosisPowerBean = new MutableLiveData<>();
    public String plantUid;
    public String deviceSn;
    /**
     * Selects the Sec_C or EMS power-data branch through isSec_CDevice and is sent with the remote
     * upgrade check.
     */
    public String moduleSn;
    /**
     * Progress key returned by the last power-data response and sent back with the next query.
     * runnable3 clears it to start a new run.
     */
    public String progressKey;
    /**
     * Same role as progressKey, but for the two upgrade-check calls.
     */
    public String progressKeyUpgrade;
    /**
     * Sent with getBaseDeviceDiagnosis. It is final, so callers change its contents in place.
     */
    public final ArrayList<String> diagnosisDeviceSnList = new ArrayList<>();
    public int hasDiagnosis;
    /**
     * When true, a finished power-data run does not schedule the runnable3 restart. It does not
     * stop status-1 polling.
     */
    public boolean isPause;
    /**
     * Cleared only after the first successful base diagnosis.
     */
    public boolean isFirst = true;
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /**
     * Plain copy of selectedPosition for synchronous reads. setSelectedPosition keeps the two in
     * step.
     */
    public int selectedPos;
    public MutableLiveData<DevicePlantInfoBean> devicePlantInfo = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisTermTips> deviceDiagnosisTermTips = new MutableLiveData<>();
    /**
     * Last version info passed to checkDeviceIfNeedUpgrade2, reused by runnable when it repeats a
     * Bluetooth check.
     */
    public String moduleDeviceVersionInfo;
    //远程升级2接口
    public MutableLiveData<CheckDeviceUpgradeBean> checkDeviceUpgradeBean = new MutableLiveData<>();
    /**
     * Set to true when either upgrade check fails.
     */
    public MutableLiveData<Boolean> checkDeviceIfNeedError = new MutableLiveData<>();
    // 是否是蓝牙 蓝牙就固件升级，远程升级走另外一个接口
    public boolean isBluetooth;
    // 是否需要判断戴机状态
    public int enableJudgeBreakLoad;
    // 是否全部诊断检查
    public boolean isAllCheck;

    /**
     * On failure it posts null, so observers get an update whether or not the call succeeds.
     */
    public void getDeviceDiagnosisTermTips(String param) {
        NetManager.getInstance().getDeviceDiagnosisTermTips(param).startSub(new XYObserver<DeviceDiagnosisTermTips>(true) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                deviceDiagnosisTermTips.setValue(null);
            }

            @Override
            public void onSuccess(DeviceDiagnosisTermTips value) {
                deviceDiagnosisTermTips.setValue(value);
            }
        });
    }

    /**
     * On failure nothing is posted, so observers keep the previous plant info.
     */
    public void getDevicePlantInfo() {
        NetManager.getInstance().getDevicePlantInfo(deviceSn).startSub(new XYObserver<DevicePlantInfoBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(DevicePlantInfoBean value) {
                devicePlantInfo.setValue(value);
            }
        });
    }


    /**
     * Moves lceState to loading on start, then to content or error. Only a success clears isFirst
     * and publishes the result.
     */
    public void getBaseDeviceDiagnosis() {
        NetManager.getInstance().getBaseDeviceDiagnosis(deviceSn, diagnosisDeviceSnList).startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(DeviceDiagnosisBaseBean value) {
                lceState.showContent();
                isFirst = false;
                deviceDiagnosisBaseBean.setValue(value);
            }
        });
    }

    /**
     * Example: the first call sends a null progressKey, and a status of 1 with key K stores K and
     * schedules runnable2 at 3, which sends K. A later status other than 1 stops runnable2 and,
     * unless paused, schedules runnable3 at 10, which clears the key and starts over.
     */
    public void getEmsDiagnosisPowerData() {
        AppLog.d("jason", "getEmsDiagnosisPowerData==progressKey==" + progressKey);
        NetManager currentNetManager = NetManager.getInstance();
        // The Sec_C branch queries with deviceSn, moduleSn and progressKey. The EMS branch sends
        // deviceSn, a constant 1 and progressKey.
        if (isSec_CDevice()) {
            currentNetManager.getSecDiagnosisPowerData(deviceSn, moduleSn, progressKey).startSub(new XYObserver<SecDiagnosisPowerBaseBean>(false) {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    // A failed query stops both power-data loops and posts nothing.
                    HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                    HandlerUtils.stopIntervalRefresh(mainHandler3, runnable3);
                }

                @Override
                public void onSuccess(SecDiagnosisPowerBaseBean value) {
                    int status = value.getStatus();
                    // The key is stored before scheduling so the next runnable2 call carries it.
                    progressKey = value.getProgressKey();
                    if (status == 1) {
                        refreshInterval2 = 3;
                        HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                    } else {
                        HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                        // Paused screens skip the restart, so polling ends here until something
                        // calls getEmsDiagnosisPowerData again.
                        if (!isPause) {
                            refreshInterval3 = 10;
                            HandlerUtils.refreshIntervalData(mainHandler3, runnable3, refreshInterval3);
                        }
                    }

                    // The response is published after scheduling, whatever its status.
                    secDiagnosisPowerBean.setValue(value);
                }
            });
        } else {
            // Mirrors the Sec_C branch step for step but publishes to emsDiagnosisPowerBean.
            currentNetManager.getEmsDiagnosisPowerData(deviceSn, 1, progressKey).startSub(new XYObserver<EmsDiagnosisPowerBaseBean>(false) {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                    HandlerUtils.stopIntervalRefresh(mainHandler3, runnable3);
                }

                @Override
                public void onSuccess(EmsDiagnosisPowerBaseBean value) {
                    int status = value.getStatus();
                    progressKey = value.getProgressKey();
                    if (status == 1) {
                        refreshInterval2 = 3;
                        HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                    } else {
                        HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                        if (!isPause) {
                            refreshInterval3 = 10;
                            HandlerUtils.refreshIntervalData(mainHandler3, runnable3, refreshInterval3);
                        }
                    }

                    emsDiagnosisPowerBean.setValue(value);
                }
            });
        }

    }

    /**
     * Updates the plain field first, then notifies observers of the same position.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
        selectedPosition.setValue(position);
    }

    /**
     * 检查是否需要升级2（必须蓝牙连接才调）
     */
    public void checkDeviceIfNeedUpgrade2(String moduleDeviceVersionInfo) {
        // Stored so runnable can repeat this exact call on each poll.
        this.moduleDeviceVersionInfo = moduleDeviceVersionInfo;
        NetManager.getInstance().checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo, 1, progressKeyUpgrade).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The loading dialog is shown on every start, including each poll. It is hidden
                // only on failure or on a status other than 1.
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                ldState.hideLoadingDialog();
                checkDeviceIfNeedError.setValue(true);
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean value) {
                // A null body returns before any scheduling or dialog change, so the loop and
                // dialog keep their current state.
                if (value == null) {
                    return;
                }
                int status = value.getStatus();
                // The returned key is sent with the next poll step.
                progressKeyUpgrade = value.getProgressKey();
                if (status == 1) {
                    refreshInterval = 3;
                    HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                } else {
                    HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                    ldState.hideLoadingDialog();
                }
                checkDeviceUpgradeBean.setValue(value);
            }
        });
    }

    /**
     * 检查是否需要升级2（远程升级）
     */
    public void checkDeviceIfNeedUpgradeRemote2() {
        // Passes null as the first argument plus moduleSn. It shares progressKeyUpgrade,
        // mainHandler, runnable and checkDeviceUpgradeBean with the Bluetooth check.
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(null, moduleSn, 1, progressKeyUpgrade).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                ldState.hideLoadingDialog();
                checkDeviceIfNeedError.setValue(true);
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean bean) {
                // As in the Bluetooth path, a null body leaves the loop and the dialog untouched.
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                progressKeyUpgrade = bean.getProgressKey();
                if (status == 1) {
                    refreshInterval = 3;
                    HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                } else {
                    HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                    ldState.hideLoadingDialog();
                }
                checkDeviceUpgradeBean.setValue(bean);
            }
        });
    }

    /**
     * Delegates to DeviceTypeUtil using moduleSn. The result picks the power-data endpoint on
     * every call.
     */
    public boolean isSec_CDevice() {
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }

    /**
     * isBluetooth is read each time the runnable fires, so changing it mid-poll switches the
     * endpoint for the next step.
     */
    public final Runnable runnable = () -> {
        if (isBluetooth) {
            //蓝牙升级
            checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);
        } else {
            //远程升级
            checkDeviceIfNeedUpgradeRemote2();
        }
    };

    /**
     * Continues the current run with the stored progressKey.
     */
    public final Runnable runnable2 = () -> {
        getEmsDiagnosisPowerData();
    };

    /**
     * Clears the key first so the next query starts a new run instead of continuing the finished
     * one.
     */
    public final Runnable runnable3 = () -> {
        progressKey = null;
        getEmsDiagnosisPowerData();
    };
}
