/*
 * Wraps two plant-level network requests for the AI saving settings screen.
 * getCheckIfShowJoinElecTrade only publishes its response through checkIfShowElecTradeBean, so an
 * observer decides what to show. getPlantAutoCheckUpgrade acts on its own response: it drives the
 * shared loading dialog state while the request runs, then opens one of two periodic-upgrade
 * screens for the same plant.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckIfShowElecTradeBean;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;

import io.reactivex.disposables.Disposable;

public class AiSavingSettingViewModel extends BaseViewModel {

    /**
     * Filled through setValue from the success callback, so observers get the latest response on
     * the main thread.
     */
    public MutableLiveData<CheckIfShowElecTradeBean> checkIfShowElecTradeBean = new MutableLiveData<>();

    public void getCheckIfShowJoinElecTrade(String plantUid) {
        NetManager.getInstance().getCheckIfShowJoinElecTrade(plantUid)
                .startSub(new XYObserver<CheckIfShowElecTradeBean>() {
                    @Override
                    public void onSuccess(CheckIfShowElecTradeBean bean) {
                        checkIfShowElecTradeBean.setValue(bean);
                    }
                });
    }

    public void getPlantAutoCheckUpgrade(final String plantUid) {
        NetManager.getInstance().getPlantAutoCheckUpgrade(plantUid)
                .startSub(new XYObserver<GetPlantAutoCheckUpgrade>() {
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
                    public void onSuccess(final GetPlantAutoCheckUpgrade bean) {
                        // With no response body nothing is opened and the user stays on the
                        // current screen.
                        if (bean == null) return;
                        // Status 1 opens the upgrade time list. Any other value, for example 0,
                        // opens the upgrade service screen instead.
                        if (bean.getStatus() == 1) {
                            RouteUtil.forwardPeriodicUpgradeTimeList(plantUid);
                        } else {
                            RouteUtil.forwardPeriodicUpgradeService(plantUid);
                        }
                    }
                });
    }

}
