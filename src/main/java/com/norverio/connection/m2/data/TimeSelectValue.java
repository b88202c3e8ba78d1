package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

/**
 * A time of day held as hour and minute. The value reads and writes as "HH:mm"; the register form
 * is four hex characters, hour byte then minute byte, so 08:30 is "081E".
 */
public class TimeSelectValue implements IGsValue, IHexValue {

    /**
     * 名称
     */
    public String name;

    private int hour;

    private int min;

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public void setTime(int hour, int min) {
        this.hour = hour;
        this.min = min;
    }

    @Override
    public String getValue() {
        return Utils.getNumString(hour) + ":" + Utils.getNumString(min);
    }

    /**
     * Text that is not "H:m" leaves the time unchanged.
     */
    @Override
    public void setValue(String value) {
        if (value == null) {
            return;
        }
        String[] array = value.trim().split(":");
        if (array.length < 2) {
            return;
        }
        try {
            int h = Integer.parseInt(array[0].trim());
            int m = Integer.parseInt(array[1].trim());
            setTime(h, m);
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void setHexValue(String hex) {
        if (hex == null || hex.length() < 4) {
            return;
        }
        setTime(Integer.parseInt(hex.substring(0, 2), 16), Integer.parseInt(hex.substring(2, 4), 16));
    }

    @Override
    public String getSendValue() {
        return LocalUtils.tenTo16Two(hour) + LocalUtils.tenTo16Two(min);
    }

    /**
     * The picked time is stored before the callback runs.
     */
    public InfoItem toTimeSelectItem(ICallback<String> timeCallback) {
        return InfoItem.timeSelectItem(name, hour, min, s -> {
            setValue(s);
            timeCallback.action(s);
        });
    }

    public static final class Builder {
        private String name;

        private Builder() {
        }

        public static Builder aTimeSelectValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public TimeSelectValue build() {
            TimeSelectValue timeSelectValue = new TimeSelectValue();
            timeSelectValue.name = this.name;
            return timeSelectValue;
        }
    }
}
