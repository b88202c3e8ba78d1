/*
 * Loads current weather, a day forecast and a week forecast for plantUid, lat and lon in one
 * RxJava chain, and publishes them as three LiveData values for WeatherForecastActivity. Each
 * flatMap step maps one response, publishes it, then returns the next request, so the requests run
 * one after another and an error from any step goes to the subscribed observer. The day and week
 * steps also compute padded temperature ranges into public fields that the activity's adapters
 * read. These fields are written before the matching LiveData value, so binding sees them. isFirst
 * starts true and is read by the activity to decide whether its status layout follows lceState.
 */
package com.norverio.main.weather;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetWeatherForecastResponse;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WeatherForecastViewModel extends BaseViewModel {
    public String plantUid;
    public String lat;
    public String lon;

    /**
     * View-ready current weather; its temperature stays a String, while forecast temperatures are
     * ints.
     */
    public static final class CurWeatherModel {
        public String time;
        public String weatherIcon;
        public String weatherName;
        public String temperature;
        public String temperatureUnit;
        public String sunriseTime;
        public String sunsetTime;
        public int sceneType;
    }

    private final MutableLiveData<CurWeatherModel> _curWeatherModel = new MutableLiveData<>();
    public LiveData<CurWeatherModel> curWeatherModelLiveData = _curWeatherModel;

    public static final class WeatherForecastModel {
        public String title;
        /**
         * Starts empty, so observers can call isEmpty without a null check.
         */
        public List<ForecastModel> forecastModelList = new ArrayList<>();
    }

    public static final class ForecastModel {
        /**
         * Only filled for the week list.
         */
        public String weekday;
        public int weatherId;
        public String forecastTime;
        public String weatherIcon;
        public int temperature;
        public String temperatureUnit;
    }

    private final MutableLiveData<WeatherForecastModel> _dayWeatherForecast = new MutableLiveData<>();
    public LiveData<WeatherForecastModel> dayWeatherModelLiveData = _dayWeatherForecast;

    private final MutableLiveData<WeatherForecastModel> _weekWeatherForecast = new MutableLiveData<>();
    public LiveData<WeatherForecastModel> weekWeatherForecast = _weekWeatherForecast;

    public int dayMaxValue;
    public int dayMinValue;
    public int weekMaxValue;
    public int weekMinValue;
    /**
     * Padding added below the minimum and above the maximum of each range.
     */
    private final static int DELTA = 3;

    public boolean isFirst = true;

    /**
     * 获取城市ID和天气详情
     */
    public void getWeatherInfo() {
        // The same city id is passed to all three requests.
        String cityId = WeatherUtils.getCityId(lat, lon);
        NetManager.getInstance().getCurrentWeather(plantUid, lat, lon, cityId)
                .flatMap(curWeather -> {
                    CurWeatherModel curWeatherModel = new CurWeatherModel();
                    //后端逻辑：如果id为1，则是夜晚，UI侧统一给-1
                    int sceneType = curWeather.getDayAndNightId();
                    // Night overrides the weather id: e.g. dayAndNightId 1 with weatherId 3 gives
                    // -1, while any other dayAndNightId gives 3.
                    if (sceneType == 1) {
                        sceneType = -1;
                    } else {
                        sceneType = curWeather.getWeatherId();
                    }

                    curWeatherModel.sceneType = sceneType;
                    curWeatherModel.weatherIcon = curWeather.getWeatherIcon();
                    curWeatherModel.weatherName = curWeather.getWeatherName();
                    curWeatherModel.sunriseTime = curWeather.getSunriseTime();
                    curWeatherModel.sunsetTime = curWeather.getSunsetTime();
                    curWeatherModel.temperature = curWeather.getTemperature();
                    curWeatherModel.temperatureUnit = curWeather.getUnitOfTemperature();
                    curWeatherModel.time = curWeather.getCurrentTime();

                    // Published before the next request starts, so current weather is shown even
                    // if a later forecast fails; setValue must run on the main thread, so this
                    // needs the upstream to emit there.
                    _curWeatherModel.setValue(curWeatherModel);

                    // The response for argument 1 becomes the day list.
                    return NetManager.getInstance().getForecastWeather(plantUid, lat, lon, cityId, 1);
                }).flatMap(dayForecast -> {
                    WeatherForecastModel forecastModel = new WeatherForecastModel();
                    forecastModel.title = dayForecast.getForecastTitle();
                    // Both bounds start at 0, so the range always includes 0: temperatures 18, 22,
                    // 25 give -3..28 after padding, -5 and 2 give -8..5, and an empty list gives
                    // -3..3.
                    int min = 0, max = 0;
                    for (GetWeatherForecastResponse.ListBean bean : dayForecast.getList()) {
                        ForecastModel model = new ForecastModel();
                        model.weatherId = bean.getWeatherId();
                        model.forecastTime = bean.getForecastTime();
                        model.temperature = bean.getTemperature();
                        model.temperatureUnit = bean.getUnitOfTemperature();
                        model.weatherIcon = bean.getWeatherIcon();

                        min = Math.min(min, model.temperature);
                        max = Math.max(max, model.temperature);

                        forecastModel.forecastModelList.add(model);
                    }
                    min -= DELTA;
                    max += DELTA;
                    // Written before setValue below, so the day adapter reads the new range when
                    // the list is bound.
                    dayMinValue = min;
                    dayMaxValue = max;
                    _dayWeatherForecast.setValue(forecastModel);

                    // The response for argument 2 goes to the observer below as the week list.
                    return NetManager.getInstance().getForecastWeather(plantUid, lat, lon, cityId, 2);
                }).subscribe(new LambdaObserver(new XYObserver<GetWeatherForecastResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Loading is shown once for the whole chain, at its start.
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // An error from any of the three requests ends here; values already
                        // published by earlier steps stay on screen.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetWeatherForecastResponse response) {
                        // Content is only shown after all three requests succeed.
                        lceState.showContent();

                        WeatherForecastModel forecastModel = new WeatherForecastModel();
                        forecastModel.title = response.getForecastTitle();
                        // Same zero-anchored, padded range as the day list, kept in the week
                        // fields.
                        int min = 0, max = 0;
                        for (GetWeatherForecastResponse.ListBean bean : response.getList()) {
                            ForecastModel model = new ForecastModel();
                            model.weekday = bean.getDayOfWeek();
                            model.weatherId = bean.getWeatherId();
                            model.forecastTime = bean.getForecastTime();
                            model.temperature = bean.getTemperature();
                            model.temperatureUnit = bean.getUnitOfTemperature();
                            model.weatherIcon = bean.getWeatherIcon();

                            min = Math.min(min, model.temperature);
                            max = Math.max(max, model.temperature);

                            forecastModel.forecastModelList.add(model);
                        }
                        min -= DELTA;
                        max += DELTA;
                        // Set before publishing, so the week adapter binds with this range.
                        weekMinValue = min;
                        weekMaxValue = max;
                        _weekWeatherForecast.setValue(forecastModel);
                    }
                }));
    }
}
