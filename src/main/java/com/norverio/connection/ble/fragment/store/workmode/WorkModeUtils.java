package com.norverio.connection.ble.fragment.store.workmode;

/**
 * Bounds of a day's time periods: from 00:00 to 24:00.
 */
public class WorkModeUtils {
    public static final TimeModel TIME_MODEL_MIN = new TimeModel(0, 0);
    public static final TimeModel TIME_MODEL_MAX = new TimeModel(24, 0);
}
