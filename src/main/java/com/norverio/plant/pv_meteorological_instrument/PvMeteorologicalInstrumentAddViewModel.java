/*
 * Runs the two server calls behind the add screen: the check, then the add. It shows the loading
 * dialog through ldState when each call starts and hides it when the call finishes. The check only
 * publishes its Boolean to checkHasPlantPush for the activity to act on. A successful add reloads
 * the shared selected-plant info, shows a toast, posts a RefreshDeviceEvent so device lists can
 * reload, and closes the top activity.
 */
package com.norverio.plant.pv_meteorological_instrument;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class PvMeteorologicalInstrumentAddViewModel extends BaseViewModel {

    public String plantUid;
    public String monitorSn;
    /**
     * Written with setValue, so the observer callbacks must arrive on the main thread.
     */
    public MutableLiveData<Boolean> checkHasPlantPush = new MutableLiveData<>();

    public void checkMeteorologicalInstrumentHasPlantPush(String monitorSn) {
        NetManager.getInstance().checkMeteorologicalInstrumentHasPlantPush(plantUid, monitorSn)
                .startSub(new XYObserver<Boolean>() {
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
                    public void onSuccess(Boolean aBoolean) {
                        checkHasPlantPush.setValue(aBoolean);
                    }
                });
    }

    public void addPlantPvMeteorologicalInstrument(String monitorSn){
        NetManager.getInstance().addPlantPvMeteorologicalInstrument(plantUid, monitorSn)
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
                    public void onSuccess(Object o) {
                        // This starts the reload and does not wait for it; the screen closes
                        // before the new plant info arrives.
                        getPlantInfo();
                        ToastUtils.show(R.string.common_add_success);
                        EventBusUtil.postEvent(new RefreshDeviceEvent());
                        // Closes whichever activity is on top at that moment, which is expected to
                        // be the add screen that started this call.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

    /**
     * Reloads the plant that the shared data holds as selected, not the one named by plantUid, and
     * stores the reply back into the shared data; it does nothing when no plant is selected.
     */
    public void getPlantInfo() {
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantInfo != null) {
            // Unlike the other two calls, this one shows no loading dialog; its onStart and
            // onFinish only call super.
            NetManager.getInstance().getPlantInfo(plantInfo.getPlantUid()).startSub(new XYObserver<PlantBasicInfo>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(PlantBasicInfo plantBasicInfo) {
                    Injection.shareData().setSelectPlantInfo(plantBasicInfo);
                }
            });
        }
    }
}
