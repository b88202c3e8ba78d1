/*
 * Holds a switchable time period as three public values and turns it into one list item whose
 * three handlers write each change back into those values. The builder only copies the references
 * it was given, so a period shares its values with whoever built them. Any part left unset stays
 * null until toMultiTimeSelectItem dereferences it and throws.
 */
package com.norverio.connection.m2.data.union;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;

/**
 * A period that can be switched on or off, with its start and end time.
 */
public class MultiSelectTimeValue {
    public SwitchValue select;
    public TimeSelectValue startTime;
    public TimeSelectValue endTime;

    /**
     * Each change is stored first; the callback then gets the new time, or "" for the switch.
     */
    public InfoItem toMultiTimeSelectItem(ICallback<String> changeCallback) {
        // The item gets the switch state and both hours and minutes as they are at this call.
        // Later edits reach the values only through the handlers, and each handler stores first so
        // the callback sees the stored data.
        return InfoItem.multiTimeSelectItem(select.getName(), select.isEnable(),
                startTime.getHour(), startTime.getMin(), endTime.getHour(), endTime.getMin(),
                v -> {
                    select.setEnable(v);
                    changeCallback.action("");
                }, s -> {
                    startTime.setValue(s);
                    changeCallback.action(s);
                }, s -> {
                    endTime.setValue(s);
                    changeCallback.action(s);
                });
    }

    /**
     * Each setter returns the builder so calls chain. build can run more than once, each time
     * making a new period over the same references.
     */
    public static final class Builder {
        private SwitchValue select;
        private TimeSelectValue startTime;
        private TimeSelectValue endTime;

        private Builder() {
        }

        public static Builder aMultiSelectTimeValue() {
            return new Builder();
        }

        public Builder select(SwitchValue select) {
            this.select = select;
            return this;
        }

        public Builder startTime(TimeSelectValue startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(TimeSelectValue endTime) {
            this.endTime = endTime;
            return this;
        }

        public MultiSelectTimeValue build() {
            MultiSelectTimeValue value = new MultiSelectTimeValue();
            value.select = this.select;
            value.startTime = this.startTime;
            value.endTime = this.endTime;
            return value;
        }
    }
}
