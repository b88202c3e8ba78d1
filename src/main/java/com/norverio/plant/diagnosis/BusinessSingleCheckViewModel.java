/*
 * Backs a single-item diagnosis screen: the screen fills the public fields, then calls request
 * methods that read those fields and publish results through LiveData. Two polling loops run on
 * main-looper Handlers. One re-sends the start-diagnosis request every 3 seconds while the
 * response status is 1. The other re-fetches energy and power data 10 seconds after each response,
 * success or failure, unless isPause is set. Two helpers classify term statuses for the screen.
 */
package com.norverio.plant.diagnosis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BusinessSingleCheckViewModel extends BaseViewModel {

    public MutableLiveData<DevicePlantInfoBean> devicePlantInfo = new MutableLiveData<>();
    /**
     * Set only to true, and only when a start-diagnosis request fails.
     */
    public MutableLiveData<Boolean> startDiagnosisError = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();
    /**
     * Shared by addDeviceDiagnosis and updateDeviceDiagnosis, so an observer cannot tell which
     * request produced a value.
     */
    public MutableLiveData<Boolean> addDiagnosisSuccess = new MutableLiveData<>();
    public MutableLiveData<StartDeviceDiagnosisBean> startDeviceDiagnosis = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisEnergyPowerData> deviceEnergyPower = new MutableLiveData<>();

    /**
     * These identifiers are read when each request is built, so they must be set before the first
     * call that uses them.
     */
    public String plantUid;
    public String deviceSn;
    public String bindDeviceSn;
    public String deviceTypeCode;
    public String moduleSn;
    /**
     * Delay in seconds for the start-diagnosis loop; it stays 0 until a status-1 response sets it
     * to 3, so startIntervalRefresh does nothing before then.
     */
    public long refreshInterval;
    /**
     * Delay in seconds for the energy-power loop; it becomes 10 after the first response, success
     * or failure.
     */
    public long refreshInterval2;
    public String itemName;
    public String itemId;
    public String progressKey;
    public String termButtonKey;
    public int enterType; // 1设备絮检 2设备单项检查 3电表单项检查 4设备中心 5历史记录 6电表诊断详情
    public int addr; //modbus地址
    /**
     * Sent unchanged with both start-diagnosis variants.
     */
    public int diagnosisType = 2;
    /**
     * Read only by the energy-power callbacks; while true they schedule no next fetch, which ends
     * that loop.
     */
    public boolean isPause;
    public boolean isDeviceReport;
    /**
     * True only after the latest getDeviceDiagnosisInfo2 succeeded; reset at the start of each
     * call.
     */
    public boolean reportSuccess;
    public boolean isBluetooth = true;

    /**
     * The itemName, itemId and enterType parameters shadow the fields, so the arguments are sent,
     * not the fields; isOk only decides whether a loading dialog wraps the request.
     */
    public void addDeviceDiagnosis(String moduleTypeId, String itemName, String itemId, int enterType, boolean isOk) {
        NetManager.getInstance().addDeviceDiagnosis(plantUid, deviceSn, moduleSn, moduleTypeId, itemName, itemId, enterType).startSub(new XYObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                if (isOk) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isOk) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                addDiagnosisSuccess.setValue(false);
            }

            @Override
            public void onSuccess(Object o) {
                addDiagnosisSuccess.setValue(true);
            }
        });
    }

    /**
     * Same outcome channel and isOk rule as addDeviceDiagnosis; here too itemName and enterType
     * come from the parameters, not the fields.
     */
    public void updateDeviceDiagnosis(String moduleTypeId, int status, String itemName, int enterType, boolean isOk) {
        NetManager.getInstance().updateDeviceDiagnosis(plantUid, deviceSn, moduleSn, moduleTypeId, status, itemName, enterType).startSub(new XYObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                if (isOk) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isOk) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                addDiagnosisSuccess.setValue(false);
            }

            @Override
            public void onSuccess(Object o) {
                addDiagnosisSuccess.setValue(true);
            }
        });
    }

    public void getDeviceDiagnosisInfo2() {
        // Cleared before the request so a true from an earlier call does not stand while this one
        // is pending.
        reportSuccess = false;
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn).startSub(new XYObserver<DeviceDiagnosisBaseBean>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                reportSuccess = false;
            }

            @Override
            public void onSuccess(DeviceDiagnosisBaseBean deviceDiagnosisBean) {
                reportSuccess = true;
                diagnosisDetailBean.setValue(deviceDiagnosisBean);
            }
        });
    }

    public void getDeviceDiagnosisEnergyPowerData() {
        NetManager.getInstance().getDeviceDiagnosisEnergyPowerData(bindDeviceSn, moduleSn).startSub(new XYObserver<DeviceDiagnosisEnergyPowerData>(false) {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // The next fetch is posted 10 × 1000 ms after each response, so one cycle lasts 10
                // seconds plus the request time.
                if (!isPause) {
                    refreshInterval2 = 10;
                    refreshFlowData2(refreshInterval2);
                }
            }

            @Override
            public void onSuccess(DeviceDiagnosisEnergyPowerData deviceDiagnosisEnergyPowerData) {
                deviceEnergyPower.setValue(deviceDiagnosisEnergyPowerData);
                if (!isPause) {
                    refreshInterval2 = 10;
                    refreshFlowData2(refreshInterval2);
                }
            }
        });
    }

    public void stopEmsMeterDiagnosis(int enterType) {
        NetManager.getInstance().stopEmsMeterDiagnosis(deviceSn, enterType).startSub(new XYObserver<Object>() {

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

    /**
     * Kept as one instance so removeCallbacks in stopIntervalRefresh can find and cancel the
     * pending post.
     */
    private final Runnable runnable = () -> startChildDeviceDiagnosis();

    public void startChildDeviceDiagnosis() {
        // Falls back to 1 when nothing is stored under "ifBreakLoad".
        final int ifBreakLoad = SPUtil.getInt("ifBreakLoad", 1);
        // Entry type 6 uses the variant that also sends bindDeviceSn; every other type uses the
        // plain request.
        if (enterType == 6) {
            NetManager.getInstance().startChildDeviceDiagnosis2(deviceSn, bindDeviceSn, diagnosisType, itemId, progressKey, termButtonKey, ifBreakLoad).startSub(new XYObserver<StartDeviceDiagnosisBean>() {

                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    startDiagnosisError.setValue(true);
                }

                @Override
                public void onSuccess(StartDeviceDiagnosisBean bean) {
                    // Status 1 schedules the same request again in 3 seconds; any other status
                    // cancels a pending one, which ends the loop. The bean is published after this
                    // choice.
                    if (bean.getStatus() == 1) {
                        refreshInterval = 3;
                        refreshFlowData(refreshInterval);
                    } else {
                        stopIntervalRefresh();
                    }
                    startDeviceDiagnosis.setValue(bean);
                }
            });
        } else {
            NetManager.getInstance().startChildDeviceDiagnosis(deviceSn, diagnosisType, itemId, progressKey, termButtonKey, ifBreakLoad).startSub(new XYObserver<StartDeviceDiagnosisBean>() {

                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    startDiagnosisError.setValue(true);
                }

                @Override
                public void onSuccess(StartDeviceDiagnosisBean bean) {
                    if (bean.getStatus() == 1) {
                        refreshInterval = 3;
                        refreshFlowData(refreshInterval);
                    } else {
                        stopIntervalRefresh();
                    }
                    startDeviceDiagnosis.setValue(bean);
                }
            });
        }
    }

    /**
     * Both loops post to the main looper, so their runnables start each request on the main
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());

    public void getDevicePlantInfo() {
        NetManager.getInstance().getDevicePlantInfo(deviceSn).startSub(new XYObserver<DevicePlantInfoBean>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
            }

            @Override
            public void onSuccess(DevicePlantInfoBean devicePlantInfoBean) {
                devicePlantInfo.setValue(devicePlantInfoBean);
            }
        });
    }

    /**
     * Cancelling first leaves at most one pending post; a non-positive delay schedules nothing.
     */
    private void refreshFlowData(long times) {
        stopIntervalRefresh();
        if (mainHandler != null && times > 0) {
            mainHandler.postDelayed(runnable, times * 1000);
        }
    }

    /**
     * Posts an immediate run instead of waiting the delay, but only once refreshInterval is above
     * 0.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Removes only the pending post; a request already in flight can still reschedule the loop
     * when it answers with status 1.
     */
    public void stopIntervalRefresh() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Single instance for the same reason as runnable.
     */
    private final Runnable runnable2 = () -> getDeviceDiagnosisEnergyPowerData();

    /**
     * Same one-pending-post rule as refreshFlowData, for the energy-power loop.
     */
    private void refreshFlowData2(long times) {
        stopIntervalRefresh2();
        if (mainHandler2 != null && times > 0) {
            mainHandler2.postDelayed(runnable2, times * 1000);
        }
    }

    /**
     * Does nothing until refreshInterval2 has been set by a first response.
     */
    public void startIntervalRefresh2() {
        stopIntervalRefresh2();
        if (mainHandler2 != null && refreshInterval2 > 0) {
            mainHandler2.post(runnable2);
        }
    }

    /**
     * A fetch already in flight reschedules itself on reply unless isPause is true by then.
     */
    public void stopIntervalRefresh2() {
        if (mainHandler2 != null) {
            mainHandler2.removeCallbacks(runnable2);
        }
    }

    //判断设备是否离线
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX) {
        // Looks only at the direct children of the given bean and returns true at the first
        // non-null child with status 6; a null or empty list gives false, and the bean's own
        // status is not checked.
        List<BaseDiagnosisTermBeanListBeanX> termBeanListBeanList = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
        if (termBeanListBeanList != null && !termBeanListBeanList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX bean : termBeanListBeanList) {
                if (bean != null && bean.getStatus() == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断设备或电表项目是否有问题
    public boolean isItemProblem(int status) {
        // Every other status, such as 1 or 5, gives false.
        return status == 2 || status == 3 || status == 4;
    }

}
