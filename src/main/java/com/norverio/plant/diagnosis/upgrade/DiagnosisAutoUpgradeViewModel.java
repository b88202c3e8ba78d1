/*
 * Holds the state and network calls behind the auto-upgrade screen: starting a common upgrade,
 * reading its progress, and polling the device upgrade status. The two status calls and runnable
 * form a polling loop. Each successful reply stores its progressKey for the next request, and a
 * status of 1 schedules runnable on the main-thread handler, which repeats the Bluetooth or remote
 * call according to isBluetooth. Any other status, or a failure, stops the schedule and hides the
 * loading dialog. Results reach the screen only through the three MutableLiveData fields, and the
 * callbacks cast the top activity to BaseActivity, so one must be on top.
 */
package com.norverio.plant.diagnosis.upgrade;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.response.NeedUpgradeBaseListBean;
import com.norverio.common.net.response.NeedUpgradeInfoListBean;
import com.norverio.common.net.response.StartCommonAutoUpgradeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.HandlerUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiagnosisAutoUpgradeViewModel extends BaseViewModel {

    /**
     * Delay handed to HandlerUtils; it is set to 3 each time a status reply keeps polling going.
     */
    public long refreshInterval;
    /**
     * Bound to the main looper, so the polling runnable is posted to the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String moduleSn;
    public boolean isBluetooth;
    public String deviceSn;
    public int addr;
    public String deviceTypeCode;
    /**
     * Progress key from the latest status reply, sent back with the next poll so the server can
     * link successive requests; it stays null unless set before the first reply.
     */
    public String progressKeyUpgrade;
    public int enterType;
    /**
     * Cached by checkDeviceIfNeedUpgrade2 so that runnable can resend the same version JSON on
     * every Bluetooth poll.
     */
    public String moduleDeviceVersionInfo;
    /**
     * Sent with the start and remote status requests; it stays 0 unless the screen changes it.
     */
    public int plantSavingCheckSource = 0;

    // 启动公共自动升级
    public MutableLiveData<StartCommonAutoUpgradeBean> startCommonAutoBean = new MutableLiveData<>();

    public MutableLiveData<CheckDeviceUpgradeBean> checkDeviceUpgradeBean = new MutableLiveData<>();

    public MutableLiveData<List<GetAutoUpgradeProgressBean>> getAutoUpgradeList = new MutableLiveData<>();

    public boolean isSecMode;

    /**
     * 启动公共自动升级任务
     */
    public void startCommonAutoUpgrade(String upgradeType) {
        // Sends isBluetooth as 1 or 0. A failure posts nothing, so observers of
        // startCommonAutoBean see only successful replies.
        NetManager.getInstance().startCommonAutoUpgrade(upgradeType, moduleSn, isBluetooth ? 1 : 0, plantSavingCheckSource).
                startSub(new XYObserver<StartCommonAutoUpgradeBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog(false, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(StartCommonAutoUpgradeBean data) {
                        startCommonAutoBean.setValue(data);

                    }
                });
    }

    /**
     * 获取公共升级进度
     */
    public void getCommonAutoUpgradeProgress(String progressKey, String sn) {
        // Progress is requested with the caller's progressKey and sn together with moduleSn; only
        // a successful reply updates getAutoUpgradeList.
        NetManager.getInstance().getCommonAutoUpgradeProgress(progressKey, sn, moduleSn).
                startSub(new XYObserver<List<GetAutoUpgradeProgressBean>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog(false, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<GetAutoUpgradeProgressBean> getAutoUpgradeList2) {
                        getAutoUpgradeList.setValue(getAutoUpgradeList2);
                    }
                });
    }

    /**
     * 获取升级任务状态(蓝牙)
     */
    public void checkDeviceIfNeedUpgrade2(String moduleDeviceVersionInfo) {
        // Stored before the request, so later polls from runnable reuse this JSON even if this
        // call fails.
        this.moduleDeviceVersionInfo = moduleDeviceVersionInfo;
        NetManager.getInstance().checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo, 1, progressKeyUpgrade).
                startSub(new XYObserver<CheckDeviceUpgradeBean>() {

                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog(false, false);
                    }

                    // Unlike the start and progress calls, onFinish leaves the loading dialog
                    // open, so it stays visible across successive polls and closes only in the
                    // stop or failure branches.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean data) {
                        // data is read without a null check, so a successful reply must carry a
                        // body.
                        int status = data.getStatus();
                        progressKeyUpgrade = data.getProgressKey();
                        // Status 1 schedules the next poll through runnable and any other value
                        // stops it. The bean is posted in both cases, after the schedule has been
                        // updated.
                        if (status == 1) {
                            refreshInterval = 3;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        } else {
                            HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        }
                        checkDeviceUpgradeBean.setValue(data);
                    }
                });
    }

    /**
     * 远程升级
     */
    public void checkDeviceIfNeedUpgradeRemote3() {
        // Remote variant of the status poll: it identifies the device by deviceSn and moduleSn
        // instead of version JSON and otherwise handles replies as checkDeviceIfNeedUpgrade2 does.
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote3(deviceSn, moduleSn, 1, progressKeyUpgrade, plantSavingCheckSource).
                startSub(new XYObserver<CheckDeviceUpgradeBean>() {

                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog(false, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean data) {

                        int status = data.getStatus();
                        progressKeyUpgrade = data.getProgressKey();
                        if (status == 1) {
                            refreshInterval = 3;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                        } else {
                            HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        }
                        checkDeviceUpgradeBean.setValue(data);
                    }
                });
    }


    /**
     * 定时器执行的任务：
     */
    public final Runnable runnable = () -> {
        // isBluetooth is read on every tick, so changing it mid-poll switches the next request to
        // the other call; either call may schedule this runnable again.
        if (isBluetooth) {
            checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);
        } else {
            checkDeviceIfNeedUpgradeRemote3();
        }
    };


    /**
     * 是否有 deviceType 为 2 的升级项
     */
    public boolean checkHasModule(List<NeedUpgradeBaseListBean> items) {
        // Returns true at the first info item whose deviceType is 2. For outer items A with types
        // {1} and B with types {3, 2}, the search stops at B's second entry. Null or empty outer
        // or inner lists are skipped, and false is returned when nothing matches.
        if (items != null && !items.isEmpty()) {
            for (NeedUpgradeBaseListBean need : items) {
                List<NeedUpgradeInfoListBean> needUpgradeInfoListBeans=need.getNeedUpgradeInfoListBean();
                if (needUpgradeInfoListBeans!= null && !needUpgradeInfoListBeans.isEmpty()) {
                    for (NeedUpgradeInfoListBean listBean:needUpgradeInfoListBeans){
                        if(listBean.getDeviceType()==2){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


}
