/*
 * Holds the plant uid and entry type for the category picker and fetches the plant's device
 * categories from NetManager. It publishes them through deviceCategoryList for the activity to
 * observe, and the request's start and finish show and hide the loading dialog.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddSmartConditionListViewModel extends BaseViewModel {
    public String plantUid;
    public int enterType;
    public static final String SCOPE_ACTION = "action";
    public static final String SCOPE_CONDITION = "condition";
    public MutableLiveData<List<DeviceCategoryListBean>> deviceCategoryList = new MutableLiveData<>();

    /**
     * 获取设备类型
     */
    public void getDeviceCategoryList() {
        // An enterType of 3 asks for action categories; every other value, including trigger 1 and
        // status 2, asks for condition categories.
        String enterScope = null;
        if (enterType == 3) {
            enterScope = SCOPE_ACTION;
        } else {
            enterScope = SCOPE_CONDITION;
        }
        NetManager.getInstance()
                .getDeviceCategoryList(plantUid, enterScope, null)
                .startSub(new XYObserver<List<DeviceCategoryListBean>>() {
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

                    // Only success updates the LiveData, so after a failed request observers keep
                    // the last list.
                    @Override
                    public void onSuccess(List<DeviceCategoryListBean> datas) {
                        deviceCategoryList.setValue(datas);
                    }
                });
    }
}
