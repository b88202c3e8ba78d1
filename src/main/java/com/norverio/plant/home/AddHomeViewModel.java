/*
 * Creates a new plant home or renames an existing one, choosing by isEdit when addHome runs. Edit
 * mode also sends plantUid, so isEdit and plantUid must be set before the call. Each request shows
 * the loading dialog through ldState while it runs. The result goes out on one of two events: the
 * new name after an edit, or the server's new plant uid after an add.
 */
package com.norverio.plant.home;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AddPlantHomeResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class AddHomeViewModel extends BaseViewModel {
    public SingleLiveEvent<String> addHomeSuccessEvent = new SingleLiveEvent<>();//添加家庭成功
    public SingleLiveEvent<String> editHomeSuccessEvent = new SingleLiveEvent<>();//编辑家庭成功
    public boolean isEdit;//是否是编辑
    public String plantUid;//编辑需要的id


    /**
     * plantName goes to either request unchanged, with no trimming or empty check here.
     */
    public void addHome(String plantName) {
        if (isEdit) {
            NetManager.getInstance().editPlantHome(plantUid, plantName).startSub(new XYObserver<Object>() {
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
                    // The edit response is typed Object and ignored, so the event carries the name
                    // the caller sent.
                    editHomeSuccessEvent.setValue(plantName);
                }
            });
        } else {
            NetManager.getInstance().addPlantHome(plantName).startSub(new XYObserver<AddPlantHomeResponse>() {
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
                public void onSuccess(AddPlantHomeResponse data) {
                    // After an add, the event carries the server-assigned plant uid, not the name.
                    addHomeSuccessEvent.setValue(data.getPlantUid());
                }
            });
        }
    }
}
