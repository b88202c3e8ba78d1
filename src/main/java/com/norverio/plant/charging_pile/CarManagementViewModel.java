/*
 * Loads, deletes and selects EV cars for one plant and charger through NetManager, and publishes
 * the list on carInfoList. Each request shows a loading dialog through ldState and hides it when
 * the request finishes. plantUid and chargerDeviceSn must be set before getListMyEVInfo or
 * changeChargerCarId is called, since both send them.
 */
package com.norverio.plant.charging_pile;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChooseMyEVCarInfoEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetListMyEVInfoBean;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CarManagementViewModel extends BaseViewModel {
    public String plantUid;
    public String chargerDeviceSn;
    public String licensePlate;
    public MutableLiveData<List<MyEVCarInfoBean>> carInfoList = new MutableLiveData<>();

    public void getListMyEVInfo() {
        NetManager.getInstance().getListMyEVInfo(plantUid, chargerDeviceSn)
                .startSub(new XYObserver<GetListMyEVInfoBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetListMyEVInfoBean bean) {
                        if (bean != null) {
                            // A null response leaves the previous list in place.
                            carInfoList.setValue(bean.getList());
                        }
                    }
                });
    }

    public void deleteMyCar(String carId) {
        NetManager.getInstance().deleteMyCar(carId).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object o) {
                // Reloads the list after a delete so the removed car disappears from the screen.
                getListMyEVInfo();
            }
        });

    }

    /**
     * Binds the chosen car to this plant and charger on the server.
     */
    public void changeChargerCarId(MyEVCarInfoBean bean) {
        NetManager.getInstance().changeChargerCarId(bean.getCarId(), plantUid, chargerDeviceSn).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object o) {
                // Closes whichever activity is on top, then posts the chosen car so other screens
                // can pick it up.
                ActivityUtils.getTopActivity().finish();
                EventBusUtil.postEvent(new ChooseMyEVCarInfoEvent(bean));
            }
        });
    }
}
