/*
 * Loads the detail of one alarm from the cloud by alarmId and publishes it as an AlarmDetailModel.
 * Both fetch paths end in the same network request. The request drives lceState: loading on start,
 * content once the model is posted, error on failure. The caller must set alarmId and deviceSn
 * before fetching; deviceSn is copied into the model, not sent.
 */
package com.norverio.storage.param_setting.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetMobileStorageAlarmDetailResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.storage.base.BaseStorageViewModel;

import io.reactivex.disposables.Disposable;

/**
 * The detail of one alarm. The cloud describes an alarm by its register bit alone, so the detail
 * is asked for the same way whichever way the device is connected.
 */
public class AlarmMessageDetailViewModel extends BaseStorageViewModel {
    /**
     * Passed unchanged to the request, so it must be set before getData.
     */
    public String alarmId;
    public String deviceSn;

    private final MutableLiveData<AlarmDetailModel> _alarmDetailModel = new MutableLiveData<>();
    public LiveData<AlarmDetailModel> alarmDetailModelLiveData = _alarmDetailModel;

    @Override
    protected void getDataFromBluetooth() {
        getDataFromNet();
    }

    @Override
    protected void getDataFromNet() {
        NetManager.getInstance().getAlarmDetailInfoBean(alarmId)
                .startSub(new XYObserver<GetMobileStorageAlarmDetailResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onSuccess(GetMobileStorageAlarmDetailResponse response) {
                        AlarmDetailModel model = new AlarmDetailModel();
                        model.alarmName = response.getAlarmName();
                        model.alarmLevelName = response.getAlarmLevelName();
                        // The serial comes from this view model, not from the response, so it must
                        // already be set when the reply arrives.
                        model.deviceSn = deviceSn;
                        model.alarmCauses = response.getAlarmCauses();
                        model.solutions = response.getSolutions();
                        // setValue runs synchronously before showContent, so anything reacting to
                        // the content state already finds the model set.
                        _alarmDetailModel.setValue(model);
                        lceState.showContent();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }
                });
    }

    /**
     * Holds the fields the detail page shows, each copied as a string from the response or the
     * view model.
     */
    public static final class AlarmDetailModel {
        public String alarmName;
        public String alarmLevelName;
        public String deviceSn;
        public String alarmCauses;
        public String solutions;
    }
}
