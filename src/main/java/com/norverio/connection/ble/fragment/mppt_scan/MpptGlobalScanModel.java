/*
 * Holds a fixed list of PERIOD_COUNT scan windows, filled once in the constructor. Each window has
 * a start time, an end time and an enable value.
 */
package com.norverio.connection.ble.fragment.mppt_scan;

import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.TimeSelectValue;

import java.util.ArrayList;
import java.util.List;

/**
 * MPPT global scan windows: 24 entries of three registers from 0x4404 (start hour|minute, end
 * hour|minute, enable 0/1).
 */
public class MpptGlobalScanModel {
    /**
     * Sets the list size, and with it how many windows the view model parses and writes.
     */
    public static final int PERIOD_COUNT = 24;

    public static final class ScanPeriod {
        public TimeSelectValue start = TimeSelectValue.Builder.aTimeSelectValue().build();
        public TimeSelectValue end = TimeSelectValue.Builder.aTimeSelectValue().build();
        public IntValue enable = IntValue.Builder.anIntValue().build();

        /**
         * Only a value of exactly 1 counts as enabled; 0 or any other value counts as off.
         */
        public boolean isEnable() {
            return enable.getValue() == 1;
        }
    }

    /**
     * The reference is final and the constructor adds every window, so the list has PERIOD_COUNT
     * entries from the start.
     */
    public final List<ScanPeriod> periods = new ArrayList<>();

    public MpptGlobalScanModel() {
        for (int i = 0; i < PERIOD_COUNT; i++) {
            periods.add(new ScanPeriod());
        }
    }
}
