/*
 * Loads one replacement record for an inverter and turns it into display strings. plantUid and
 * inverterSn must be set before getRecord is called. The request moves lceState to loading, then
 * to error or content, and on success a RecordModel is published on recordModelLiveData.
 */
package com.norverio.plant.inverter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetReplaceInverterRecordResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

/**
 * The last replacement of inverter inverterSn in plant plantUid: the device taken out and the one
 * put in.
 */
public class ChangeInverterRecordViewModel extends BaseViewModel {

    public String plantUid;
    public String inverterSn;

    /**
     * Only this class writes the mutable copy; observers get it through the read-only LiveData
     * view.
     */
    private final MutableLiveData<RecordModel> _recordModel = new MutableLiveData<>();
    public LiveData<RecordModel> recordModelLiveData = _recordModel;

    public void getRecord() {
        NetManager.getInstance().getReplaceHistoryDeviceInfo(plantUid, inverterSn).startSub(new XYObserver<GetReplaceInverterRecordResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // On failure no model is posted, so observers keep the last record, if there was
                // one.
                lceState.showError();
            }

            @Override
            public void onSuccess(GetReplaceInverterRecordResponse response) {
                lceState.showContent();
                // Both type labels use this same localized string, since the record only covers
                // inverters.
                String inverter = Utils.getApp().getString(R.string.common_analysis_inverter);
                RecordModel model = new RecordModel();
                // Text fields go through getDefaultString and powers through changeUnitKwp, so
                // every RecordModel field is a string ready to show.
                model.replaceTime = UnitUtils.getDefaultString(response.getReplaceTime());
                model.originalDeviceSn = UnitUtils.getDefaultString(response.getReplacedSn());
                model.originalType = inverter;
                model.originalPower = UnitUtils.changeUnitKwp(response.getReplacedPower());
                model.deviceSn = UnitUtils.getDefaultString(response.getDeviceSn());
                model.type = inverter;
                model.power = UnitUtils.changeUnitKwp(response.getPower());
                _recordModel.setValue(model);
            }
        });
    }

    /**
     * Plain holder of display strings: the original fields describe the device that was removed,
     * the others the one that was put in.
     */
    public static final class RecordModel {
        public String replaceTime;
        public String originalDeviceSn;
        public String originalType;
        public String originalPower;
        public String deviceSn;
        public String type;
        public String power;
    }
}
