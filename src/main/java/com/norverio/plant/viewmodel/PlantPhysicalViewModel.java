/*
 * Holds the state of the plant's physical view. It fetches three data sets for the selected plant
 * (the data views, the power and PV power curve for a date, and one module's subgroup data over a
 * time range) and publishes each through its own LiveData. The plain public fields hold screen
 * state kept alongside this data; of them, only isFirst is written inside this class.
 */
package com.norverio.plant.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantPhysicalViewBean;
import com.norverio.common.net.response.PowerAndPVPowerBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantPhysicalViewModel extends BaseViewModel {

    /**
     * Set to false after the first successful getPlantDataViews; nothing here sets it back to
     * true.
     */
    public boolean isFirst = true;
    public int bgWidth;
    public int bgHeight;
    public long curTime;
    public int currentIndex = 0;
    public boolean isPlay = false;
    public List<String> xAxisList;
    public String ymdDate;
    public String hmsDate;

    public MutableLiveData<PlantPhysicalViewBean> plantPhysical = new MutableLiveData<>();
    public MutableLiveData<PowerAndPVPowerBean> powerPvBean = new MutableLiveData<>();
    public MutableLiveData<PvPowerSubGroupData> pvPowerSubGroupData = new MutableLiveData<>();
    public static final String TOTAL_PV_POWER = "TotalPVPower";

    /**
     * Unlike the other two fetches, this one shows no loading dialog. It switches to content at
     * the start, to the error state on failure, and back to content on success before publishing
     * the data.
     */
    public void getPlantDataViews() {
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        NetManager.getInstance().getPlantDataViews(plantUid)
                .startSub(new XYObserver<PlantPhysicalViewBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showContent();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(PlantPhysicalViewBean plantPhysicalViewBean) {
                        lceState.showContent();
                        isFirst = false;
                        plantPhysical.setValue(plantPhysicalViewBean);
                    }
                });

    }

    /**
     * The single showLoading flag controls both showing and hiding the dialog, so a call made
     * without it never hides a dialog opened by another call.
     */
    public void getPlantPowerAndPVPowerCurve(String ymdDate, boolean showLoading) {
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        NetManager.getInstance().getPlantPowerAndPVPowerCurve(plantUid, ymdDate)
                .startSub(new XYObserver<PowerAndPVPowerBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (showLoading) {
                            ldState.showLoadingDialog();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (showLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(PowerAndPVPowerBean powerAndPVPowerBean) {
                        powerPvBean.setValue(powerAndPVPowerBean);
                    }
                });
    }

    /**
     * Always shows the blocking loading dialog. The date, module serial and start and end times
     * are passed to the request unchanged, and the result replaces the value in
     * pvPowerSubGroupData.
     */
    public void getSubGroupData(String ymdDate, String modelSn, String startTime, String endTime) {
        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
        NetManager.getInstance().getSubGroupData(plantUid, ymdDate, modelSn, startTime, endTime)
                .startSub(new XYObserver<PvPowerSubGroupData>() {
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
                    public void onSuccess(PvPowerSubGroupData Data) {
                        pvPowerSubGroupData.setValue(Data);
                    }
                });


    }
}
