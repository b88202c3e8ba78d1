/*
 * Supplies a plant's current weather (scene type, icon, temperature) for display, caching results
 * in SPUtil under keys suffixed with "latitude_longitude". getCurWeather first checks
 * isOpenWeatherFun, then picks one of three paths: a cached model if the last successful fetch is
 * under five minutes old, a request reusing the stored city ID if that ID was obtained under
 * thirty minutes ago, or a request with an empty city ID. requestWeather's observer fills a
 * WeatherModel, hands it to the callback and refreshes the caches. Failures fall back to the
 * cached model or a cloudy default, and getWeatherPic turns a scene type into a picture resource.
 */
package com.norverio.main.weather;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetCurrentWeatherResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.main.R;

public class WeatherUtils {

    private static final String KEY_WEATHER_CACHE = "weather_cache";
    private static final String KEY_WEATHER_CITY = "weather_city";
    private static final String KEY_WEATHER_CACHE_TIME = "weather_cache_time";
    private static final String kEY_WEATHER_TIME = "weather_time";
    private static final String KEY_WEATHER_HAS_SHOW_RED_TIP_POINT = "weather_has_show_red_point_tip";

    /**
     * The result arrives only through the callback, either at once (weather off or fresh cache) or
     * later from the network observer. Keys come from String.valueOf of the coordinates, so
     * latitude 52.1 and longitude 4.3 read "weather_cache_time52.1_4.3".
     */
    public static void getCurWeather(PlantBasicInfo plantData, ClickListener<WeatherModel> callback) {
        if (!isOpenWeatherFun(plantData)) {
            callback.click(cloudWeather());
            return;
        }

        String latitude = String.valueOf(plantData.getLatitude());
        String longitude = String.valueOf(plantData.getLongitude());

        long cacheTime = SPUtil.getLong(KEY_WEATHER_CACHE_TIME + latitude + "_" + longitude);
        long weatherTime = SPUtil.getLong(kEY_WEATHER_TIME + latitude + "_" + longitude);
        String cityId = getCityId(latitude, longitude);
        // 五分钟内直接拿缓存
        if ((TimeUtils.getNowMills() - cacheTime) < (5 * 60 * 1000)) {
            callback.click(getDefaultWeather(latitude, longitude));
            return;
        }
        // 30分钟内拿存的城市ID数据
        if (!TextUtils.isEmpty(cityId) && (TimeUtils.getNowMills() - weatherTime) < (30 * 60 * 1000)) {
            requestWeather(plantData.getPlantUid(), latitude, longitude, cityId, callback);
            return;
        }

        // 超过30分钟 重新请求天气数据
        requestWeather(plantData.getPlantUid(), latitude, longitude, "", callback);
    }

    private static void requestWeather(String plantUid, String latitude, String longitude, String cityId, ClickListener<WeatherModel> callback) {
        NetManager.getInstance().getCurrentWeather(plantUid, latitude, longitude, cityId).startSub(new XYObserver<GetCurrentWeatherResponse>(false) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // The cache time is not updated on failure, so the next call tries the network
                // again.
                callback.click(getDefaultWeather(latitude, longitude));
            }

            @Override
            public void onSuccess(GetCurrentWeatherResponse response) {
                WeatherModel weatherData = new WeatherModel();
                // 夜晚
                if (response.getDayAndNightId() == 1) {
                    weatherData.sceneType = -1;
                } else {
                    weatherData.sceneType = response.getWeatherId();
                }

                weatherData.weatherIcon = response.getWeatherIcon();
                weatherData.temperature = response.getTemperature();
                weatherData.temperatureUnit = response.getUnitOfTemperature();
                // The callback runs before the cache writes, so it sees the new model even if
                // persisting is slow.
                callback.click(weatherData);

                // This stamp is what lets calls in the next five minutes skip the network.
                SPUtil.putLong(KEY_WEATHER_CACHE_TIME + latitude + "_" + longitude, TimeUtils.getNowMills());
                SPUtil.putBean(KEY_WEATHER_CACHE + latitude + "_" + longitude, weatherData);

                if (TextUtils.isEmpty(cityId)) {
                    // 缓存城市名称ID
                    SPUtil.putLong(kEY_WEATHER_TIME + latitude + "_" + longitude, TimeUtils.getNowMills());
                    setCityId(latitude, longitude, response.getCityId());
                }
            }
        });
    }

    /**
     * Returns the model last stored for these coordinates, or a cloudy model when none is stored.
     */
    private static WeatherModel getDefaultWeather(String latitude, String longitude) {
        WeatherModel weatherData = SPUtil.getBean(KEY_WEATHER_CACHE + latitude + "_" + longitude, WeatherModel.class);
        return weatherData == null ? cloudWeather() : weatherData;
    }

    /**
     * Synchronous and network-free, so it suits an immediate first display before getCurWeather
     * answers.
     */
    public static WeatherModel getDefaultWeather(PlantBasicInfo plantData) {
        if (!isOpenWeatherFun(plantData)) {
            return cloudWeather();
        }

        String latitude = String.valueOf(plantData.getLatitude());
        String longitude = String.valueOf(plantData.getLongitude());

        return getDefaultWeather(latitude, longitude);
    }

    /**
     * Only sceneType is set; icon, temperature and unit stay null.
     */
    private static WeatherModel cloudWeather() {
        WeatherModel weatherData = new WeatherModel();
        weatherData.sceneType = 0;
        return weatherData;
    }


    /**
     * Plain holder stored with SPUtil.putBean and read back with getBean, so changing its fields
     * changes what cached entries restore.
     */
    public static final class WeatherModel {
        /* 1晴 ； 2雨；0多云； -1夜晚 */
        public int sceneType;
        public String weatherIcon;
        public String temperature;
        public String temperatureUnit;
    }

    /**
     * One city ID is stored per coordinate pair; a plant whose coordinates change starts with no
     * ID.
     */
    public static String getCityId(String latitude, String longitude) {
        return SPUtil.getString(KEY_WEATHER_CITY + latitude + "_" + longitude);
    }

    public static void setCityId(String latitude, String longitude, String cityId) {
        SPUtil.putString(KEY_WEATHER_CITY + latitude + "_" + longitude, cityId);
    }

    /**
     * Weather counts as enabled only when plantData is non-null, its show-weather flag is set and
     * the location service, looked up by route path on each call, accepts the coordinates.
     */
    public static boolean isOpenWeatherFun(PlantBasicInfo plantData) {
        if (plantData != null) {
            ILocationService locationService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
            if (plantData.isShowWeather() && locationService.isLocationValid(plantData.getLatitude(), plantData.getLongitude())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The forecast route receives longitude before latitude; when weather is off, the home weather
     * page is opened with the plant UID only.
     */
    public static void goWeather(PlantBasicInfo plantData) {
        if (WeatherUtils.isOpenWeatherFun(plantData)) {
            RouteUtil.forwardWeatherForecast(plantData.getPlantUid(), String.valueOf(plantData.getLongitude()), String.valueOf(plantData.getLatitude()));
        } else {
            RouteUtil.forwardHomeWeather(plantData.getPlantUid());
        }
    }

    public static void setHasReadWeather() {
    }

    public static boolean showWeatherTipPoint(PlantBasicInfo plantData) {
        return false;
    }


    /**
     * Any scene other than 0, 1 or 2, including the night value -1, gets the evening picture.
     */
    public static int getWeatherPic(int sceneType) {
        switch (sceneType) {
            case 1:
                return R.mipmap.main_icon_weather_sunny;
            case 2:
                return R.mipmap.main_icon_weather_rain;
            case 0:
                return R.mipmap.main_icon_weather_cloudy;
            default:
                return R.mipmap.main_icon_weather_evening;
        }
    }
}
