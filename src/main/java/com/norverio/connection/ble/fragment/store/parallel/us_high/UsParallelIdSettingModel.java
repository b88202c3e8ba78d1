package com.norverio.connection.ble.fragment.store.parallel.us_high;

import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * RS485 addresses of the inverters in a parallel system: the device count (0x7F0D) and, per
 * device, its serial number and address (from 0x4A00, 12 registers a device).
 */
public class UsParallelIdSettingModel {
    public IntValue deviceCount = IntValue.Builder.anIntValue().build();
    public final List<ParallelIdModel> idList = new ArrayList<>();
    /** The cloud's parallel settings, sent back with the addresses when saving through the cloud. */
    public GetH2USParallelSettingsResponse parallelSettingData;

    public static final class ParallelIdModel {
        public String sn = "";
        /** RS485 address as decimal text. */
        public String id = "";
    }
}
