/*
 * Loads the AI assistant settings from the server and publishes them through
 * getSettingInfoResponse. setUp sends one on/off change and then reloads the settings, whether the
 * change succeeded or failed. Both requests show the loading dialog when they start and hide it
 * when they finish. After a successful change, the login info is also fetched again through
 * AboutUsUtil.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

public class AiAssistantSettingViewModel extends BaseViewModel {

    public MutableLiveData<GetSettingInfoResponse>getSettingInfoResponse=new MutableLiveData<>();

    public int aiChatShow;


    public void getSettingInfo(){
        NetManager.getInstance().getSettingInfo().startSub(new XYObserver<GetSettingInfoResponse>() {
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
            public void onSuccess(GetSettingInfoResponse data) {
                getSettingInfoResponse.setValue(data);
            }
        });
    }

    /**
     * 设置打开关闭开关
     */
    public void setUp(int assistSet,boolean state){
        // The boolean is sent as the string "1" for on and "0" for off. For example, setUp(2,
        // true) sends (2, "1").
        NetManager.getInstance().setUp(assistSet,state?"1":"0").startSub(new XYObserver<Object>() {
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
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Reloading after a failure publishes the stored server values again, so a switch
                // the user flipped on screen can be set back to what the server kept.
                getSettingInfo();
            }

            @Override
            public void onSuccess(Object data) {
                // A success shows the saved toast, then refreshes the settings and the login info,
                // in that order.
                ToastUtils.show(R.string.common_save_success);
                getSettingInfo();
                AboutUsUtil.getLoginInfo();
            }
        });
    }
}
