package com.norverio.connection.ble.fragment.store.workmode;

import java.io.Serializable;
import java.util.Locale;

/**
 * A time of day, hour and minute; "HH:mm" text sorts in time order (24:00 is the end of the day).
 */
public class TimeModel implements Serializable {
    public int hour;
    public int minute;

    public TimeModel(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public String getTimeString() {
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeModel)) {
            return false;
        }
        TimeModel other = (TimeModel) o;
        return hour == other.hour && minute == other.minute;
    }

    @Override
    public int hashCode() {
        return hour * 60 + minute;
    }
}
