/*
 * Drives the check-and-result screen for one diagnosis item. It starts the item's check on the
 * device, polls it every 3 seconds while the response status is 1, and reports or updates the item
 * result. The poll runs on mainHandler with the private runnable, which calls
 * startChildDeviceDiagnosis again. refreshFlowData, startIntervalRefresh and stopIntervalRefresh
 * each remove that runnable before any repost, so at most one tick is queued at a time.
 * Identifiers such as deviceSn, itemId, progressKey and termButtonKey come from public fields that
 * must be set before starting.
 */
package com.norverio.plant.diagnosis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class ItemCheckResultViewModel extends BaseViewModel {

    public int addr;
    public String deviceSn;
    public String plantUid;
    public String deviceTypeCode;
    public String moduleSn;
    public boolean isCh2Device;

    public String itemId;//诊断项编号
    public String itemName;//诊断项目名称
    public String progressKey;//进度key
    public String termButtonKey;//系统术语key

    /**
     * Sent with every start request and defaults to 2; updateDeviceDiagnosis uses its own
     * diagnosisType parameter instead.
     */
    public int diagnosisType = 2; //诊断类型

    /**
     * Seconds between polls. It is set to 3 when a response has status 1, and startIntervalRefresh
     * posts nothing while it is 0 or less.
     */
    public long refreshInterval;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isBluetooth = true;

    public MutableLiveData<DevicePlantInfoBean> devicePlantInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> startDiagnosisError = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();
    public MutableLiveData<Boolean> addDiagnosisSuccess = new MutableLiveData<>();
    public MutableLiveData<StartDeviceDiagnosisBean> startDeviceDiagnosis = new MutableLiveData<>();


    /**
     * Each tick calls startChildDeviceDiagnosis. It is one final instance so removeCallbacks can
     * find and cancel it.
     */
    private final Runnable runnable = this::startChildDeviceDiagnosis;


    /**
     * Posts true or false to addDiagnosisSuccess, the same LiveData updateDeviceDiagnosis uses, so
     * an observer cannot tell which call produced a value. showLoading controls the dialog in
     * onStart and onFinish.
     */
    public void addDeviceDiagnosis(String itemId,//设备诊断项编号
                                   String itemName,
                                   String termButtonKey, //系统术语key
                                   int diagnosisStatus, //检测结果
                                   boolean showLoading) {
        NetManager.getInstance().addDeviceDiagnosis(
                plantUid,//电站ID
                deviceSn,//设备sn
                moduleSn,//模块sn
                itemId,//设备诊断项编号
                itemName,//诊断项目名称
                termButtonKey,//系统术语key
                diagnosisStatus//检测结果
        ).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d2) {
                super.onStart(d2);
                if (showLoading) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                addDiagnosisSuccess.setValue(false);
            }

            @Override
            public void onSuccess(Object data) {
                addDiagnosisSuccess.setValue(true);
            }
        });
    }

    /**
     * Updates an existing item result with the given diagnosisType and remark, using the same
     * dialog handling and the same addDiagnosisSuccess outcome as addDeviceDiagnosis.
     */
    public void updateDeviceDiagnosis(String diagnosisItemNumber,
                                      int diagnosisType,
                                      String remark, //备注
                                      int diagnosisStatus,
                                      boolean showLoading) {
        NetManager.getInstance().updateDeviceDiagnosis(
                plantUid,//电站ID
                deviceSn,//设备sn
                moduleSn,//模块sn
                diagnosisItemNumber,//设备诊断项编号
                diagnosisType,
                remark,//备注
                diagnosisStatus//检测结果
        ).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d2) {
                super.onStart(d2);
                if (showLoading) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                addDiagnosisSuccess.setValue(false);
            }

            @Override
            public void onSuccess(Object data) {
                addDiagnosisSuccess.setValue(true);
            }
        });
    }

    public boolean reportSuccess;

    public void getDeviceDiagnosisInfo2() {
        // Reset before the request, so the flag is true only after this fetch succeeds.
        reportSuccess = false;
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn)
                .startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
                    }


                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        reportSuccess = false;
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisBaseBean data) {
                        reportSuccess = true;
                        diagnosisDetailBean.setValue(data);
                    }
                });
    }

    /**
     * Starts or continues the check for itemId. ifBreakLoad is read from SPUtil under the key
     * ifBreakLoad and is 1 when nothing is stored. The same progressKey field is sent on every
     * tick.
     */
    public void startChildDeviceDiagnosis() {
        int ifBreakLoad = SPUtil.getInt("ifBreakLoad", 1);
        NetManager.getInstance().startChildDeviceDiagnosis(deviceSn, diagnosisType, itemId, progressKey, termButtonKey, ifBreakLoad)
                .startSub(new XYObserver<StartDeviceDiagnosisBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // Failure does not reschedule, so no further poll follows from this
                        // request.
                        startDiagnosisError.setValue(true);
                    }

                    @Override
                    public void onSuccess(StartDeviceDiagnosisBean data) {
                        // Example: status 1 sets refreshInterval to 3 and queues the next call
                        // after 3000 ms, while any other status removes the queued tick and ends
                        // the poll. The response is posted in both cases.
                        final int status = data.getStatus();
                        if (status == 1) {
                            refreshInterval = 3;
                            refreshFlowData(refreshInterval);
                        } else {
                            stopIntervalRefresh();
                        }
                        startDeviceDiagnosis.setValue(data);
                    }
                });
    }

    /**
     * Sends a stop for deviceSn with the given type. It does not touch the local poll, so call
     * stopIntervalRefresh separately to cancel a queued tick.
     */
    public void stopDeviceMeterDiagnosis(int type) {
        NetManager.getInstance().stopDeviceMeterDiagnosis(deviceSn, type)//设备sn
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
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

    /**
     * Failures go only to the base observer and leave devicePlantInfo unchanged.
     */
    public void getDevicePlantInfo() {
        NetManager.getInstance().getDevicePlantInfo(deviceSn)
                .startSub(new XYObserver<DevicePlantInfoBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(DevicePlantInfoBean data) {
                        devicePlantInfo.setValue(data);
                    }
                });
    }

    /**
     * Replaces any pending tick with one after intervalSeconds; for example, 3 posts after 3000 ms.
     * An interval of 0 or less only cancels.
     */
    private void refreshFlowData(long intervalSeconds) {
        stopIntervalRefresh();
        if (mainHandler != null && intervalSeconds > 0) {
            mainHandler.postDelayed(runnable, intervalSeconds * 1000);
        }
    }

    /**
     * 开始轮训
     */
    public void startIntervalRefresh() {
        // Cancels any queued tick, then posts one with no delay only if refreshInterval is above
        // 0. With the default 0, nothing is posted until a status-1 response has set it to 3.
        stopIntervalRefresh();
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    /**
     * 停止轮训
     */
    public void stopIntervalRefresh() {
        // Drops every queued post of runnable on this handler. A request already in flight still
        // completes, and if its status is 1 it queues a new tick.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Codes 2, 3 and 4 count as a problem; every other code does not.
     */
    public boolean isItemProblem(int diagnosisStatus) {
        if (diagnosisStatus == 2 || diagnosisStatus == 3 || diagnosisStatus == 4) {
            return true;
        } else {
            return false;
        }
    }
}
