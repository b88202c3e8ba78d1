/*
 * Holds the state and LiveData for a device diagnosis home screen and runs its requests through
 * NetManager, posting each result to a LiveData the screen observes. Two separate poll loops share
 * this object. The first, runnable on mainHandler, repeats the firmware-upgrade check. It chooses
 * the Bluetooth version-info request or the device-and-module-serial request by isBluetooth, and
 * it carries progressKeyUpgrade from each response into the next request. The second, runnable2 on
 * mainHandler2, repeats the energy and power fetch until isPause is true. The upgrade loop ends on
 * any status other than 1 or on failure, while the energy loop continues after both success and
 * failure.
 */
package com.norverio.plant.diagnosis;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.HandlerUtils;

import io.reactivex.disposables.Disposable;

public class InstallationDiagnosticHomeViewModel extends BaseViewModel {

    public int addr;
    public String deviceSn;
    public String plantUid;
    public String deviceTypeCode;
    public boolean isCh2Device;
    public boolean isBluetooth;
    public int enableJudgeBreakLoad;

    public String moduleSn;
    public int hasDiagnosis;
    /**
     * Progress key sent with each upgrade check and replaced by the key in each response, so every
     * poll sends the key the previous response returned.
     */
    public String progressKeyUpgrade;
    /**
     * Interval handed to HandlerUtils for the upgrade poll; it is set to 3 before each reschedule.
     */
    public long refreshInterval;
    /**
     * Interval handed to HandlerUtils for the energy poll; it is set to 10 before each reschedule.
     */
    public long refreshInterval2;

    /**
     * Two main-looper handlers keep the upgrade poll and the energy poll apart, each paired with
     * its own runnable.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());

    public MutableLiveData<DeviceDiagnosisBaseBean> deviceDiagnosisBaseBean = new MutableLiveData<>();
    public int ifBreakLoad = 1;//是否断载，默认值为1
    /**
     * Stays true until getBaseDeviceDiagnosis succeeds once; a failed load leaves it true.
     */
    public boolean isFirst = true;
    public boolean isAllCheck;

    public MutableLiveData<DevicePlantInfoBean> devicePlantInfo = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisTermTips> deviceDiagnosisTermTips = new MutableLiveData<>();
    public MutableLiveData<CheckDeviceUpgradeBean> checkDeviceUpgradeBean = new MutableLiveData<>();
    /**
     * Set to true when either upgrade check fails, after its poll has been stopped and the loading
     * dialog hidden.
     */
    public MutableLiveData<Boolean> checkDeviceIfNeedError = new MutableLiveData<>();


    /**
     * One tick of the upgrade poll. It reads isBluetooth at every tick, and the Bluetooth path
     * resends the version info stored by the last checkDeviceIfNeedUpgrade2 call.
     */
    public final Runnable runnable = () -> {
        if (isBluetooth) {
            checkDeviceIfNeedUpgrade2(this.moduleDeviceVersionInfo);
        } else {
            checkDeviceIfNeedUpgradeRemote2();
        }
    };

    /**
     * On failure null is posted, so observers see a cleared value instead of keeping the previous
     * tip.
     */
    public void getDeviceDiagnosisTermTips(String termButtonKey) {
        NetManager.getInstance().getDeviceDiagnosisTermTips(termButtonKey)
                .startSub(new XYObserver<DeviceDiagnosisTermTips>(true) {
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
                        deviceDiagnosisTermTips.setValue(null);
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisTermTips data) {
                        deviceDiagnosisTermTips.setValue(data);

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
     * Drives the page state in order: loading on start, error on failure, and on success content
     * is shown before the data is posted.
     */
    public void getBaseDeviceDiagnosis() {
        NetManager.getInstance().getBaseDeviceDiagnosis(deviceSn)
                .startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisBaseBean data) {
                        lceState.showContent();
                        isFirst = false;
                        deviceDiagnosisBaseBean.setValue(data);
                    }
                });
    }

    /**
     * Last version info passed to checkDeviceIfNeedUpgrade2, kept so runnable can repeat the
     * Bluetooth check with it.
     */
    public String moduleDeviceVersionInfo;

    /**
     * Bluetooth-path upgrade check, sent with firmware type 1. Every call shows the loading
     * dialog, and the dialog is hidden only on failure or on a response whose status is not 1.
     */
    public void checkDeviceIfNeedUpgrade2(String moduleDeviceVersionInfo) {
        // Stored before the request so later ticks of runnable reuse the same value.
        this.moduleDeviceVersionInfo = moduleDeviceVersionInfo;
        NetManager.getInstance().checkDeviceIfNeedUpgrade2(
                        moduleDeviceVersionInfo,//设备固件版本信息
                        1, //固件类型
                        progressKeyUpgrade)//进度key
                .startSub(new XYObserver<CheckDeviceUpgradeBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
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
                    public void onSuccess(CheckDeviceUpgradeBean data) {
                        // A null response changes nothing: no key update, no reschedule and no
                        // post.
                        if (data != null) {
                            final int status = data.getStatus();
                            // The key is saved before the status check so the next poll sends it.
                            progressKeyUpgrade = data.getProgressKey();
                            // Example: status 1 hands runnable to HandlerUtils with interval 3 and
                            // leaves the dialog open, while status 2 stops the poll and hides the
                            // dialog. The response is posted in both cases.
                            if (status == 1) {// 1 进行中，继续轮询
                                refreshInterval = 3;
                                HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                            } else {
                                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                                ldState.hideLoadingDialog();

                            }
                            checkDeviceUpgradeBean.setValue(data);
                        }
                    }
                });
    }

    /**
     * Counterpart of checkDeviceIfNeedUpgrade2 keyed by deviceSn and moduleSn instead of version
     * info, with the same key carry-over, polling and dialog handling.
     */
    public void checkDeviceIfNeedUpgradeRemote2() {
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(
                        deviceSn,//设备sn
                        moduleSn,//模块序列号
                        1, //固件类型
                        progressKeyUpgrade)//进度key
                .startSub(new XYObserver<CheckDeviceUpgradeBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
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
                    public void onSuccess(CheckDeviceUpgradeBean data) {
                        final int status = data.getStatus();
                        progressKeyUpgrade = data.getProgressKey();
                        if (status == 1) {// 1 进行中，继续轮询
                            refreshInterval = 3;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        } else {
                            HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                            ldState.hideLoadingDialog();

                        }
                        checkDeviceUpgradeBean.setValue(data);
                    }
                });
    }


    public MutableLiveData<DeviceDiagnosisEnergyPowerData> deviceEnergyPower = new MutableLiveData<>();

    /**
     * Fetches energy and power data for deviceSn and moduleSn. Unless isPause is true, each
     * response, success or failure, hands runnable2 back to HandlerUtils on mainHandler2 with
     * interval 10, which queues the next fetch.
     */
    public void getDeviceDiagnosisEnergyPowerData() {
        AppLog.d("jason", "getDeviceDiagnosisEnergyPowerData===1111");
        NetManager.getInstance().getDeviceDiagnosisEnergyPowerData(deviceSn, moduleSn)
                .startSub(new XYObserver<DeviceDiagnosisEnergyPowerData>(false) {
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
                        AppLog.d("jason", "getDeviceDiagnosisEnergyPowerData===2222");
                        //失败后可继续请求
                        if (!isPause) {
                            refreshInterval2 = 10;
                            HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                        }
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisEnergyPowerData data) {
                        AppLog.d("jason", "getDeviceDiagnosisEnergyPowerData===3333");
                        // Rescheduling happens before the data is posted, and with isPause true
                        // the loop ends after this response.
                        if (!isPause) {
                            refreshInterval2 = 10;
                            HandlerUtils.refreshIntervalData(mainHandler2, runnable2, refreshInterval2);
                        }
                        deviceEnergyPower.setValue(data);
                    }
                });
    }

    /**
     * Read by both energy callbacks. While it is true no next fetch is queued, and a later direct
     * call to getDeviceDiagnosisEnergyPowerData restarts the loop.
     */
    public boolean isPause;

    /**
     * One tick of the energy poll; it issues a fresh request whose callbacks decide whether to
     * queue another.
     */
    public final Runnable runnable2 = () -> {
        AppLog.d("jason", "getDeviceDiagnosisEnergyPowerData===4444");
        getDeviceDiagnosisEnergyPowerData();
    };

}
