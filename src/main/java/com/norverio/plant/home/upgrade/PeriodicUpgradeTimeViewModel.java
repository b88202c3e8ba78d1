/*
 * Holds the inputs of the screen that creates or edits a periodic upgrade time and sends them to
 * the server through NetManager. Both requests show the shared loading dialog while they run. On
 * success, each shows a save toast, closes the top activity and posts OpenPeriodicUpdateEvent so
 * that subscribers elsewhere can react. Creating also routes to the time list for plantUid before
 * it closes the screen. The public fields are plain state that the caller fills, and plantUid must
 * be set before either request is made.
 */
package com.norverio.plant.home.upgrade;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.OpenPeriodicUpdateEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AutoUpgradeTimeBean;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PeriodicUpgradeTimeViewModel extends BaseViewModel {

    public List<AutoUpgradeTimeBean> autoUpgradeTimeList;

    public int enterType;
    public String plantUid;
    public GetPlantAutoCheckUpgrade autoCheckUpgradeBean;
    public int timePosition;
    public String startTime;
    public String endTime;

    public void setPlantAutoCheckUpgrade(String startTime, int type, String endTime) {
        NetManager.getInstance().setPlantAutoCheckUpgrade(plantUid, startTime, type, endTime).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object object) {
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_save_success));
                // Only creation opens the time list for the same plant. Editing just closes the
                // screen.
                RouteUtil.forwardPeriodicUpgradeTimeList(plantUid);
                ActivityUtils.getTopActivity().finish();
                // The event is posted after finish, so subscribers still learn that a schedule was
                // saved once this screen is gone.
                EventBusUtil.postEvent(new OpenPeriodicUpdateEvent());
            }
        });
    }

    public void editPlantAutoCheckUpgrade(String startTime, int type, String endTime) {
        NetManager.getInstance().editPlantAutoCheckUpgrade(plantUid,startTime, type, endTime).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object object) {
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_save_success));
                ActivityUtils.getTopActivity().finish();
                EventBusUtil.postEvent(new OpenPeriodicUpdateEvent());
            }
        });
    }

}
