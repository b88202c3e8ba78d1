/*
 * Holds the detail screen's request state. The charger serial keys three requests, and each result
 * is published through its own LiveData. A successful detail load records that the first load is
 * done and chains the run-data request. The LCE state follows only the detail request; run-data
 * and alarm-count failures change nothing on screen.
 */
package com.norverio.plant.piles;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargePileRunDataBean;
import com.norverio.common.net.response.InverterAlarmCountBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class ChargingPileDetailViewModel extends BaseViewModel {
    public String chargerSn;
    public String plantUid;
    public String deviceSn;
    public int chargerType;

    public MutableLiveData<ChargePileDetailBean> chargePileDetail = new MutableLiveData<>();
    public MutableLiveData<ChargePileRunDataBean> chargePileRunData = new MutableLiveData<>();
    public MutableLiveData<InverterAlarmCountBean> chargerAlarmCount = new MutableLiveData<>();
    /**
     * True until the first detail success; the activity uses it to choose between the status
     * layout and the refresh indicator.
     */
    public boolean isFirst = true;

    public void getChargerDetailInfo(int queryType) {
        NetManager.getInstance().getChargerDetailInfo(chargerSn, queryType).startSub(new XYObserver<ChargePileDetailBean>() {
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
            public void onSuccess(ChargePileDetailBean chargePileDetailBean) {
                lceState.showContent();
                // Cleared only after showContent is published, so the status layout still switches
                // to content on the first load.
                isFirst = false;
                chargePileDetail.setValue(chargePileDetailBean);
                // Run data is requested only after the detail succeeds, so its render lands on top
                // of the detail's.
                getChargerPileRunData();
            }
        });
    }

    public void getChargerPileRunData() {
        NetManager.getInstance().getChargerPileRunData(chargerSn).startSub(new XYObserver<ChargePileRunDataBean>(false) {
            @Override
            public void onSuccess(ChargePileRunDataBean chargePileRunDataBean) {
                chargePileRunData.setValue(chargePileRunDataBean);
            }
        });
    }

    //获取统计不同级别的告警信息
    public void getAlarmLevelCountInState() {
        // The two leading numbers are passed through unchanged; the result feeds the three alarm
        // counters.
        NetManager.getInstance().getAlarmLevelCountInState(2, 1, chargerSn).startSub(new XYObserver<InverterAlarmCountBean>() {
            @Override
            public void onSuccess(InverterAlarmCountBean inverterAlarmCountBean) {
                chargerAlarmCount.setValue(inverterAlarmCountBean);
            }
        });
    }
}
