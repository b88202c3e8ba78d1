/*
 * Holds the plant and brand context for the binding screen and runs its four network calls through
 * NetManager, each with an XYObserver. The list query reports through lceState, which drives the
 * screen's status layout. Sync, bind and unbind report through ldState, which drives a loading
 * dialog. List results are published on thirdPartHoustBean and bind success on bindBrandDevice. A
 * successful bind chains straight into a fresh list query.
 */
package com.norverio.plant.heat_pump;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.CommApplication;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.HeatPumpUnBoundEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.response.ThirdHouseBean;
import com.norverio.common.net.response.ThirdPartHoustListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class BindingDeviceViewModel extends BaseViewModel {

    /**
     * Set by the activity before any request; every call here reads thirdBrandBean.getId().
     */
    public String plantUid;
    public ThirdBrandBean thirdBrandBean;
    /**
     * Filled by the activity from each list result and sent with the unbind request.
     */
    public String boundThirdPartUserId;

    /**
     * Cleared on the first successful query and never set back, so the activity switches from
     * status views to refresh handling only once.
     */
    public boolean isFirst = true;

    /**
     * Only ever set to true, after a successful bind.
     */
    public MutableLiveData<Boolean> bindBrandDevice = new MutableLiveData<>();
    public MutableLiveData<ThirdPartHoustListBean> thirdPartHoustBean = new MutableLiveData<>();

    /**
     * 获取第三方品牌可绑定的室内机列表
     */
    public void queryThirdPartHoustList() {
        NetManager.getInstance()
                .queryThirdPartHoustList(plantUid, thirdBrandBean.getId())
                .startSub(new XYObserver<ThirdPartHoustListBean>() {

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
                    public void onSuccess(ThirdPartHoustListBean data) {
                        lceState.showContent();
                        // Cleared before setValue, so an observer that runs on this update already
                        // sees the non-first state.
                        isFirst = false;
                        thirdPartHoustBean.setValue(data);
                    }
                });
    }

    /**
     * 同步第三方品牌的室内机列表
     */
    public void getSynThirdPartHoustList() {
        // Calls the same endpoint as queryThirdPartHoustList but leaves lceState untouched, so the
        // status layout doesn't flip to loading during a sync.
        NetManager.getInstance()
                .queryThirdPartHoustList(plantUid, thirdBrandBean.getId())
                .startSub(new XYObserver<ThirdPartHoustListBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Pairs with the dialog shown in onStart.
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ThirdPartHoustListBean data) {
                        // The success toast comes before the list update; the activity's list
                        // observer then rebuilds the rows.
                        ToastUtils.showShort(CommApplication.getApplication().getString(R.string.common_sync_completed));
                        thirdPartHoustBean.setValue(data);
                    }
                });
    }

    /**
     * 绑定选中的室内机
     *
     * @param item 选中的室内机
     */
    public void bindPlantHouseConfirm(ThirdHouseBean item) {
        NetManager.getInstance()
                .bindPlantHouseConfirm(plantUid, thirdBrandBean.getId(), item)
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
                    public void onSuccess(Object data) {
                        // First signals the activity to restore its bottom bar, then posts the
                        // storage event, then reloads the list so the bound flags come from the
                        // server.
                        bindBrandDevice.setValue(true);
                        EventBusUtil.postEvent(new MobileStorageChangeEvent());
                        queryThirdPartHoustList();
                    }
                });
    }

    /**
     * 解绑第三方品牌
     */
    public void unBindThirdBrand() {
        NetManager.getInstance()
                .unBindThirdBrand(plantUid, thirdBrandBean.getId(), boundThirdPartUserId)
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
                    public void onSuccess(Object data) {
                        // Events are posted and the foreground activity is finished only when the
                        // response body is not null; ActivityUtils.getTopActivity returns
                        // whichever activity is on top when the response arrives.
                        if (data != null) {
                            EventBusUtil.postEvent(new HeatPumpUnBoundEvent());
                            EventBusUtil.postEvent(new MobileStorageChangeEvent());
                            ActivityUtils.getTopActivity().finish();
                        }
                    }
                });
    }

}
