/*
 * Loads the info of battery batSn and publishes a RecordModel with its serial, the serial it
 * replaced and the replacement date. The inherited lceState moves to loading on start, to error on
 * failure and to content on success. batSn must be set before getRecord is called.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * The replacement record of battery batSn: the battery it replaced and when.
 */
public class ChangeBatteryRecordViewModel extends BaseViewModel {
    public String batSn;
    public String inverterSn;

    private final MutableLiveData<RecordModel> _recordModel = new MutableLiveData<>();
    public LiveData<RecordModel> recordModelLiveData = _recordModel;

    public void getRecord() {
        NetManager.getInstance().getOneBatteryInfo(batSn).startSub(new XYObserver<GetBatteryInfoResponse>() {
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
            public void onSuccess(GetBatteryInfoResponse data) {
                lceState.showContent();
                // The label is resolved through the top activity, so an activity must be open when
                // the response arrives, and the label is in that activity's language.
                String type = ActivityUtils.getTopActivity().getString(R.string.common_battery_battery);
                RecordModel model = new RecordModel();
                model.batterySn = data.getBatSn();
                model.type = type;
                model.originalBatterySn = data.getReplacedSn();
                // Both type fields get the same battery label, because the response gives no
                // separate types.
                model.originalType = type;
                // The date is passed through unformatted, as the response gives it.
                model.replaceTime = data.getReplacedDate();
                _recordModel.setValue(model);
            }
        });
    }

    public static final class RecordModel {
        public String batterySn;
        public String type;
        public String originalBatterySn;
        public String originalType;
        public String replaceTime;
    }
}
