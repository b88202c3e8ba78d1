/*
 * Holds a holiday as month and day strings, either defaulting to "01"/"01" or split from a request
 * holiday's begin and end dates. Equality and hashing use only the four date strings, so two
 * holidays covering the same range match whatever their name or sort.
 */
package com.norverio.energy.data;

import com.norverio.common.net.request.AddPowerPriceRequest;

import java.util.Objects;

public class HolidayModel {

    public String startMonth = "01";
    public String startDay = "01";
    public String endMonth = "01";
    public String endDay = "01";
    public String name;
    public int sort;

    public HolidayModel() {
    }

    /**
     * The first two characters of each date become the month and the rest the day, so "0501" gives
     * startMonth "05" and startDay "01"; a date shorter than two characters throws
     * StringIndexOutOfBoundsException.
     */
    public HolidayModel(AddPowerPriceRequest.Holiday holiday) {
        this.startMonth = holiday.beginDate.substring(0,2);
        this.startDay = holiday.beginDate.substring(2);
        this.endMonth = holiday.endDate.substring(0,2);
        this.endDay = holiday.endDate.substring(2);
        this.name = holiday.name;
        this.sort = holiday.sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HolidayModel that = (HolidayModel) o;
        return Objects.equals(startMonth, that.startMonth) && Objects.equals(startDay, that.startDay) && Objects.equals(endMonth, that.endMonth) && Objects.equals(endDay, that.endDay);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startMonth, startDay, endMonth, endDay);
    }
}
