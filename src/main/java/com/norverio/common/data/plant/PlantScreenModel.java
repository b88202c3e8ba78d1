/*
 * Holds the filter and sort choices for a plant list. Callers set the public fields directly, and
 * the is...Screen methods report whether any filter is active. The get...String methods join the
 * int code lists into comma-separated text, and reset restores every default. Boxed Boolean fields
 * use null for no filter, with only TRUE counting as active, and String fields use empty text for
 * no filter.
 */
package com.norverio.common.data.plant;

import android.text.TextUtils;

import com.norverio.common.route.service.ICountryService.AreaBean;
import com.norverio.common.route.service.ICountryService.CountryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 电站筛选
 */
public class PlantScreenModel {
    // 排序(1:创建时间升序,2:创建时间降序(默认),3:运行功率降序,4:运行功率升序,5:总发电量降序,6:总发电量升序,7:装机容量降序,8:装机容量升序)
    public static final String ORDER_CREATE_DATE_EARLY = "1";
    /**
     * Sort codes are sent as strings; the two hours codes, 15 and 16, fall outside the 1 to 8
     * range listed in the comment above.
     */
    public final static String ORDER_CREATE_DATE_LEAST = "2";
    public final static String ORDER_ENERGY_HIGH = "5";
    public final static String ORDER_ENERGY_LOW = "6";
    public final static String ORDER_CAPACITY_HIGH = "7";
    public final static String ORDER_CAPACITY_LOW = "8";
    public final static String ORDER_SYSTEM_POWER_HIGH = "3";
    public final static String ORDER_SYSTEM_POWER_LOW = "4";
    public final static String ORDER_HOURS_HIGH = "15";
    public final static String ORDER_HOURS_LOW = "16";

    /**
     * Starts on code 2, creation date descending, and reset restores the same value.
     */
    public String orderByIndex = ORDER_CREATE_DATE_LEAST;

    /**
     * Show-all is on by default; resetDisplayRange turns it off along with the four other range
     * flags.
     */
    public boolean disPlayAll = true;
    public boolean displayCustom;
    public boolean displayMine;
    public boolean displayShared;
    public boolean displayOthers;
    public String searchKey = "";
    /**
     * Screen for plants with part of the devices offline
     */
    public Boolean displayPartOffline;
    /**
     * Screen for favourites
     */
    public Boolean displayFavorited;
    /**
     * ID of the administrative office for subordinates
     */
    public String searchOfficeIdArr = "";

    /**
     * Whether a generator is installed
     */
    public Boolean isInstallGen;
    /**
     * Whether a charging station is bound
     */
    public Boolean isBindCharger;
    /**
     * Whether AI energy saving is on
     */
    public Boolean aiSwitchOn;

    /**
     * Grid connection type
     */
    public final List<Integer> gridNetType = new ArrayList<>();
    /**
     * Pay Model
     */
    public final List<Integer> payMode = new ArrayList<>();
    /**
     * Type of use
     */
    public final List<Integer> useType = new ArrayList<>();
    /**
     * Project types
     */
    public final List<Integer> type = new ArrayList<>();
    /**
     * Project running state
     */
    public final List<Integer> runningState = new ArrayList<>();

    /**
     * Is a meter installed 0 - Not installed 1 - Installed
     */
    public final List<Integer> isInstallMeter = new ArrayList<>();
    /**
     * Area
     */
    public AreaBean province = new AreaBean();
    /**
     * reset replaces province, city and county with new instances, so references taken earlier no
     * longer reflect this model.
     */
    public AreaBean city = new AreaBean();
    public AreaBean county = new AreaBean();

    public CountryBean country = new CountryBean();

    /**
     * Minimum system power
     */
    public String systemPowerLeast = "";
    /**
     * Maximum system power
     */
    public String systemPowerMost = "";
    /**
     * Plant address
     */
    public String plantAddress = "";


    /**
     * Reports whether any filter applies by combining the five checks below. The sort order,
     * runningState and country are not consulted, so setting only those leaves the result false.
     */
    public boolean isScreen() {
        return isSearchKeyScreen() || isOfficeIdScreen() || isCityScreen() || isConditionScreen() || isFavouriteScreen();
    }


    public boolean isFavouriteScreen() {
        return displayFavorited != null && displayFavorited;
    }

    /**
     * Returns true for any selected range flag other than show-all, any non-empty code list except
     * runningState, any non-empty power or address text, or any boxed flag set to TRUE. A Boolean
     * set to FALSE counts the same as null.
     */
    public boolean isConditionScreen() {
        return displayCustom || displayMine || displayShared
                || displayOthers || !type.isEmpty()
                || !gridNetType.isEmpty() || !payMode.isEmpty() || !useType.isEmpty()
                || !isInstallMeter.isEmpty()
                || !TextUtils.isEmpty(systemPowerLeast) || !TextUtils.isEmpty(systemPowerMost)
                || !TextUtils.isEmpty(plantAddress) || (displayPartOffline != null && displayPartOffline)
                || (isBindCharger != null && isBindCharger) || (isInstallGen != null && isInstallGen) ||
                (aiSwitchOn != null && aiSwitchOn);
    }

    /**
     * Checks each area for a non-empty code; an area that is null, or whose code is null or empty,
     * is ignored.
     */
    public boolean isCityScreen() {
        return (province != null && !TextUtils.isEmpty(province.getCode()))
                || (city != null && !TextUtils.isEmpty(city.getCode()))
                || (county != null && !TextUtils.isEmpty(county.getCode()));
    }

    public boolean isSearchKeyScreen() {
        return !TextUtils.isEmpty(searchKey);
    }

    public boolean isOfficeIdScreen() {
        return !TextUtils.isEmpty(searchOfficeIdArr);
    }

    /**
     * Toggles between TRUE and null, never FALSE: TRUE becomes null, and null or FALSE becomes
     * TRUE.
     */
    public void changeFavourite() {
        if (displayFavorited != null && displayFavorited) {
            displayFavorited = null;
            return;
        }
        displayFavorited = true;
    }


    /**
     * Clears all five range flags, show-all included, so the caller must set the one it wants
     * afterwards.
     */
    public void resetDisplayRange() {
        disPlayAll = false;
        displayCustom = false;
        displayMine = false;
        displayShared = false;
        displayOthers = false;
    }

    public void reset() {
        // Runs first because it sets show-all to false. The assignment at the end of this method
        // turns show-all back on, so moving that assignment above this call would leave show-all
        // false.
        resetDisplayRange();
        displayFavorited = null;
        displayPartOffline = null;


        isInstallGen = null;
        isBindCharger = null;
        aiSwitchOn = null;

        // The lists are final, so they are cleared in place, and any reference held elsewhere sees
        // them empty.
        isInstallMeter.clear();
        gridNetType.clear();
        payMode.clear();
        useType.clear();
        type.clear();
        runningState.clear();
        systemPowerLeast = "";
        systemPowerMost = "";
        plantAddress = "";
        searchKey = "";
        searchOfficeIdArr = "";
        province = new AreaBean();
        city = new AreaBean();
        county = new AreaBean();
        country = new CountryBean();

        orderByIndex = ORDER_CREATE_DATE_LEAST;
        disPlayAll = true;
    }

    public String getInstallMeterString() {
        return getListString(isInstallMeter);
    }

    public String getGridNetTypeString() {
        return getListString(gridNetType);
    }

    public String getPayModeString() {
        return getListString(payMode);
    }

    public String getRunningStateString() {
        return getListString(runningState);
    }

    public String getTypeString() {
        return getListString(type);
    }

    public String getUseTypeString() {
        return getListString(useType);
    }

    /**
     * Joins the codes with commas and no spaces by adding a comma before every element except the
     * first. For example, [1, 3] gives "1,3", a single element gives just that number, and an
     * empty list gives an empty string.
     */
    private String getListString(List<Integer> list) {
        StringBuilder builder = new StringBuilder();
        for (Integer integer : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(integer);
        }
        return builder.toString();
    }

}
