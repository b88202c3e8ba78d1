/*
 * Reads and edits the charging appointment of the charger named in the shared pile record. getPlan
 * loads the plan under the loading/content/error state and publishes it through planLiveData. The
 * three writes (save, delete and switch) all go through save. save shows the loading dialog and,
 * on success, calls getPlan again, so the record id used by later writes comes from the latest
 * read.
 */
package com.norverio.piles.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetChargerPlanSettingsInfoResponse;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * The charger's charging appointment: its on/off switch and its start and end time.
 */
public class PilesPlanViewModel extends BaseViewModel {
    /**
     * This is set only by getPlan; its record id decides whether saveAppointment sends one and
     * whether deleteAppointment acts at all.
     */
    private final MutableLiveData<GetChargerPlanSettingsInfoResponse> _plan = new MutableLiveData<>();
    public LiveData<GetChargerPlanSettingsInfoResponse> planLiveData = _plan;

    public void getPlan() {
        NetManager.getInstance().getChargerPlanSettingsInfo(sn(), plantUid())
                .startSub(new XYObserver<GetChargerPlanSettingsInfoResponse>() {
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
                    public void onSuccess(GetChargerPlanSettingsInfoResponse data) {
                        lceState.showContent();
                        _plan.setValue(data);
                    }
                });
    }

    /**
     * Updates the appointment the plan already has, or adds one.
     */
    public void saveAppointment(String startTime, String endTime) {
        GetChargerPlanSettingsInfoResponse plan = _plan.getValue();
        // If no plan has loaded, or the plan has no record id, null is passed as the record id.
        save(NetManager.getInstance().saveChargePlanAppointment(sn(), plantUid(), startTime, endTime,
                plan == null ? null : plan.getRecordId()));
    }

    public void deleteAppointment() {
        GetChargerPlanSettingsInfoResponse plan = _plan.getValue();
        // Without a loaded plan or its record id there is nothing to delete, so no request is sent
        // and no dialog appears.
        if (plan == null || plan.getRecordId() == null) {
            return;
        }
        save(NetManager.getInstance().deleteChargePlanAppointment(sn(), plantUid(), plan.getRecordId()));
    }

    public void saveSwitchStatus(boolean on) {
        // on is sent as "1" and off as "0".
        save(NetManager.getInstance().saveChargePlanSwitchStatus(sn(), plantUid(), on ? "1" : "0"));
    }

    /**
     * After success, getPlan re-reads the plan, which also shows the loading state again.
     */
    private void save(XYObservable<Object> call) {
        call.startSub(new XYObserver<Object>() {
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
                getPlan();
            }
        });
    }

    private String sn() {
        return PilesInjection.Pile().getChargerDeviceSn();
    }

    private String plantUid() {
        return PilesInjection.Pile().getPlantUid();
    }
}
