/*
 * Holds the market trading screen's shared state and its two network calls. The activity must set
 * plantUid before calling either request, because both send it. Loaded settings are published
 * through plantElecTradeSettingBean and the selected option through mDealType. Both requests show
 * the loading dialog state when they start and hide it when they finish.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantElecTradeSettingBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

public class MarketDealSettingViewModel extends BaseViewModel {
    /**
     * 0 means nothing selected, 1 means join and 2 means do not join. The activity's mDealType
     * observer keeps this value in step.
     */
    public int currentDealType = 0;
    /**
     * Selling hours. 0 means none has been chosen.
     */
    public int dealTime;
    public String plantUid;
    public MutableLiveData<Integer> mDealType = new MutableLiveData<>();
    public MutableLiveData<PlantElecTradeSettingBean> plantElecTradeSettingBean = new MutableLiveData<>();

    public void setDealType(int type) {
        // LiveData.setValue must be called on the main thread; observers see the new type
        // immediately.
        mDealType.setValue(type);
    }

    public void getPlantElecTradeSettings() {
        NetManager.getInstance().getPlantElecTradeSettings(plantUid)
                .startSub(new XYObserver<PlantElecTradeSettingBean>() {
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
                    public void onSuccess(PlantElecTradeSettingBean detailBean) {
                        plantElecTradeSettingBean.setValue(detailBean);
                    }
                });
    }

    public void savePlantElecTradeSettings(int isJoinElecTrade, String sellPriceDiff, String sellHour, String maxSellPower) {
        NetManager.getInstance().savePlantElecTradeSettings(plantUid, isJoinElecTrade, sellPriceDiff, sellHour, maxSellPower)
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object data) {
                        // After a successful save this shows a toast and finishes whichever
                        // activity is on top at that moment.
                        ToastUtils.show(R.string.common_save_success);
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }
}
