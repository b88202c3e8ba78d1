/*
 * Fetches push-notification settings for a status value and publishes one type list through
 * pushSettingList. savePushSettings sends a list of types back to the server and closes the
 * current screen only when the save succeeds. Both requests show the loading dialog on start and
 * hide it on finish. A failed save therefore leaves the screen open, so the user can try again.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PushSettingBean;
import com.norverio.common.net.response.PushSettingListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AppPushSettingViewModel extends BaseViewModel {

    public MutableLiveData<List<PushSettingBean>>pushSettingList=new MutableLiveData<>();


    public void getPushSettings(int pushSettingsStatus){
        NetManager.getInstance().getPushSettings(pushSettingsStatus).startSub(new XYObserver<List<PushSettingListBean>>() {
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
            public void onSuccess(List<PushSettingListBean> data) {
                // A null or empty response returns before setValue, so observers keep the previous
                // list and get no update.
                if (data==null||data.isEmpty()){
                    return;
                }
                // Only the type list of the first group is published; any further groups in the
                // response are ignored.
                List<PushSettingBean> pushSettingsTypeList = data.get(0).getPushSettingsTypeList();
                pushSettingList.setValue(pushSettingsTypeList);
            }
        });
    }

    /**
     * pushSettingsTypeList is passed on as one string exactly as given, so the caller decides its
     * format.
     */
    public void savePushSettings(int type,String pushSettingsTypeList){
        NetManager.getInstance().savePushSettings(type, pushSettingsTypeList).startSub(new XYObserver<Object>() {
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
                ToastUtils.show(R.string.common_save_success);
                // The top activity is finished after the toast, which closes the settings screen
                // once the save is confirmed.
                ActivityUtils.getTopActivity().finish();
            }
        });
    }

}
