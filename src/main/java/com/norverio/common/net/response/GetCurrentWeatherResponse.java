/*
 * Read-only current weather for a city: names, sunrise, sunset and current times, numeric weather
 * and day-and-night ids, an icon, and a temperature with its unit.
 */
package com.norverio.common.net.response;

public class GetCurrentWeatherResponse {
    private String cityId;
    private String weatherName;
    private String sunriseTime;
    private String sunsetTime;
    private String currentTime;
    /**
     * The two ids are primitive ints and read 0 when unset, while the String fields read null.
     */
    private int weatherId;
    private int dayAndNightId;
    private String weatherIcon;
    /**
     * Temperature is text and its unit sits apart in unitOfTemperature, so showing a reading needs
     * both fields.
     */
    private String temperature;
    private String unitOfTemperature;

    public String getCityId() {
        return cityId;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public int getDayAndNightId() {
        return dayAndNightId;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getUnitOfTemperature() {
        return unitOfTemperature;
    }
}
