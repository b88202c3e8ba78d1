/*
 * Reads and changes one plant's weather settings; plantUid must be set before any call because
 * every request sends it. getPlantInfo loads the plant, turns it into a WeatherSettingModel, and
 * tells the rest of the app the weather may have changed. switchWeatherFun and selectLocation save
 * a change and then call getPlantInfo again, so the screen and the home page pick up what the
 * server now holds. The location service is looked up through the router each time it is used.
 */
package com.norverio.main.weather;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;
import com.norverio.main.event.WeatherChangeEvent;

import io.reactivex.disposables.Disposable;

/**
 * Weather setting of one plant: whether the home page shows its weather and the place it is taken
 * from. Shared plants can only view it.
 */
public class HomeWeatherViewModel extends BaseViewModel {

    /**
     * Set by the caller; a null uid is still sent in requests and skips the home-page update
     * below.
     */
    public String plantUid;
    public boolean openWeather;
    /**
     * Cleared after the first successful load and never set back here.
     */
    public boolean isFirst = true;

    public static final class WeatherSettingModel {
        public boolean enableWeather;
        public boolean openWeatherFun;
        public String weatherAddress;
        public String latitude;
        public String longitude;
    }

    private final MutableLiveData<WeatherSettingModel> _weatherSettingModel = new MutableLiveData<>();
    public LiveData<WeatherSettingModel> weatherSettingModelLiveData = _weatherSettingModel;

    /**
     * Fetched from ARouter by path on every call rather than stored; the cast expects the service
     * at that path to implement ILocationService.
     */
    private ILocationService locationService() {
        return (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
    }

    public void getPlantInfo() {
        NetManager.getInstance().getPlantInfo(plantUid).startSub(new XYObserver<PlantBasicInfo>() {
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
            public void onSuccess(PlantBasicInfo info) {
                lceState.showContent();
                isFirst = false;
                WeatherSettingModel model = new WeatherSettingModel();
                // Example: a plant with isSharePlant true gives enableWeather false, whatever its
                // weather switch says.
                model.enableWeather = !info.isSharePlant();
                model.openWeatherFun = info.isShowWeather();
                model.weatherAddress = info.getWeatherAddress();
                model.latitude = info.getLatitude();
                model.longitude = info.getLongitude();
                _weatherSettingModel.setValue(model);
                // The home page reads the selected plant's info, so it is replaced before the home
                // tabs are told to load the weather again.
                if (plantUid != null && plantUid.equals(Injection.shareData().getSelectedPlantUid().getValue())) {
                    Injection.shareData().setSelectPlantInfo(info);
                }
                // Posted after every successful load, for any plant, including the reloads that
                // follow a save.
                EventBusUtil.postEvent(new WeatherChangeEvent());
            }
        });
    }

    public boolean hasLocationPermission(Activity activity) {
        return locationService().isHasLocationPermission(activity);
    }

    /**
     * Switches the function on once the permission is granted.
     */
    public void requestPermission(Activity activity) {
        // Only a grant callback is given; the third argument is null. After a grant the switch is
        // saved as on, and the save then reloads the info.
        locationService().requestLocationPermission(activity, () -> switchWeatherFun(true), null);
    }

    /**
     * On success it shows a toast and reloads through getPlantInfo, which sets the full-page
     * loading state by itself.
     */
    public void switchWeatherFun(boolean open) {
        NetManager.getInstance().updateWeatherSwitch(plantUid, open).startSub(new XYObserver<Object>() {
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
                ToastUtils.show(R.string.common_save_success);
                getPlantInfo();
            }
        });
    }

    /**
     * Lets the user pick the place on the map and saves it as the plant's weather location.
     */
    public void selectLocation() {
        locationService().selectLocation(location -> {
            // With no location, nothing is saved and no request is sent.
            if (location == null) {
                return;
            }
            // Longitude is passed before latitude, each turned into text with String.valueOf,
            // followed by the detailed address.
            NetManager.getInstance().updateWeatherAddress(plantUid, String.valueOf(location.getLongitude()),
                    String.valueOf(location.getLatitude()), location.getDetailAddress()).startSub(new XYObserver<Object>() {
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
                    // Unlike switchWeatherFun, there is no toast here; the reload brings in the
                    // new address.
                    getPlantInfo();
                }
            });
        });
    }
}
