/*
 * Holds the alarm identity that the detail screen works on and runs its two NetManager calls.
 * getAlarmInfo publishes the response on alarmDetailModelLiveData. closeAlarm closes or ignores
 * the alarm, then shows a toast, posts CloseAlarmEvent so alarm lists reload, and finishes the top
 * activity. Both calls set lceState to loading on start and to content on finish.
 */
package com.norverio.message.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.CloseAlarmEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAlarmInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.message.R;

import io.reactivex.disposables.Disposable;

public class AlarmDetailViewModel extends BaseViewModel {

    /**
     * 告警Id
     */
    public String alarmId;

    /**
     * 告警设备类型
     */
    public int alarmDeviceType;
    /**
     * 告警设备子类型
     */
    public int alarmDeviceSubType;
    /**
     * 是否展示忽略告警
     */
    public boolean withIgnoreAlarm;
    /**
     * Only this class writes the mutable backing field; observers see it through the read-only
     * LiveData alias.
     */
    private final MutableLiveData<GetAlarmInfoResponse> _alarmDetailModel = new MutableLiveData<>();
    public LiveData<GetAlarmInfoResponse> alarmDetailModelLiveData = _alarmDetailModel;

    public void getAlarmInfo() {
        // alarmId and both device types must already be set, because together they form the
        // request.
        NetManager.getInstance().getAlarmInfo(alarmId, alarmDeviceType,alarmDeviceSubType).startSub(new XYObserver<GetAlarmInfoResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                lceState.showContent();
            }

            @Override
            public void onSuccess(GetAlarmInfoResponse m) {
                // setValue delivers the result to observers and must be called on the main thread.
                _alarmDetailModel.setValue(m);
            }
        });
    }

    public void closeAlarm(boolean isIgnored) {
        // The same request both closes and ignores an alarm; isIgnored selects which.
        NetManager.getInstance().closeAlarm(alarmId, alarmDeviceType, alarmDeviceSubType,isIgnored)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(Object m) {
                        ToastUtils.show(R.string.common_close_success);
                        EventBusUtil.postEvent(new CloseAlarmEvent());
                        // This finishes whatever activity is on top when the response arrives, not
                        // a stored reference.
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }

}
