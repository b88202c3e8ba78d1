/*
 * Describes a season as a range of zero-based month indexes, built from a request month split
 * whose one-based month strings are shifted down by one. getDisplayTime looks those indexes up in
 * the month-name list that ConstantsUtils returns for the top activity. Equality and hashing use
 * only the two months, ignoring name, sort and the change-name flag.
 */
package com.norverio.energy.data;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.utils.ConstantsUtils;

import java.util.List;
import java.util.Objects;

public class SeasonModel {


    public int startMonth;
    public int endMonth;
    public String seasonName;
    public int sort;

    /**
     * Flag set and read through its accessors; it takes no part in equality.
     */
    private boolean isChangeName;

    public SeasonModel() {
    }


    public SeasonModel(AddPowerPriceRequest.MonthSplit split) {
        this.startMonth = getMonthValue(split.beginMonth);
        this.endMonth = getMonthValue(split.endMonth);
        this.seasonName = split.name;
        this.sort = split.sort;
    }

    /**
     * Converts a one-based month string to a zero-based index: "01" gives 0 and "12" gives 11;
     * non-numeric input throws NumberFormatException.
     */
    public static int getMonthValue(String month){
        return Integer.parseInt(month) -1;
    }

    public String getDisplayTime(){
        List<String> monthList = ConstantsUtils.getMonthList(ActivityUtils.getTopActivity());
        // A single-month season shows one name, otherwise two names joined by a hyphen; an index
        // outside the list throws IndexOutOfBoundsException.
        return startMonth == endMonth
                ? monthList.get(startMonth)
                : String.format("%s-%s",
                monthList.get(startMonth),
                monthList.get(endMonth)
        );
    }

    public boolean isChangeName() {
        return isChangeName;
    }

    public void setChangeName(boolean mChangeName) {
        isChangeName = mChangeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeasonModel that = (SeasonModel) o;
        return startMonth == that.startMonth && endMonth == that.endMonth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startMonth, endMonth);
    }


}
