/*
 * Fetches a plant's chart settings into a LiveData and sends a save request whose success is
 * signalled through a one-shot event. Both requests go through LoadingObserver, which shows the
 * inherited loading dialog state when a subscription starts and hides it when it finishes. A
 * screen observes chartSettingsListViewModelLiveData for the list and savePlantChartSettingsEvent
 * to react to a completed save.
 */
package com.norverio.analysis.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads a plant's chart list and saves its new order and visibility.
 */
public class AnalysisSortingViewModel extends BaseViewModel {
    private final MutableLiveData<List<ChartSettingsListResponse>> _chartSettingsList = new MutableLiveData<>();
    /**
     * This is the public read-only view of _chartSettingsList. In this class only a successful
     * getChartSettingsList writes to it, and each response replaces the previous list whole.
     */
    public LiveData<List<ChartSettingsListResponse>> chartSettingsListViewModelLiveData = _chartSettingsList;

    /**
     * Fires once after a successful save.
     */
    public final SingleLiveEvent<Void> savePlantChartSettingsEvent = new SingleLiveEvent<>();

    public void getChartSettingsList(String plantUid) {
        NetManager.getInstance().getChartSettingsList(plantUid)
                .startSub(new LoadingObserver<List<ChartSettingsListResponse>>() {
                    @Override
                    public void onSuccess(List<ChartSettingsListResponse> responses) {
                        _chartSettingsList.setValue(responses);
                    }
                });
    }

    /**
     * chartSettings and isShow are passed to the request unchanged as strings, so the caller
     * builds their format.
     */
    public void savePlantChartSettings(String plantUid, String chartSettings, String isShow) {
        NetManager.getInstance().savePlantChartSettings(plantUid, chartSettings, isShow)
                .startSub(new LoadingObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        savePlantChartSettingsEvent.call();
                    }
                });
    }

    /**
     * Inner (non-static) so that it can reach ldState. The super calls keep the base observer's
     * behaviour before the dialog is toggled. No failure handler is overridden, so a failed
     * request only hides the dialog and emits no event.
     */
    private abstract class LoadingObserver<T> extends XYObserver<T> {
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
    }
}
