/*
 * Loads a plant's periodic upgrade schedule into observable state and sends changes to it through
 * NetManager, with each request keyed by plantUid. Every request shows the shared loading dialog
 * when its subscription starts and hides it when it finishes. A successful load publishes the
 * response to plantAutoCheckUpgrade for observers. A successful change either closes the top
 * activity or runs the load again, so observers receive fresh data. plantUid must be set before
 * any method is called, because each request reads it at call time.
 */
package com.norverio.plant.home.upgrade;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class PeriodicUpgradeTimeListViewModel extends BaseViewModel {

    /**
     * Holds the latest non-null schedule response. Observers are notified only when
     * getPlantAutoCheckUpgrade succeeds.
     */
    public MutableLiveData<GetPlantAutoCheckUpgrade> plantAutoCheckUpgrade = new MutableLiveData<>();

    public String plantUid;

    public void getPlantAutoCheckUpgrade() {
        NetManager.getInstance().getPlantAutoCheckUpgrade(plantUid).startSub(new XYObserver<GetPlantAutoCheckUpgrade>() {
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
            public void onSuccess(GetPlantAutoCheckUpgrade getPlantAutoCheckUpgrade) {
                // A null body leaves the previous value in place, so observers are never handed
                // null.
                if (getPlantAutoCheckUpgrade != null) {
                    plantAutoCheckUpgrade.setValue(getPlantAutoCheckUpgrade);
                }
            }
        });

    }
    public void setPlantAutoCheckUpgrade(String startTime,int timePosition,String endTime) {
        NetManager.getInstance().setPlantAutoCheckUpgrade(plantUid,startTime,timePosition,endTime).startSub(new XYObserver<Object>() {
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
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_delete_success));
                // Closes whichever activity is on top once the toast is shown.
                ActivityUtils.getTopActivity().finish();
            }
        });

    }
    public void deletePlantAutoCheckUpgrade(String startTime,int timePosition,String endTime) {
        NetManager.getInstance().editPlantAutoCheckUpgrade(plantUid,startTime,timePosition,endTime).startSub(new XYObserver<Object>() {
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
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_delete_success));
                // Runs the load again so observers of plantAutoCheckUpgrade get the state after
                // the change. This nested request shows and hides the loading dialog a second
                // time.
                getPlantAutoCheckUpgrade();
            }
        });

    }
}
