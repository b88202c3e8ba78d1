/*
 * Holds the state of the vehicle form and sends the save request. The activity fills the public
 * fields from its launch extras. On save, the view model sends these fields together with the form
 * values through NetManager. It shows the loading dialog while the request runs and, on success,
 * closes the current screen and broadcasts a save event.
 */
package com.norverio.plant.charging_pile;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveMyEVCarInfoEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class LicenseNumberViewModel extends BaseViewModel {

    public static final int ADD = 1;//添加模式
    public static final int SET = 2;//设置模式

    public static final int IS_SELECTED = 1;//是否指定车辆

    /**
     * Set only when the activity opens in edit mode, so in add mode the request carries a null id.
     */
    public String carId;
    public MyEVCarInfoBean myEVCarInfoBean;
    public String plantUid;
    public String chargerDeviceSn;
    public int enterType;
    /**
     * Mirrors the on-screen toggle; the activity converts it to IS_SELECTED or 0 before calling
     * save.
     */
    public boolean isSelected;

    /**
     * carModel 车型
     * carBatCapacity 电池容量
     * deviceSn 充电桩SN
     * isSelected 是否默认
     * licensePlate 车牌
     * carId 车辆ID
     */
    public void saveMyEVCarInfo(String carModel,
                                String licensePlate,
                                int isSelected,
                                String carBatCapacity,
                                String carRatedChargePower) {
        NetManager.getInstance().saveMyEVCarInfo(
                carId,
                plantUid,
                chargerDeviceSn,
                carModel,
                licensePlate,
                isSelected,
                carBatCapacity,
                carRatedChargePower
            ).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // ldState is the state the activity observes, so the dialog opens as soon as the
                // request is subscribed and closes in onFinish.
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(R.string.common_save_success);
                // Closes whichever activity is on top at that moment, which is normally this form,
                // then posts the event so other screens can refresh their vehicle list.
                ActivityUtils.getTopActivity().finish();
                EventBusUtil.postEvent(new SaveMyEVCarInfoEvent());
            }
        });
    }
}
