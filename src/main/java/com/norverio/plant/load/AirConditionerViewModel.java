/*
 * Loads one cooling unit's detail and publishes it through airConditionDetail, while lceState
 * switches between loading, error and content. plantUid, deviceSn, clusterNum and groupNum must be
 * set first because the request reads them directly. isFirst stays true until a load succeeds.
 */
package com.norverio.plant.load;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AirConditionDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of an air conditioner or liquid cooling unit of a battery cabinet.
 */
public class AirConditionerViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceSn;
    public String clusterNum;
    public String groupNum;
    public boolean isFirst = true;
    public MutableLiveData<AirConditionDetailBean> airConditionDetail = new MutableLiveData<>();

    public void getAirConditioningInfo() {
        NetManager.getInstance().getAirConditioningBasicInfo(plantUid, deviceSn, clusterNum, groupNum)
                .startSub(new XYObserver<AirConditionDetailBean>() {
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
                    public void onSuccess(AirConditionDetailBean data) {
                        // Content is shown before the value is posted. isFirst turns false only
                        // here, so a failed first load leaves it true.
                        lceState.showContent();
                        isFirst = false;
                        airConditionDetail.setValue(data);
                    }
                });
    }

    /**
     * The alarm rows of the detail; the server leaves the list out when there are none.
     */
    public List<AirConditionDetailBean.AlarmInfoBean> getAlarmList(List<AirConditionDetailBean.AlarmInfoBean> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
