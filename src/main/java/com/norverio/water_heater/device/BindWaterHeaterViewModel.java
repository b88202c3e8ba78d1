package com.norverio.water_heater.device;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

/**
 * Sends the bind request for a water heater to the plant currently selected in shared data, and
 * drives the loading dialog through ldState.
 */
public class BindWaterHeaterViewModel extends BaseViewModel {

    /** 将热水器绑定到当前选中的电站 */
    public void addPlantEddi(String deviceSn, String apiKey) {
        // The plant is read at call time from the shared selection, so the device is bound to
        // whichever plant is selected when the user taps bind.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance().addPlantEddi(plantBasicInfo.getPlantUid(), deviceSn, apiKey)
                .startSub(new XYObserver<Object>() {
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

                    // Closes the activity on top at that moment, which is the bind screen if the
                    // user has not navigated away, then posts BindWaterHeaterEvent for
                    // subscribers. In this observer only success closes a screen.
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_main_authorization_success);
                        ActivityUtils.getTopActivity().finish();
                        EventBusUtil.postEvent(new BindWaterHeaterEvent());
                    }
                });
    }
}
