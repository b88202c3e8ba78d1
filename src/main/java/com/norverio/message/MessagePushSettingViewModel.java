/*
 * Loads the user settings and reduces them to four on/off flags in a PushSettingModel; setUp sends
 * one switch back as "1" or "0" and reports success through setUpSuccessEvent. The first load uses
 * full-page loading and error states, while a change uses only a loading dialog. A change doesn't
 * update the posted model, so the model matches the server again only after getSettingInfo runs.
 */
package com.norverio.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * Reads and changes the four push switches, which are user settings: 4 alarm, 5 system message,
 * 8 service message and 9 activity message pushes ("1" on, "0" off).
 */
public class MessagePushSettingViewModel extends BaseViewModel {
    public boolean isFirst = true;
    private final MutableLiveData<PushSettingModel> _pushSettingModel = new MutableLiveData<>();
    public LiveData<PushSettingModel> pushSettingModelLiveData = _pushSettingModel;
    public final SingleLiveEvent<Void> setUpSuccessEvent = new SingleLiveEvent<>();

    public void getSettingInfo() {
        NetManager.getInstance().getSettingInfo().startSub(new XYObserver<GetSettingInfoResponse>() {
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
            public void onSuccess(GetSettingInfoResponse info) {
                lceState.showContent();
                isFirst = false;
                PushSettingModel model = new PushSettingModel();
                // Only the value 1 counts as on; 0 or any other number reads as off.
                model.pushAlarm = info.getPushAlarm() == 1;
                model.pushMsg = info.getPushMsg() == 1;
                model.pushService = info.getPushService() == 1;
                model.pushActivity = info.getPushActivity() == 1;
                _pushSettingModel.setValue(model);
            }
        });
    }

    public void setUp(int settingType, boolean open) {
        // settingType is one of the push codes listed above; this is the same NetManager setUp
        // request the unit settings use, with the value sent as text.
        NetManager.getInstance().setUp(settingType, open ? "1" : "0").startSub(new XYObserver<Object>() {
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
                // No toast here, unlike the unit settings; the event carries no value.
                setUpSuccessEvent.setValue(null);
            }
        });
    }

    static final class PushSettingModel {
        public boolean pushAlarm;
        public boolean pushMsg;
        public boolean pushService;
        public boolean pushActivity;
    }
}
