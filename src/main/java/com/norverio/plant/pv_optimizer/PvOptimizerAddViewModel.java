/*
 * Holds the plant uid, push type and monitor SN for the add screen and runs its network calls.
 * checkHasPlantPush hands the server's boolean to the activity through LiveData.
 * addPlantPvOptimization sends the bind request. On success it refreshes the shared selected-plant
 * info, shows a toast, posts two events and closes the top activity. Those two requests show the
 * loading dialog while they run; the plant refresh runs without it.
 */
package com.norverio.plant.pv_optimizer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddPvOptimizationEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

public class PvOptimizerAddViewModel extends BaseViewModel {

    public String plantUid;
    /**
     * Set from the intent's enterType and sent with both requests.
     */
    public int pushType;

    //判断sn是否有效
    public MutableLiveData<Boolean> checkHasPlantPush = new MutableLiveData<>();

    //监控器编号
    public String monitorSn;

    /**
     * The argument, not the monitorSn field, is the value sent to the server.
     */
    public void checkHasPlantPush(String monitorSn) {
        NetManager.getInstance()
                .checkHasPlantPush(plantUid, pushType, monitorSn)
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
                    public void onSuccess(@NonNull Boolean bool) {
                        // setValue notifies observers on every response, even an equal one, so
                        // each confirm tap reopens a dialog.
                        checkHasPlantPush.setValue(bool);
                    }
                });
    }


    /**
     * 新增监控器
     */
    public void addPlantPvOptimization(String monitorSn) {
        NetManager.getInstance()
                .addPvHomeOptimization(plantUid, pushType, monitorSn)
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
                    public void onSuccess(@NotNull Object object) {

                        //刷新电站信息
                        getPlantInfo();

                        ToastUtils.show(R.string.common_add_success);
                        EventBusUtil.postEvent(new RefreshDeviceEvent());
                        EventBusUtil.postEvent(new AddPvOptimizationEvent());

                        // Closes whatever activity is on top when the response arrives, which is
                        // expected to be the add screen.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

    //刷新电站信息
    public void getPlantInfo() {
        // Uses the currently selected plant from shared data, not the plantUid field. If nothing
        // is selected, no request is made.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            // Both lifecycle hooks only call super, so this refresh shows no loading dialog.
            NetManager.getInstance().getPlantInfo(plantBasicInfo.getPlantUid())
                    .startSub(new XYObserver<PlantBasicInfo>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(@NonNull PlantBasicInfo basicInfo) {
                            // Replacing the shared selection lets every observer of it see the
                            // updated plant info.
                            Injection.shareData().setSelectPlantInfo(basicInfo);
                        }
                    });
        }
    }
}
