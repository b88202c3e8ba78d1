/*
 * Represents one time-of-day price period, built either empty or from a request time slot plus an
 * optional period type that supplies the display name and color. Start and end times are parsed
 * from colon-separated strings into separate hour and minute ints. getStartValue maps the start
 * onto a half-hour grid, and getInfoString renders the range for display.
 */
package com.norverio.energy.data;

import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.PeriodTypeModel;

import java.util.Objects;

// A single time period; periods with the same start, end and typeId are considered equal.
public class PeriodModel {
    /**
     * Period type identifier, copied from the slot's nameId and part of equality.
     */
    public String typeId;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public String name;
    public int color;
    public int sort;

    public PeriodModel() {
    }

    public PeriodModel(AddPowerPriceRequest.TimeSlotSplit timeSlotSplit, PeriodTypeModel periodTypeModel) {
        // "08:30" gives startHour 8 and startMinute 30; a time without a colon leaves both at 0,
        // and a non-numeric part throws NumberFormatException.
        String[] startTime = timeSlotSplit.beginTime.split(":");
        // Only the first two parts are read, so "08:30:15" still parses as 8:30.
        if (startTime.length >= 2) {
            this.startHour = Integer.parseInt(startTime[0]);
            this.startMinute = Integer.parseInt(startTime[1]);
        }
        String[] endTime = timeSlotSplit.endTime.split(":");
        if (endTime.length >= 2){
            this.endHour = Integer.parseInt(endTime[0]);
            this.endMinute = Integer.parseInt(endTime[1]);
        }
        this.typeId = timeSlotSplit.nameId;
        this.sort = timeSlotSplit.sort;
        setNameAndColor(periodTypeModel);
    }


    // Equality and hash code use typeId, startHour, startMinute, endHour and endMinute;
    // name, color and sort are excluded.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PeriodModel that = (PeriodModel) o;
        return startHour == that.startHour
                && startMinute == that.startMinute
                && endHour == that.endHour
                && endMinute == that.endMinute
                && Objects.equals(typeId, that.typeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeId, startHour, startMinute, endHour, endMinute);
    }

    // Index of the half-hour slot in which the period starts.
    public int getStartValue() {
        int startValue = 0;
        // Any nonzero minute moves the start into the hour's second slot: 8:00 gives 16, while
        // 8:15 and 8:45 both give 17.
        if (startMinute > 0) {
            startValue = startHour * 2 + 1;
        } else {
            startValue = startHour * 2;
        }
        return startValue;
    }

    /**
     * A null type leaves name and color unchanged, which after the slot constructor means name
     * null and color 0.
     */
    public void setNameAndColor(PeriodTypeModel typeModel) {
        if (typeModel != null) {
            this.name = typeModel.getName();
            this.color = typeModel.getColor();
        }
    }

    public String getInfoString() {
        // Hours and minutes below 10 get a leading zero. 8:00 to 17:30 gives
        // "08:00-17:30".
        return String.format("%s:%s-%s:%s",
                startHour < 10 ? "0" + startHour : startHour,
                "" + (startMinute < 10 ? "0" + startMinute : startMinute),
                endHour < 10 ? "0" + endHour : endHour,
                "" + (endMinute < 10 ? "0" + endMinute : endMinute)
        );
    }
}
