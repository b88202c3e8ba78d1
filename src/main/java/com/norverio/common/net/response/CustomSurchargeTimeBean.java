/*
 * Describes one surcharge period with begin and end times, a day of week and a price, all strings,
 * plus an int sort value.
 */
package com.norverio.common.net.response;

public class CustomSurchargeTimeBean {
    /**
     * Times are stored as given; nothing here checks that beginTime comes before endTime or that
     * the strings parse.
     */
    private String beginTime;
    private String endTime;
    private String dayOfWeek;
    /**
     * The price is a string, so any number formatting comes from whoever sets it.
     */
    private String price;
    private int sort;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
