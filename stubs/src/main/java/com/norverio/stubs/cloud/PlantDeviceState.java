// Part of the cloud stand-in server: what the PlantDeviceRoutes calls keep (energy calibrations, warranty extension records).
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** One per CloudState: PlantDeviceState.of(state). Objects carry the field names of the app's beans. */
public final class PlantDeviceState {
    private static final Map<CloudState, PlantDeviceState> STATES = new WeakHashMap<>();

    /** Calibrated energy values by "deviceSn|calibrationKey|dateType|dataTime". */
    public final Map<String, String> calibrations = new LinkedHashMap<>();
    /**
     * Warranty extension records (PersonalDeviceRecordBean fields) with loginName, the account that
     * sent them: promoteStatus 0 pending, 1 approved, 2 rejected.
     */
    public final List<JsonObject> promotions = new ArrayList<>();

    /** Australian cities: cityName, state, stateCode, postCode, timeZone, timeZoneName. */
    static final String[][] AU_CITIES = {
            {"Sydney", "New South Wales", "NSW", "2000", "Australia/Sydney", "(UTC+10:00) Sydney"},
            {"Newcastle", "New South Wales", "NSW", "2300", "Australia/Sydney", "(UTC+10:00) Sydney"},
            {"Melbourne", "Victoria", "VIC", "3000", "Australia/Melbourne", "(UTC+10:00) Melbourne"},
            {"Brisbane", "Queensland", "QLD", "4000", "Australia/Brisbane", "(UTC+10:00) Brisbane"},
            {"Adelaide", "South Australia", "SA", "5000", "Australia/Adelaide", "(UTC+09:30) Adelaide"},
            {"Perth", "Western Australia", "WA", "6000", "Australia/Perth", "(UTC+08:00) Perth"}};

    public static synchronized PlantDeviceState of(CloudState state) {
        return STATES.computeIfAbsent(state, k -> new PlantDeviceState());
    }
}
