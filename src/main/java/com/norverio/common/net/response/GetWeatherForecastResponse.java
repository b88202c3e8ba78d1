/*
 * Read-only forecast: a title and a list of ListBean days, each with day of week, forecast time,
 * weather id, temperature, unit and icon.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetWeatherForecastResponse {
    private String forecastTitle;
    private List<ListBean> list;

    public String getForecastTitle() {
        return forecastTitle;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String dayOfWeek;
        private String forecastTime;
        private int weatherId;
        /**
         * An int here, unlike the string temperature in GetCurrentWeatherResponse, so a reading of
         * 0 and an unset value look the same.
         */
        private int temperature;
        /**
         * Each entry carries its own unit, so entries in one list are not forced to share a unit.
         */
        private String unitOfTemperature;
        private String weatherIcon;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public int getWeatherId() {
            return weatherId;
        }

        public int getTemperature() {
            return temperature;
        }

        public String getUnitOfTemperature() {
            return unitOfTemperature;
        }

        public String getWeatherIcon() {
            return weatherIcon;
        }
    }
}
