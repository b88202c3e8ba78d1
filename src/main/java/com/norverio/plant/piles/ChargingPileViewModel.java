/*
 * Loads a charger's page info and then keeps its live values fresh. Each run-data response,
 * success or failure, arms a 30-second poll on the main looper. A successful response is converted
 * into a page-info bean and published through the same LiveData as the full load.
 * startIntervalRefresh and stopIntervalRefresh pause and resume the poll, and onCleared stops it.
 * The class also switches charging on or off, then reloads, and maps work-mode codes to labels.
 */
package com.norverio.plant.piles;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargePilePageInfoBean;
import com.norverio.common.net.response.ChargePileRunDataBean;
import com.norverio.common.net.response.ChargingModuleAlarmBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChargingPileViewModel extends BaseViewModel {
    /**
     * The runnable only starts a run-data request; the handler decides when it fires.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = () -> {
        getChargerPileRunData();
    };
    /**
     * In seconds. It stays 0 until the first run-data response sets 30, so startIntervalRefresh
     * posts nothing before then.
     */
    private long refreshInterval;
    /**
     * Set by stopIntervalRefresh and cleared by startIntervalRefresh. While set, a run-data
     * response that arrives still updates the data but posts no further poll.
     */
    private boolean refreshStopped;

    public String deviceSn;
    public String chargerSn;

    public MutableLiveData<ChargePilePageInfoBean> chargePilePageInfo = new MutableLiveData<>();
    public MutableLiveData<List<ChargingModuleAlarmBean>> chargingAlarmList = new MutableLiveData<>();

    /**
     * True until the first successful page-info load.
     */
    public boolean isFirst = true;

    /**
     * The optional loading dialog is shown in addition to the LCE state and is hidden again in
     * onFinish.
     */
    public void getChargerChargePageInfo(int queryType, boolean isShowLoading) {
        NetManager.getInstance().getChargerChargePageInfo(chargerSn, queryType).startSub(new XYObserver<ChargePilePageInfoBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
                if (isShowLoading) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isShowLoading) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(ChargePilePageInfoBean chargePilePageInfoBean) {
                lceState.showContent();
                isFirst = false;
                // A null body changes no LiveData, but polling still starts below.
                if (chargePilePageInfoBean != null) {
                    chargePilePageInfo.setValue(chargePilePageInfoBean);
                    chargingAlarmList.setValue(chargePilePageInfoBean.getModuleAlarmList());
                }
                // This starts the polling chain; each run-data response schedules the next.
                getChargerPileRunData();
            }
        });
    }

    public void getChargerPileRunData() {
        NetManager.getInstance().getChargerPileRunData(chargerSn).startSub(new XYObserver<ChargePileRunDataBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failure still reschedules in 30 seconds, so one failed poll does not end the
                // cycle.
                refreshInterval = 30L;
                refreshFlowData(refreshInterval);
            }

            @Override
            public void onSuccess(ChargePileRunDataBean chargePileRunDataBean) {
                // A null success body schedules nothing, so polling halts until page info reloads
                // or startIntervalRefresh is called.
                if (chargePileRunDataBean != null) {
                    // Only live fields are copied into a fresh bean; its other fields stay at
                    // their defaults. The module alarm list lives in its own LiveData and is not
                    // changed.
                    ChargePilePageInfoBean chargePilePageInfoBean = new ChargePilePageInfoBean();
                    chargePilePageInfoBean.setChargeEnergy(chargePileRunDataBean.getChargeEnergy());
                    chargePilePageInfoBean.setChargeMinutes(chargePileRunDataBean.getChargeMinutes());
                    chargePilePageInfoBean.setChargeStatus(chargePileRunDataBean.getChargeStatus());
                    chargePilePageInfoBean.setChargeStatusName(chargePileRunDataBean.getChargeStatusName());
                    chargePilePageInfoBean.setChargerSn(chargePileRunDataBean.getChargerSn());
                    chargePilePageInfoBean.setChargerWorkMode(chargePileRunDataBean.getChargerWorkMode());
                    chargePilePageInfoBean.setChargerWorkModeName(chargePileRunDataBean.getChargerWorkModeName());
                    chargePilePageInfoBean.setDeviceSn(chargePileRunDataBean.getDeviceSn());
                    chargePilePageInfoBean.setErrorCode(chargePileRunDataBean.getErrorCode());
                    chargePilePageInfoBean.setErrorMessage(chargePileRunDataBean.getErrorMessage());
                    chargePilePageInfoBean.setPowerNow(chargePileRunDataBean.getPowerNow());
                    chargePilePageInfoBean.setTips(chargePileRunDataBean.getTips());
                    chargePilePageInfoBean.setChargerTimeSecond(chargePileRunDataBean.getChargerTimeSecond());
                    chargePilePageInfo.setValue(chargePilePageInfoBean);
                    refreshInterval = 30L;
                    refreshFlowData(refreshInterval);
                }
            }
        });
    }

    //充电桩启动停止
    public void chargerChargeSwitch(int deviceStatus, int chargerWorkMode) {
        // Shows its own loading dialog. On success it reloads page info with query type 0 and no
        // second dialog.
        NetManager.getInstance().chargerChargeSwitch(chargerSn, deviceStatus, chargerWorkMode).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object unused) {
                getChargerChargePageInfo(0, false);
            }
        });
    }

    /**
     * Schedules one run-data poll after interval seconds, replacing any poll already pending.
     */
    private void refreshFlowData(long interval) {
        // Cancelling first keeps at most one poll pending. Nothing is posted while refresh is stopped.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        if (mainHandler != null && interval > 0 && !refreshStopped) {
            // Seconds become milliseconds, e.g. 30 becomes 30000.
            mainHandler.postDelayed(runnable, interval * 1000);
        }
    }

    /**
     * Clears any pending poll and the stopped flag, then runs a poll at once if an interval is
     * known; that poll's response arms the next one.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        refreshStopped = false;
        if (mainHandler != null && refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    public void stopIntervalRefresh() {
        // Setting the flag first means a response that arrives later cannot re-arm the poll.
        refreshStopped = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The main-looper handler holds the runnable, which calls back into this view model, so
        // pending polls are removed once it is cleared.
        stopIntervalRefresh();
    }

    /**
     * Codes 0, 1 and 2 map to their labels; any other code returns an empty string.
     */
    public String getChargerModeName(Context context, int chargeWorkModeEnum) {
        String mode = "";
        switch (chargeWorkModeEnum) {
            case 0:
                mode = context.getString(R.string.local_charge_work_mode_0);
                break;
            case 1:
                mode = context.getString(R.string.local_charge_work_mode_1);
                break;
            case 2:
                mode = context.getString(R.string.local_charge_work_mode_2);
                break;
        }
        return mode;
    }
}
