package com.norverio.connection.common.bean;

/**
 * One weekday (0 Sunday to 6 Saturday) and whether it is selected (1) or not (0). Sorts by day.
 */
public class WorkingDayBean implements Comparable<WorkingDayBean> {
    private int dayNum;
    private int select;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public int compareTo(WorkingDayBean o) {
        return Integer.compare(dayNum, o.dayNum);
    }
}
