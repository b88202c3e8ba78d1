/*
 * Runs a cloud diagnosis screen's network work. It starts a device diagnosis and repeats the start
 * request while the server reports status 1. It also loads the diagnosis report and keeps polling
 * power readings from either a Sec_C module endpoint or an EMS endpoint. Each loop is a Runnable
 * re-posted by HandlerUtils on its own main-looper Handler, so the start loop and the two power
 * loops can be stopped separately. Requests read the public fields deviceSn, moduleSn, progressKey
 * and progressKey2, so callers set these before the first call. Results reach observers only
 * through the MutableLiveData fields.
 */
package com.norverio.plant.diagnosis_cloud;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBaseBean;
import com.norverio.common.net.response.SecDiagnosisPowerBaseBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.connection.utils.DeviceTypeUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BusinessCloudDiagnosisViewModel extends BaseViewModel {

    public String plantUid;
    public String moduleSn;
    public String deviceSn;
    public String progressKey;
    /**
     * Token from the latest power response, sent back with the next power request. runnable3 sets
     * it to null so the following request begins a new round.
     */
    public String progressKey2;
    public int selectedPos;
    /**
     * When true, a successful power response schedules no further poll, but the bean from a
     * request already in flight is still published.
     */
    public boolean isPause;
    /**
     * The three intervals are written just before each scheduling call: 3 for the start loop, 3
     * for a power round still running, and 10 before restarting a power round.
     */
    public long refreshInterval;
    public long refreshInterval2;
    public long refreshInterval3;
    /**
     * Each loop gets its own Handler so that stopping one Runnable never cancels another loop's
     * pending post.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public Handler mainHandler3 = new Handler(Looper.getMainLooper());
    public MutableLiveData<EmsDiagnosisPowerBaseBean> emsDiagnosisPowerBean = new MutableLiveData<>();
    public MutableLiveData<SecDiagnosisPowerBaseBean> secDiagnosisPowerBean = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public MutableLiveData<StartDeviceDiagnosisBean> startDeviceDiagnosis = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();
    public MutableLiveData<Boolean> startDiagnosisError = new MutableLiveData<>();
    /**
     * Reset to false when a report request starts, and set to true only on a successful response,
     * so it never reflects an earlier load.
     */
    public boolean reportSuccess;
    public int ifMustCheckMeterAndCT;

    /**
     * Start-loop task that HandlerUtils re-posts on mainHandler while the diagnosis stays in
     * status 1.
     */
    public final Runnable runnable = () -> {
        startDeviceDiagnosis();
    };

    public void startDeviceDiagnosis() {
        // Stored flag sent with the start request; it falls back to 1 when nothing has been saved
        // under "ifBreakLoad".
        int ifBreakLoad = SPUtil.getInt("ifBreakLoad", 1);
        NetManager.getInstance()
                .startDeviceDiagnosis(deviceSn, progressKey, ifBreakLoad)
                .startSub(new XYObserver<StartDeviceDiagnosisBean>() {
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
                        // On failure the pending re-run is cancelled and only startDiagnosisError
                        // is set, so startDeviceDiagnosis keeps its last value.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        startDiagnosisError.setValue(true);
                    }

                    @Override
                    public void onSuccess(StartDeviceDiagnosisBean bean) {
                        // 状态1：诊断中，继续轮询
                        if (bean.getStatus() == 1) {
                            refreshInterval = 3L;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        } else {
                            HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        }
                        // Published for every status, so observers also receive the final non-1
                        // result that ended the loop.
                        startDeviceDiagnosis.setValue(bean);
                    }
                });
    }

    /**
     * Sends the stop request and ignores the response body; a failure gets only XYObserver's
     * default handling.
     */
    public void stopEmsMeterDiagnosis(int deviceDiagnosisStatus) {
        NetManager.getInstance()
                .stopEmsMeterDiagnosis(deviceSn, deviceDiagnosisStatus)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    public void getDeviceDiagnosisInfo2() {
        reportSuccess = false;
        NetManager.getInstance()
                .getDeviceDiagnosisInfo2(deviceSn)
                .startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        reportSuccess = false;
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisBaseBean bean) {
                        reportSuccess = true;
                        diagnosisDetailBean.setValue(bean);
                    }
                });
    }

    /**
     * Keeps a plain int for synchronous reads alongside the LiveData that observers watch.
     */
    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        selectedPosition.setValue(pos);
    }

    /**
     * Continues the current power round using the stored progressKey2.
     */
    public final Runnable runnable2 = () -> {
        getEmsDiagnosisPowerData();
    };
    /**
     * Restarts power polling: clearing progressKey2 makes the next request start a fresh round
     * instead of continuing the last one.
     */
    public final Runnable runnable3 = () -> {
        progressKey2 = null;
        getEmsDiagnosisPowerData();
    };

    public void getEmsDiagnosisPowerData() {
        // The endpoint depends on moduleSn's type. The Sec_C call also sends moduleSn, while the
        // EMS call sends deviceSn with a fixed 1.
        if (isSec_CDevice()) {
            NetManager.getInstance()
                    .getSecDiagnosisPowerData(deviceSn,moduleSn, progressKey2)
                    .startSub(new XYObserver<SecDiagnosisPowerBaseBean>(false) {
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
                            // A failed poll ends both power loops, and nothing restarts them until
                            // getEmsDiagnosisPowerData is called again.
                            HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                            HandlerUtils.stopIntervalRefresh(mainHandler3, runnable3);
                        }

                        @Override
                        public void onSuccess(SecDiagnosisPowerBaseBean bean) {
                            // 状态1：诊断中，继续轮询；否则稍后重新开始一轮
                            int status = bean.getStatus();
                            // Stored before branching so that a scheduled runnable2 continues with
                            // the key the server just returned.
                            progressKey2 = bean.getProgressKey();
                            if (status == 1) {
                                // Example: status 1 with isPause false re-posts runnable2 with
                                // interval 3. Status 2 stops runnable2 and posts runnable3 with
                                // interval 10, which nulls the key and starts a new round.
                                if (!isPause) {
                                    refreshInterval2 = 3L;
                                    HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                                }
                            } else {
                                HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                                if (!isPause) {
                                    refreshInterval3 = 10L;
                                    HandlerUtils.refreshIntervalData(mainHandler3, runnable3, refreshInterval3);
                                }
                            }
                            secDiagnosisPowerBean.setValue(bean);
                        }
                    });

        } else {
            NetManager.getInstance()
                    .getEmsDiagnosisPowerData(deviceSn, 1, progressKey2)
                    .startSub(new XYObserver<EmsDiagnosisPowerBaseBean>(false) {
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
                        public void onSuccess(EmsDiagnosisPowerBaseBean bean) {
                            // 状态1：诊断中，继续轮询；否则稍后重新开始一轮
                            int status = bean.getStatus();
                            // Same state machine as the Sec_C branch, fed by the EMS endpoint and
                            // published to emsDiagnosisPowerBean.
                            progressKey2 = bean.getProgressKey();
                            if (status == 1) {
                                if (!isPause) {
                                    refreshInterval2 = 3L;
                                    HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                                }
                            } else {
                                HandlerUtils.stopIntervalRefresh(mainHandler2, runnable2);
                                if (!isPause) {
                                    refreshInterval3 = 10L;
                                    HandlerUtils.refreshIntervalData(mainHandler3, runnable3, refreshInterval3);
                                }
                            }
                            emsDiagnosisPowerBean.setValue(bean);
                        }
                    });
        }
    }

    /**
     * Looks only at the direct child list of the given item, not deeper levels. A null or empty
     * list gives false, and a null deviceBean would throw when its list is read.
     */
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX deviceBean) {
        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = deviceBean.getBaseDiagnosisTermBeanList();
        if (baseDiagnosisTermBeanList == null || baseDiagnosisTermBeanList.isEmpty()) {
            return false;
        }
        for (BaseDiagnosisTermBeanListBeanX deviceInnerTDeviceBean : baseDiagnosisTermBeanList) {
            // Null entries are skipped so that one missing child does not hide an offline status
            // later in the list.
            if (deviceInnerTDeviceBean == null) {
                continue;
            }
            if (deviceInnerTDeviceBean.getStatus() == 6) {
                return true;//状态6：设备离线
            }
        }
        return false;
    }

    public boolean isSec_CDevice() {
        // Used by getEmsDiagnosisPowerData to pick the power endpoint, so changing moduleSn
        // between polls can switch endpoints mid-round.
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }

    public boolean isItemProblem(int status) {
        // Only statuses 2, 3 and 4 count as a problem. For example, 1 (diagnosing) or 6 (offline)
        // return false.
        return status == 2 || status == 3 || status == 4;
    }

}
