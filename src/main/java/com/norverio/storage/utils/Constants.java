/*
 * Shared constants and lookups of the storage module: the connect-type codes and their checks,
 * weekday names ordered by week bit, and the alarm entries of the two alarm registers. Each
 * register gets sixteen entries, with an id made of the register and the bit and a name made of
 * the error-code label plus that id.
 */
package com.norverio.storage.utils;

import android.content.Context;

import com.norverio.storage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A static holder that keeps no state.
 */
public class Constants {
    /**
     * connect_type: 1 Bluetooth, 2 network.
     */
    public static final int CONNECT_TYPE_BLUETOOTH = 1;
    public static final int CONNECT_TYPE_NET = 2;

    /**
     * Exact match only: any value other than 1 or 2, such as 0, counts as neither Bluetooth nor
     * network.
     */
    public static boolean isConnectByBluetooth(int connectType) {
        return CONNECT_TYPE_BLUETOOTH == connectType;
    }

    public static boolean isConnectByNet(int connectType) {
        return CONNECT_TYPE_NET == connectType;
    }

    /**
     * Day names by week bit: bit 0 Monday to bit 6 Sunday.
     */
    public static List<String> getWeekString(Context context) {
        // The list index is the bit number, so bit i of a week value names list.get(i); for
        // example, week 0b101 selects Monday and Wednesday.
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.local_monday));
        list.add(context.getString(R.string.local_tuesday));
        list.add(context.getString(R.string.local_wednesday));
        list.add(context.getString(R.string.local_thursday));
        list.add(context.getString(R.string.local_friday));
        list.add(context.getString(R.string.local_saturday));
        list.add(context.getString(R.string.local_sunday));
        return list;
    }

    /**
     * The alarms of register 0x4D11, by bit.
     */
    public static List<AlarmContent> getMobileEnergyErrorList4D11(Context context) {
        return getAlarmList(context, "4D11");
    }

    /**
     * The alarms of register 0x4D21, by bit.
     */
    public static List<AlarmContent> getMobileEnergyErrorList4D21(Context context) {
        return getAlarmList(context, "4D21");
    }

    /**
     * One entry per bit (0 to 15); each alarm is named by its register and bit, e.g. "4D11-3".
     */
    private static List<AlarmContent> getAlarmList(Context context, String register) {
        List<AlarmContent> list = new ArrayList<>();
        // Always sixteen entries, one per register bit, whether or not a bit is used, so an
        // entry's index equals its bit.
        for (int bit = 0; bit < 16; bit++) {
            String alarmId = register + "-" + bit;
            // For example, register 4D21 with bit 15 gives the id 4D21-15 and a name made of the
            // error-code string, a space and 4D21-15.
            list.add(new AlarmContent(alarmId, context.getString(R.string.local_error_code) + " " + alarmId));
        }
        return list;
    }

    /**
     * An immutable pair of an alarm's id and its display name.
     */
    public static final class AlarmContent {
        public final String alarmId;
        public final String alarmName;

        public AlarmContent(String alarmId, String alarmName) {
            this.alarmId = alarmId;
            this.alarmName = alarmName;
        }
    }
}
