/*
 * Bundles a start and end time selection, start and end SOC inputs and a warning tip text into one
 * plain value object, filled in through a chained Builder.
 */
package com.norverio.connection.m2.data.union;

import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.TimeSelectValue;

public class DieselSocTimeValue {
    public TimeSelectValue startTime;
    public TimeSelectValue endTime;
    public StringValue startSoc;
    public StringValue endSoc;
    public String waringTip;

    /**
     * Built only through aDieselSocTimeValue, since the constructor is private. Each setter stores
     * one reference and returns the same Builder, so calls chain in any order, and a field never
     * set stays null.
     */
    public static final class Builder {
        public TimeSelectValue startTime;
        public TimeSelectValue endTime;
        public StringValue startSoc;
        public StringValue endSoc;
        public String waringTip;

        private Builder() {
        }

        public static Builder aDieselSocTimeValue() {
            return new Builder();
        }

        public Builder startTime(TimeSelectValue startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(TimeSelectValue endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder startSoc(StringValue startSoc) {
            this.startSoc = startSoc;
            return this;
        }

        public Builder endSoc(StringValue endSoc) {
            this.endSoc = endSoc;
            return this;
        }

        public Builder waringTip(String waringTip) {
            this.waringTip = waringTip;
            return this;
        }

        /**
         * Copies the five references into a new object. The result shares its TimeSelectValue and
         * StringValue inputs with whoever else holds them, and later Builder calls do not change
         * it.
         */
        public DieselSocTimeValue build() {
            DieselSocTimeValue dieselSocTimeValue = new DieselSocTimeValue();
            dieselSocTimeValue.startTime = this.startTime;
            dieselSocTimeValue.endTime = this.endTime;
            dieselSocTimeValue.startSoc = this.startSoc;
            dieselSocTimeValue.endSoc = this.endSoc;
            dieselSocTimeValue.waringTip = this.waringTip;
            return dieselSocTimeValue;
        }
    }
}
