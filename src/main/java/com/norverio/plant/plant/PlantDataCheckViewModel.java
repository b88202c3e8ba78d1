/*
 * Holds the calibration screen's state and its three network calls. Selection state sits in public
 * fields that the activity reads and writes directly. The period flags are also mirrored into
 * LiveData through setters, so the activity can restyle when they change. Each request shows the
 * shared loading dialog on start and hides it on finish. On success it either publishes its result
 * to LiveData or, for the save, shows a toast.
 */
package com.norverio.plant.plant;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CalibrationDeviceListBean;
import com.norverio.common.net.response.DeviceEnergyDataBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantDataCheckViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceSn;
    public String tableType;
    /**
     * Key of the chosen calibration type; null or empty means none is chosen, which blocks saving.
     */
    public String selectedType;
    /**
     * -1 means no device is chosen. The activity's list observer moves it into range when a
     * non-empty list arrives.
     */
    public int selectedPos = -1;

    /**
     * Formatted time strings for each period, set when a type is chosen or a picker is confirmed,
     * and null until then.
     */
    public String dateTime;
    public String mouthTime;
    public String yearTime;

    /**
     * These start true, but the matching LiveData holds no value until a setter runs.
     */
    public boolean dataSelected = true;
    public boolean mouthSelected = true;
    public boolean yearSelected = true;

    public MutableLiveData<List<CalibrationDeviceListBean>> calibrationDeviceList = new MutableLiveData<>();
    public MutableLiveData<List<DeviceEnergyDataBean>> deviceEnergyDataList = new MutableLiveData<>();

    public MutableLiveData<Boolean> dataSelectedLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> mouthSelectedLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> yearSelectedLive = new MutableLiveData<>();

    /**
     * Each setter updates the field and its LiveData together. The activity's logic reads the
     * fields while its observers read the LiveData, so assigning a field directly would skip the
     * restyling. LiveData.setValue must be called on the main thread.
     */
    public void setDataSelected(boolean dataSelected) {
        this.dataSelected = dataSelected;
        dataSelectedLive.setValue(dataSelected);
    }

    public void setMouthSelected(boolean mouthSelected) {
        this.mouthSelected = mouthSelected;
        mouthSelectedLive.setValue(mouthSelected);
    }

    public void setYearSelected(boolean yearSelected) {
        this.yearSelected = yearSelected;
        yearSelectedLive.setValue(yearSelected);
    }

    /**
     * Sends the plantUid, deviceSn and tableType that the activity's initData assigns, so it must
     * run after they are set.
     */
    public void getListCalibrationDevice() {
        NetManager.getInstance().getListCalibrationDevice(plantUid, deviceSn, tableType)
                .startSub(new XYObserver<List<CalibrationDeviceListBean>>() {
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
                    public void onSuccess(List<CalibrationDeviceListBean> calibrationDeviceListBeans) {
                        // Publishing the list lets the activity's observer pick or keep the
                        // selected index and show its label.
                        calibrationDeviceList.setValue(calibrationDeviceListBeans);
                    }
                });
    }

    /**
     * dateTypes and dateTimes are parallel comma-separated lists built by the activity, and
     * paramKey is the selected type key.
     */
    public void getDeviceEnergyData(String deviceSn, String paramKey, String tableType, int isMaster, String dateTypes, String dateTimes) {
        NetManager.getInstance().getDeviceEnergyData(deviceSn, paramKey, tableType, isMaster, dateTypes, dateTimes)
                .startSub(new XYObserver<List<DeviceEnergyDataBean>>() {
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
                    public void onSuccess(List<DeviceEnergyDataBean> deviceEnergyDataBeans) {
                        // The result replaces the previous list; the observer updates only the
                        // periods present in it.
                        deviceEnergyDataList.setValue(deviceEnergyDataBeans);
                    }
                });
    }

    /**
     * calibrationValuesString is the JSON array of DAY/MONTH/YEAR entries. Success only shows a
     * toast, and the displayed values are not refetched.
     */
    public void deviceDataOnInput(String deviceSn, String tableType, int isMaster, String calibrationValuesString) {
        NetManager.getInstance().deviceDataOnInput(deviceSn, tableType, isMaster, calibrationValuesString)
                .startSub(new XYObserver<Object>() {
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
                        ToastUtils.showShort(R.string.common_save_success);
                    }
                });
    }
}
